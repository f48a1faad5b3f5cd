/*
 * Builds and queues the app's HTTP calls. Each static method creates an ApiRequest for one
 * endpoint in FilePaths.ApiUrls, adds query parameters for GET or a JSON string body for POST, and
 * hands it to NoHttp's shared request queue. The same integer goes to the ApiRequest constructor
 * and to the queue as its what code, and some methods also use it as the cancel sign, so a
 * listener can tell which call replied. Callers pass either a ResponseListener, which is wrapped
 * in a new RequestListener through setCallback, or a BaseResponseListener, which the queue
 * receives directly. Most methods keep the request, and the wrapper where there is one, in two
 * static fields that each call overwrites.
 */
package com.pelmevo.zgjkj.nohttp;

import android.content.Context;
import android.text.TextUtils;

import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.beans.ActiveMessageBean;
import com.pelmevo.zgjkj.beans.BookOrderList;
import com.pelmevo.zgjkj.beans.ColumnBean2;
import com.pelmevo.zgjkj.beans.ColumnGetBean;
import com.pelmevo.zgjkj.beans.CommentBean;
import com.pelmevo.zgjkj.beans.LogisticsBean;
import com.pelmevo.zgjkj.beans.MyDocCollBean;
import com.pelmevo.zgjkj.beans.MyWalletBean;
import com.pelmevo.zgjkj.beans.PayOrderBean;
import com.pelmevo.zgjkj.beans.PeriodicalBean;
import com.pelmevo.zgjkj.beans.SaveLogs;
import com.pelmevo.zgjkj.beans.VerifyCodeBean;
import com.pelmevo.zgjkj.beans.WithdrawalsBean;
import com.pelmevo.zgjkj.beans.college.CollegeCurriculumDetailsBean;
import com.pelmevo.zgjkj.beans.college.CollegeGetShfeUrlBean;
import com.pelmevo.zgjkj.beans.college.CollegeOtherBean;
import com.pelmevo.zgjkj.beans.college.MyCollCourseBean;
import com.pelmevo.zgjkj.beans.college.StudyRecordBean;
import com.pelmevo.zgjkj.beans.friends.MicroSaidBean;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.beans.nohttp.UpgradeBean;
import com.pelmevo.zgjkj.beans.shareku.FileListBean;
import com.pelmevo.zgjkj.beans.shareku.MyBuyedBean;
import com.pelmevo.zgjkj.beans.shareku.MyCollectionBean;
import com.pelmevo.zgjkj.beans.shareku.NewsDetailsBean;
import com.pelmevo.zgjkj.beans.shareku.VideoListBean;
import com.pelmevo.zgjkj.beans.zhuoshuo.weishuo.WeishuoCommentBean;
import com.pelmevo.zgjkj.beans.zhuoshuo.weishuo.WeishuoDesBean;
import com.healthcare.app.request.ResponseListener;
import com.pelmevo.zgjkj.utils.FilePaths;
import com.pelmevo.zgjkj.utils.GsonUtils;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.Priority;
import com.yanzhenjie.nohttp.RequestMethod;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All members are static and every method returns void, so results reach the caller only through
 * the listener it passed in.
 */
public class ApiRequests {
    /**
     * Holds the ApiRequest built by the most recent method that assigns it. Each such call
     * replaces it, so earlier requests are referenced only by the queue. The methods that build a
     * local ApiRequest leave this field as it was.
     */
    private static ApiRequest currentRequest;
    /**
     * Holds the most recent RequestListener wrapper. Every method that wraps a ResponseListener
     * replaces it, so it never refers to more than one wrapper.
     */
    private static RequestListener currentCallback;
    // 推送列表
    public static void loadPushPage(Context context, ResponseListener callback, Integer dtype, Integer page, Long pushTime) {
        // The 7 passed here is repeated as the cancel sign and as the queue's what code. Keep all
        // three equal when changing it, because the listener identifies this reply by the what
        // code.
        currentRequest = new ApiRequest(FilePaths.ApiUrls.pushListUrl, RequestMethod.GET, context, BaseBean.class,
                7);
        // dtype, page and pushTime are boxed, so intValue or longValue throws NullPointerException
        // when any of them is null, and nothing gets queued.
        currentRequest.add("dtype", dtype.intValue());
        currentRequest.add("page", page.intValue());
        currentRequest.add("pushtime", pushTime.longValue());
        currentCallback = new RequestListener();
        currentCallback.setCallback(callback);
        // NoHttp can cancel every queued request that carries a given sign, so pending push-list
        // loads can be dropped by cancelling sign 7.
        currentRequest.setCancelSign(7);
        // setCallback runs before the add, so the wrapper already holds the caller's listener by
        // the time the queue can deliver the reply.
        NoHttp.getRequestQueueInstance().add(7, currentRequest, currentCallback);
    }

    // 我收藏的内容
    public static void loadMyCollections(Context context, BaseResponseListener listener) {
        currentRequest = new ApiRequest(FilePaths.ApiUrls.myCollectionUrl, RequestMethod.GET, context, MyCollectionBean.class,
                100);
        currentCallback = new RequestListener();
        currentRequest.setCancelSign(100);
        // Unlike the ResponseListener methods, this passes the caller's BaseResponseListener
        // straight to the queue, so replies for code 100 go directly to it.
        NoHttp.getRequestQueueInstance().add(100, currentRequest, listener);
    }

