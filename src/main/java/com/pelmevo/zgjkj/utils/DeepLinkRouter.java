/*
 * Turns a route string into app navigation, either opening a screen, showing a popup or posting an
 * in-app event. `route` and `routeUrl` are the main entry points. They first send the raw string
 * to the server and to the analytics reporter, then split it by scheme: `native` goes through a
 * membership gate in `routeNative` and then a per-authority switch in `routeHost` and its per-area
 * helpers, `task` goes to `routeTask`, and `appfunc` goes to `routeAppFunc`, whose chains call
 * `route` again. The two static popup fields are shared with the click and dismiss listeners
 * created here. `routeKeyValue` and `openCourseDetail` are separate public entries.
 */
package com.pelmevo.zgjkj.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.DefaultBrowserActivity;
import com.pelmevo.zgjkj.activitys.Integral.IntegralDetailsActivity;
import com.pelmevo.zgjkj.activitys.Integral.IntegralTaskActivity;
import com.pelmevo.zgjkj.activitys.Main;
import com.pelmevo.zgjkj.activitys.college.ClassmateCircleDetailActivity;
import com.pelmevo.zgjkj.activitys.college.CollegeCurriculumActivity;
import com.pelmevo.zgjkj.activitys.college.CollegeZhuantiActivity;
import com.pelmevo.zgjkj.activitys.college.CollgeListActivity;
import com.pelmevo.zgjkj.activitys.college.CollgeSecondListActivity;
import com.pelmevo.zgjkj.activitys.college.EBookDetailActivity;
import com.pelmevo.zgjkj.activitys.college.EbookClassificationListActivity;
import com.pelmevo.zgjkj.activitys.college.JigouSubControlNoTabActivity;
import com.pelmevo.zgjkj.activitys.college.KnowledgeListActivity;
import com.pelmevo.zgjkj.activitys.college.LecturerDetailsActivity;
import com.pelmevo.zgjkj.activitys.college.OnlyListActivity;
import com.pelmevo.zgjkj.activitys.college.OnlyListActivityNewNetInterface;
import com.pelmevo.zgjkj.activitys.college.TeamearningListActivity;
import com.pelmevo.zgjkj.activitys.college.VideoLiveActivity;
import com.pelmevo.zgjkj.activitys.faxian.FaXianDetailActivity;
import com.pelmevo.zgjkj.activitys.faxian.FaXianListActivity;
import com.pelmevo.zgjkj.activitys.friends.PictureBrowsingActivity;
import com.pelmevo.zgjkj.activitys.my.AgreementActivity;
import com.pelmevo.zgjkj.activitys.my.FeedbackActivity;
import com.pelmevo.zgjkj.activitys.my.FollowsFunsActivity;
import com.pelmevo.zgjkj.activitys.my.MyCollection;
import com.pelmevo.zgjkj.activitys.my.QuicklyLoginActivity;
import com.pelmevo.zgjkj.activitys.my.UserCenterActivity;
import com.pelmevo.zgjkj.activitys.my.WithdrawalsRecordListActivity;
import com.pelmevo.zgjkj.activitys.my.coupon.MyCouponListActivity;
import com.pelmevo.zgjkj.activitys.my.orderinfo.OrderDescriptionActivity;
import com.pelmevo.zgjkj.activitys.my.orderinfo.OrderListActivity;
import com.pelmevo.zgjkj.activitys.my.payment.CheckstandActivity;
import com.pelmevo.zgjkj.activitys.my.renzheng.PersonalCertificateActivity;
import com.pelmevo.zgjkj.activitys.my.subaccount.JigouMainControlActivity;
import com.pelmevo.zgjkj.activitys.my.subaccount.OnlyListLoadmoreActivity;
import com.pelmevo.zgjkj.activitys.my.subaccount.SubAccountRankManagerActivity;
import com.pelmevo.zgjkj.activitys.search.MainSearchActivity;
import com.pelmevo.zgjkj.activitys.team.TeamActivity;
import com.pelmevo.zgjkj.activitys.topic.TopicActivity;
import com.pelmevo.zgjkj.activitys.topic.TopicDetailsActivity;
import com.pelmevo.zgjkj.activitys.topic.TopicMoreCourseActivity;
import com.pelmevo.zgjkj.activitys.wenda.QuestionsRankingListActivity;
import com.pelmevo.zgjkj.activitys.wenda.WendaDatiActivity;
import com.pelmevo.zgjkj.activitys.wenda.WendaMainActivity;
import com.pelmevo.zgjkj.activitys.wk.FileClassificationActivity;
import com.pelmevo.zgjkj.activitys.wk.VideoActivity;
import com.pelmevo.zgjkj.activitys.wk.ZhikuAreaDetailListActivity;
import com.pelmevo.zgjkj.activitys.wk.ZhikuRankListActivity;
import com.pelmevo.zgjkj.activitys.wk.ZhikuRecommendListActivity;
import com.pelmevo.zgjkj.activitys.wk.librarybrowse.ImagePagerActivity;
import com.pelmevo.zgjkj.activitys.zixun.AudioListActivity;
import com.pelmevo.zgjkj.activitys.zixun.BaiwenbaidaListActivity;
import com.pelmevo.zgjkj.activitys.zixun.ExclusiveInformationListActivity;
import com.pelmevo.zgjkj.activitys.zixun.FrequencyActivity;
import com.pelmevo.zgjkj.activitys.zixun.NewCommentActivity;
import com.pelmevo.zgjkj.activitys.zixun.NewsDetailActivity;
import com.pelmevo.zgjkj.activitys.zixun.NewsPhotosDetailActivity;
import com.pelmevo.zgjkj.activitys.zixun.ShortVideoDetailsActivity;
import com.pelmevo.zgjkj.activitys.zixun.ZhongshuoHaoMore2Activity;
import com.pelmevo.zgjkj.activitys.zixun.ZhuanTiActivity;
import com.pelmevo.zgjkj.beans.FaxianType;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.RouterReportBean;
import com.pelmevo.zgjkj.beans.college.CollegeCurriculumDetailsBean;
import com.pelmevo.zgjkj.beans.userinfopakage.UserInfo;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.report.ReportEvent;
import com.pelmevo.zgjkj.report.ReportSender;
import com.pelmevo.zgjkj.ui.MyButton;
import com.pelmevo.zgjkj.ui.pop.ShareMenuPop;
import com.pelmevo.zgjkj.utils.appmonitor.AppForegroundTracker;
import com.pelmevo.zgjkj.utils.event.EventBusHelper;
import com.pelmevo.zgjkj.weight.AuthPopup;
import com.pelmevo.zgjkj.weight.videoplayer.MusicPlayerManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class DeepLinkRouter {
    /**
     * Holds the share popup last created by `showShareView`, so that its fail and cancel listeners
     * can close the popup's waiting state. It is replaced on each share-view route and never
     * cleared here.
     */
    private static ShareMenuPop sharePop;
    /**
     * Holds the authentication prompt currently shown by `routeNative`. Its dismiss listener sets
     * it back to null, so the button handlers check for null before dismissing it.
     */
    private static AuthPopup authPopup;

    /**
     * Fire-and-forget form of `routeUrl`: the boolean result is dropped, and unknown schemes may
     * still go to the external handler because `isRouteSuppler` is false.
     */
    public static void route(Context context, @Nullable String navbean) {
        routeUrl(context, navbean, false);
    }

    /**
     * Returns true only when a handler reports that it dealt with the string. `native` returns
     * true unless the membership gate stops it, `task` returns true when an id is present, and
     * `appfunc` returns true for the known hosts. When `isRouteSuppler` is true, a scheme outside
     * these three is not passed to `DeviceInfo` and the method returns false.
     */
    public static boolean routeUrl(Context context, @Nullable String navbean, boolean isRouteSuppler) {
        // Reporting happens before any validation, so null, empty and unparsable strings are also
        // sent to the server.
        reportRouterUrl(navbean);
        if (TextUtils.isEmpty(navbean)) {
            // An empty route string falls back to the main screen, opened with tab 0 and column
            // 1000, and counts as not handled.
            Main.launchWithTabAndColumn(context, 0, 1000);
            return false;
        }
        Uri uri = Uri.parse(navbean);
        String scheme = uri.getScheme();
        String host = uri.getAuthority();
        String path = uri.getPath();
        String schemeSpecificPart = uri.getSchemeSpecificPart();
        String url = scheme + "://" + host + path;
        EventReporter.reportEvent(context, EventReporter.EventNames.routerUrl, url);
        // A string without a scheme or authority, such as a plain word or a relative path, takes
        // the same main-screen fallback as an empty string.
        if (TextUtils.isEmpty(scheme) || TextUtils.isEmpty(host)) {
            Main.launchWithTabAndColumn(context, 0, 1000);
            return false;
        }

        Log.d("Router", "scheme: " + scheme);
        Log.d("Router", "authority: " + host);
        Log.d("Router", "schemeSpecificPart: " + schemeSpecificPart);

        switch (scheme) {
            case "native":
               return routeNative(context, uri);
            case "task":
                return routeTask(context, uri);
            case "appfunc":
                return routeAppFunc(context, uri);
            default:
                Logger.logErrorTagged("Router", "检查scheme: " + scheme);
                if (!isRouteSuppler) {
                    // Any other scheme, including web links, is handed to the generic URL handler
                    // with the original, unmodified string, and its result becomes the return
                    // value.
                    return DeviceInfo.handleUrlWithOptions(context, navbean, 1, true, "", null);
                }
        }
        return false;
    }

    /**
     * Courses of type "other" open in the in-app browser with the course URL and its four share
     * fields, and are tagged with the source "third". Every other course type, including a null
     * type, opens the native course screen keyed by course id.
     */
    public static void openCourseDetail(Context context, CollegeCurriculumDetailsBean.DatasBean mCourseDetail) {
        String courseType = mCourseDetail.getCourseType();
        if ("other".equals(courseType)) {
            Intent intent = new Intent(context, DefaultBrowserActivity.class);
            intent.putExtra("url", mCourseDetail.getUrl());
            intent.putExtra("shareTitle", mCourseDetail.getShareTitle());
            intent.putExtra("shareImage", mCourseDetail.getShareImage());
            intent.putExtra("shareContent", mCourseDetail.getShareContent());
            intent.putExtra("shareUrl", mCourseDetail.getShareUrl());
            intent.putExtra("source", "third");
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, CollegeCurriculumActivity.class);
            intent.putExtra("courseId", mCourseDetail.getCourseId());
            CollegeCurriculumActivity.launchActivity(context, intent);
        }
    }

    //上报给服务器
    private static void reportRouterUrl(String navbean) {
        // Sends the raw route string to the server as a fire-and-forget report. All three
        // callbacks are empty, so the result, including a failure, has no effect on routing. The
        // subscription is not kept, so it cannot be cancelled from here.
        RouterReportBean routerReportBean = new RouterReportBean();
        routerReportBean.setUrl(navbean);
        ApiRepository.getInstance().reportRouter(routerReportBean).subscribe(new NetGenericityObserver<Object>(ApplicationData.instance) {
            @Override
            public void onSubscribed(io.reactivex.disposables.Disposable d) {

            }

            @Override
            public void onSuccess(Object data, String msg) {

            }

            @Override
            public void onFail(int code, String msg, NetResultBean<Object> data) {

            }
        });

    }

    /**
     * Handles in-app functions named by the authority. The VIP order, share view and share cases
     * always return true once dispatched, whatever happens later. The router chain returns true
     * only when it has at least one URL. Unknown authorities return false.
     */
    private static boolean routeAppFunc(Context context, @NonNull Uri uri) {
        String host = uri.getAuthority();
        switch (host) {
            case "openvip":
                openVip(uri);
                return true;
            case "shareView":
                showShareView(context, uri);
                return true;
            case "share":
                shareToPlatform(context, uri);
                return true;
            case "changeActionbar":
                String flag = uri.getQueryParameter("flag");
                // Posts event code 4 with only a "flag" entry. The same code is also posted by the
                // `changetab` route with a "tab_position" entry, so its receivers must tell the
                // two apart by the keys present.
                EventBusHelper.newBuilder(4)
                        .put("flag", flag)
                        .post();
                return true;
            case "routerChain":
                List<String> keyLists = uri.getQueryParameters("routerUrls");
                if (keyLists != null && keyLists.size() > 0) {
                    for (String keyValue : keyLists) {
                        route(context, keyValue);
                    }
                    return true;
                }
                return false;

            default:
        }
        return false;
    }

    /**
     * Shows the share menu for the parameters `title`, `content`, `shareurl` and `shareimage`. The
     * popup is built from `context` but anchored on the decor view of the activity currently in
     * the foreground. A failure while setting it up is printed and swallowed, for example when
     * there is no foreground activity or `context` is not an Activity.
     */
    private static void showShareView(Context context, Uri uri) {
        String title = uri.getQueryParameter("title");
        String type = uri.getQueryParameter("content");
        String shareurl = uri.getQueryParameter("shareurl");
        String shareImg = uri.getQueryParameter("shareimage");
        try {
            // The anchor view comes from the foreground tracker and not from `context`, so the
            // menu appears over whichever screen is visible at the moment.
            Activity curActivity = AppForegroundTracker
                    .getInstance().getCurrentActivity();
            View view = curActivity.getWindow().getDecorView();
            sharePop = new ShareMenuPop((Activity) context);
            sharePop.setShareListener(new ShareMenuPop.ShareListener() {

                @Override
                public void shareSuccess(String type) {
                    ToastUtils.showToast("分享成功");
                    // After a successful share, a toast is shown and event code 43 is posted so
                    // that other screens can react.
                    EventBusHelper.postCode(43);
                }

                @Override
                public void shareFail() {
                    // The static field is read here and not the local popup, so a later share view
                    // replacing the field redirects these callbacks to the newer popup.
                    if (sharePop != null) {
                        sharePop.closeWaiting();
                    }
                }

                @Override
                public void shareCancel() {
                    if (sharePop != null) {
                        sharePop.closeWaiting();
                    }
                }
            });
            // The steps are set up in order: menu mode, then share parameters, then showing the
            // menu on the anchor view.
            sharePop.shareApp2();
            sharePop.setShareParams(title, shareImg, type, shareurl);
            sharePop.show(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Places a VIP order using the `payType` and `flag` query values as given. Either may be null
     * when absent from the link.
     */
    private static void openVip(Uri uri) {
        String flag = uri.getQueryParameter("flag");
        String payType = uri.getQueryParameter("payType");
        PayManager.getInstance().submitVipOrder(payType, flag);
    }

    /**
     * Shares straight to the platform named by `platform` without showing a menu. When the
     * platform is missing, nothing happens and no message is shown. Only success is acknowledged,
     * with a toast.
     */
    private static void shareToPlatform(Context context, @NonNull Uri uri) {
        String platform = uri.getQueryParameter("platform");
        String title = uri.getQueryParameter("title");
        String type = uri.getQueryParameter("content");
        String shareurl = uri.getQueryParameter("shareurl");
        String shareImg = uri.getQueryParameter("shareimage");
        if (!TextUtils.isEmpty(platform)) {
            ShareMenuPop pop = new ShareMenuPop((Activity) context);
            pop.setShareListener(new ShareMenuPop.ShareListener() {
                @Override
                public void shareSuccess(String type) {
                    ToastUtils.showToast("分享成功");
                }
            });
            pop.setShareToPlatform(title, shareImg, type, shareurl, platform);
        }
    }

    /**
     * Runs an integral task by numeric `id`, passing the optional `url`. It reports success as
     * soon as an id is present, even if `context` is not an Activity and so no action runs.
     */
    private static boolean routeTask(Context context, @NonNull Uri uri) {
        boolean success = false;
        String id = uri.getQueryParameter("id");
        String url = uri.getQueryParameter("url");
        if (!TextUtils.isEmpty(id)) {
            success = true;
            if (context instanceof Activity) {
                AppCompatActivity activity = (AppCompatActivity) context;
                IntegralHelper helper = new IntegralHelper();
                // The helper needs the activity's support fragment manager before `performAction`
                // is called.
                helper.withFragmentManager(activity.getSupportFragmentManager());
                helper.performAction(activity, Integer.parseInt(id), url);
            }
        }
        return success;
    }

    /**
     * Applies the authentication gate before dispatching. The gate is active whenever a `needAuth`
     * parameter is present, whatever its value. Member types 0, 4 and 5 get a prompt to get
     * certified. Types 3, 6 and 7 get a pending-review toast. All other types are routed normally.
     * Both blocked paths return false, and every other path returns true, even when `routeHost`
     * has no case for the authority.
     */
    private static boolean routeNative(Context context, @NonNull Uri uri) {
        boolean success = false;
        String host = uri.getAuthority();
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        int memberType = UserSession.getInstance().getMembertype();
        Set<String> queryNames = uri.getQueryParameterNames();
        if (queryNames.contains("needAuth")) {
            if (memberType == 0 ||
                    memberType == 4 ||
                    memberType == 5) {
                // The prompt is inflated without a parent because it becomes the whole content of
                // a full-screen popup. Its two buttons are relabelled here for the
                // watch-after-certification case.
                View authView = LayoutInflater.from(context).inflate(R.layout.layout_pop_weishuo, null);
                TextView tvContent = (TextView) authView.findViewById(R.id.layout_pop_rzmsg_content);
                tvContent.setVisibility(View.VISIBLE);
                tvContent.setText("认证后才能观看哦");
                MyButton tvLeft = (MyButton) authView.findViewById(R.id.layout_pop_rzmsg_left);
                tvLeft.setText("暂不认证");
                MyButton tvRight = (MyButton) authView.findViewById(R.id.layout_pop_rzmsg_right);
                tvRight.setText("去认证 领积分");
                tvLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (authPopup != null) {
                            authPopup.dismiss();
                        }
                    }
                });
                // Dismissing first runs the dismiss listener, which clears `authPopup`. The
                // certification check then uses the local `authView` captured here and not the
                // popup field.
                tvRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (authPopup != null) {
                            authPopup.dismiss();
                            boolean isTeam = UserSession.getInstance().isIdentityChangable();
                            CertificationHelper.checkCertificationStatus(context, isTeam, authView);
                        }
                    }
                });
                // The popup is focusable and closes on an outside touch, dims the background to
                // 0.4 alpha and fills the parent. Clearing the field on dismiss keeps a stale
                // popup from being dismissed again.
                authPopup = new AuthPopup.AuthPopupBuilder(context)
                        .setFocusable(true)
                        .setOutsideTouchable(true)
                        .enableBackgroundDark(true)
                        .setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                authPopup=null;
                            }
                        })
                        .setBgDarkAlpha(0.4f)
                        .setView(authView)
                        .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                        .create();
                // An Activity context anchors the popup directly. Otherwise the foreground
                // activity's decor view is used, because a popup window needs an attached window
                // token.
                Activity anchorActivity = context instanceof Activity ? (Activity) context
                        : AppForegroundTracker.getInstance().getCurrentActivity();
                authPopup.showAtLocation(anchorActivity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            } else {
                if (memberType == 3
                        || memberType == 6
                        || memberType == 7) {
                    ToastUtils.showToast("认证审核中，审核通过即可观看");
                } else {
                    if (host != null) {
                        routeHost(context, host, uri);
                    }
                    success = true;
                }
            }
        } else {
            if (host != null) {
                routeHost(context, host, uri);
            }
            success = true;
        }
        return success;
    }

    private static void routeHost(Context context, String host, Uri uri) {
        switch (host) {
            case "news":
                routeNews(context, uri);
                break;
            case "ugc":
                int id = 0;
                // The text check looks for "catelogId" anywhere in the whole URI. The id is still
                // taken only from the query parameter, so when that parameter is absent the
                // default of 0 is used.
                if (uri.toString().contains("catelogId")) {
                    String idValue = uri.getQueryParameter("catelogId");
                    if (idValue != null) {
                        id = Integer.parseInt(idValue);
                    }
                }
                ZhongshuoHaoMore2Activity.start(context, id);

                break;
            case "special":
                //专题
                String subID = uri.getQueryParameter("id");
                // The parse only checks that the id is numeric, and its value is discarded. The
                // screen still receives the original string. A missing or non-numeric id shows a
                // two-second toast containing the URI.
                try {
                    Integer.parseInt(subID);
                    ZhuanTiActivity.start(context, subID);
                } catch (Exception e) {
                    ToastUtils.showToastWithDuration("url=" + uri + " ，跳转专题详情界面错误", 2000);
                }
                break;
            case "web":
                final String url = uri.getQueryParameter("url");
                final String newsId = uri.getQueryParameter("newsId");
                // Both answer pages are matched by substring, so extra query text after the base
                // address still matches. When either one matches and the user is logged out, the
                // method stops at the login screen.
                boolean isScoreAnswerPage = !TextUtils.isEmpty(url) && url.contains("http://score.site.example/index/answer/index_view.html");
                boolean isCourseAnswerPage = !TextUtils.isEmpty(url) &&
                        url.contains("http://www.site.example/z/speciallist/course_answer");
                if ((isScoreAnswerPage || isCourseAnswerPage) && !UserSession.getInstance().isLogined()) {
                    QuicklyLoginActivity.startLogin(context);
                    return;
                }
                if (!TextUtils.isEmpty(url)) {
                    // The agreement address opens the native agreement screen instead of the
                    // browser. Every other non-empty URL opens in the in-app browser, and an empty
                    // URL does nothing.
                    if (!isScoreAnswerPage && !isCourseAnswerPage
                            && url.contains("http://ucenter.site.example/navigation/agreement")) {
                        Intent agreeIntent = new Intent();
                        agreeIntent.setClass(context, AgreementActivity.class);
                        context.startActivity(agreeIntent);
                    } else {
                        if (!TextUtils.isEmpty(newsId)) {
                            // The click report is sent only when the link carries a `newsId`.
                            ReportSender.sendReport(new ReportEvent("10011", String.valueOf(newsId), "click", "vip_home", String.valueOf(newsId)));
                        }

                        Intent intent = new Intent(context, DefaultBrowserActivity.class);
                        intent.putExtra("url", url);
                        context.startActivity(intent);
                    }

                }
                break;
            case "user":
                // The whole `user` branch requires login. With no path segment it opens the
                // signed-in user's own center, using the session's member card. The `followed`
                // segment opens the follow list for the `memcard` parameter. Any other segment
                // does nothing.
                if (!UserSession.getInstance().isLogined()) {
                    QuicklyLoginActivity.startLogin(context);
                    return;
                }
                String path = uri.getLastPathSegment();
                if (TextUtils.isEmpty(path)) {
                    Intent intent = new Intent(context, UserCenterActivity.class);
                    intent.putExtra("memCard", UserSession.getInstance().getMemCard());
                    context.startActivity(intent);
                    return;
                }
                if ("followed".equals(path)) {
                    String memcard = uri.getQueryParameter("memcard");
                    EventReporter.reportEvent(context, "person_click", "我的_关注");
                    Intent intent = new Intent(context, FollowsFunsActivity.class);
                    intent.putExtra("memcard", memcard);
                    intent.putExtra("isFollows", true);
                    context.startActivity(intent);
                }
                break;
            case "vip":
                routeVip(context, uri);
                break;
            case "UserCenter":
                // Unlike the `user` branch, no login is required here. The `memcard` parameter is
                // passed as given, even when it is null.
                String memcard = uri.getQueryParameter("memcard");
                String newsId1 = uri.getQueryParameter("newsId");

                if (!TextUtils.isEmpty(newsId1)) {
                    ReportSender.sendReport(new ReportEvent("10011", newsId1, "click", "member", memcard));
                }

                Intent intent1 = new Intent(context, UserCenterActivity.class);
                intent1.putExtra("memCard", memcard);
                context.startActivity(intent1);
                break;
            case "subject":
                // With no path segment, the `id` parameter opens a topic detail. The segments
                // `morelist`, `classlist` and `author` open list screens. Any other segment falls
                // through to the break without action.
                String type = uri.getLastPathSegment();
                String idVlaue = uri.getQueryParameter("id");
                if (TextUtils.isEmpty(type)) {
                    if (!TextUtils.isEmpty(idVlaue)) {
                        Intent intent = new Intent(context, TopicDetailsActivity.class);
                        intent.putExtra("ID", Integer.parseInt(idVlaue));
                        context.startActivity(intent);
                    } else {
                        ToastUtils.showToast("页面跳转缺少path参数");
                    }
                    return;
                }
                if ("morelist".equals(type)) {
                    String module_id = uri.getQueryParameter("module_id");
                    String module_type = uri.getQueryParameter("module_type");
                    if (TextUtils.isEmpty(idVlaue) || TextUtils.isEmpty(module_id)) {
                        ToastUtils.showToast("页面跳转缺少path参数");
                        return;
                    }
                    // Module type 99 switches to the news tab through the legacy event bus instead
                    // of opening a list.
                    if (String.valueOf(99).equals(module_type)) {
                        com.ypy.eventbus.EventBus.getDefault().post("jump.tab.news");
                        return;
                    }

                    // All three values are parsed inside the try block. A missing `module_type`
                    // also reaches the catch, because parsing null throws NumberFormatException,
                    // and the user sees the query-error toast.
                    try {
                        Intent intent = new Intent(context, TopicMoreCourseActivity.class);
                        intent.putExtra("MODULE_ID", Integer.parseInt(module_id));
                        intent.putExtra("TYPE", Integer.parseInt(module_type));
                        intent.putExtra("TOPIC_ID", Integer.parseInt(idVlaue));
                        context.startActivity(intent);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        ToastUtils.showToast("页面跳转query值错误");
                    }
                    return;
                }
                if ("classlist".equals(type)) {
                    String class_id = uri.getQueryParameter("class_id");
                    Intent intent = new Intent(context, TopicActivity.class);
                    intent.putExtra("CLASS_ID", Integer.parseInt(class_id));
                    context.startActivity(intent);
                    return;
                }
                if ("author".equals(type)) {
                    try {
                        Intent intent = new Intent(context, TopicMoreCourseActivity.class);
                        // Sends the fixed TYPE -101 together with the topic id to the topic course
                        // list. A bad id is only logged.
                        intent.putExtra("TYPE", -101);
                        intent.putExtra("TOPIC_ID", Integer.parseInt(idVlaue));
                        context.startActivity(intent);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        Log.d("Router", "jump: error");
                    }

                }
                break;
            case "multifunctionlist":
                // 列表
                routeMultiList(context, uri);
                break;
            case "zhiku":
                routeZhiku(context, uri);
                break;
            case "xueyuan":
                routeXueyuan(context, uri);
                break;
            case "wenda":
                routeWenda(context, uri);
                break;
            case "wode":
                routeWode(context, uri);
                break;
            case "wallet":
                routeWallet(context, uri);
                break;
            case "fm":
                routeFm(context, uri);
                break;
            case "file":
                String urlvalue = uri.getQueryParameter("url");
                // Hands the `url` parameter to any app that can view it. FLAG_ACTIVITY_NEW_TASK
                // lets the start succeed from a non-Activity context.
                Intent intent5 = new Intent();
                intent5.setAction(Intent.ACTION_VIEW);
                intent5.setData(Uri.parse(urlvalue));
                intent5.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent5);
                break;
            case "course":
                // The id is parsed inside the try block, so a missing or non-numeric id shows the
                // course-error toast instead of opening the screen.
                try {
                    String courseId = uri.getQueryParameter("id");
                    Intent intent = new Intent(context, CollegeCurriculumActivity.class);
                    intent.putExtra("courseId", Integer.parseInt(courseId));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    CollegeCurriculumActivity.launchActivity(context, intent);
                } catch (Exception e) {
                    ToastUtils.showToastWithDuration("url=" + uri + " ，跳转课程详情界面错误", 2000);
                }
                break;
            case "courseLive":
                try {
                    String courseId = uri.getQueryParameter("id");
                    VideoLiveActivity.Launcher.start(context, Integer.parseInt(courseId));
                } catch (Exception e) {
                    ToastUtils.showToastWithDuration("url=" + uri + " ，跳转课程详情界面错误", 2000);
                }
                break;
            case "reader":
                String readerId = uri.getQueryParameter("id");
                try {
                    Intent intent = new Intent(context, ImagePagerActivity.class);
                    intent.putExtra("docid", Integer.parseInt(readerId));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (Exception e) {
                    ToastUtils.showToastWithDuration("url=" + uri + " ，跳转文档详情界面错误", 2000);
                }
                break;
            case "applyForVip":
                // The VIP application page opens in the in-app browser only for a logged-in user.
                // Otherwise the login screen opens.
                if (UserSession.getInstance().isLogined()) {
                    DefaultBrowserActivity.launch(context, "http://www.site.example/z/appvip/member.html?type=1");
                } else {
                    QuicklyLoginActivity.startLogin(context);
                }
                break;
            case "authentication":
                routeAuthentication(context, uri);
                break;
            case "order":
                String orderId = uri.getQueryParameter("orderId");
                try {
                    // The literal `main` selects the order list. Any other value, including null,
                    // is passed as the order id to the detail screen.
                    if ("main".equals(orderId)) {
                        OrderListActivity.start(context);
                        return;
                    }
                    Intent it = new Intent(context, OrderDescriptionActivity.class);
                    it.putExtra("orderId", orderId);   // the order screen reads it as text, as the order list sends it
                    context.startActivity(it);
                } catch (Exception e) {
                    ToastUtils.showToastWithDuration("url=" + uri + " ，跳转文档详情界面错误", 2000);
                }
                break;
            case "search":
                String type2 = uri.getQueryParameter("typeId");
                String keyword = uri.getQueryParameter("keyword");
                try {
                    // The search type must be numeric. A missing or bad `typeId` is caught and
                    // shown as a toast, and the prefilled keyword may be null.
                    MainSearchActivity.startWithKeyword(context, Integer.parseInt(type2), "", keyword);
                } catch (Exception e) {
                    ToastUtils.showToastWithDuration("url=" + uri + " ，跳转文档详情界面错误", 2000);
                }
                break;
            case "login":
                String sourceid = uri.getQueryParameter("sourceid");
                // A non-empty `sourceid` is passed through so the login screen knows where it was
                // started from. Otherwise a plain login starts.
                if (!TextUtils.isEmpty(sourceid)) {
                    QuicklyLoginActivity.startWithSource(sourceid, context);
                } else {
                    QuicklyLoginActivity.startLogin(context);
                }
                break;
            case "lms":
                if (UserSession.getInstance().isLogined()) {
                    context.startActivity(new Intent(context, TeamActivity.class));
                } else {
                    QuicklyLoginActivity.startLogin(context);
                }
                break;
            case "miniprogram":
                String miniprogramUserName = uri.getQueryParameter("userName");
                String miniprogramPath = uri.getQueryParameter("path");
                String miniprogramType = uri.getQueryParameter("type");

                // A mini program can only launch with a user name and with WeChat installed.
                // Otherwise a toast explains which of the two is missing.
                if (!TextUtils.isEmpty(miniprogramUserName)) {
                    if (WxMiniProgramUtils.isWeChatInstalled()) {
                        WxMiniProgramUtils.launchMiniProgram(miniprogramUserName, miniprogramPath, miniprogramType);
                    } else {
                        ToastUtils.showToast("请安装微信后使用。");
                    }
                } else {
                    ToastUtils.showToast("缺少跳转参数");
                }
                break;
            case "tasks":
                IntegralTaskActivity.start(context);
                break;
            case "integralDetail":
                String integralId = uri.getQueryParameter("id");
                // Without an id the general integral details open. A non-numeric id is printed,
                // and no screen opens.
                if (TextUtils.isEmpty(integralId)) {
                    IntegralDetailsActivity.start(context);
                } else {
                    try {
                        IntegralDetailsActivity.start(context, Integer.parseInt(integralId));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case "basefunc":
                String funcId = uri.getQueryParameter("funcid");
                // Only the `feedback` function is handled, and it runs only when the login check
                // passes.
                if ("feedback".equals(funcId)) {
                    if (!LoginUtils.checkLogin()) {
                        return;
                    }
                    EventReporter.reportEvent(context, "person_click", "我的_用户反馈");
                    Intent intent = new Intent(context, FeedbackActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
                break;
            case "changetab"://切换底部tab
                String activity = uri.getQueryParameter("activity");
                String tabid = uri.getQueryParameter("tabid");
                if ("coursehomeactivity".equals(activity)) {
                    if ("0".equals(tabid)) {
                        EventBusHelper.newBuilder(35).post();
                    } else {
                        EventBusHelper.newBuilder(4)
                                .put("tab_position", Integer.parseInt(tabid))
                                .post();
                    }
                } else if ("searchhomeactivity".equals(activity)) {
                    EventBusHelper.newBuilder(23)
                            .put("tab_position", Integer.parseInt(tabid))
                            .post();
                } else if ("main".equals(activity)) {
                    String homeIndex = uri.getQueryParameter("homeIndex");
                    if (TextUtils.isEmpty(homeIndex)) {
                        EventBusHelper.newBuilder(46)
                                .put("tab_position", Integer.parseInt(tabid))
                                .post();
                    } else {
                        EventBusHelper.newBuilder(46)
                                .put("tab_position", Integer.parseInt(tabid))
                                .put("home_index", Integer.parseInt(homeIndex))
                                .post();
                    }
                }
                break;
            case "imagepage":
                String imageurl = uri.getQueryParameter("imageurl");
                // Builds a one-image list for the picture browser from `imageurl`, setting its two
                // display flags to 1.
                ArrayList<String> imageList = new ArrayList<>();
                imageList.add(imageurl);
                Intent imageIntent = new Intent(context, PictureBrowsingActivity.class);
                imageIntent.putExtra("falge", 1);
                imageIntent.putExtra("corner", 1);
                imageIntent.putStringArrayListExtra("imagePath", imageList);
                // A start from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK. An Activity
                // context keeps the screen in its own task.
                if (!(context instanceof Activity)) {
                    imageIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }

                context.startActivity(imageIntent);
                break;
            default:
        }
    }

    /**
     * Opens a generic list. At least one of `moreid` and `viewType` must be present, and
     * `viewType` wins when both are. For example, `moreid=a&viewType=b` passes "b", while
     * `moreid=a` alone passes "a". `title` and `id` are passed through unchanged.
     */
    private static void routeMultiList(Context context, Uri uri) {
        String moreidkey = uri.getQueryParameter("moreid");
        String viewTypeKey = uri.getQueryParameter("viewType");
        String titleKey = uri.getQueryParameter("title");
        String idKey = uri.getQueryParameter("id");

        if (TextUtils.isEmpty(moreidkey) && TextUtils.isEmpty(viewTypeKey)) {
            ToastUtils.showToast("页面跳转query值错误");
        } else {
            String moreid = TextUtils.isEmpty(viewTypeKey) ? (TextUtils.isEmpty(moreidkey) ? "" : moreidkey) : viewTypeKey;
            OnlyListActivityNewNetInterface.start(context, moreid, titleKey, idKey);
        }


    }

    // wenda://
    private static void routeWenda(Context context, Uri uri) {
        // Every question-and-answer route requires login. The `dati` segment passes its `datitype`
        // parameter along. `homePage` and `paihang` open their screens. A missing or other segment
        // does nothing.
        if (UserSession.getInstance().isLogined()) {
            String path = uri.getLastPathSegment();
            if (!TextUtils.isEmpty(path)) {
                if ("dati".equals(path)) {
                    String datiType = uri.getQueryParameter("datitype");
                    WendaDatiActivity.launch(context, datiType);

                } else if ("homePage".equals(path)) {
                    WendaMainActivity.start(context);
                } else if ("paihang".equals(path)) {
                    QuestionsRankingListActivity.start(context);
                }
            }
        } else {
            QuicklyLoginActivity.startLogin(context);
        }
    }

    // authentication://realPerson, authentication://selectIdentity,
    // authentication://edit, authentication://professional
    private static void routeAuthentication(Context context, Uri uri) {
        // Requires login. `realPerson` opens real-name certification. `selectIdentity`, `edit` and
        // `professional` go through the certification helper, anchored on the foreground
        // activity's decor view when one exists and on null when it does not. An optional click
        // report is sent first when `newsId` is present and `source` is "0".
        if (UserSession.getInstance().isLogined()) {
            String path = uri.getLastPathSegment();
            if (!TextUtils.isEmpty(path)) {
                if ("realPerson".equals(path)) {
                    //实名认证
                    PersonalCertificateActivity.start(context);
                } else {
                    String newsId;
                    Activity curActivity = AppForegroundTracker.getInstance().getCurrentActivity();
                    View view = null;
                    if (curActivity != null && curActivity.getWindow() != null) {
                        view = curActivity.getWindow().getDecorView();
                        newsId = uri.getQueryParameter("newsId");
                        String source = uri.getQueryParameter("source");
                        if (!TextUtils.isEmpty(newsId) && "0".equals(source)) {
                            ReportSender.sendReport(new ReportEvent("10011", String.valueOf(newsId), "click", "expand-b", String.valueOf(newsId)));
                        }
                        // `selectIdentity` checks status with true, `edit` with false, and
                        // `professional` starts certification directly with true.
                        if ("selectIdentity".equals(path)) {
                            CertificationHelper.checkCertificationStatus(context, true, view);
                        } else if ("edit".equals(path)) {
                            CertificationHelper.checkCertificationStatus(context, false, view);
                        } else if ("professional".equals(path)) {
                            CertificationHelper.startCertification(context, true, view);
                        }
                    } else {
                        // This branch repeats the same steps with a null view, for the case where
                        // no foreground activity or window is available to anchor a popup.
                        newsId = uri.getQueryParameter("newsId");
                        String source = uri.getQueryParameter("source");
                        if (!TextUtils.isEmpty(newsId) && "0".equals(source)) {
                            ReportSender.sendReport(new ReportEvent("10011", String.valueOf(newsId), "click", "expand-b", String.valueOf(newsId)));
                        }
                        if ("selectIdentity".equals(path)) {
                            CertificationHelper.checkCertificationStatus(context, true, view);
                        } else if ("edit".equals(path)) {
                            CertificationHelper.checkCertificationStatus(context, false, view);
                        } else if ("professional".equals(path)) {
                            CertificationHelper.startCertification(context, true, view);
                        }
                    }
                }

            }
        } else {
            QuicklyLoginActivity.startLogin(context);
        }
    }

    // wallet://
    private static void routeWallet(Context context, Uri uri) {
        // Only the `earnings` segment is handled, and it requires login.
        String path = uri.getLastPathSegment();
        if (TextUtils.isEmpty(path)) {
            return;
        }
        switch (path) {
            case "earnings":
                if (UserSession.getInstance().isLogined()) {
                    Intent intent = new Intent(context, WithdrawalsRecordListActivity.class);
                    // FLAG_ACTIVITY_CLEAR_TOP reuses an existing record-list screen in the task by
                    // clearing the screens above it, and NEW_TASK allows a start from a
                    // non-Activity context.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                } else {
                    QuicklyLoginActivity.startLogin(context);
                }
                break;
            default:
                break;
        }
    }

    // wode://

    private static void routeWode(Context context, Uri uri) {

        // Routes "my" pages by the last path segment. A missing segment or an unknown segment does
        // nothing.
        String path = uri.getLastPathSegment();
        if (TextUtils.isEmpty(path)) {
            return;
        }
        switch (path) {
            case "shoucang":
                if (UserSession.getInstance().isLogined()) {
                    Intent intent4 = new Intent(context, MyCollection.class);
                    // The collection screen receives the session's user info under the UserInfo
                    // class name as the extra key.
                    intent4.putExtra(UserInfo.class.getName(), UserSession.getInstance().getUserInfo());
                    context.startActivity(intent4);
                } else {
                    QuicklyLoginActivity.startLogin(context);
                }
                break;
            case "coupon":
                // Coupon pages use their own login check. Only the types `mycoupon` and
                // `expiredcoupon` open a list, each with its own title and analytics label.
                if (!LoginUtils.checkCouponLogin()) {
                    return;
                }
                String type1 = uri.getQueryParameter("type");
                if ("mycoupon".equals(type1)) {
                    EventReporter.reportEvent(context, "person_click", "我的_优惠券");
                    MyCouponListActivity.start(context, type1, "我的优惠券");
                } else if ("expiredcoupon".equals(type1)) {
                    EventReporter.reportEvent(context, "person_click", "我的_不可用优惠券");
                    MyCouponListActivity.start(context, type1, "不可用券");
                }
                break;
            case "activity":
                // 跳转到活动列表界面
                if (LoginUtils.checkLogin()) {
                    EventReporter.reportEvent(context, "person_click", "我的_活动");
                    // The activity list is opened with a single discovery type, id 6, and only
                    // that first element is passed as the `dtype` extra.
                    List<FaxianType> types = new ArrayList<>();
                    types.add(new FaxianType(6, "活动"));
                    Intent it = new Intent();
                    it.setClass(context, FaXianListActivity.class);
                    it.putExtra("dtype", (Serializable) types.get(0));
                    it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(it);
                }
                break;
            default:
                break;
        }
    }

    // fm://
    private static void routeFm(Context context, @NonNull Uri uri) {
        // Routes audio links by the last path segment. A missing segment or an unknown segment
        // does nothing.
        String path = uri.getLastPathSegment();
        if (TextUtils.isEmpty(path)) {
            return;
        }
        switch (path) {
            case "index":
                // 跳转到列表界面
                AudioListActivity.start(context);
                break;
            case "play":
                final String column_type = uri.getQueryParameter("columnType");
                String id = uri.getQueryParameter("audioId");
                // The audio id defaults to 0 when `audioId` is absent.
                int audioId = 0;
                if (!TextUtils.isEmpty(id)) {
                    audioId = Integer.parseInt(id);
                }
                // The source tag is "NOtifi" when an audio is already loaded in the player and
                // "C_D_item" otherwise, so the player can tell a resume from a fresh pick.
                final String from = MusicPlayerManager.getInstance().getCurrentAudio() != null ? "NOtifi" : "C_D_item";
                FrequencyActivity.launch(context, audioId, from, "", column_type);

                break;
            case "index_play":
                //声音专栏       "fm://index_play?columnType=1&audioId=
                AudioListActivity.start(context);
                // The list is started first and the player second, so both starts are issued and
                // the player is launched after the list. The id and source are worked out the same
                // way as for `play`.
                final String column_type1 = uri.getQueryParameter("columnType");
                String id1 = uri.getQueryParameter("audioId");
                int audioId1 = 0;
                if (!TextUtils.isEmpty(id1)) {
                    audioId1 = Integer.parseInt(id1);
                }
                final String from1 = MusicPlayerManager.getInstance().getCurrentAudio() != null ? "NOtifi" : "C_D_item";
                FrequencyActivity.launch(context, audioId1, from1, "", column_type1);
                break;
            default:
                break;
        }
    }

    // vip://
    private static void routeVip(Context context, @NonNull Uri uri) {
        // Only the `morelist` and `orgMain` segments are handled. Any other segment returns
        // silently, without the toast the other helpers show.
        String path = uri.getLastPathSegment();
        if ("morelist".equals(path)) {
            //列表
            String moreid = uri.getQueryParameter("moreid");
            if (TextUtils.isEmpty(moreid)) {
                ToastUtils.showToast("页面跳转缺少关键参数");
                return;
            }
            switch (moreid) {
                case "zzhgl":   //子账号管理
                    JigouMainControlActivity.start(context);
                    break;
                case "yzwd":
                    FileClassificationActivity.start(context, 0);
                    break;
                case "kjrb":
                case "jpkc":
                case "sdbg":
                    // These three list ids share one recommend screen, which also receives the
                    // `position` and `moduleId` parameters.
                    String pos = uri.getQueryParameter("position");
                    String moduleId = uri.getQueryParameter("moduleId");
                    ZhikuRecommendListActivity.start(context, moreid, pos, moduleId);
                    break;
                case "zzhrank":
                    // Opens the sub-account ranking manager with -1 as its first argument and a
                    // fixed title.
                    SubAccountRankManagerActivity.start(context, -1, "学员管理");
                    break;
                case "djzx":
                    ExclusiveInformationListActivity.start(context, moreid);
                    break;
                default:
                    ToastUtils.showToast("页面跳转path参数未找到对应方法");
                    break;
            }
        } else if ("orgMain".equals(path)) {
            //机构主控
            String tdid = uri.getQueryParameter("tdid");
            if (TextUtils.isEmpty(tdid)) {
                ToastUtils.showToast("页面跳转缺少关键参数");
                return;
            }
            // The organization main-control screen needs a non-empty `tdid`, which is checked just
            // above.
            JigouSubControlNoTabActivity.start(context, tdid);
        }
    }

    // zhiku://
    private static void routeZhiku(Context context, @NonNull Uri uri) {
        // Routes library links by the last path segment. A missing segment and an unknown segment
        // each get their own toast.
        String path = uri.getLastPathSegment();

        if (!TextUtils.isEmpty(path)) {
            switch (path) {
                case "morelist":
                    //列表
                    String moreid = uri.getQueryParameter("moreid");

                    String pos = uri.getQueryParameter("position");
                    String moduleId = uri.getQueryParameter("moduleId");
                    if (!TextUtils.isEmpty(moreid)) {
                        // The `knowledges` id opens the knowledge list with a video id that falls
                        // back to 0 when it is missing or not numeric. Any other `moreid` goes to
                        // the recommend list with `position` and `moduleId`.
                        if ("knowledges".equals(moreid)) {
                            int videoId;
                            String videoIdValue = uri.getQueryParameter("videoId");
                            if (TextUtils.isEmpty(videoIdValue)) {
                                videoId = 0;
                            } else {
                                try {
                                    videoId = Integer.parseInt(videoIdValue);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    videoId = 0;
                                }
                            }

                            KnowledgeListActivity.launch(context, videoId);
                        } else {
                            ZhikuRecommendListActivity.start(context, moreid, pos, moduleId);
                        }
                    } else {
                        ToastUtils.showToast("页面跳转query值错误");
                    }
                    break;
                case "ranklist":
                    //数据排行
                    String position = uri.getQueryParameter("position");
                    String rankId = uri.getQueryParameter("rankid");
                    String moduleId2 = uri.getQueryParameter("moduleId");
                    String color = uri.getQueryParameter("color");
                    // A ranking list needs a non-empty `rankid`. `position`, `moduleId` and
                    // `color` are optional and passed as given.
                    if (!TextUtils.isEmpty(rankId)) {
                        ZhikuRankListActivity.start(context, rankId, position, moduleId2,color);
                    } else {
                        ToastUtils.showToast("页面跳转query值错误");
                    }
                    break;
                case "areaDetail":
                    //知库详情
                    String areaIdValue = uri.getQueryParameter("areaId");
                    ZhikuAreaDetailListActivity.start(context, Integer.parseInt(areaIdValue));
                    break;
                case "video":
                    String videoidvalue = uri.getQueryParameter("id");
                    Intent videoItent = new Intent();
                    videoItent.putExtra("videoid", Integer.parseInt(videoidvalue));
                    videoItent.setClass(context, VideoActivity.class);
                    // A start from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
                    if (!(context instanceof Activity)) {
                        videoItent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(videoItent);
                    break;
                case "bwbdlist":
                    BaiwenbaidaListActivity.start(context);
                    break;
                case "bwbdDetail":
                    // The detail reads its id from the `areaId` parameter and opens the topic
                    // screen in its "baiwenbaida" mode.
                    String id = uri.getQueryParameter("areaId");
                    ZhuanTiActivity.start(context, id, "baiwenbaida");
                    break;
                default:
                    ToastUtils.showToast("页面跳转path参数未找到对应方法");
                    break;
            }
        } else {
            ToastUtils.showToast("页面跳转缺少path参数");
        }

    }

    // xueyuan://
    private static void routeXueyuan(Context context, @NonNull Uri uri) {
        // Routes college links by the last path segment. `title` is read once and used only by the
        // `morelist` lists.
        String path = uri.getLastPathSegment();
        if (!TextUtils.isEmpty(path)) {
            String title = uri.getQueryParameter("title");

            switch (path) {
                case "morelist":
                    String moreid = uri.getQueryParameter("moreid");
                    if (!TextUtils.isEmpty(moreid)) {
                        // Two list ids have their own screens: `jgxcysq` opens a load-more list
                        // and `ztlb` opens a second-level list. Every other id opens the generic
                        // list.
                        if ("jgxcysq".equals(moreid)) {
                            OnlyListLoadmoreActivity.start(context, moreid, title);

                        } else if ("ztlb".equals(moreid)) {
                            CollgeSecondListActivity.start(context, moreid, title);
                        } else {
                            OnlyListActivity.start(context, moreid, title);
                        }

                    } else {
                        ToastUtils.showToast("页面跳转query值错误");
                    }
                    break;
                case "courseVideo":
                case "courseAudio":
                    String courseId = uri.getQueryParameter("id");
                    String catalogIndex = uri.getQueryParameter("catalogIndex");
                    // Video and audio courses open the same course screen. A missing
                    // `catalogIndex` becomes an empty string, and a missing or bad id is caught
                    // and shown as a toast.
                    try {
                        Intent intent = new Intent(context, CollegeCurriculumActivity.class);
                        intent.putExtra("courseId", Integer.parseInt(courseId));
                        intent.putExtra("catalogIndex", catalogIndex == null ? "" : catalogIndex);
                        CollegeCurriculumActivity.launchActivity(context, intent);
                    } catch (Exception e) {
                        ToastUtils.showToastWithDuration("url=" + uri + " ，跳转课程详情界面错误", 2000);
                    }
                    break;
                case "courseLive":
                    // Java switch cases share one scope, so the variables declared in the case
                    // above are reassigned here instead of declared again.
                    courseId = uri.getQueryParameter("id");
                    catalogIndex = uri.getQueryParameter("catalogIndex");
                    try {
                        VideoLiveActivity.Launcher.startWithCatalog(context, Integer.parseInt(courseId), catalogIndex == null ? "" : catalogIndex);
                    } catch (Exception e) {
                        ToastUtils.showToastWithDuration("url=" + uri + " ，跳转课程详情界面错误", 2000);
                    }
                    break;
                case "teacher":
                    try {
                        String lecturerId = uri.getQueryParameter("id");
                        LecturerDetailsActivity.start(context, lecturerId);
                    } catch (Exception e) {
                        ToastUtils.showToastWithDuration("url=" + uri + " ，跳转讲师详情界面错误", 2000);
                    }
                    break;
                case "ebook":
                    String ebookId = uri.getQueryParameter("id");
                    EBookDetailActivity.Launcher.start(context, Integer.parseInt(ebookId));
                    break;
                case "special":
                    // 学院专题
                    String id = uri.getQueryParameter("id");
                    CollegeZhuantiActivity.start(context, id);
                    break;
                case "classlist":
                    String classId = uri.getQueryParameter("id");
                    // When started from the organization main-control screen, the class list gets
                    // an extra argument of 1.
                    if (context instanceof JigouMainControlActivity) {
                        CollgeListActivity.start(context, Integer.parseInt(classId), 1);
                    } else {
                        CollgeListActivity.start(context, Integer.parseInt(classId));
                    }
                    break;
                case "ebooklist":
                    String cid = uri.getQueryParameter("id");
                    EbookClassificationListActivity.start(context, Integer.parseInt(cid));
                    break;
                case "zhifu":
                    String idvalue = uri.getQueryParameter("id");
                    String falg = uri.getQueryParameter("falg");
                    String price = uri.getQueryParameter("price");
                    // `price` is parsed as a double, and `falg` and `id` are parsed as ints. The
                    // checkout screen starts for result with request code 32, which needs an
                    // Activity context. A parse failure or a non-Activity context is caught and
                    // shown as the payment-error toast.
                    try {
                        Intent intent = new Intent();
                        intent.putExtra("price", Double.parseDouble(price));
                        intent.putExtra("falg", Integer.parseInt(falg));

                        intent.putExtra("id", Integer.parseInt(idvalue));
                        intent.setClass(context, CheckstandActivity.class);
                        ((Activity) context).startActivityForResult(intent, 32);
                    } catch (Exception e) {
                        ToastUtils.showToastWithDuration("url=" + uri + " ，跳转支付界面错误", 2000);
                    }
                    break;
                case "kebiao":
                    TeamearningListActivity.start(context);
                    break;
                case "tongxuequandetail":
                    String value = uri.getQueryParameter("id");
                    // A classmate-circle detail needs a non-empty id. Otherwise a toast tells the
                    // user to contact support.
                    if(!TextUtils.isEmpty(value)){
                        ClassmateCircleDetailActivity.launch(context,value);
                    }else{
                        ToastUtils.showToast("跳转同学圈详情路由异常，请联系客服");
                    }
                    break;
                default:
                    ToastUtils.showToast("页面跳转path参数未找到对应方法");
                    break;
            }
        } else {
            ToastUtils.showToast("页面跳转缺少path参数");
        }

    }

    // 按key1/key2/key3参数跳转
    public static void routeKeyValue(Context context, @NonNull Uri mSchemeValue) {
        // Opens a screen chosen by `key1`, with `key2` as the id and `key3` as a numeric subtype.
        // Both numbers default to 0. A parse failure is printed and leaves the defaults in place.
        // Since `key2` is parsed first, a bad `key2` also leaves `key3` unparsed.
        String key = "";
        String keyvalue = "";
        String keyvaluetype = "";
        int idValue = 0;
        int docidvalue = 0;
        try {
            key = mSchemeValue.getQueryParameter("key1");
            keyvalue = mSchemeValue.getQueryParameter("key2");
            keyvaluetype = mSchemeValue.getQueryParameter("key3");
            // A `routerUrl` key hands the `key2` string to `route` and skips all parsing below.
            if ("routerUrl".equals(key) && !TextUtils.isEmpty(keyvalue)) {
                route(context, keyvalue);
                return;
            }

            if (!TextUtils.isEmpty(keyvalue)) {
                // `keyvalue` is assigned before this parse, so the `vip` branch still gets a
                // non-numeric URL even when this parse throws.
                idValue = Integer.parseInt(keyvalue);
            }

            if (!TextUtils.isEmpty(keyvaluetype)) {
                docidvalue = Integer.parseInt(keyvaluetype);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent = new Intent();
        if ("news".equals(key)) {
            // News subtypes 0, 1 and 4 open the article screen, 2 the photo screen, 3 the article
            // screen with `newType`, 7 the short-video screen and 9 the topic screen. For example,
            // `key1=news&key2=123&key3=2` opens photos for news 123. Other subtypes open nothing.
            if (docidvalue == 0 || docidvalue == 1) {
                intent.putExtra("newsId", idValue);
                intent.putExtra("viewfrom", "wap");
                intent.setClass(context, NewsDetailActivity.class);
                context.startActivity(intent);
            } else if (docidvalue == 2) {
                intent.putExtra("newsId", idValue);
                intent.putExtra("viewfrom", "wap");
                intent.setClass(context, NewsPhotosDetailActivity.class);
                context.startActivity(intent);
            } else if (docidvalue == 3) {
                intent.putExtra("newsId", idValue);
                intent.putExtra("viewfrom", "wap");
                intent.putExtra("newType", docidvalue);
                intent.setClass(context, NewsDetailActivity.class);
                context.startActivity(intent);
            } else if (docidvalue == 4) {
                intent.putExtra("newsId", idValue);
                intent.putExtra("viewfrom", "wap");
                intent.setClass(context, NewsDetailActivity.class);
                context.startActivity(intent);
            } else if (docidvalue == 7) {
                intent.putExtra("newsId", idValue);
                intent.putExtra("viewfrom", "wap");
                intent.setClass(context, ShortVideoDetailsActivity.class);
                context.startActivity(intent);
            } else if (docidvalue == 9) {
                intent.putExtra("newsId", idValue);
                intent.putExtra("viewfrom", "wap");
                intent.setClass(context, ZhuanTiActivity.class);
                context.startActivity(intent);
            }
        } else if ("comment".equals(key)) {
            intent.putExtra("newId", idValue);
            intent.setClass(context, NewCommentActivity.class);
            context.startActivity(intent);
        } else if ("ugcnews".equals(key)) {
            intent.putExtra("newsId", idValue);
            intent.setClass(context, NewsDetailActivity.class);
            context.startActivity(intent);
        } else if ("doc".equals(key)) {
            intent.putExtra("docid", idValue);
            intent.putExtra("pagenum", 3);
            intent.setClass(context, ImagePagerActivity.class);
            context.startActivity(intent);
        } else if ("video".equals(key)) {
            intent.putExtra("videoid", idValue);
            intent.setClass(context, VideoActivity.class);
            context.startActivity(intent);
        } else if ("peri".equals(key)) {
            intent.putExtra("docid", idValue);
            // Periodicals reuse the document reader, with the page number taken from `key3` and a
            // marker extra.
            intent.putExtra("pagenum", docidvalue);
            intent.putExtra("peri", "peri");
            intent.setClass(context, ImagePagerActivity.class);
            context.startActivity(intent);
        } else if ("activities".equals(key)) {
            intent.putExtra("newsid", idValue);
            intent.setClass(context, FaXianDetailActivity.class);
            context.startActivity(intent);
        } else if ("zhibo".equals(key)) {
            VideoLiveActivity.Launcher.start(context, idValue);
        } else if ("dianbo".equals(key) || "yinpindianbo".equals(key)) {
            intent.putExtra("courseId", idValue);
            intent.setClass(context, CollegeCurriculumActivity.class);
            CollegeCurriculumActivity.launchActivity(context, intent);
        } else if ("vip".equals(key)) {
            // The `vip` key opens the raw `key2` string in the in-app browser in VIP mode.
            Intent intent2 = new Intent(context, DefaultBrowserActivity.class);
            intent2.putExtra("url", keyvalue);
            intent2.putExtra("isVip", true);
            context.startActivity(intent2);
        } else if ("teacher".equals(key)) {
            LecturerDetailsActivity.start(context, idValue + "");
        } else if ("xueyuandianzishu".equals(key)) {
            EBookDetailActivity.Launcher.start(context, idValue);
        } else if ("baiwenbaida".equals(key)) {
            ZhuanTiActivity.start(context, idValue + "", "baiwenbaida");
        } else if ("routerUrl".equals(key) && !TextUtils.isEmpty(keyvalue)) {
            route(context, keyvalue);
        }
    }

    /**
     * Opens an article by a numeric `id`, with the screen picked by the last path segment. A
     * missing or non-numeric id shows a toast. A missing segment is treated as "1".
     */
    private static void routeNews(@NonNull Context context, @NonNull Uri uri) {
        String id = uri.getQueryParameter("id");
        boolean isNumber = true;
        try {
            Integer.parseInt(id);
        } catch (Exception e) {
            e.printStackTrace();
            isNumber = false;
        }

        if (!isNumber) {
            ToastUtils.showToast("跳转文章详情缺少文章id");
        } else {
            String subId = uri.getLastPathSegment();
            if (TextUtils.isEmpty(subId)) {
                subId = "1";
            }
            switch (subId) {
                case "2":
                    NewsPhotosDetailActivity.start(context, id);
                    break;
                case  "7":
                case "8":
                    ShortVideoDetailsActivity.start(context, id);
                    break;
                case "9":
                    ZhuanTiActivity.start(context, id);
                    break;
                case "3":
                case "4":
                    NewsDetailActivity.start5(context, subId, id);
                    break;
                default:
                    NewsDetailActivity.start5(context, "-1", id);
                    break;
            }
        }
    }
}
