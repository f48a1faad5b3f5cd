/*
 * Shows a course highlight page in a progress web view and handles buying, payment results and
 * sharing from it. onCreate reads the lesson id, price, course details and catalog item from the
 * intent. It then sets up the views and the try-out banner and requests the page detail. That
 * detail is kept for sharing and loaded into the web view either as HTML content or from its short
 * URL. The buy button opens checkout with request code 32. Checkout results and payment events end
 * in a toast and, on success, a call to the page script checkViewAll.
 */
package com.pelmevo.zgjkj.activitys.college;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.activitys.my.payment.CheckstandActivity;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.college.CollegeCurriculumDetailsBean;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.beans.shareku.NewsDetailsBean;
import com.pelmevo.zgjkj.eventbusclick.WhatPayEvent;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.nohttp.ApiRequests;
import com.healthcare.app.request.ResponseHandler;
import com.pelmevo.zgjkj.ui.ProgressWebView;
import com.pelmevo.zgjkj.ui.pop.ShareMenuPop;
import com.pelmevo.zgjkj.utils.HtmlUtils;
import com.pelmevo.zgjkj.utils.ShareScoreHelper;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.yanzhenjie.nohttp.rest.Response;

import java.net.URI;
import java.util.List;
import java.util.Locale;

import io.reactivex.disposables.Disposable;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;

/**
 * 课程的亮点详情
 */