    // 我买到的内容
    public static void loadMyBuyed(Context context, BaseResponseListener listener) {
        // Code 101 also serves as the cancel sign. MyBuyedBean.class is the bean type given to
        // ApiRequest, and there are no query parameters.
        currentRequest = new ApiRequest(FilePaths.ApiUrls.myBuyedUrl, RequestMethod.GET, context, MyBuyedBean.class, 101);
        currentRequest.setCancelSign(101);
        NoHttp.getRequestQueueInstance().add(101, currentRequest, listener);
    }

    public static void loadDocFileType(Context context, ResponseListener callback, int docId, int fileType) {
        // Code 92. docId and fileType are sent under the query keys docid and filetype.
        currentRequest = new ApiRequest(FilePaths.ApiUrls.docFileTypeUrl, RequestMethod.GET, context, BaseBean.class,
                92);
        currentCallback = new RequestListener();
        currentRequest.add("docid", docId);
        currentRequest.add("filetype", fileType);
        currentCallback.setCallback(callback);
        currentRequest.setCancelSign(92);
        NoHttp.getRequestQueueInstance().add(92, currentRequest, currentCallback);
    }

    public static void loadDocFileList(Context context, ResponseListener callback, int docId, int cType, int fileType) {
        // Calls the same docDetailUrl with the same three parameters as loadDocDetail, but uses
        // code 91 instead of 68, so a listener can tell the two callers apart by what code. Only
        // this one sets a cancel sign.
        currentRequest = new ApiRequest(FilePaths.ApiUrls.docDetailUrl, RequestMethod.GET, context, BaseBean.class,
                91);
        currentCallback = new RequestListener();
        currentRequest.add("docid", docId);
        currentRequest.add("ctype", cType);
        currentRequest.add("filetype", fileType);
        currentCallback.setCallback(callback);
        currentRequest.setCancelSign(91);
        NoHttp.getRequestQueueInstance().add(91, currentRequest, currentCallback);
    }

    // 期刊列表
    public static void loadPeriodicals(Context context, ResponseListener callback, int type, long pushTime, int page) {
        currentRequest = new ApiRequest(FilePaths.ApiUrls.periodicalListUrl, RequestMethod.GET, context, PeriodicalBean.class,
                96);
        // The type argument is sent under the query key year, not type.
        currentRequest.add("year", type);
        currentRequest.add("pushtime", pushTime);
        currentRequest.add("page", page);
        currentCallback = new RequestListener();
        currentCallback.setCallback(callback);
        currentRequest.setCancelSign(96);
        NoHttp.getRequestQueueInstance().add(96, currentRequest, currentCallback);
    }

    // 文件列表
    public static void loadFileList(Context context, ResponseListener callback, String classification, String order, long pushTime, int page) {
        // Code 89. Pages by both pushtime and page number, the same pair that loadPeriodicals and
        // loadVideoList use.
        currentRequest = new ApiRequest(FilePaths.ApiUrls.fileListUrl, RequestMethod.GET, context, FileListBean.class,
                89);
        currentCallback = new RequestListener();
        currentRequest.add("classification", classification);
        currentRequest.add("order", order);
        currentRequest.add("pushtime", pushTime);
        currentRequest.add("page", page);
        currentCallback.setCallback(callback);
        currentRequest.setCancelSign(89);
        NoHttp.getRequestQueueInstance().add(89, currentRequest, currentCallback);
    }

    // 检查APP更新
    public static void checkUpgrade(Context context, ResponseListener callback) {
        currentRequest = new ApiRequest(FilePaths.ApiUrls.upgradeUrl, RequestMethod.GET, context, UpgradeBean.class,
                24);
        currentCallback = new RequestListener();
        // The code and clienttype values are fixed in the call, so every upgrade check sends the
        // same pair and only the listener differs between callers.
        currentRequest.add("code", "zgjkj");
        currentRequest.add("clienttype", 1);
        currentCallback.setCallback(callback);
        currentRequest.setCancelSign(24);
        NoHttp.getRequestQueueInstance().add(24, currentRequest, currentCallback);
    }

    public static void loadNewsShare(Context context, ResponseListener callback, String platform, String newsId, int objType) {
        // Code 110 with no cancel sign. No method from here to the end calls setCancelSign, so
        // cancelling by sign does not reach any of these requests.
        currentRequest = new ApiRequest(FilePaths.ApiUrls.shareUrl, RequestMethod.GET, context, BaseBean.class,
                110);
        currentRequest.add("platform", platform);
        currentCallback = new RequestListener();
        currentRequest.add("newsId", newsId);
        currentRequest.add("objType", objType);
        currentCallback.setCallback(callback);
        NoHttp.getRequestQueueInstance().add(110, currentRequest, currentCallback);
    }

    // 讲师页列表
    public static void loadTeacherCourses(Context context, ResponseListener callback, int pushTime, int page, int teacherId) {
        // pushTime is an int here, while the other paged loaders take a long, so a caller holding
        // a long timestamp has to narrow it before calling.
        currentRequest = new ApiRequest(FilePaths.ApiUrls.teacherCoursesUrl, RequestMethod.GET, context, CollegeOtherBean.class,
                112);
        currentCallback = new RequestListener();
        currentRequest.add("pushtime", pushTime);
        currentRequest.add("page", page);
        currentRequest.add("teacherId", teacherId);
        currentCallback.setCallback(callback);
        NoHttp.getRequestQueueInstance().add(112, currentRequest, currentCallback);
    }

