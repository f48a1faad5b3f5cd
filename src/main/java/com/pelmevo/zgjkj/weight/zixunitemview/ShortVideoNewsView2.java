/*
 * Shows one short-video item in a feed, built from a NewTopBean4001.DatasBean. bindData fills in
 * the author header, publish time and follow button, sets the player's title, url and cover, and
 * sizes the video box to the screen. The view also registers itself as the player's
 * ControllerCallBack, so player actions come back into onShareTo, onShareData and onDonate, which
 * all read the bean from the latest bindData. Donating checks login, then checks the amount
 * entered in DialogPay, then opens CheckstandActivity for a result. Sharing, donating and payment
 * use the activity field, which must first be set through setmActivity or bindActivity.
 */
package com.pelmevo.zgjkj.weight.zixunitemview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.my.QuicklyLoginActivity;
import com.pelmevo.zgjkj.activitys.my.UserCenterActivity;
import com.pelmevo.zgjkj.activitys.my.payment.CheckstandActivity;
import com.pelmevo.zgjkj.beans.bean4001.NewTopBean4001;
import com.pelmevo.zgjkj.ui.pop.DialogPay;
import com.pelmevo.zgjkj.ui.pop.ShareMenuPop;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.ShareScoreHelper;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.utils.appmonitor.PageTimer;
import com.pelmevo.zgjkj.weight.CustomGuanzhuView;
import com.pelmevo.zgjkj.weight.CustomHeader;
import com.pelmevo.zgjkj.weight.videoplayer.TxVideoPlayerController;

public class ShortVideoNewsView2 extends RelativeLayout implements TxVideoPlayerController.ControllerCallBack {

    private ImageView moreButton;

    private CustomHeader header;
    //底部标题
    private TextView descText;

    private ShareMenuPop shareMenu;

    public TxVideoPlayerController videoPlayer;

    private CustomGuanzhuView followView;

    private RelativeLayout videoContainer;

    private int screenWidth;

    /**
     * Null until setmActivity or bindActivity is called. It is used by onShareTo when no share
     * menu exists yet, and by the donate and payment paths.
     */
    private android.app.Activity activity;

    private TextView nameText;

    /**
     * The "more" share menu casts this to Activity, so the view must be built with an Activity
     * context.
     */
    private Context context;

    /**
     * Holds the item from the latest bindData, and the player callbacks and follow click read it.
     * A listener created for an older bind therefore acts on the newest item.
     */
    private NewTopBean4001.DatasBean bean;
    private ZixunItemView.UserFollowListener followListener;

    private View adView;

    private DialogPay payDialog;

    /**
     * Copied during bindData and passed to ShareScoreHelper when a share reports success.
     */
    private int newsId;

    public void setmActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * 跟sharepop绑定
     */
    public void bindActivity(Activity activity, final int viewType) {
        this.activity = activity;
    }

    public ShortVideoNewsView2(Context context) {
        super(context);
        this.context = context;// 传入Activity，不用get
        initView();
    }