public class CollegeHighActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout parentLayout;
    private ProgressWebView webView;
    /**
     * Set only when the detail request succeeds; until then the share menu click does nothing.
     */
    private NewsDetailsBean.NewsDetailsData newsDetails;// 网页数据
    private ShareMenuPop shareMenu;

    private double price;
    private int lessonId;
    private CollegeCurriculumDetailsBean curriculum;
    private CollegeCurriculumDetailsBean.DatasBean.CatalogBean catalogItem;
    /**
     * Flag-500 payment events are acted on only while this is true.
     */
    private boolean payPending = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_high_college);
        lessonId = getIntent().getIntExtra("id", 0);
        price = getIntent().getDoubleExtra("price", 0);
        // initViews reads curriculum and catalogItem to decide the banner, so both must come with
        // the intent.
        curriculum = (CollegeCurriculumDetailsBean) getIntent().getSerializableExtra("data");
        catalogItem = (CollegeCurriculumDetailsBean.DatasBean.CatalogBean) getIntent().getSerializableExtra("itemData");
        setPageName("课程亮点详情");
        initViews();
        loadDetail();
    }

    private void loadDetail() {
        // The request takes no lesson id. Its disposable is handed to the activity's addDisposable
        // when the subscription starts.
        ApiRepository.getInstance().fetchNewsDetailsDefault().subscribe(new NetGenericityObserver(this) {

            @Override
            public void onSuccess(Object newsDetailsData, String s) {
                showContent((NewsDetailsBean.NewsDetailsData) newsDetailsData, s);
            }

            // A failed request leaves newsDetails null, so the page stays blank and sharing stays
            // off.
            @Override
            public void onFail(int errorCode, String msg, NetResultBean exception) {
            }

            @Override
            public void onSubscribed(Disposable disposable) {
                CollegeHighActivity.this.addDisposable(disposable);
            }

            public void showContent(NewsDetailsBean.NewsDetailsData data, String userType) {
                newsDetails = data;

                // The response can arrive after onDestroy has nulled the web view; the detail is
                // still kept, but nothing is loaded.
                if (webView == null) {
                    return;
                }

                String content = data.getContent();
                // 对网页设置基本内容
                webView.setContentBean(data);
                webView.setActivity(CollegeHighActivity.this, parentLayout);
                // 对web的赋值资讯内容
                if (content == null || "".equals(content.trim())) {
                    // Blank content means the page loads from its short URL with app=jkj appended.
                    // A URL that already has query parameters, such as /a?id=3, becomes
                    // /a?id=3&app=jkj. One without parameters, such as /a, becomes /a?app=jkj.
                    List<NameValuePair> pairs = URLEncodedUtils.parse(URI.create(newsDetails.getShorturl()), "UTF-8");
                    String postUrl = newsDetails.getShorturl();
                    if (pairs.size() > 0) {
                        postUrl += "&app=jkj";
                    } else {
                        postUrl += "?app=jkj";
                    }
                    webView.loadUrl(postUrl);

                } else {
                    // Non-blank content is turned into a page by HtmlUtils.toHtml and loaded with
                    // an empty base URL and an empty history URL.
                    content = HtmlUtils.toHtml(content);
                    webView.loadDataWithBaseURL("", content, "text/html", "UTF-8", "");
                }

            }

            @Override public void onComplete() {
                super.onComplete();
            }
        });
    }

    private void initViews() {
        parentLayout = findViewById(R.id.activity_parent);
        RelativeLayout rlTop = findViewById(R.id.rl_high_top);
        TextView tvNum = findViewById(R.id.tv_num);
        TextView tvComment = findViewById(R.id.tv_comment);
        TextView tvOpenCollect = findViewById(R.id.tv_buy);
        View share = findViewById(R.id.activity_news_detail_menu);
        View back = findViewById(R.id.iv_back);
        tvOpenCollect.setOnClickListener(this);
        share.setOnClickListener(this);
        back.setOnClickListener(this);

        webView = findViewById(R.id.activity_news_detail_web);
        webView.setProgressbar(1);
        // Every callback here is empty, so page events lead to no action in this screen.
        webView.setPWebViewListener(new ProgressWebView.PWebViewListener() {
            @Override
            public void jsControlDisplayLis() {
            }

            @Override
            public void onContext(String title, String content) {
            }

            @Override
            public void shareText(String title, String content) {
            }

            @Override
            public void setAuthorHeight(String url) {

            }

            @Override
            public void setFollowStatus(int status) {

            }

            @Override
            public void setPageInterceptFlag(boolean interceptFlag) {

            }

            @Override public void progressComplete() {
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            public void onPageFinished(WebView view, String url, boolean mIsPageFinished) {
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public void rightTitleAndClick(String rightTitle, String rightClick) {

            }

            @Override
            public void setAttributeValue(int status, String info) {
            }

            @Override
            public void setClickLikeXY(int likeFlag, int flag) {
            }
        });

        // The try-out banner shows only for a paid course not yet bought whose lesson has canTry
        // 1. For example, lesson index 2 of a course with 10 coursewares reads 2/10. Free courses,
        // bought courses and lessons that are not trials hide it.
        if (curriculum.getCourse().getPrice() > 0) {
            if (curriculum.getCourse().getPurchased() == 1) { //已购买
                rlTop.setVisibility(View.GONE);
            } else {
                //根据canTry判断是否可以免费观看
                if (catalogItem.getCanTry() == 1) {
                    tvComment.setText(String.format(Locale.CHINA, "你已经免费体验%d节课程啦，一定很喜欢这个课程吧？", catalogItem.getIndexTag()));
                    tvNum.setText(String.format(Locale.CHINA, "%d/%d", catalogItem.getIndexTag(), curriculum.getCourse().getCoursewares().size()));
                    rlTop.setVisibility(View.VISIBLE);
                } else {
                    rlTop.setVisibility(View.GONE);
                }
            }
        } else {
            rlTop.setVisibility(View.GONE);
        }
    }

    /**
     * Flag-500 events are handled only while payPending is set, and they clear it first; flag-600
     * events are always handled. In both cases code 1 is success and reruns checkViewAll, -1 is
     * failure and -2 is cancellation.
     */
    public void onEventMainThread(WhatPayEvent event) {
        if (event.getFlag() == 500 && payPending) {
            payPending = false;
            switch (event.getCode()) {
                case 1:
                    // 成功 更新界面
                    webView.loadUrl("javascript:checkViewAll()");
                    ToastUtils.showToast(this, "支付成功");
                    break;
                case -1:
                    ToastUtils.showToast(this, "支付失败");
                    break;
                case -2:
                    ToastUtils.showToast(this, "用户取消支付");
                    break;
            }
        } else if (event.getFlag() == 600) {
            switch (event.getCode()) {
                case 1:
                    // 成功 更新界面
                    webView.loadUrl("javascript:checkViewAll()");
                    ToastUtils.showToast(getApplicationContext(), "支付成功");
                    break;
                case -1:
                    ToastUtils.showToast(getApplicationContext(), "支付失败");
                    break;
                case -2:
                    ToastUtils.showToast(getApplicationContext(), "用户取消支付");
                    break;
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code -2 is checked first, whatever the request code, and shows cancellation.
        if (resultCode == -2) {
            ToastUtils.showToast(getApplicationContext(), "取消支付");
        } else if (requestCode == 32 && resultCode == 7 || resultCode == 8) {
            ToastUtils.showToast(this, "支付成功");
            webView.loadUrl("javascript:checkViewAll()");
        } else if (requestCode == 32 && resultCode == 11) {
            // Result code 11 from checkout reports the reward to the server with lessonId and the
            // types "lesson" and "reward". The success toast shows at once, without waiting for
            // the response, whose handlers are empty.
            ApiRequests.submitGoodsOpr(getApplicationContext(), new ResponseHandler() {
                @Override
                public void setSucces(int what, Response response) {
                }

                @Override
                public void setFaild(int what, Response<BaseBean> response, int faildtype) {
                }
            }, lessonId, "lesson", "reward");

            ToastUtils.showToast(getApplicationContext(), "打赏成功");
        }
        // This check is independent of the chain above. The voucher code from the returned intent
        // pays for this lesson.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            // 带回了充值码 用它支付该课程
            String code = data.getStringExtra("voucherCode");
            // Pays with the returned voucher code. The server's message is shown only when the
            // HTTP status is 200; any other outcome is silent.
            ApiRequests.payProduct(getApplicationContext(), new ResponseHandler() {
                @Override
                public void setSucces(int what, Response response) {
                    if (response.getHeaders().getResponseCode() == 200) {
                        BaseBean bean = (BaseBean) response.get();
                        ToastUtils.showToast(CollegeHighActivity.this.getApplicationContext(), bean.getErrorMsg());
                    }
                }

                @Override public void setFaild(int what, Response<BaseBean> response, int faildtype) {
                }
            }, lessonId, 3, 8, code);
        }
    }

    @Override
    protected void onDestroy() {
        // The web view is released and nulled, so a late detail response skips loading.
        super.onDestroy();

        if (webView != null) {
            webView.onDestroy();
            webView = null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back: {
                finish();
                break;
            }
            // Opens checkout with the price, the lesson id and a falg value of 7; request code 32
            // routes its result back to onActivityResult.
            case R.id.tv_buy: {
                Intent intent = new Intent();
                intent.putExtra("price", price);
                intent.putExtra("falg", 7);
                intent.putExtra("id", lessonId);
                intent.setClass(CollegeHighActivity.this, CheckstandActivity.class);
                startActivityForResult(intent, 32);
                break;
            }
            case R.id.activity_news_detail_menu://分享菜单
                // 详情尚未加载时没有分享数据
                if (newsDetails == null) {
                    break;
                }
                // The menu is built once and reused, but its share data and listener are set again
                // on each click from the current detail.
                if (shareMenu == null) {
                    shareMenu = new ShareMenuPop(this);
                }
                shareMenu.setShareParams(newsDetails.getSharetitle(), newsDetails.getShareimg(), newsDetails.getShareContent(), newsDetails.getShareUrl());

                shareMenu.setShareListener(new ShareMenuPop.ShareListener() {
                    @Override
                    public void shareSuccess(String shareType) {
                        shareMenu.closeWaiting();
                        // A successful share closes the waiting state and reports it for score
                        // with this lesson id and type 3.
                        ShareScoreHelper.shareScore(shareType, lessonId, 3, getApplicationContext());
                    }
                });
                shareMenu.setShowButtom(false);
                shareMenu.setShareType(0);
                shareMenu.show(parentLayout);

                break;
            default:
                break;
        }
    }
}