    // 课程详情
    public static void loadCourseDetails(Context context, ResponseListener callback, int classId, int courseId, int lessonId, String catalogIndex) {
        // Code 193. classId, courseId and lessonId are always sent.
        currentRequest = new ApiRequest(FilePaths.ApiUrls.courseDetailsUrl, RequestMethod.GET, context, CollegeCurriculumDetailsBean.class,
                193);
        currentCallback = new RequestListener();
        currentRequest.add("courseId", courseId);
        currentRequest.add("lessonId", lessonId);
        currentRequest.add("classId", classId);
        // catalogIndex is added only when StringUtils.isNotEmpty returns true. Otherwise the key
        // is left out of the query rather than sent blank.
        if (StringUtils.isNotEmpty(catalogIndex)) {
            currentRequest.add("catalogIndex", catalogIndex);
        }
        currentCallback.setCallback(callback);
        NoHttp.getRequestQueueInstance().add(193, currentRequest, currentCallback);
    }

    public static void loadShfeUrl(Context context, ResponseListener callback, int classId, int lessonId) {
        // Code 115 sends the camelCase keys classId and lessonId. loadShfeUrlByCourse sends
        // lowercase courseid and lessonid to its own URL, so keep each key's case as written when
        // editing either one.
        currentRequest = new ApiRequest(FilePaths.ApiUrls.lessonShfeUrl, RequestMethod.GET, context, CollegeGetShfeUrlBean.class,
                115);
        currentCallback = new RequestListener();
        currentRequest.add("classId", classId);
        currentRequest.add("lessonId", lessonId);
        currentCallback.setCallback(callback);
        NoHttp.getRequestQueueInstance().add(115, currentRequest, currentCallback);
    }

    public static void loadShfeUrlByCourse(Context context, ResponseListener callback, int lessonId, int courseId) {
        currentRequest = new ApiRequest(FilePaths.ApiUrls.courseShfeUrl, RequestMethod.GET, context, CollegeGetShfeUrlBean.class,
                202);
        currentCallback = new RequestListener();
        // The signature takes lessonId before courseId, the reverse of the add order here, so
        // callers passing arguments by position must follow the signature.
        currentRequest.add("courseid", courseId);
        currentRequest.add("lessonid", lessonId);
        currentCallback.setCallback(callback);
        NoHttp.getRequestQueueInstance().add(202, currentRequest, currentCallback);
    }

    // 提交学习进度
    public static void submitStudyProgress(Context context, ResponseListener callback, int classId, int lessonId, String key, int length) {
        // Code 120. Sends key and length together with classId and lessonId. submitVideoProgress,
        // code 135, has the same shape but identifies the item by videoId.
        currentRequest = new ApiRequest(FilePaths.ApiUrls.studyProgressUrl, RequestMethod.GET, context, BaseBean.class, 120);
        currentCallback = new RequestListener();
        currentRequest.add("classId", classId);
        currentRequest.add("lessonId", lessonId);
        currentRequest.add("key", key);
        currentRequest.add("length", length);
        currentCallback.setCallback(callback);
        NoHttp.getRequestQueueInstance().add(120, currentRequest, currentCallback);
    }

    public static void loadCollegeOthers(Context context, ResponseListener callback) {
        // Code 121 with no parameters. The bean type is CollegeOtherBean, the same one
        // loadTeacherCourses uses.
        currentRequest = new ApiRequest(FilePaths.ApiUrls.collegeOthersUrl, RequestMethod.GET, context, CollegeOtherBean.class,
                121);
        currentCallback = new RequestListener();
        currentCallback.setCallback(callback);
        NoHttp.getRequestQueueInstance().add(121, currentRequest, currentCallback);
    }

    public static void redeemCoupon(Context context, ResponseListener callback, String couponCode) {
        // Code 124. The coupon code travels as a GET query parameter, not in a body.
        currentRequest = new ApiRequest(FilePaths.ApiUrls.redeemCouponUrl, RequestMethod.GET, context, BaseBean.class,
                124);
        currentCallback = new RequestListener();
        currentRequest.add("couponCode", couponCode);
        currentCallback.setCallback(callback);
        NoHttp.getRequestQueueInstance().add(124, currentRequest, currentCallback);
    }

    public static void payProduct(Context context, ResponseListener callback, int productId, int payType, int orderType, String cardId) {
        currentRequest = new ApiRequest(FilePaths.ApiUrls.payProductUrl, RequestMethod.GET, context, BaseBean.class,
                125);
        currentCallback = new RequestListener();
        currentRequest.add("productId", productId);
        currentRequest.add("payType", payType);
        currentRequest.add("orderType", orderType);
        // cardId is the only String among the four values sent under code 125. The other three are
        // ints.
        currentRequest.add("cardId", cardId);
        currentCallback.setCallback(callback);
        NoHttp.getRequestQueueInstance().add(125, currentRequest, currentCallback);

    }

    public static void loadRandomData(Context context, ResponseListener callback, String random) {
        // Code 126. The random argument is passed through unchanged under the key random.
        currentRequest = new ApiRequest(FilePaths.ApiUrls.randomDataUrl, RequestMethod.GET, context, BaseBean.class,
                126);
        currentCallback = new RequestListener();
        currentRequest.add("random", random);
        currentCallback.setCallback(callback);
        NoHttp.getRequestQueueInstance().add(126, currentRequest, currentCallback);
    }

