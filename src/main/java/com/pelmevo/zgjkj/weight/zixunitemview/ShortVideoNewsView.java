/*
 * Shows a short-video feed item: a video player whose size follows the screen width, a title with
 * read-state colour and icon badges, source, published time, a label and a not-interested button.
 * setData stores the bound item in currentNews. The player's callbacks read currentNews when the
 * user shares, donates or stops a timer, so they depend on setData having run first. Sharing
 * reuses one lazily created ShareMenuPop. Donating opens a DialogPay whose confirm step checks the
 * amount and then launches CheckstandActivity through startPayment.
 */
package com.pelmevo.zgjkj.weight.zixunitemview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.my.payment.CheckstandActivity;
import com.pelmevo.zgjkj.beans.bean4001.NewTopBean4001;
import com.pelmevo.zgjkj.data.AppDataManager;
import com.pelmevo.zgjkj.ui.pop.DialogPay;
import com.pelmevo.zgjkj.ui.pop.ShareMenuPop;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.ShareScoreHelper;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.TextStyleUtils;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.appmonitor.PageTimer;
import com.pelmevo.zgjkj.weight.tuijianpopwindow.NewsPopupController;
import com.pelmevo.zgjkj.weight.videoplayer.TxVideoPlayerController;

import java.util.List;

/**
 * 短视频
 */
public class ShortVideoNewsView extends RelativeLayout {

    private TextView flagText;
    private TextView titleText;
    /**
     * Public so that code outside the view can reach the player directly.
     */
    public TxVideoPlayerController videoPlayer;
    private LinearLayout playNumLayout;
    private TextView playNumText;
    /**
     * Pixel width for the video card: screen width minus 30dp, measured once in initViews.
     */
    private int itemWidth;
    private TextView sourceText;
    private CardView cardView;
    private ImageView loadingIcon;
    private RelativeLayout unlikeLayout;
    private NewsPopupController.ItemClickListener unlikeListener;
    /**
     * Created on the first share and then reused. Each share overwrites its parameters and
     * listener.
     */
    private ShareMenuPop sharePop;
    /**
     * Replaced with a new dialog on every donate tap. The listener's onClose uses whichever dialog
     * was created last.
     */
    private DialogPay payDialog;
    /**
     * The item from the latest setData call. All player callbacks read it, so it is null until the
     * first bind.
     */
    private NewTopBean4001.DatasBean currentNews;

    public ShortVideoNewsView(Context context) {
        super(context);
        initViews();
    }

