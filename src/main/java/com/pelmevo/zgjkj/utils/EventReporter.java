/*
 * Sends analytics events through Umeng's MobclickAgent, either with one string value or with a map
 * of attributes. reportLoginEvent chooses between the two forms. EventNames holds the identifier
 * strings passed as the event name. callerFileName walks the current thread's stack to find the
 * file of the method that called a method with a fixed name.
 */
package com.pelmevo.zgjkj.utils;

import android.content.Context;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;

import java.util.Map;

public class EventReporter {
    /**
     * 事件上报
     */

    public static void reportEvent(Context context, String eventNames, String path) {
        MobclickAgent.onEvent(context, eventNames, path);
    }

    public static void reportEvent(Context context, String eventNames, Map<String, String> path) {
        MobclickAgent.onEvent(context, eventNames, path);

    }

    /**
     * A non-empty third-party string is sent as the login_source value and the map is ignored.
     * When that string is null or empty, the map is sent instead.
     */
    public static void reportLoginEvent(Context context, String thirdTypeSou, Map<String, String> usetTypeSou) {
        if (!TextUtils.isEmpty(thirdTypeSou)) {
            reportEvent(context, EventNames.loginSource, thirdTypeSou);
        } else {
            reportEvent(context, EventNames.loginSource, usetTypeSou);
        }
    }

    /**
     * Returns the file name of the frame just after the first frame whose method name equals the
     * fixed name, that is, the frame of that method's caller, because getStackTrace lists frames
     * from the innermost outward. Returns an empty string when no frame matches or when any
     * exception is thrown, for example if the match is the last frame or the frame has no file
     * name.
     */
    public static String callerFileName() {
        try {
            StackTraceElement[] stack = Thread.currentThread().getStackTrace();
            // index of the frame after "rela3_follow2", or -1 if it is not on the stack
            int i = -1;
            for (int j = 0; j < stack.length; j++) {
                if (stack[j].getMethodName().compareTo("rela3_follow2") == 0) {
                    i = j + 1;
                    break;
                }
            }
            if (i == -1) {
                return "";
            }
            final String t = stack[i].getFileName();
            t.substring(t.lastIndexOf(".") + 1);
            return t;

        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
    }


    /**
     * Each value is passed unchanged as the event id, so editing a string changes the id under
     * which later events are recorded.
     */
    public static class EventNames {
        /*
        * 启动闪屏上报
        * */
        public static String shotscreenSource = "shotscreen_source";
        /**
         * 开屏广告上报
         */
        public static String popadSource = "popad_source";
        /**
         * 大健康名片更多
         **/
        public static String healthIdMoreClick = "healthidmore_click";
        /**
         * 首页大健康名片关注事件
         */
        public static String homeFollowIdClick = "homefollowid_click";
        /**
         * 大健康名片
         */
        public static String scrollHealthIdSource = "scrollhealthid_source";
        /**
         * 大健康名片关注事件
         */
        public static String followHealthIdClick = "followhealthid_click";

        /**
         * 登录
         */
        public static String loginSource = "login_source";

        /**
         * 转换三方号事件
         */
        public static String thirdNoBindSource = "thirdnobind_source";


        /**
         * 手机号绑定事件
         */
        public static String mobleBindSource = "moblebind_source ";


        /**
         * 课程详情页
         */
        public static String courseDetailsClick = "coursedetails_click";

        public static String scoreDetails = "score_details";
        /**
         * 任务榜页
         */
        public static String scoreTaskList = "score_tasklist";


        /**
         * FM首页点击
         */
        public static String fmHomeClick = "FMHome_click";

        /**
         * 购物支付
         */
        public static String paySource = "Pay_Source";


        /**
         * url上报
         */
        public static String routerUrl = "routerUrl";

        /**
         * Holds the same string as courseDetailsClick, so events reported under either field
         * arrive under one event id.
         */
        public static String courseDetailsButtonClick = "coursedetails_click";


        /**
         * 推荐课程
         */
        public static String recommendCourse = "RecommendCourse";

        /**
         * 直播页按钮状态
         */
        public static String liveButtonState = "LiveButtonState";

        /**
         * 大学优质课程
         */
        public static String collegeQualityCourse = "Cllege_QualityCourse";
        /**
         * 大学推荐专家课程
         */
        public static String collegeRecommendTeacher = "College_RecommendTeacher";
        /**
         * 电子书库点击
         */
        public static String eBook = "EBook";
        /**
         * 限时抢购
         */
        public static String flashBuy = "FlashBuy";
        /**
         * 优质ppt
         */
        public static String qualityPpt = "QualityPPT";
        /**
         * 专业推荐
         */
        public static String onlyRecommend = "OnlyRecommend";

        /**
         * 深度报告点击
         */
        public static String depthReport = "DepthReport";
        /**
         * 更新提示
         */
        public static String upNew = "UpNew";
    }
}