    // 关注用户
    public static void followUser(Context context, ResponseListener callback, String memcardId, int status) {
        currentRequest = new ApiRequest(FilePaths.ApiUrls.followUserUrl, RequestMethod.GET, context, BaseBean.class, 17);
        currentCallback = new RequestListener();
        // memcardId goes under followid and status under flag, so the server sees the target user
        // and the follow state under those keys.
        currentRequest.add("followid", memcardId);
        currentRequest.add("flag", status);
        currentCallback.setCallback(callback);
        NoHttp.getRequestQueueInstance().add(17, currentRequest, currentCallback);
    }


    // 文档详情
    public static void loadDocDetail(Context context, ResponseListener callback, int docId, int cType, int fileType) {
        // Same endpoint and parameters as loadDocFileList. Only code 68 and the missing cancel
        // sign tell them apart.
        currentRequest = new ApiRequest(FilePaths.ApiUrls.docDetailUrl, RequestMethod.GET, context, BaseBean.class,
                68);
        currentCallback = new RequestListener();
        currentRequest.add("docid", docId);
        currentRequest.add("ctype", cType);
        currentRequest.add("filetype", fileType);
        currentCallback.setCallback(callback);
        NoHttp.getRequestQueueInstance().add(68, currentRequest, currentCallback);
    }

    public static void createPayOrder(Context context, ResponseListener callback, int payType, String outTradeNo, String couponId) {
        // Code 132 with PayOrderBean as the bean type. payType, outTradeNo and couponId are all
        // query parameters on a GET.
        currentRequest = new ApiRequest(FilePaths.ApiUrls.payOrderUrl, RequestMethod.GET, context, PayOrderBean.class, 132);
        currentRequest.add("payType", payType);
        currentRequest.add("outTradeNo", outTradeNo);
        currentRequest.add("couponId", couponId);
        currentCallback = new RequestListener();
        currentCallback.setCallback(callback);
        NoHttp.getRequestQueueInstance().add(132, currentRequest, currentCallback);
    }

    public static void submitVideoProgress(Context context, ResponseListener callback, int videoId, String key, int length) {
        // Code 135. Unlike submitStudyProgress, it identifies the item by videoId alone.
        currentRequest = new ApiRequest(FilePaths.ApiUrls.videoProgressUrl, RequestMethod.GET, context, BaseBean.class, 135);
        currentRequest.add("videoId", videoId);
        currentRequest.add("key", key);
        currentRequest.add("length", length);
        currentCallback = new RequestListener();
        currentCallback.setCallback(callback);
        NoHttp.getRequestQueueInstance().add(135, currentRequest, currentCallback);
    }

    public static void bindThirdParty(Context context, ResponseListener callback, String platform, String otherId) {
        currentRequest = new ApiRequest(FilePaths.ApiUrls.bindThirdPartyUrl, RequestMethod.POST, context, BaseBean.class, 136);
        currentCallback = new RequestListener();
        // POST with a JSON string body instead of query parameters. The JSONObject is built here
        // and then serialized into the body.
        JSONObject json = new JSONObject();
        try {
            json.put("platform", platform);
            json.put("otherId", otherId);
        } catch (JSONException e) {
            // If a put throws, the stack trace is printed and the request is still queued with
            // whatever keys were added before the failure.
            e.printStackTrace();
        }
        // org.json's put removes the key when the value is null, so a null platform or otherId
        // produces a body without that key.
        currentRequest.setDefineRequestBodyForJson(json.toString());
        currentCallback.setCallback(callback);
        NoHttp.getRequestQueueInstance().add(136, currentRequest, currentCallback);
    }