    public void initViews() {
        itemWidth = DeviceInfo.getInstance(getContext()).getScreenWidth() - DeviceInfo.dpToPx(getContext(), 30);
        inflate(getContext(), R.layout.item_short_video_news, this);
        titleText = (TextView) findViewById(R.id.titel_text_news);
        playNumLayout = findViewById(R.id.ll_tv_play_num);
        playNumText = (TextView) findViewById(R.id.tv_play_num);
        videoPlayer = findViewById(R.id.img_advertisement_news);
        // One callback object is registered at construction. It reaches the current item only
        // through currentNews, so rebinding needs no new callback.
        videoPlayer.setControllerCallBack(new TxVideoPlayerController.ControllerCallBack() {
            @Override
            public void onAdBackClick() {

            }

            @Override
            public void onShareData(PageTimer timer) {
                if (timer != null) {
                    // The timer reports under the current item's id converted to a String.
                    timer.stopAndReportAll(currentNews.getNewsid()+"");
                }
            }

            @Override
            public void onShareTo(String type) {
                Activity activity = (Activity) getContext();
                if (sharePop == null)
                    sharePop = new ShareMenuPop(activity);

                // Each field falls back to an empty string when null. The image is the first URL
                // only if the list is non-null, non-empty and its first entry is non-null.
                sharePop.setShareParams(currentNews.getTitle() != null ? currentNews.getTitle() : "",
                        currentNews.getImgsurl() != null && !currentNews.getImgsurl().isEmpty() && currentNews.getImgsurl().get(0) != null ? currentNews.getImgsurl().get(0) : "",
                        currentNews.getSummary() != null ? currentNews.getSummary() : "",
                        currentNews.getShareurl() != null ? currentNews.getShareurl() : "",currentNews.getMiniProgramShareObject());
                // The success listener is replaced on every share, so scores are credited to the
                // item bound at the time of that share.
                sharePop.setShareListener(new ShareMenuPop.ShareListener() {
                    @Override
                    public void shareSuccess(String text) {
                        ShareScoreHelper.shareScore(text, currentNews.getNewsid(),1,getContext());
                    }
                });
                // The type string picks the share target. A type that matches none of the four
                // cases does nothing after the parameters are set.
                if ("weixin".equals(type)) {
                    sharePop.shareWxMiniProgram(currentNews.getMiniProgramShareObject());
                }else if ("pengyouquan".equals(type)) {
                    //朋友圈
                    sharePop.setPengyouquan(false);
                }else if ("qq".equals(type)) {
                    //qq好友
                    sharePop.setQQ();
                }else if ("weibo".equals(type)) {
                    //微博分享
                    sharePop.setweibo();
                }
            }

            @Override
            public void onBuyClick() {

            }



            @Override
            public void onVipBuyClick() {

            }

            @Override
            public void onDonate() {
                Activity activity = (Activity) getContext();
                // A new dialog is built per tap and shown from the root view. The cast again
                // requires an Activity context.
                payDialog = new DialogPay(activity);
                payDialog.setupListener(new DialogPay.PayPopListener() {
                    @Override
                    public void onCancleClick() {

                    }

                    @Override
                    public void onClose() {
                        payDialog.close();
                    }

                    @Override
                    public void onDetermine(boolean isSign, String paPrice) {

                    }

                    @Override
                    public void onOkClick(int payType, String money,String customPrice, int index) {
                        // isSign(true) is called before validation, so it runs even when the
                        // amount is then rejected.
                        payDialog.isSign(true);
                        // With payType 5 the typed customPrice is used; any other payType uses the
                        // preset money string. Every rejection calls deletePopWait and isbtnOk on
                        // the dialog.
                        if (payType == 5) {
                            if (index == 0) {
                                // An index of 0 is rejected before any parsing, and the method
                                // returns early.
                                ToastUtils.showToast(activity, "自定义金额不能为空");
                                payDialog.deletePopWait();
                                payDialog.isbtnOk();
                                return;
                            }
                            //获取到用户手动输入的金额
                            double customNum = Double.parseDouble(customPrice);
                            // Accepted range is 1 to 200 inclusive. For example, 0.5 and 250 are
                            // rejected with a toast, while 1 and 200 go to payment.
                            if (customNum >= 1 && customNum <= 200) {
                                startPayment(customPrice);
                            } else if (customNum < 1) {
                                ToastUtils.showToast(activity, "金额不能小于1元");
                                payDialog.deletePopWait();
                                payDialog.isbtnOk();
                            } else if (customNum > 200) {
                                ToastUtils.showToast(activity, "金额不能大于200元");
                                payDialog.deletePopWait();
                                payDialog.isbtnOk();
                            }
                        } else {//跳转支付
                            if (TextUtils.isEmpty(money)) {
                                ToastUtils.showToast(activity, "请选择金额");
                                payDialog.deletePopWait();
                                payDialog.isbtnOk();
                            } else {
                                // A non-empty preset amount goes to payment without a range check.
                                startPayment(money);
                            }
                        }

                    }

                });
                payDialog.show(ShortVideoNewsView.this.getRootView());
            }

            @Override
            public void onUnhandledClick() {

            }

            @Override
            public void onLoginRequired() {

            }

        });
        flagText = (TextView) findViewById(R.id.text_news_flag);
        sourceText = (TextView) findViewById(R.id.text_news_from);
        cardView = findViewById(R.id.cardview_video);
        loadingIcon = findViewById(R.id.id_icon_pb);
        unlikeLayout = (RelativeLayout) findViewById(R.id.id_icon_pb_rl);
    }