    public void bindData(final NewTopBean4001.DatasBean bean, int type) {
        this.bean = bean;
        newsId = bean.getNewsid();
        // Types 5 and 6 show the ad marker and every other type hides it. Both branches are needed
        // when the same view is bound again.
        if (type == 5 || type == 6) {
            adView.setVisibility(VISIBLE);
        } else {
            adView.setVisibility(GONE);
        }
        // If the item has no user, the name, avatar and profile click targets keep their values
        // from the previous bind.
        if (bean.getUser() != null) {
            nameText.setText(bean.getUser().getNickname());
            header.loadImages(bean.getUser().getPhoto(), bean.getUser().getAuthIcon());
        }

        header.setVisibility(VISIBLE);
        descText.setVisibility(VISIBLE);

        moreButton.setOnClickListener(new ShareClickListener(bean));
        if (bean.getUser() != null) {
            header.setOnClickListener(new UserCardClickListener(bean.getUser().getMemcard()));
            nameText.setOnClickListener(new UserCardClickListener(bean.getUser().getMemcard()));
        }
        descText.setText(bean.getPublishedtimestr());
        //判断是否关注
        followView.setData(bean.getUser() != null ? bean.getUser().getIsfollow() : 0);
        followView.setVisibility(VISIBLE);
        followView.setTag(bean);
        followView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginUtils.checkLogin()) {
                    // Reads the stored bean field rather than the parameter. Only a state of 0 is
                    // switched to 1 on screen, and the item's data is not changed.
                    if (ShortVideoNewsView2.this.bean.getUser().getIsfollow() == 0) {
                        followView.setData(1);
                    }
                    if (followListener != null) followListener.onFollowClick(v);
                }
            }
        });
        // 视频标题
        String s = bean.getTitle();
        // Original items get the two characters "% " before the title, built in a
        // SpannableStringBuilder with no spans. All other items show the title as it is.
        if (bean.isOriginal()) {
            SpannableStringBuilder spannableString = new SpannableStringBuilder();
            spannableString.append("% ");
            spannableString.append(s);
            videoPlayer.setTitle(spannableString);
        } else {
            videoPlayer.setTitle(s);
        }
        videoPlayer.setUp(bean.getUrl());
        // A cover is loaded only when there is at least one image url, and the first one is used.
        // The placeholder shows while loading, and the fallback shows if that url is null.
        if (bean.getImgsurl() != null && bean.getImgsurl().size() > 0) {
            com.bumptech.glide.Glide.with(getContext())
                    .load(bean.getImgsurl().get(0))
                    .dontAnimate()
                    .placeholder(R.drawable.yujiazai_1)
                    .fallback(R.drawable.yujiazai_1)
                    .into(videoPlayer.getCoverView());
        }
        videoPlayer.setList(true);
        videoPlayer.hideShareLayout();

        videoPlayer.setControllerViewCallBack(new TxVideoPlayerController.ViewCallBack() {
            @Override
            public void onPlayClick(View v) {
                // Tapping play hides the publish-time text; the next bindData makes it visible
                // again.
                descText.setVisibility(GONE);
            }

            @Override
            public void onQiandaoClick(View v) {
            }

            @Override
            public void onYuyueClick(View v) {

            }

        });
        // The box is made as wide as the screen, with height at a 375:212 ratio. For a 1080 px
        // screen, 1080 * 212 = 228960, and 228960 / 375 = 610 after integer division. Multiplying
        // before dividing keeps the fraction from being lost early.
        ViewGroup.LayoutParams lp = videoContainer.getLayoutParams();
        lp.width = screenWidth;
        lp.height = screenWidth * 212 / 375;
        videoContainer.setLayoutParams(lp);
    }

    void initView() {
        // The screen width is read once here, and every later bindData reuses it.
        screenWidth = DeviceInfo.getInstance(getContext()).getScreenWidth();
        View.inflate(getContext(), R.layout.item_shortvideo_news, this);
        adView = this.findViewById(R.id.view_advertisement_news);
        moreButton = (ImageView) findViewById(R.id.short_video_more);
        videoPlayer = (TxVideoPlayerController) findViewById(R.id.short_video_news);
        // Registering this view is what routes the player's share, donate and ad events to the
        // callback methods below.
        videoPlayer.setControllerCallBack(this);

        videoContainer = (RelativeLayout) findViewById(R.id.rl_video);
        descText = (TextView) findViewById(R.id.video_view_desc);
        descText.setVisibility(VISIBLE);
        header = (CustomHeader) findViewById(R.id.short_video_photo);
        header.setVisibility(VISIBLE);
        nameText = (TextView) findViewById(R.id.user_photo);

        followView = (CustomGuanzhuView) findViewById(R.id.short_video_count);
    }

    /**
     * The menu is created once, with the text-size and download options hidden, and later "more"
     * clicks reuse it.
     */
    private void initSharePop() {
        if (shareMenu == null) {
            shareMenu = new ShareMenuPop((Activity) context);
            shareMenu.setTextSizeVisible(false);
            shareMenu.setDownloadVisible(false);
        }
    }

    @Override
    public void onShareData(PageTimer pageTimer) {
        if (pageTimer != null) {
            pageTimer.stopAndReportAll(bean.getNewsid() + "");
        }
    }


    @Override
    public void onShareTo(String target) {
        // Parameters are set again on every call so the currently bound item is shared. The first
        // image url is used when present, otherwise an empty image is shared.
        if (null == shareMenu) {
            shareMenu = new ShareMenuPop(activity);
        }
        shareMenu.setShareParams(bean.getTitle() != null ? bean.getTitle() : "",
                bean.getImgsurl() != null && bean.getImgsurl().size() > 0 && bean.getImgsurl().get(0) != null ? bean.getImgsurl().get(0) : "",
                bean.getSummary() != null ? bean.getSummary() : "",
                bean.getShareurl() != null ? bean.getShareurl() : "",
                bean.getMiniProgramShareObject());
        shareMenu.setShareListener(new ShareMenuPop.ShareListener() {
            @Override
            public void shareSuccess(String type) {
                ShareScoreHelper.shareScore(type, newsId, 1, context);
            }
        });
        // The target string picks the channel. An unmatched target still sets the share parameters
        // and listener, but starts no share.
        if ("weixin".equals(target)) {
            shareMenu.shareWxMiniProgram(bean.getMiniProgramShareObject());
        } else if ("pengyouquan".equals(target)) {
            shareMenu.setPengyouquan(false);
        } else if ("qq".equals(target)) {
            shareMenu.setQQ();
        } else if ("weibo".equals(target)) {
            shareMenu.setweibo();
        }
    }

    public void showPayDialog() {
        // Each call builds a new dialog and replaces the field, and the listener callbacks use the
        // current one.
        payDialog = new DialogPay(activity);
        payDialog.setupListener(new DialogPay.PayPopListener() {
            @Override
            public void onOkClick(int payType, String amount, String customAmount, int length) {
                // isSign(true) runs before the checks. Every rejection calls deletePopWait and
                // isbtnOk, and startCheckstand runs only for an accepted amount.
                payDialog.isSign(true);
                // Type 5 is the custom amount, and only values from 1 to 200 inclusive are
                // accepted. For example, "0.5" gets the below-1 message, "200" is accepted, and
                // "200.01" gets the above-200 message.
                if (payType == 5) {
                    //金额框不能为空
                    if (length == 0) {
                        ToastUtils.showToast(activity, "自定义金额不能为空");
                        payDialog.deletePopWait();
                        payDialog.isbtnOk();
                        return;
                    }
                    //自定义金额；
                    double money = Double.valueOf(customAmount);
                    if (money >= 1 && money <= 200) {
                        startCheckstand(customAmount);
                    } else if (money < 1) {
                        ToastUtils.showToast(activity, "金额不能小于1元");
                        payDialog.deletePopWait();
                        payDialog.isbtnOk();
                    } else if (money > 200) {
                        ToastUtils.showToast(activity, "金额不能大于200元");
                        payDialog.deletePopWait();
                        payDialog.isbtnOk();
                    }
                } else {
                    //固定金额
                    if (TextUtils.isEmpty(amount)) {
                        ToastUtils.showToast(activity, "请选择金额");
                        payDialog.deletePopWait();
                        payDialog.isbtnOk();
                        return;
                    }
                    startCheckstand(amount);
                }
            }

            @Override
            public void onCancleClick() {
            }

            @Override
            public void onDetermine(boolean isBol, String money) {
            }

            @Override
            public void onClose() {
                payDialog.close();
            }
        });
        payDialog.show(getRootView());
    }

    private void startCheckstand(String money) {
        Intent intent = new Intent();
        // The amount string is parsed to a double for "price". The extras also carry flag 1 under
        // the key "falg" and the news id. Request code 32 is the code the activity's
        // onActivityResult will receive.
        intent.putExtra("price", Double.valueOf(money).doubleValue());
        intent.putExtra("falg", 1);
        intent.putExtra("id", bean.getNewsid());
        intent.setClass(activity, CheckstandActivity.class);
        activity.startActivityForResult(intent, 32);
    }

    @Override
    public void onDonate() {
        // A logged-in user gets the pay dialog. Anyone else is sent to quick login without a
        // redirect afterwards.
        if (UserSession.getInstance().isLogined()) {
            showPayDialog();
        } else {
            QuicklyLoginActivity.startWithoutRedirect(activity);
        }
    }

    /**
     * Captures the member card at bind time and opens that user's UserCenterActivity.
     * FLAG_ACTIVITY_NEW_TASK lets the start work even when the context is not an Activity.
     */
    class UserCardClickListener implements OnClickListener {
        private String memCard;

        public UserCardClickListener(String memCard) {
            this.memCard = memCard;
        }

        @Override
        public void onClick(View v) {
            Intent itPersonSocailHome = new Intent(context, UserCenterActivity.class);
            itPersonSocailHome.putExtra("memCard", memCard);
            itPersonSocailHome.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(itPersonSocailHome);
        }
    }

    public void setUserFollow(ZixunItemView.UserFollowListener listener) {
        this.followListener = listener;
    }

    /**
     * This callback and the player callbacks that follow are accepted and ignored by this row.
     */
    @Override
    public void onUnhandledClick() {
    }

    @Override
    public void onLoginRequired() {

    }


    @Override
    public void onBuyClick() {
    }

    @Override
    public void onVipBuyClick() {

    }

    @Override
    public void onAdBackClick() {
    }

    /**
     * Unlike onShareTo, this keeps the bean captured at bind time. It passes the share url in two
     * argument positions and uses the first image or an empty string.
     */
    class ShareClickListener implements OnClickListener {
        private NewTopBean4001.DatasBean bean;

        public ShareClickListener(NewTopBean4001.DatasBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            initSharePop();
            shareMenu.setShowButtom(true);
            shareMenu.setShareVideoParams(bean.getShareurl(), bean.getTitle(),
                    bean.getImgsurl() != null && bean.getImgsurl().size() > 0 ? bean.getImgsurl().get(0) : "", bean.getSummary(),
                    bean.getShareurl(), bean.getNewsid(), bean.getType(), bean.getMiniProgramShareObject());
            shareMenu.show(v);
        }
    }

}