    public static void checkPlatformBind(Context context, ResponseListener callback, String platform) {
        // Code 137. Same JSON-body pattern as bindThirdParty, with only the platform key.
        currentRequest = new ApiRequest(FilePaths.ApiUrls.checkPlatformBindUrl, RequestMethod.POST, context, BaseBean.class, 137);
        currentCallback = new RequestListener();
        JSONObject json = new JSONObject();
        try {
            json.put("platform", platform);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        currentRequest.setDefineRequestBodyForJson(json.toString());
        currentCallback.setCallback(callback);
        NoHttp.getRequestQueueInstance().add(137, currentRequest, currentCallback);
    }

    public static void loadColumnList(Context context, ResponseListener callback) {
        // Code 139 with no parameters. loadLabelColumns uses the same ColumnBean2 type under code
        // 140.
        currentRequest = new ApiRequest(FilePaths.ApiUrls.columnListUrl, RequestMethod.GET, context, ColumnBean2.class, 139);
        currentCallback = new RequestListener();
        currentCallback.setCallback(callback);
        NoHttp.getRequestQueueInstance().add(139, currentRequest, currentCallback);
    }

    public static void submitGoodsOpr(Context context, ResponseListener callback, int goodsId, String objType, String oprType) {
        // Code 145. objType and oprType are Strings here, while updateLessonOpr sends its
        // operation type as an int.
        currentRequest = new ApiRequest(FilePaths.ApiUrls.goodsOprUrl, RequestMethod.GET, context, BaseBean.class, 145);
        currentRequest.add("goodsId", goodsId);
        currentRequest.add("objType", objType);
        currentRequest.add("oprType", oprType);
        currentCallback = new RequestListener();
        currentCallback.setCallback(callback);
        NoHttp.getRequestQueueInstance().add(145, currentRequest, currentCallback);
    }

    public static void loadLabelColumns(Context context, ResponseListener callback, String labelIds) {
        // labelIds is sent as one String under labelids, so any joining of several ids happens in
        // the caller.
        currentRequest = new ApiRequest(FilePaths.ApiUrls.labelColumnsUrl, RequestMethod.GET, context, ColumnBean2.class, 140);
        currentRequest.add("labelids", labelIds);
        currentCallback = new RequestListener();
        currentCallback.setCallback(callback);
        NoHttp.getRequestQueueInstance().add(140, currentRequest, currentCallback);
    }

    public static void loadStudyRecord(Context context, ResponseListener callback) {
        // Code 141 with no parameters. StudyRecordBean is the bean type.
        currentRequest = new ApiRequest(FilePaths.ApiUrls.studyRecordUrl, RequestMethod.GET, context, StudyRecordBean.class, 141);
        currentCallback = new RequestListener();
        currentCallback.setCallback(callback);
        NoHttp.getRequestQueueInstance().add(141, currentRequest, currentCallback);
    }

    public static void loadCollectedCourses(Context context, ResponseListener callback, long lastPushTime) {
        currentRequest = new ApiRequest(FilePaths.ApiUrls.collectedCoursesUrl, RequestMethod.GET, context, MyCollCourseBean.class, 142);
        // The cursor goes under last_item_time, a different key from the pushtime used by the
        // other paged loaders.
        currentRequest.add("last_item_time", lastPushTime);
        currentCallback = new RequestListener();
        currentCallback.setCallback(callback);
        NoHttp.getRequestQueueInstance().add(142, currentRequest, currentCallback);
    }

    public static void updateLessonOpr(Context context, ResponseListener callback, int lessonId, int oprType) {
        // Code 143. oprType goes out under the lowercase key oprtype.
        currentRequest = new ApiRequest(FilePaths.ApiUrls.lessonOprUrl, RequestMethod.GET, context, BaseBean.class, 143);
        currentRequest.add("lessonId", lessonId);
        currentRequest.add("oprtype", oprType);
        currentCallback = new RequestListener();
        currentCallback.setCallback(callback);
        NoHttp.getRequestQueueInstance().add(143, currentRequest, currentCallback);
    }

    public static void loadNewsDetail(Context context, ResponseListener callback, String newsId, String fontSize, String imagePath, String viewFrom, String methodId) {
        // Code 9. All five values are Strings. fontSize, imagePath and viewFrom are sent under the
        // lowercase keys fontsize, imagepath and viewfrom, while newsId and methodId keep their
        // case.
        currentRequest = new ApiRequest(FilePaths.ApiUrls.newsDetailUrl, RequestMethod.GET, context, NewsDetailsBean.class, 9);
        currentRequest.add("newsId", newsId);
        currentRequest.add("fontsize", fontSize);
        currentRequest.add("imagepath", imagePath);
        currentRequest.add("viewfrom", viewFrom);
        currentRequest.add("methodId", methodId);
        currentCallback = new RequestListener();
        currentCallback.setCallback(callback);
        NoHttp.getRequestQueueInstance().add(9, currentRequest, currentCallback);
    }

    public static void submitJsonBody(Context context, ResponseListener callback, String json) {
        currentRequest = new ApiRequest(FilePaths.ApiUrls.submitJsonUrl, RequestMethod.POST, context, BaseBean.class,
                102);
        // The caller supplies the already-serialized JSON, so this method neither builds nor
        // checks the body. Code 102.
        currentRequest.setDefineRequestBodyForJson(json);
        currentCallback = new RequestListener();
        currentCallback.setCallback(callback);
        NoHttp.getRequestQueueInstance().add(102, currentRequest, currentCallback);
    }
    public static void loadPagedList(Context activity, ResponseListener callback, int page, long pushTime, int type) {
        // Code 66. Pages by page and pushtime and adds a type filter, with BaseBean as the bean
        // type.
        currentRequest = new ApiRequest(FilePaths.ApiUrls.pagedListUrl, RequestMethod.GET, activity, BaseBean.class,
                66);
        currentRequest.add("page", page);
        currentRequest.add("pushtime", pushTime);
        currentRequest.add("type", type);
        currentCallback = new RequestListener();
        currentCallback.setCallback(callback);
        NoHttp.getRequestQueueInstance().add(66, currentRequest, currentCallback);
    }

    // 视频列表
    public static void loadVideoList(Context activity, ResponseListener callback, String classification, String order, long pushTime, int page) {
        // Code 90. Mirrors loadFileList's four parameters against videoListUrl, with VideoListBean
        // as the bean type.
        currentRequest = new ApiRequest(FilePaths.ApiUrls.videoListUrl, RequestMethod.GET, activity, VideoListBean.class,
                90);
        currentCallback = new RequestListener();
        currentRequest.add("classification", classification);
        currentRequest.add("order", order);
        currentRequest.add("pushtime", pushTime);
        currentRequest.add("page", page);
        currentCallback.setCallback(callback);
        NoHttp.getRequestQueueInstance().add(90, currentRequest, currentCallback);
    }


    // 根据用户 ID 获取用户基本信息
    public static void loadMemCardInfo(Context activity, ResponseListener callback, String memcardid) {
        currentRequest = new ApiRequest(FilePaths.ApiUrls.memCardInfoUrl, RequestMethod.GET, activity, BaseBean.class,
                33);
        // Sent as memcard under code 33. loadMemCardPriority sends the same request under the same
        // code at low priority, so a listener that sees 33 cannot tell which one replied by code
        // alone.
        currentRequest.add("memcard", memcardid);
        currentCallback = new RequestListener();
        currentCallback.setCallback(callback);
        NoHttp.getRequestQueueInstance().add(33, currentRequest, currentCallback);
    }

    public static void loadMicroSaid(Context activity, ResponseListener callback, long pushTime, int page) {
        // Code 152. pushtime and page select one page of the MicroSaidBean list.
        currentRequest = new ApiRequest(FilePaths.ApiUrls.microSaidUrl, RequestMethod.GET, activity, MicroSaidBean.class, 152);
        currentRequest.add("pushtime", pushTime);
        currentRequest.add("page", page);
        currentCallback = new RequestListener();
        currentCallback.setCallback(callback);
        NoHttp.getRequestQueueInstance().add(152, currentRequest, currentCallback);
    }

    public static void loadWeishuoDetail(Context activity, ResponseListener callback, int weishuoId) {
        // Code 147. weishuoId is the only parameter.
        currentRequest = new ApiRequest(FilePaths.ApiUrls.weishuoDetailUrl, RequestMethod.GET, activity, WeishuoDesBean.class, 147);
        currentRequest.add("weishuoId", weishuoId);
        currentCallback = new RequestListener();
        currentCallback.setCallback(callback);
        NoHttp.getRequestQueueInstance().add(147, currentRequest, currentCallback);
    }

    public static void postWeishuoComment(Context activity, ResponseListener callback, String weishuoId, String content, String comId) {
        currentRequest = new ApiRequest(FilePaths.ApiUrls.weishuoCommentUrl, RequestMethod.POST, activity, WeishuoCommentBean.class, 148);
        JSONObject json = new JSONObject();
        try {
            json.put("weishuoId", weishuoId);
            json.put("content", content);
            // comId is written under comid. When it is null, org.json drops the key, and the body
            // then carries only weishuoId and content.
            json.put("comid", comId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        currentRequest.setDefineRequestBodyForJson(json.toString());
        currentCallback = new RequestListener();
        currentCallback.setCallback(callback);
        NoHttp.getRequestQueueInstance().add(148, currentRequest, currentCallback);
    }

    // 发送短信
    public static void sendSmsCode(Context activity, ResponseListener callback, String mobile, String smsNumber, String areaCode, String registerSource) {
        // Code 155 with VerifyCodeBean as the bean type. The mobile, smsnumber and areaCode keys
        // are present unless their value is null.
        currentRequest = new ApiRequest(FilePaths.ApiUrls.sendSmsUrl, RequestMethod.POST, activity, VerifyCodeBean.class, 155);
        currentCallback = new RequestListener();
        JSONObject json = new JSONObject();
        try {
            json.put("mobile", mobile);
            json.put("smsnumber", smsNumber);
            json.put("areaCode", areaCode);
            // TextUtils.isEmpty is true for both null and an empty string, so registerSource is
            // included only when it has at least one character.
            if (!TextUtils.isEmpty(registerSource)) {
                json.put("registerSource", registerSource);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        currentRequest.setDefineRequestBodyForJson(json.toString());
        currentCallback.setCallback(callback);
        NoHttp.getRequestQueueInstance().add(155, currentRequest, currentCallback);
    }

    // 使用第三方注册并登陆
    public static void registerThirdParty(Context activity, ResponseListener callback, String type, String openId, String imgUrl, String nickName, String mobile, String smsNumber, String areaCode, String registerSource) {
        // Code 156. Shares VerifyCodeBean and the mobile, smsnumber, areaCode and optional
        // registerSource keys with sendSmsCode, and adds the third-party identity.
        currentRequest = new ApiRequest(FilePaths.ApiUrls.thirdPartyRegisterUrl, RequestMethod.POST, activity, VerifyCodeBean.class, 156);
        currentCallback = new RequestListener();
        JSONObject json = new JSONObject();
        try {
            // type becomes platform and openId becomes otherId, the same key names bindThirdParty
            // uses. imgUrl and nickName follow as headimg and nickname.
            json.put("platform", type);
            json.put("otherId", openId);
            json.put("headimg", imgUrl);
            json.put("nickname", nickName);
            json.put("mobile", mobile);
            json.put("smsnumber", smsNumber);
            json.put("areaCode", areaCode);
            if (!TextUtils.isEmpty(registerSource)) {
                json.put("registerSource", registerSource);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        currentRequest.setDefineRequestBodyForJson(json.toString());
        currentCallback.setCallback(callback);
        NoHttp.getRequestQueueInstance().add(156, currentRequest, currentCallback);
    }

    /**
     * 活动消息
     */
    public static void loadActiveMessages(Context activity, ResponseListener callback, String memcard, long pushTime, int page) {
        // Code 22. memcard, pushtime and page select one page of the ActiveMessageBean list.
        currentRequest = new ApiRequest(FilePaths.ApiUrls.activeMessagesUrl, RequestMethod.GET, activity, ActiveMessageBean.class, 22);
        currentRequest.add("memcard", memcard);
        currentRequest.add("pushtime", pushTime);
        currentRequest.add("page", page);
        currentCallback = new RequestListener();
        currentCallback.setCallback(callback);
        NoHttp.getRequestQueueInstance().add(22, currentRequest, currentCallback);
    }

    /**
     * 获取专栏信息
     */
    public static void loadColumnsByOpt(Context activity, ResponseListener callback, String columnType, String columnIds) {
        currentRequest = new ApiRequest(FilePaths.ApiUrls.columnsByOptUrl, RequestMethod.GET, activity, ColumnGetBean.class, 163);
        // columnType is sent under opt and columnIds under columnids.
        currentRequest.add("opt", columnType);
        currentRequest.add("columnids", columnIds);
        currentCallback = new RequestListener();
        currentCallback.setCallback(callback);
        NoHttp.getRequestQueueInstance().add(163, currentRequest, currentCallback);
    }

    public static void requestById(Context activity, BaseResponseListener callback, int id) {
        // Code 8. The BaseResponseListener goes to the queue directly, with no RequestListener
        // wrapper, and currentCallback is left unchanged.
        currentRequest = new ApiRequest(FilePaths.ApiUrls.requestByIdUrl, RequestMethod.GET, activity, BaseBean.class, 8);
        currentRequest.add("id", id);
        NoHttp.getRequestQueueInstance().add(8, currentRequest, callback);
    }

    public static void setNewsFlag(Context activity, BaseResponseListener callback, Integer newsId, int flag) {
        currentRequest = new ApiRequest(FilePaths.ApiUrls.newsFlagUrl, RequestMethod.GET, activity, BaseBean.class, 10);
        currentRequest.add("flag", flag);
        // newsId is an Integer, so intValue throws NullPointerException when it is null. flag is
        // sent as an int under code 10.
        currentRequest.add("newsId", newsId.intValue());
        NoHttp.getRequestQueueInstance().add(10, currentRequest, callback);
    }

    public static void updateNewsFlag(Context activity, BaseResponseListener callback, Integer newsId, int flag) {
        // Differs from setNewsFlag only in its URL, code 11 and the lowercase key newsid.
        currentRequest = new ApiRequest(FilePaths.ApiUrls.updateNewsFlagUrl, RequestMethod.GET, activity, BaseBean.class, 11);
        currentRequest.add("newsid", newsId.intValue());
        currentRequest.add("flag", flag);
        NoHttp.getRequestQueueInstance().add(11, currentRequest, callback);
    }


    public static void loadFastMsg(Context activity, BaseResponseListener callback, Integer fastMsgId) {
        // Code 195. Unboxing fastMsgId throws NullPointerException when it is null.
        currentRequest = new ApiRequest(FilePaths.ApiUrls.fastMsgUrl, RequestMethod.GET, activity, BaseBean.class, 195);
        currentRequest.add("fastMsgId", fastMsgId.intValue());
        NoHttp.getRequestQueueInstance().add(195, currentRequest, callback);
    }

    public static void loadCommentDetail(Context activity, BaseResponseListener callback, Integer commId) {
        // Code 52. loadCommentDetail, loadCommentReplies and loadCommentLikes send the same commid
        // key to three URLs, told apart by codes 52, 198 and 196.
        currentRequest = new ApiRequest(FilePaths.ApiUrls.commentDetailUrl, RequestMethod.GET, activity, BaseBean.class, 52);
        currentRequest.add("commid", commId.intValue());
        NoHttp.getRequestQueueInstance().add(52, currentRequest, callback);
    }

    public static void loadCommentReplies(Context activity, BaseResponseListener callback, Integer commId) {
        // Code 198. Same commid parameter and null-unboxing rule as loadCommentDetail.
        currentRequest = new ApiRequest(FilePaths.ApiUrls.commentRepliesUrl, RequestMethod.GET, activity, BaseBean.class, 198);
        currentRequest.add("commid", commId.intValue());
        NoHttp.getRequestQueueInstance().add(198, currentRequest, callback);
    }

    public static void loadCommentLikes(Context activity, BaseResponseListener callback, Integer commId) {
        // Code 196. likeCollegeComment, at the end of the class, calls a separate URL with an int
        // commid under code 168.
        currentRequest = new ApiRequest(FilePaths.ApiUrls.commentLikesUrl, RequestMethod.GET, activity, BaseBean.class, 196);
        currentRequest.add("commid", commId.intValue());
        NoHttp.getRequestQueueInstance().add(196, currentRequest, callback);
    }

    public static void postComment(Context activity, BaseResponseListener callback, CommentBean commentBean) {
        currentRequest = new ApiRequest(FilePaths.ApiUrls.postCommentUrl, RequestMethod.POST, activity, BaseBean.class, 86);
        // The body is whatever commentBean.getJson returns. A null commentBean throws
        // NullPointerException here, before anything is queued.
        currentRequest.setDefineRequestBodyForJson(commentBean.getJson());
        NoHttp.getRequestQueueInstance().add(86, currentRequest, callback);
    }

    public static void loadMyWallet(Context activity, BaseResponseListener callback, int page) {
        // Code 104. page is the only parameter and MyWalletBean the bean type.
        currentRequest = new ApiRequest(FilePaths.ApiUrls.myWalletUrl, RequestMethod.GET, activity, MyWalletBean.class, 104);
        currentRequest.add("page", page);
        NoHttp.getRequestQueueInstance().add(104, currentRequest, callback);
    }

    public static void loadWithdrawals(Context activity, BaseResponseListener callback, int page) {
        // Code 105. Same page-only shape as loadMyWallet, with WithdrawalsBean as the bean type.
        currentRequest = new ApiRequest(FilePaths.ApiUrls.withdrawalsUrl, RequestMethod.GET, activity, WithdrawalsBean.class, 105);
        currentRequest.add("page", page);
        NoHttp.getRequestQueueInstance().add(105, currentRequest, callback);
    }

    public static void submitLessonComment(Context activity, BaseResponseListener callback, int lessonId, String content) {
        // Code 117. POST with a JSON body holding lessonId as an int and content as a String.
        currentRequest = new ApiRequest(FilePaths.ApiUrls.lessonCommentUrl, RequestMethod.POST, activity, BaseBean.class, 117);
        JSONObject json = new JSONObject();
        try {
            json.put("lessonId", lessonId);
            json.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // NoHttp timeouts are in milliseconds, so 5 * 1000 limits waiting for the response to 5000
        // ms. This is the only method here that sets a read timeout.
        currentRequest.setReadTimeout(5 * 1000);
        currentRequest.setDefineRequestBodyForJson(json.toString());
        NoHttp.getRequestQueueInstance().add(117, currentRequest, callback);
    }

    public static void loadMyDocCollections(Context activity, BaseResponseListener callback, String memcard, long lastItem) {
        // Code 106. The cursor is sent under lastitem, yet another key spelling for paging.
        currentRequest = new ApiRequest(FilePaths.ApiUrls.myDocCollUrl, RequestMethod.GET, activity, MyDocCollBean.class, 106);
        currentRequest.add("memcard", memcard);
        currentRequest.add("lastitem", lastItem);
        NoHttp.getRequestQueueInstance().add(106, currentRequest, callback);
    }

    public static void loadBookOrders(Context activity, BaseResponseListener callback, int page) {
        // Builds a local ApiRequest rather than using currentRequest, so this method and every one
        // after it leave both static fields as they were.
        ApiRequest request = new ApiRequest(FilePaths.ApiUrls.bookOrdersUrl, RequestMethod.GET, activity, BookOrderList.class, 164);
        request.add("page", page);
        NoHttp.getRequestQueueInstance().add(164, request, callback);
    }

    public static void loadLogistics(Context activity, BaseResponseListener callback, String orderId) {
        // Code 165. orderId is sent under the key orderid.
        ApiRequest request = new ApiRequest(FilePaths.ApiUrls.logisticsUrl, RequestMethod.GET, activity, LogisticsBean.class, 165);
        request.add("orderid", orderId);
        NoHttp.getRequestQueueInstance().add(165, request, callback);
    }

    public static void uploadLogs(SaveLogs logs, BaseResponseListener callback) {
        // Takes no Context from the caller and uses the application context from
        // ApplicationData.instance, so it works without an Activity. If ApplicationData.instance
        // is null, this throws NullPointerException.
        ApiRequest request = new ApiRequest(FilePaths.ApiUrls.saveLogsUrl, RequestMethod.POST, ApplicationData.instance.getApplicationContext(), BaseBean.class, 166);
        // The body is the Gson serialization of the whole SaveLogs object, made with the shared
        // Gson instance from GsonUtils.
        request.setDefineRequestBodyForJson(GsonUtils.getGson().toJson(logs));
        NoHttp.getRequestQueueInstance().add(166, request, callback);
    }

    // 以低优先级获取用户基本信息
    public static void loadMemCardPriority(Context activity, BaseResponseListener callback, final String memcardid) {
        // Same URL, code 33 and memcard key as loadMemCardInfo, but built as a local request.
        ApiRequest request = new ApiRequest(FilePaths.ApiUrls.memCardInfoUrl, RequestMethod.GET, activity, BaseBean.class,
                33);
        // NoHttp's queue orders waiting requests by priority, so this lookup is taken after
        // higher-priority requests already waiting.
        request.setPriority(Priority.LOW);
        request.add("memcard", memcardid);
        NoHttp.getRequestQueueInstance().add(33, request, callback);

    }

    // 阅读积分: the reply may carry a score award (UIType, scoreChange, scoreTitle)
    public static void submitReadScore(Context activity, BaseResponseListener callback, int newsId) {
        // Code 167. newsId is the only parameter, sent as an int.
        ApiRequest request = new ApiRequest(FilePaths.ApiUrls.readScoreUrl, RequestMethod.GET, activity, BaseBean.class, 167);
        request.add("newsId", newsId);
        NoHttp.getRequestQueueInstance().add(167, request, callback);
    }

    // 学院评论点赞 (the college comment screen's own like endpoint)
    public static void likeCollegeComment(Context activity, BaseResponseListener callback, int commId) {
        // Code 168. commId is a primitive int here, unlike the Integer commid of the other comment
        // methods, so no unboxing can fail.
        ApiRequest request = new ApiRequest(FilePaths.ApiUrls.collegeCommentLikeUrl, RequestMethod.GET, activity, BaseBean.class, 168);
        request.add("commid", commId);
        NoHttp.getRequestQueueInstance().add(168, request, callback);
    }
}