    /**
     * Parses the amount to a double and sends it with the flag 1 and the item's id to
     * CheckstandActivity. The result returns to the host activity's onActivityResult with request
     * code 32.
     */
    private void startPayment(String amount) {
        Activity activity = (Activity) this.getContext();
        Intent intent = new Intent();
        double money = Double.parseDouble(amount);
        intent.putExtra("price", money);
        intent.putExtra("falg", 1);
        intent.putExtra("id", currentNews.getNewsid());
        intent.setClass(activity, CheckstandActivity.class);
        activity.startActivityForResult(intent,32);
    }
    @SuppressLint("SetTextI18n")
    public void setData(final NewTopBean4001.DatasBean item) {
        // The item is stored first, so callbacks fired later by the player see this bind's data.
        this.currentNews = item;
        // Items already in the read history get the read colour. The colour is set on every bind
        // so a recycled view does not keep the previous item's state.
        if (AppDataManager.getInstance().hasReadHistoryById(item.getNewsid())) {
            titleText.setTextColor(ContextCompat.getColor(getContext(), R.color.zixun_readed));
        } else {
            titleText.setTextColor(ContextCompat.getColor(getContext(), R.color.zixun_title));
        }
        // An empty published-time string hides the whole play-number row rather than showing blank
        // text.
        if (TextUtils.isEmpty(item.getPublishedtimestr())) {
            playNumLayout.setVisibility(GONE);
        } else {
            playNumLayout.setVisibility(VISIBLE);
            playNumText.setText(item.getPublishedtimestr());
        }
        List<String> imgsUrlList = item.getImgsurl();
        //设置视频地址
        videoPlayer.setUp(item.getUrl());
        videoPlayer.setList(true);
        videoPlayer.hideShareLayout();
        //视频加载图片
        if (imgsUrlList != null) {
            if (imgsUrlList.size() > 0) {
                String urls = imgsUrlList.get(0);
                Glide.with(getContext()).load(urls).dontAnimate().placeholder(R.drawable.yujiazai_1)
                        .fallback(R.drawable.yujiazai_1).into(videoPlayer.getCoverView());
            }
        }
        // The player receives playNumText so it can write to that view itself.
        videoPlayer.setTempPlayNumText(playNumText);
        ViewGroup.LayoutParams params = cardView.getLayoutParams();
        params.width = itemWidth;
        // The card keeps a 345:195 ratio with integer division. For example, a 990 px width gives
        // 990*195/345 = 559 px.
        int height = params.width * 195 / 345;
        params.height = height;
        cardView.setLayoutParams(params);
        sourceText.setText(item.getNewsourse());

        //标签属性（顶热）
        if (StringUtils.isNotEmpty(item.getLabel())){
            flagText.setVisibility(View.VISIBLE);
            flagText.setText(item.getLabel());
            if (item.isIshot()||item.isIstop()){
                flagText.setTextColor(Color.parseColor("#FF0000"));
                flagText.setTextSize(12);
                flagText.setBackgroundResource(R.drawable.activity_column_recom);
            }else {
                flagText.setTextColor(getResources().getColor(R.color.color999999));
                flagText.setTextSize(11);
                flagText.setBackgroundResource(R.drawable.activity_column_advert);
            }
        }else {
            flagText.setVisibility(GONE);
        }

        if (item.isUninterested()){//是否未感兴趣
            unlikeLayout.setVisibility(VISIBLE);
        } else{
            unlikeLayout.setVisibility(INVISIBLE);
        }
        // Stays 0 when onlyvip is neither 1, 2 nor 3. Values 2 and 3 map to the same badge.
        int hyFlag = 0;
        //会员
        if (item.getOnlyvip() == 1) {
            hyFlag = R.drawable.icon_vipzx;
        } else if (item.getOnlyvip() == 2 || item.getOnlyvip() == 3) {
            //24小时独家
            hyFlag = R.drawable.icon_djs24h;
        }
        int cbFlag = 0;
        //原创
        if (item.isOriginal()) {
            cbFlag = R.drawable.lable_yuanchuang;
        } else if (item.isZhuanti()) {
            //专题
            cbFlag = R.drawable.lable_zhuanti;
        }
        // The title is set here with both badge values and the HTML-rendered text, after the read
        // colour chosen above.
        TextStyleUtils.setTitleWithIcons(titleText, cbFlag, hyFlag, Html.fromHtml(item.getTitle()), 2);
        //未感兴趣监听
        unlikeLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginUtils.isClickAllowed()){
                    NewsPopupController unLikeWindow = new NewsPopupController((Activity) getContext(),item);
                    unLikeWindow.setItemClickListener(unlikeListener);
                    unLikeWindow.show(loadingIcon);
                }
            }
        });

    }
    public void setUnLikePopWindowListener(NewsPopupController.ItemClickListener unlikeListener) {
        this.unlikeListener = unlikeListener;
    }
}
