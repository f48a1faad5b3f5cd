/*
 * A WebView subclass that shows a thin loading bar and connects page script with native login,
 * sharing, following, rewards and payment. Every http(s) URL passed to loadUrl gets a version
 * query parameter, and the load is handed to the host activity's UI thread when one is set. The
 * WebViewClient handles the custom "article" and "content" schemes itself and passes other links
 * to DeviceInfo; the JsBridge registered as "imagelistner" lets the page call back into the app.
 * The constructor registers two broadcast receivers and an EventBus subscription, which onDestroy
 * releases. Pops and payment flows use the mActivity and mRelativeLayout that setActivity
 * supplies.
 */
package com.pelmevo.zgjkj.ui;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsListView;
import android.widget.AbsoluteLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.DefaultBrowserActivity;
import com.pelmevo.zgjkj.activitys.my.QuicklyLoginActivity;
import com.pelmevo.zgjkj.activitys.my.payment.CheckstandActivity;
import com.pelmevo.zgjkj.activitys.my.renzheng.PersonalCertificateActivity;
import com.pelmevo.zgjkj.beans.CommentBean;
import com.pelmevo.zgjkj.beans.DemandBean;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.beans.shareku.NewsDetailsBean;
import com.pelmevo.zgjkj.beans.userinfopakage.UserInfo;
import com.pelmevo.zgjkj.eventbusclick.WhatPayEvent;
import com.pelmevo.zgjkj.eventbusclick.ZhongshuohaoEvent;
import com.pelmevo.zgjkj.nohttp.ApiRequests;
import com.pelmevo.zgjkj.nohttp.BaseResponseListener;
import com.pelmevo.zgjkj.ui.pop.DialogPay;
import com.pelmevo.zgjkj.ui.pop.ShareMenuPop;
import com.pelmevo.zgjkj.ui.pop.WaitingPop;
import com.pelmevo.zgjkj.ui.pop.WebViewPop;
import com.pelmevo.zgjkj.utils.PermissionHelper;
import com.pelmevo.zgjkj.utils.CertificationHelper;
import com.pelmevo.zgjkj.utils.IntegralHelper;
import com.pelmevo.zgjkj.utils.Logger;
import com.pelmevo.zgjkj.utils.SharedPrefs;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.utils.JsBridge;
import com.pelmevo.zgjkj.utils.HtmlUtils;
import com.pelmevo.zgjkj.utils.EventReporter;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yanzhenjie.nohttp.rest.Response;
import com.ypy.eventbus.EventBus;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ProgressWebView extends WebView {

    /**
     * Constructor context; the receivers are registered and later unregistered on this same
     * object, so the two must match.
     */
    private final Context context;
    /**
     * Preference store; the "parameter" key is written by the DeviceInfo callback in
     * shouldOverrideUrlLoading and read back as a page function name in onEventMainThread.
     */
    public SharedPrefs sharePreUtils;
    /**
     * Child view placed with AbsoluteLayout params so that onScrollChanged can move it to stay at
     * the top of the viewport.
     */
    private final ProgressBar progressbar;
    /**
     * Broadcast action for payReceiver; only intents carrying this action reach it.
     */
    public static final String PAYRECEIVER_STRING = "com.pelmevo.zgjkj.receive.intent.STRING";
    /**
     * Passed as-is to DeviceInfo.handleUrlWithOptions; defaults to 1 until setHttpType changes it.
     */
    private int httpType = 1;//获取数据来源
    /**
     * Broadcast action for guanzReceiver, which handles follow results and the reward dialog.
     */
    public static final String GUANZ = "com.pelmevo.zgjkj.receive.intent.GUANZ";
    /**
     * Host activity from setActivity; while it is null, loadUrl calls super directly on the
     * current thread.
     */
    public Activity mActivity;
    /**
     * When non-null, the storage permission request for saving an image is made through this
     * fragment instead of the activity.
     */
    private Fragment mFragment;
    public ShareMenuPop sharePop;
    /**
     * Bean from setContentBean: a NewsDetailsData supplies the newsId and an image list, and a
     * DemandBean supplies an image list.
     */
    private Object content;
    /**
     * Refreshed from content before checkout and before DeviceInfo handles a link; keeps its last
     * value when content is another type.
     */
    private int newsId = 0;
    /**
     * Guard against overlapping comment posts: cleared when onDetermine starts and set back on
     * every outcome (close, login redirect, request success or failure).
     */
    private boolean isComment = true;
    private OnScrollChangedCallback mOnScrollChangedCallback;
    public WebViewPop webviewPop;
    public RelativeLayout mRelativeLayout;
    /**
     * When false, shouldOverrideUrlLoading skips DeviceInfo and falls through to the default
     * handling.
     */
    private boolean isTrue = true;
    /**
     * Records whether the receivers are currently registered, so that unregistering happens at
     * most once.
     */
    private boolean mReceiverTag = false;
    /**
     * Set by the onReceivedError overloads, reported inverted to the listener in onPageFinished,
     * then cleared.
     */
    private boolean isError=false;
    /**
     * Maps an image URL from the page to its index in the content bean's "|"-separated image list;
     * sendFriend uses it.
     */
    private HashMap<String, Integer> mMap = new HashMap<>();
    /**
     * Created on first use and reused for every base64 conversion.
     */
    private WaitingPop mWaitingPop;
    private PWebViewListener listener;
    private UserInfo user;

    /**
     * Turns DeviceInfo link handling in shouldOverrideUrlLoading on or off.
     */
    public void setIsTrue(boolean isTrue){
        this.isTrue=isTrue;
    }

    /**
     * Calls the page function bScrollIos and forwards its result. evaluateJavascript delivers the
     * value JSON-encoded, so a number arrives as digits and a missing value arrives as the
     * non-empty text null.
     */
    public void getAuthorHeight(){
        evaluateJavascript("bScrollIos()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                if (listener != null && StringUtils.isNotEmpty(s)){
                    listener.setAuthorHeight(s);
                }
            }
        });
    }

    /**
     * Builds a PayReq from the server-signed fields and sends it through IWXAPI if the installed
     * client reports a high enough API level; otherwise it shows a toast asking for an update.
     * Either way the reward dialog leaves its waiting state afterwards.
     */
    private void toPay(final String appId, String partnerId, String packageValue, String noncestr, String prepayId, String sign, long timestamp) {
        IWXAPI api = WXAPIFactory.createWXAPI(mActivity, appId);
        //支持支付的最低微信版本
        if (api.getWXAppSupportAPI() >= 570425345) {
            PayReq req = new PayReq();
            req.appId = appId;
            req.partnerId = partnerId;
            req.prepayId = prepayId;
            req.nonceStr = noncestr;
            // The request takes the timestamp as a string, so the long is concatenated onto an
            // empty string.
            req.timeStamp = "" + timestamp;
            req.packageValue = packageValue;
            req.sign = sign;
            req.extData = "app data";
            // The app id is registered on this API instance before the request is sent with it.
            api.registerApp(appId);
            api.sendReq(req);
        } else {
            ToastUtils.showToast(mActivity, "请安装最新版微信");
        }
        // Runs on both branches and needs dialogPay to have been created by the code 5 path in
        // guanzReceiver.
        dialogPay.deletePopWait();
        dialogPay.isbtnOk();
        dialogPay.isSign(true);
    }


    /**
     * Message codes: 1 carries a JSON payment response under "datas"; 1001 and 1002 are network
     * and payment failures; 4 and 6 are comment failure and success; 2 is a share result whose
     * arg1 is 0 for failure, 1 for success, 2 for cancel.
     */
    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // The response text travels in the message Bundle under "datas"; when it is
                    // missing, the message is ignored.
                    String s = msg.getData().getString("datas");
                    if (s != null) {
                        try {
                            JSONObject json = new JSONObject(s.toString());
                            int code = json.getInt("code");
                            // Code 0 means the nested "datas" object holds the seven payment
                            // fields; any missing key throws JSONException, which is only printed.
                            if (code == 0) {
                                JSONObject json1 = json.getJSONObject("datas");
                                if (json1 != null) {
                                    String appid = json1.getString("appid");
                                    String partnerid = json1.getString("partnerid");
                                    String package1 = json1.getString("package");
                                    String noncestr = json1.getString("noncestr");
                                    String prepayid = json1.getString("prepayid");
                                    String sign = json1.getString("sign");
                                    long timestamp = json1.getLong("timestamp");
                                    toPay(appid, partnerid, package1, noncestr, prepayid, sign, timestamp);
                                }
                            } else {
                                // A non-zero code shows the server's errorMsg and brings back the
                                // dialog's buttons so the user can try again.
                                Toast.makeText(mActivity, json.getString("errorMsg"), Toast.LENGTH_SHORT).show();
                                dialogPay.deletePopWait();
                                dialogPay.isbtnOk();
                                dialogPay.isSign(true);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    break;
                case 1001:
                    Toast.makeText(mActivity, "您的网络不给力啊!", Toast.LENGTH_SHORT).show();
                    dialogPay.deletePopWait();
                    dialogPay.isbtnOk();
                    dialogPay.isSign(true);
                    break;
                case 4:
                    isComment = true;
                    Toast.makeText(mActivity, "留言失败，请再重试", Toast.LENGTH_SHORT).show();
                    break;
                case 6:
                    isComment = true;
                    Toast.makeText(mActivity, "您的留言已飞鸽给作者", Toast.LENGTH_SHORT).show();
                    dialogPay.close();
                    break;
                case 1002:
                    Toast.makeText(mActivity, "支付失败", Toast.LENGTH_SHORT).show();
                    dialogPay.deletePopWait();
                    dialogPay.isbtnOk();
                    dialogPay.isSign(true);
                    break;
                case 2:// 分享
                    if (msg.arg1 == 0) {//失败
                        int strId = R.string.share_failed;
                        // The failure cause in msg.obj is matched by simple class name, so
                        // client-missing errors get a more specific message than the generic share
                        // failure.
                        String className = msg.obj.getClass().getSimpleName();
                        if ("WechatClientNotExistException".equals(className) || "WechatTimelineNotSupportedException".equals(className)) {
                            strId = R.string.wechat_client_inavailable;
                        }
                        Toast.makeText(context, strId, Toast.LENGTH_SHORT).show();
                    } else if (msg.arg1 == 1) {//成功
                        Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
                    } else if (msg.arg1 == 2) {//取消
                        Toast.makeText(context, "取消分享", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };


    //关注和打赏
    public BroadcastReceiver guanzReceiver = new BroadcastReceiver() {

        // Reads the follow result: the "codes" extra is 0 for follow and 2 for unfollow, while the
        // bundle's "code" is the server result and "followStatus" the new state.
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getBundleExtra("datas");
            String memcard = intent.getStringExtra("memcard");
            int status = intent.getIntExtra("codes", 0);
            int code = bundle.getInt("code");
            int followStatus = bundle.getInt("followStatus");
            Log.e("ProgressWeView", code + "");
            // Code 0 is success; -1 network error; 5 opens the reward dialog; -7 and -8 are
            // unfollow and follow failures.
            if (code == 0) {
                if (status == 0) {
                    ToastUtils.showToast(getContext(), "关注成功");
                    ZhongshuohaoEvent hao = new ZhongshuohaoEvent(1);
                    EventBus.getDefault().post(hao);
                    // Points are shown only when both iscoreChange and scoreTitle arrive; -1 is
                    // the "absent" default. For example iscoreChange 5 with a title shows the
                    // award dialog, while a missing iscoreChange shows nothing.
                    int iscoreChange = bundle.getInt("iscoreChange", -1);
                    String scoreTitle = bundle.getString("scoreTitle");
                    int uiType = bundle.getInt("UIType", -1);
                    if (mActivity instanceof AppCompatActivity && iscoreChange != -1 && StringUtils.isNotEmpty(scoreTitle)) {
                        IntegralHelper.showAwardDialog(((AppCompatActivity) getContext()).getSupportFragmentManager(), scoreTitle, iscoreChange, uiType);
                    }
                    // Pushes the new state into the page's setGuanzhu; memcard goes through
                    // escapeJs so a quote in it cannot end the single-quoted literal.
                    loadUrl("javascript:setGuanzhu(" + followStatus + ",'" + escapeJs(memcard) + "')");
                    Logger.logErrorTagged("memcardmemcard", memcard);
                } else if (status == 2) {
                    ToastUtils.showToast(getContext(), "取消关注");
                    ZhongshuohaoEvent hao = new ZhongshuohaoEvent(1);
                    EventBus.getDefault().post(hao);
                    // Unfollow reports 0 to the page whatever followStatus says.
                    loadUrl("javascript:setGuanzhu(" + 0 + ",'" + escapeJs(memcard) + "')");
                }
                // The listener gets followStatus for follow and for unfollow.
                if (listener != null) {
                    listener.setFollowStatus(followStatus);
                }
            } else if (code == -1) {
                Toast.makeText(getContext(), "网络连接错误", Toast.LENGTH_SHORT).show();
            } else if (code == 5) {
                if (UserSession.getInstance().isLogined()) {
                    // A new DialogPay replaces the field on every code 5 broadcast, so payReceiver
                    // and mHandler act on the latest dialog.
                    dialogPay = new DialogPay((Activity) context);
                    dialogPay.setupListener(new DialogPay.PayPopListener() {
                        @Override
                        public void onClose() {
                            dialogPay.close();
                        }

                        @Override
                        public void onOkClick(int position, String rmbnum, String input, int len) {
                            dialogPay.isSign(true);
                            if (position == 5) {
                                if (len == 0) {
                                    ToastUtils.showToast(mActivity, "自定义金额不能为空");
                                    dialogPay.deletePopWait();
                                    dialogPay.isbtnOk();
                                    return;
                                }
                                double v = Double.parseDouble(input);
                                // Custom amounts are accepted from 1 to 200 inclusive: 0.5 gets
                                // the too-small toast, 200 opens checkout, 200.01 gets the
                                // too-large toast.
                                if (v >= 1 && v <= 200) {
                                    if (content instanceof NewsDetailsBean.NewsDetailsData) {
                                        newsId = ((NewsDetailsBean.NewsDetailsData) content).getNewsid();
                                    }
                                    // Opens checkout with price, flag 1 under the key "falg" and
                                    // the article id; request code 32 sends the result to the host
                                    // activity's onActivityResult.
                                    Intent intt = new Intent();
                                    intt.putExtra("price", Double.parseDouble(input));
                                    intt.putExtra("falg", 1);
                                    intt.putExtra("id", newsId);
                                    intt.setClass(mActivity, CheckstandActivity.class);
                                    mActivity.startActivityForResult(intt, 32);
                                } else if (v < 1) {
                                    ToastUtils.showToast(mActivity, "金额不能小于1元");
                                    dialogPay.deletePopWait();
                                    dialogPay.isbtnOk();
                                } else if (v > 200) {
                                    ToastUtils.showToast(mActivity, "金额不能大于200元");
                                    dialogPay.deletePopWait();
                                    dialogPay.isbtnOk();
                                }
                            } else {
                                // A preset amount must be chosen first; otherwise the dialog is
                                // reset and nothing is sent.
                                if (TextUtils.isEmpty(rmbnum)) {
                                    ToastUtils.showToast(mActivity, "请选择金额");
                                    dialogPay.deletePopWait();
                                    dialogPay.isbtnOk();
                                    return;
                                }
                                if (content instanceof NewsDetailsBean.NewsDetailsData) {
                                    newsId = ((NewsDetailsBean.NewsDetailsData) content).getNewsid();
                                }
                                Intent intt = new Intent();
                                intt.putExtra("price", Double.parseDouble(rmbnum));
                                intt.putExtra("falg", 1);
                                intt.putExtra("id", newsId);
                                intt.setClass(mActivity, CheckstandActivity.class);
                                mActivity.startActivityForResult(intt, 32);
                            }
                        }

                        @Override
                        public void onCancleClick() {

                        }

                        @Override
                        public void onDetermine(boolean isBtnClose, final String edCom) {
                            if (isComment) {
                                isComment = false;
                                if (isBtnClose) {
                                    dialogPay.close();
                                    isComment = true;
                                } else {
                                    // The application object is cast here but not needed by the
                                    // comment request that follows.
                                    ApplicationData ma = (ApplicationData) mActivity.getApplication();
                                    if (UserSession.getInstance().isLogined()) {
                                        // The comment is built from the session's nickname, photo
                                        // and user id with flags 1; empty input is replaced by a
                                        // default message.
                                        CommentBean commentBean = new CommentBean();
                                        commentBean.setArticleId(newsId);
                                        commentBean.setNickName(UserSession.getInstance().getNickname());
                                        commentBean.setPhotoImg(UserSession.getInstance().getPhoto());
                                        commentBean.setUserid(UserSession.getInstance().getUserid());
                                        commentBean.setFlags(1);
                                        commentBean.setContent(TextUtils.isEmpty(edCom) ? "文章写的太好了，小小表示以资鼓励！" : edCom);
                                        // Asynchronous request; both callbacks set isComment back
                                        // so the user can post again.
                                        ApiRequests.postComment(mActivity, new BaseResponseListener() {
                                            @Override
                                            public void onFailed(int what, Response response) {
                                                super.onFailed(what, response);
                                                isComment = true;
                                                ToastUtils.showToast(mActivity, "留言失败，请再重试");

                                            }

                                            @Override
                                            public void onSucceed(int what, Response<BaseBean> response) {
                                                BaseBean b = response.get();
                                                // Only result code 0 closes the dialog; any other
                                                // code leaves it open with a failure toast.
                                                if (b.getCode() == 0) {
                                                    isComment = true;
                                                    ToastUtils.showToast(mActivity, "您的留言已飞鸽给作者");
                                                    dialogPay.close();
                                                } else {
                                                    isComment = true;
                                                    ToastUtils.showToast(mActivity, "留言失败，请再重试");
                                                }
                                                super.onSucceed(what, response);
                                            }
                                        }, commentBean);
                                    } else {
                                        // A session that ended while the dialog was open sends the
                                        // user to login with request code 1.
                                        QuicklyLoginActivity.startForResult(mActivity, 1);
                                        isComment = true;
                                    }
                                }

                            }
                        }
                    });

                    // The dialog is shown inside the layout given to setActivity.
                    dialogPay.show(mRelativeLayout);
                } else {
                    QuicklyLoginActivity.startWithoutRedirect(context);
                }
            } else if (code == -7) {
                Toast.makeText(getContext(), "取消失败", Toast.LENGTH_SHORT).show();
            } else if (code == -8) {
                Toast.makeText(getContext(), "关注失败", Toast.LENGTH_SHORT).show();
            }
        }
    };




    /**
     * Set by setProgressbar; when it is 1, onProgressChanged hides the bar even while loading.
     */
    private int flag;
    /**
     * Null until guanzReceiver handles code 5; payReceiver checks for null, while mHandler and
     * toPay use it directly.
     */
    private DialogPay dialogPay;
    //打赏回调
    public BroadcastReceiver payReceiver = new BroadcastReceiver() {

        // Payment result codes: 1 success, -1 failure, -2 user cancel; any other code is ignored.
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getBundleExtra("datas");
            int code = bundle.getInt("code");
            if (code == 1) {
                if (mActivity != null) {
                    ToastUtils.showToast(mActivity, "支付成功");
                }
                if (dialogPay != null) {
                    //支付成功
                    dialogPay.isSuccess();
                }

            } else if (code == -1) {
                if (mActivity != null) {
                    ToastUtils.showToast(mActivity, "支付失败");
                }
                if (dialogPay != null) {
                    //支付失败
                    dialogPay.deletePopWait();
                }
            } else if (code == -2) {
                if (mActivity != null) {
                    ToastUtils.showToast(mActivity, "用户取消支付");
                }
                if (dialogPay != null) {
                    //取消支付
                    dialogPay.deletePopWait();
                }
            }
        }
    };

    public ProgressWebView(Context context, AttributeSet attrs) {
        // WebView extends AbsoluteLayout, which is why the bar can be added as a child with
        // absolute coordinates.
        super(context, attrs);
        // Registers for onEventMainThread payment events; onDestroy undoes this.
        EventBus.getDefault().register(this);
        this.context = context;
        sharePreUtils = SharedPrefs.getInstance(context, "zgjkj_sharepref", Context.MODE_PRIVATE);
        progressbar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // Full width, 3 pixels high, placed at (0,0).
        progressbar.setLayoutParams(new AbsoluteLayout.LayoutParams(LayoutParams.MATCH_PARENT, 3, 0, 0));
        addView(progressbar);
        initWebView();
        if (!mReceiverTag) {
            mReceiverTag = true;
            // Marked not exported, so only broadcasts from inside the app reach these receivers.
            ContextCompat.registerReceiver(context, guanzReceiver, new IntentFilter(GUANZ), ContextCompat.RECEIVER_NOT_EXPORTED);
            ContextCompat.registerReceiver(context, payReceiver, new IntentFilter(PAYRECEIVER_STRING), ContextCompat.RECEIVER_NOT_EXPORTED);
        }
        // Only image hits with a non-empty source open the pop; returning false lets the WebView's
        // default long-press handling continue.
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                HitTestResult result = getHitTestResult();
                int type = result.getType();
                final String extra = result.getExtra();
                if (type == HitTestResult.IMAGE_TYPE && !TextUtils.isEmpty(extra)) {
                    if (webviewPop == null) {
                        // The pop is created once, but its listener is replaced on each press so
                        // the callbacks act on the image just pressed.
                        webviewPop = new WebViewPop((Activity) context, 1, 1);
                    }
                    webviewPop.setupListener(new WebViewPop.WebPopListener() {
                        @Override
                        public void onSendfriend() {
                            // true selects the onSendfriend target and false the onSendfriendQuan
                            // target; sendFriend passes the flag on to the share pop.
                            sendFriend(extra, true);
                        }

                        @Override
                        public void onSendfriendQuan() {
                            sendFriend(extra, false);
                        }

                        @Override
                        public void onPreservation() {
                            // Saving needs a fragment or FragmentActivity to host the permission
                            // request; without either, the press does nothing.
                            if (mFragment != null || context instanceof FragmentActivity) {
                                PermissionHelper.PermissionCallback permissionCallback = new PermissionHelper.PermissionCallback() {
                                    @Override
                                    public void granted() {
                                        // The source decides how the bytes are obtained: http
                                        // downloads through Glide, a base64 data URI is decoded,
                                        // and a file URL is read from disk.
                                        if (extra.contains("http")) {
                                            Glide.with(getContext()).load(extra).asBitmap().toBytes().into(new SimpleTarget<byte[]>() {
                                                @Override
                                                public void onResourceReady(byte[] resource, GlideAnimation<? super byte[]> glideAnimation) {
                                                    try {
                                                        // The name is a prefix plus the current
                                                        // milliseconds; the .jpg extension is used whatever
                                                        // the real image format is.
                                                        savaBitmap("zgjkj_1" + System.currentTimeMillis() + ".jpg", resource);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            });
                                        } else if (extra.contains("data:image") && extra.contains("base64")) {
                                            changeBase64ToFile(extra, true, false);
                                        } else if (extra.contains("file")) {
                                            String[] str = extra.split("://");
                                            if (str.length >= 2 && !TextUtils.isEmpty(str[1])) {
                                                byte[] fileBytes = File2byte(str[1]);
                                                if (fileBytes != null) {
                                                    savaBitmap("zgjkj_1" + System.currentTimeMillis() + ".jpg", fileBytes);
                                                }
                                            }
                                        }
                                    }
                                };
                                PermissionHelper permissionHelper;
                                if (mFragment != null) {
                                    permissionHelper = new PermissionHelper(mFragment, permissionCallback);
                                } else {
                                    permissionHelper = new PermissionHelper((FragmentActivity) context, permissionCallback);
                                }
                                permissionHelper.requestPermission(PermissionHelper.PermissionRequest.storagePermission());
                            }
                        }
                    });
                    webviewPop.show(mRelativeLayout);
                }
                return false;
            }
        });
    }


    /**
     * Decodes a data URI on an IO thread, writes it to the app's image folder, then on the main
     * thread either announces the file as saved (isHint) or shares it with the isFriend target.
     */
    private void changeBase64ToFile(final String base64, final boolean isHint, final boolean isFriend) {
        if (mWaitingPop == null) {
            mWaitingPop = new WaitingPop(mActivity);
        }
        // The waiting pop stays up until onNext or onError closes it.
        mWaitingPop.show(mRelativeLayout);
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // For "data:image/png;base64,XYZ" the part after the comma is decoded; the header
                // splits on "/" to "png;base64", then on ";" to "png", so the file is named by
                // milliseconds plus ".png".
                String[] split = base64.split(",");
                byte[] bytes = HtmlUtils.decodeBase64(split[1]);
                String type = split[0].split("/")[1].split(";")[0];
                String fileName = System.currentTimeMillis() + "." + type;
                String imageName = "";
                FileOutputStream os = null;

                // Without mounted external storage nothing is written and the error message is
                // shown as a toast.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    try {
                        String path = Environment.getExternalStorageDirectory().getCanonicalPath() + "/zgjkj_android/all/file/image";
                        File file = new File(path);

                        if (!file.exists()) {
                            file.mkdirs();
                        }
                        imageName = path + "/" + fileName;
                        os = new FileOutputStream(imageName);
                        os.write(bytes);
                        // Only the path is emitted; onComplete is never signalled and the observer
                        // needs no completion.
                        e.onNext(imageName);

                    } catch (IOException e1) {
                        e1.printStackTrace();
                        e.onError(new Throwable("图片加载错误"));
                    } finally {
                        if (os != null) {
                            try {
                                os.close();
                            } catch (IOException e1) {
                                e1.printStackTrace();
                                e.onError(new Throwable("图片加载错误"));
                            }
                        }
                    }
                } else {
                    e.onError(new Throwable("请检查SD卡是否可用"));
                }
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {
                if (isHint) {
                    broadcastHint(s);
                } else {
                    toShareBase64Image(isFriend, s);
                }
                mWaitingPop.close();
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast(getContext(), e.getMessage());
                mWaitingPop.close();
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * http and https sources are shared by URL; data URIs are decoded to a file first; other
     * sources are looked up in mMap to pick an entry from the content bean's image list.
     */
    public void sendFriend(String str, boolean f) {
        String imagePath = "";
        String[] s_str = str.split("://");
        String s = s_str[0];
        if ("http".equals(s) || "https".equals(s)) {
            if (sharePop == null) {
                sharePop = new ShareMenuPop((Activity) context);
            }
            sharePop.setShareParams("", str, "", "");
            sharePop.setShareImageUrl(str, f);
        } else if (str.contains("data:image") && str.contains("base64")) {
            changeBase64ToFile(str, false, f);
        } else if (mMap != null && mMap.size() > 0 && content != null) {
            Integer position = mMap.get(str);
            if (position != null) {
                if (content instanceof NewsDetailsBean.NewsDetailsData) {
                    tmpContent = (NewsDetailsBean.NewsDetailsData) content;
                    String imgsString = tmpContent.getImgsString();
                    // "|" alone is regex alternation, so it goes in a character class to split on
                    // the literal pipe. For example "a.jpg|b.jpg" with position 1 gives "b.jpg".
                    String[] split = imgsString.split("[|]");
                    if (split.length > 0) {
                        imagePath = split[position];
                    }
                } else if (content instanceof DemandBean) {
                    tmpDemand = (DemandBean) content;
                    String s1 = tmpDemand.getImgsString();
                    String[] split = s1.split("[|]");
                    if (split.length > 0) {
                        imagePath = split[position];
                    }
                }
                if (sharePop == null) {
                    sharePop = new ShareMenuPop((Activity) context);
                }
                // imagePath stays empty when content is neither a NewsDetailsData nor a
                // DemandBean.
                sharePop.setShareParams("", imagePath, "", "");
                sharePop.setShareImageUrl(imagePath, f);
            }
        }
    }

    /**
     * The last content cast done by sendFriend, kept as fields.
     */
    NewsDetailsBean.NewsDetailsData tmpContent;
    DemandBean tmpDemand;

    private void toShareBase64Image(boolean f, String friendImagePath) {
        // An empty path means the decode produced nothing, so a failure toast is shown instead of
        // the share pop.
        if (!TextUtils.isEmpty(friendImagePath)) {
            if (sharePop == null) {
                sharePop = new ShareMenuPop((Activity) context);
            }
            sharePop.setShareParams("", friendImagePath, "", "");
            sharePop.setShareImageUrl(friendImagePath, f);
        } else {
            ToastUtils.showToast(getContext(), "图片加载失败");
        }
    }


    /**
     * Writes synchronously on the calling thread into the shared image folder, then announces the
     * file; write errors are only printed, and no toast is shown for them.
     */
    public void savaBitmap(String photoname, byte[] bytes) {
        String iconPath = "";
        FileOutputStream os = null;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            try {
                String path = Environment.getExternalStorageDirectory().getCanonicalPath() + "/zgjkj_android/all/file/image";
                File file = new File(path);

                if (!file.exists()) {
                    file.mkdirs();
                }
                iconPath = path + "/" + photoname;
                os = new FileOutputStream(iconPath);
                os.write(bytes);
                broadcastHint(iconPath);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (os != null) {
                    try {
                        os.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            Toast.makeText(getContext(), "请检查SD卡是否可用", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The media-scanner broadcast makes the new file show up in gallery apps; the toast tells the
     * user the full path.
     */
    private void broadcastHint(String iconPath) {
        Intent media = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(new File(iconPath));
        media.setData(uri);
        getContext().sendBroadcast(media);
        Toast.makeText(getContext(), "图片已保存到" + iconPath, Toast.LENGTH_SHORT).show();
    }


    /**
     * Reads the whole file in 1 KB chunks; returns null when the file cannot be opened or read.
     */
    public static byte[] File2byte(String filePath) {
        byte[] buffer = null;
        FileInputStream fis = null;
        try {
            File file = new File(filePath);
            fis = new FileInputStream(file);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] b = new byte[1024];
            int n;
            while ((n = fis.read(b)) != -1) {
                bos.write(b, 0, n);
            }
            fis.close();
            bos.close();
            buffer = bos.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return buffer;
    }

    /**
     * Must be called before anything that shows a pop or starts an activity, since those use these
     * two fields.
     */
    public void setActivity(Activity mActivity, RelativeLayout mRelativeLayout) {
        this.mRelativeLayout = mRelativeLayout;
        this.mActivity = mActivity;
    }

    /**
     * Unregistering a receiver that is not registered throws IllegalArgumentException, so the flag
     * makes repeated calls harmless.
     */
    public void onUnregisterReceiver() {
        if (mReceiverTag) {
            mReceiverTag = false;
            context.unregisterReceiver(guanzReceiver);
            context.unregisterReceiver(payReceiver);
        }
    }


    /**
     * Releases the EventBus subscription and both receivers before the WebView's own destroy.
     */
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        onUnregisterReceiver();
        super.destroy();
    }


    /**
     * This EventBus naming delivers the event on the main thread. Flag 700 maps codes 1, -1 and -2
     * to 0, 1 and 2; flag 800 handles only 1 and -1. Both call the page function named by the
     * stored "parameter", for example payDone(1) after a failure.
     */
    public void onEventMainThread(WhatPayEvent event) {
        if (event.getFlag() == 700) {
            int code = event.getCode();
            if (code == 1) {
                ToastUtils.showToast(getContext(), "支付成功");
                loadUrl("javascript:" + sharePreUtils.get("parameter", "") + "(0);");
            } else if (code == -1) {
                ToastUtils.showToast(getContext(), "支付失败");
                loadUrl("javascript:" + sharePreUtils.get("parameter", "") + "(1);");
            } else if (code == -2) {
                ToastUtils.showToast(getContext(), "取消支付");
                loadUrl("javascript:" + sharePreUtils.get("parameter", "") + "(2);");
            }
        } else if (event.getFlag() == 800) {
            int code = event.getCode();
            if (code == 1) {
                loadUrl("javascript:" + sharePreUtils.get("parameter", "") + "(0);");
                ToastUtils.showToast(getContext(), "支付成功");

            } else if (code == -1) {
                ToastUtils.showToast(getContext(), "支付失败");
                loadUrl("javascript:" + sharePreUtils.get("parameter", "") + "(1);");
            }
        }
    }

    @Override
    public void loadUrl(String url) {
        // The version parameter goes before any fragment: a URL ending in p?x=1#top becomes
        // p?x=1&appversion=6808#top, and one ending in p becomes p?appversion=6808. javascript:
        // URLs are not changed.
        if (url.startsWith("http")) {
            int hashIndex = url.indexOf('#');
            String fragment = hashIndex >= 0 ? url.substring(hashIndex) : "";
            url = hashIndex >= 0 ? url.substring(0, hashIndex) : url;
            if (url.contains("?")) {
                url = url + "&appversion=6808";
            } else {
                url = url + "?appversion=6808";
            }
            url += fragment;
        }
        // Bridge methods run on a WebView background thread, so the load is handed to the UI
        // thread; runOnUiThread runs it at once when already there.
        if (mActivity != null) {
            final String finalUrl = url;
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadUrlOnMainUIThread(finalUrl);
                }
            });
        } else {
            loadUrlOnMainUIThread(url);
        }
    }

    private void loadUrlOnMainUIThread(String url) {
        // Calls the platform loadUrl directly, skipping the rewriting and thread handoff in the
        // override.
        super.loadUrl(url);
    }

    @SuppressLint("AddJavascriptInterface")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void initWebView() {
        setHorizontalScrollBarEnabled(false);  //隐藏横向滚动条
        setVerticalScrollBarEnabled(false);//隐藏纵向滚动条
        getSettings().setPluginState(WebSettings.PluginState.ON);//让页面中使用的Plugin生效 PluginState ON_DEMAND 按需加载
        getSettings().setDomStorageEnabled(true);//启用Dom存储的API
        //WebView默认会屏蔽js的执行，除非应用明确要求执行js脚本，这时候可以使用以下语句：
        getSettings().setJavaScriptEnabled(true);
        // 启用或禁用WebView访问文件数据 将默认为true.
        getSettings().setAllowFileAccess(true);
        getSettings().setAppCacheEnabled(true);
        getSettings().setDatabaseEnabled(true);
        //Webview 设置缓存模式
        getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 当渲染的文档尝试使用JavaScript打开新的窗口，如Javascript: window.open()这样做，则将返回true。
        // 例如，当此标志设置为true时，将允许创建同窗口
        getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Replaces the default user agent, so servers see this fixed string instead of the
        // device's own.
        getSettings().setUserAgentString("Mozilla/5.0 (Linux; Android 4.2.1;) AppleWebKit/600.1.4 (KHTML, like Gecko) Mobile/12A365 Togo/1.0");
        //https和http混合资源加载
        getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // 是否阻止网络图像
        getSettings().setBlockNetworkImage(false);
        //滚动条样式
        setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        //WebViewClient就是帮助WebView处理各种通知、请求事件的
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i("aaaaa", url);

                int x = 0;
                int y = 0;
                String[] split = url.split("://");
                if ("article".equals(split[0])) {
                    String[] split1 = split[1].split("[/]");
                    String s1 = split1[0];
                    if ("ugcbtn".equals(s1)) {
                        if (listener != null) {
                            listener.onPageStarted(view, url, null);
                        }
                        return true;
                    }
                } else if ("content".equals(split[0])) {
                    String[] split1 = split[1].split("[/]");
                    String s1 = split1[0];
                    String[] split2;
                    if ("zanposition".equals(s1)) {
                        split2 = split1[1].split("[?]");
                        x = Integer.parseInt(split2[0]);
                        y = Integer.parseInt(split2[1]);
                    }
                    if (listener != null) {
                        listener.setClickLikeXY(x, y);
                    }
                    return true;
                }

                // Before DeviceInfo decides on the link, the "parameter" preference is refreshed
                // asynchronously and newsId is updated from content; a true result means
                // DeviceInfo took over the navigation.
                if (isTrue) {
                    DeviceInfo.fetchParameter(new DeviceInfo.Callback() {
                        @Override
                        public void onCallback(String os) {
                            sharePreUtils.put("parameter", os);
                        }
                    });
                    if (content != null && content instanceof NewsDetailsBean.NewsDetailsData) {
                        newsId = ((NewsDetailsBean.NewsDetailsData) content).getNewsid();
                    }
                    if (DeviceInfo.handleUrlWithOptions(context, url, httpType, false, "content_", content)) {
                        return true;
                    }
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            //在WebView开始加载网页时调用
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.setAcceptCookie(true);
                String AGENT = ".healthsite.example";
                String cookie = "platform=healthsite";
                cookieManager.setCookie(AGENT, cookie);
                cookieManager.flush();
                if (listener != null) {
                    listener.onPageStarted(view, url, favicon);
                }
            }

            @Override
            //在WebView完成加载网页时调用
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                int status = 0;
                if (UserSession.getInstance().isLogined()) {
                    status = UserSession.getInstance().getMembertype();
                }
                loadUrl("javascript:zsAuth(" + status + ")");
                if (listener != null) {
                    listener.onPageFinished(view, url, !isError);
                    // isError is cleared only here, inside the listener check.
                    isError = false;
                }
                getShareContent();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                    return;
                }
                isError=true;
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only main-frame failures count; failed images or scripts do not mark the page as
                // failed.
                if (request.isForMainFrame()) {
                    isError=true;
                }
            }
        });
        setWebChromeClient(new WebChromeClient());
        // Exposed to page script as window.imagelistner; its methods run off the UI thread, which
        // is why loadUrl hands work to the UI thread and rightItemJump posts.
        addJavascriptInterface(new JsBridge(context, this) {
            @Override
            public void login(final String callback) {
                Log.e("BAOGAO", "打开登录");
                QuicklyLoginActivity.startForResult(mActivity, 1);

            }

            @Override
            public void login() {
                Log.e("BAOGAO", "打开登录");
                QuicklyLoginActivity.startForResult(mActivity, 1);
            }


            @Override
            public void regist() {

            }

            @Override
            public void setPlatForm() {
                // Answers the page's request by telling it that it is running inside the app.
                loadUrl("javascript:setPlatform('app')");
            }

            @Override
            public void setUserinfo() {
                Log.e("BAOGAO", "setWebUserInfo");
                setWebUserInfo();
            }

            @Override
            public void initSetUserinfo() {
                Log.e("BAOGAO", "initSetWebUserInfo");
                initSetWebUserInfo();
            }

            @Override
            public void setZsAuth() {

            }

            // setAttributeValue indexes: 1 share title, 2 description, 3 picture, 4 share URL, 5
            // document title.
            @Override
            public void showTitle1(String title) {
                if (listener != null) {
                    listener.setAttributeValue(1, title);
                }
            }

            @Override
            public void showActionTitle1(String url) {
                if (listener != null) {
                    listener.setAttributeValue(5, url);
                }
            }


            @Override
            public void xitiFinish() {
                // Closes the screen only when hosted in DefaultBrowserActivity; other hosts ignore
                // the request.
                if (mActivity instanceof DefaultBrowserActivity) {
                    mActivity.finish();
                }
            }

            @Override
            public void pageIntercept() {
                if (listener != null) {
                    listener.setPageInterceptFlag(true);
                }
            }

            @Override
            public void showDes1(String des) {
                if (listener != null) {
                    listener.setAttributeValue(2, des);
                }
            }

            @Override
            public void showPic1(String imgurl) {
                if (listener != null) {
                    listener.setAttributeValue(3, imgurl);
                }
            }

            @Override
            public void showUrl1(String shareurl) {
                if (listener != null) {
                    listener.setAttributeValue(4, shareurl);
                }
            }

            @Override
            protected void rightItemJump(final String callback, final String url) {
                if (listener != null) {
                    // Posted to the view's UI thread because the listener may touch views.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            listener.rightTitleAndClick(callback, url);
                        }
                    });
                }
            }

            @Override
            public void isLogin() {

            }

            @Override
            public void auth() {
                rzJump();
            }

            @Override
            public void getShareContext(String title, String content) {
                if (listener != null) {
                    listener.onContext(title, content);
                }
            }

            @Override
            public void getShareText(String title, String coming) {
                Logger.logErrorTagged("ProgressWebView shareText", title);
                //被分享数据
                if (listener != null) {
                    listener.shareText(title, coming);
                }
            }
        }, "imagelistner");


    }

    /**
     * Each value is read in its own script, so a page missing one share meta tag fails only that
     * lookup; the results come back through the bridge's show methods.
     */
    public void getShareContent() {
        loadUrl("javascript:window.imagelistner.showActionTitle(document.title);");
        loadUrl("javascript:window.imagelistner.showTitle(document.querySelector('meta[name=\"sharetitle\"]').getAttribute('content'));");
        loadUrl("javascript:window.imagelistner.showDes(document.querySelector('meta[name=\"sharedesc\"]').getAttribute('content'));");
        loadUrl("javascript:window.imagelistner.showPic(document.querySelector('meta[name=\"sharepic\"]').getAttribute('content'));");
        loadUrl("javascript:window.imagelistner.showUrl(document.querySelector('meta[name=\"shareurl\"]').getAttribute('content'));");
    }

    /**
     * Membership type 0 opens personal certification after logging an event; 1 checks
     * certification status; 3 and 6 mean under review; every other type gets a toast pointing to
     * the website.
     */
    private void rzJump() {
        int userType = UserSession.getInstance().getMembertype();
        switch (userType) {
            case 0:
                EventReporter.reportEvent(context, "person_click", "我的_认证");
                PersonalCertificateActivity.start(context);
                break;
            case 1:
                CertificationHelper.checkCertificationStatus(context, UserSession.getInstance().isIdentityChangable(), getRootView());
                break;
            case 3:
            case 6:
                ToastUtils.showToast(ApplicationData.instance.getApplicationContext(), "审核中");
                break;
            default:
                ToastUtils.showToast(ApplicationData.instance.getApplicationContext(), "其他团体类（医院、媒体、企业、机构）信息修改，请前往安泽网站http://www.healthsite.example");
                break;
        }
    }

    /**
     * Forwarded to DeviceInfo.handleUrlWithOptions on each intercepted link.
     */
    public void setHttpType(int httpType) {
        this.httpType = httpType;
    }

    public void setContentBean(Object contentBean) {
        this.content = contentBean;
    }

    /**
     * Passes memcard, nickname, photo, member type and usable score as five single-quoted
     * arguments; the three text values are escaped. A logged-out user gets five empty strings so
     * the page can clear its state.
     */
    public void initSetWebUserInfo() {
        if (UserSession.getInstance().isLogined()) {
            loadUrl("javascript:initSetUserInfo('" + escapeJs(UserSession.getInstance().getMemcard()) + "'" + ","
                    + "'" + escapeJs(UserSession.getInstance().getNickname()) + "'" + ","
                    + "'" + escapeJs(UserSession.getInstance().getPhoto()) + "'" + ","
                    + "'" + UserSession.getInstance().getMembertype() + "'" + ","
                    + "'" + UserSession.getInstance().getUsablescore() + "')");
        } else {
            loadUrl("javascript:initSetUserInfo('" + "" + "'" + ","
                    + "'" + "" + "'" + ","
                    + "'" + "" + "'" + ","
                    + "'" + "" + "'" + ","
                    + "'" + "" + "')");
        }
    }

    /**
     * Same five arguments as initSetWebUserInfo, sent to the page's setUserInfo instead.
     */
    public void setWebUserInfo() {
        if (UserSession.getInstance().isLogined()) {
            loadUrl("javascript:setUserInfo('" + escapeJs(UserSession.getInstance().getMemcard()) + "'" + ","
                    + "'" + escapeJs(UserSession.getInstance().getNickname()) + "'" + ","
                    + "'" + escapeJs(UserSession.getInstance().getPhoto()) + "'" + ","
                    + "'" + UserSession.getInstance().getMembertype() + "'" + ","
                    + "'" + UserSession.getInstance().getUsablescore() + "')");
        } else {
            loadUrl("javascript:setUserInfo('" + "" + "'" + ","
                    + "'" + "" + "'" + ","
                    + "'" + "" + "'" + ","
                    + "'" + "" + "'" + ","
                    + "'" + "" + "')");
        }
    }

    //转义后可安全拼入javascript单引号字符串
    private static String escapeJs(Object value) {
        // String.valueOf turns null into the text "null". Backslashes are doubled first so the
        // backslashes added for quotes are not doubled again: O'Neil becomes O\'Neil.
        return String.valueOf(value).replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
    }


    public void setPWebViewListener(PWebViewListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the image-index map that sendFriend looks up.
     */
    public void setPathList(HashMap<String, Integer> map) {
        if (mMap != null) {
            mMap = map;
        }
    }

    public void setOnScrollChangedCallback(OnScrollChangedCallback onScrollChangedCallback) {
        mOnScrollChangedCallback = onScrollChangedCallback;
    }

    /**
     * Stores the mode read by onProgressChanged; 1 keeps the bar hidden.
     */
    public void setProgressbar(int flag) {
        this.flag = flag;
    }

    public class WebChromeClient extends android.webkit.WebChromeClient {

        //获取网页加载进度
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // A ProgressBar's default maximum is 100, so newProgress is used directly; at 100 the
            // bar hides and the listener is told that loading is done.
            if (newProgress == 100) {
                progressbar.setVisibility(GONE);
                if (listener != null) {
                    listener.progressComplete();
                }
            } else {
                if (progressbar.getVisibility() == GONE) {
                    progressbar.setVisibility(VISIBLE);

                }
                progressbar.setProgress(newProgress);
                // In mode 1 the bar is still updated but hidden again right away.
                if (flag == 1) {
                    progressbar.setVisibility(GONE);
                }
            }
            super.onProgressChanged(view, newProgress);
        }
    }

    /**
     * onScrollX receives the new vertical offset; onScroll receives the horizontal and vertical
     * deltas.
     */
    public interface OnScrollChangedCallback {
        void onScroll(int l, int t);

        void onScrollX(int y);
    }


    @Override
    protected void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (mOnScrollChangedCallback != null) mOnScrollChangedCallback.onScrollX(scrollY);
        AbsoluteLayout.LayoutParams layoutParams = (AbsoluteLayout.LayoutParams) progressbar.getLayoutParams();
        layoutParams.x = scrollX;
        layoutParams.y = scrollY;
        progressbar.setLayoutParams(layoutParams);
        super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY);

        if (mOnScrollChangedCallback != null) {
            mOnScrollChangedCallback.onScroll(scrollX - oldScrollX, scrollY - oldScrollY);
        }

    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // On touch-down the scrolling parent is asked not to intercept, so the WebView gets the
        // drag first; onOverScrolled releases this at the edges.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //触摸是否请求拦截上层touch事件
            ViewParent viewParent = findViewParentIfNeeds(this);
            if (viewParent != null) {
                viewParent.requestDisallowInterceptTouchEvent(true);
            }
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 返回直接父控件
     */
    private ViewParent findViewParentIfNeeds(View view) {
        // Null when the view is detached; callers then skip the intercept request.
        ViewParent viewParent = view.getParent();
        if (viewParent == null) {
            return viewParent;
        }
        if (viewParent instanceof ViewPager || viewParent instanceof AbsListView
                || viewParent instanceof ScrollView
                || viewParent instanceof HorizontalScrollView
                || viewParent instanceof GridView) {
            return viewParent;
        } else {
            if (viewParent instanceof View) {
                findViewParentIfNeeds((View) viewParent);
            }
        }
        return viewParent;
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        // Once the content is pinned at a horizontal or vertical edge, the parent may intercept
        // again, for example so a ViewPager can page.
        if (clampedX) {
            ViewParent viewParent = findViewParentIfNeeds(this);
            if (viewParent != null) {
                viewParent.requestDisallowInterceptTouchEvent(false);
            }
        } else if (clampedY) {
            ViewParent viewParent = findViewParentIfNeeds(this);
            if (viewParent != null) {
                viewParent.requestDisallowInterceptTouchEvent(false);
            }
        }
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    public float getPercent() {
        // Fraction of the scaled content that has scrolled into view. Content 2000 at scale 1.5
        // gives 3000; height 1000 plus scroll 500 gives 0.5.
        float v = getContentHeight() * getScale();
        float percent = (getHeight() + getScrollY()) / v;
        // With zero content height the float division gives Infinity, which this check turns into
        // -1.
        if (percent > 100) {
            return -1;
        }
        return percent;
    }


    public void setTitle(String title) {

    }

    public void jsControlDisplay() {

        if (listener != null) {
            listener.jsControlDisplayLis();
        }
    }

    /**
     * Asks the page to rebuild its UI through overloadUI.
     */
    public void setPayCallback() {
        loadUrl("javascript:overloadUI()");
    }

    /**
     * Implemented by the host screen to receive page events, share data and load state from this
     * view.
     */
    public interface PWebViewListener {

        void setClickLikeXY(int x, int y);

        void setPageInterceptFlag(boolean flag);

        void setFollowStatus(int status);

        /**
         * i follows the bridge numbering: 1 title, 2 description, 3 picture, 4 share URL, 5
         * document title.
         */
        void setAttributeValue(int i, String value);

        void rightTitleAndClick(String js, String intentUrl);

        void setAuthorHeight(String needHeight);

        void progressComplete();

        void onPageStarted(WebView view, String url, Bitmap favicon);

        /**
         * loadResult is false when a main-frame error happened since the previous finish.
         */
        void onPageFinished(WebView view, String url, boolean loadResult);

        void onContext(String url, String content);

        //web页发送数据给app
        void shareText(String url, String content);

        void jsControlDisplayLis();
    }
}
