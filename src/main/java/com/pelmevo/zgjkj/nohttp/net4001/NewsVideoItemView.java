/*
 * Fills one video row of a news list from a NewTopBean4001.DatasBean and handles the actions on
 * it. The constructor inflates the layout and wires the header, button and video-player callbacks,
 * and setData later fills every view from the bound item. Both the callbacks and onClick read the
 * shared data field, so setData must run before any of them fires. The lazily built shareMenu and
 * the payDialog are reused across callbacks. shareHandler turns share-result messages into toasts,
 * a score report and the shareRecord list of platform tokens.
 */
package com.pelmevo.zgjkj.nohttp.net4001;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.qqmodel.QZone;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatFavorite;
import cn.jiguang.share.wechat.WechatMoments;
import cn.jiguang.share.weibo.SinaWeibo;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.my.UserCenterActivity;
import com.pelmevo.zgjkj.activitys.my.payment.CheckstandActivity;
import com.pelmevo.zgjkj.activitys.zixun.NewCommentActivity;
import com.pelmevo.zgjkj.adapters.NewsListAdapter;
import com.pelmevo.zgjkj.beans.bean4001.NewTopBean4001;
import com.pelmevo.zgjkj.ui.pop.DialogPay;
import com.pelmevo.zgjkj.ui.pop.ShareMenuPop;
import com.pelmevo.zgjkj.ui.views.PhraseGoodView;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.ShareScoreHelper;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.TextStyleUtils;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.WxMiniProgramUtils;
import com.pelmevo.zgjkj.utils.appmonitor.PageTimer;
import com.pelmevo.zgjkj.weight.CustomHeader;
import com.pelmevo.zgjkj.weight.videoplayer.TxVideoPlayerController;

import java.util.List;

/**
 * One news-list row with an inline video player. It carries share buttons that switch with
 * WxMiniProgramUtils.isWeChatInstalled(), a donate flow, and a comment entry. It must be created with an
 * Activity context, because several paths cast getContext() to Activity.
 */
public class NewsVideoItemView extends RelativeLayout implements View.OnClickListener {
    private PhraseGoodView goodView;
    private TextView timeView;
    private TextView readCountView;
    private TextView titleView;
    private CustomHeader headerView;
    private TextView nicknameView;
    private LinearLayout weixinButton;
    private LinearLayout friendsCircleButton;
    private LinearLayout forwardButton;
    private RelativeLayout videoLayout;
    private TextView userTypeView;
    private TxVideoPlayerController videoPlayer;
    private TextView publishTimeView;
    /**
     * Width in pixels given to the video area, fixed once at construction.
     */
    private int itemWidth;

    /**
     * The currently bound item. It is null until setData runs, and the click paths read it without
     * a null check, except the header click.
     */
    private NewTopBean4001.DatasBean data;
    /**
     * Created on first use by whichever share path runs first, then kept and given fresh share
     * parameters on each later use.
     */
    private ShareMenuPop shareMenu;
    private DialogPay payDialog;
    private TextView commentCountView;
    /**
     * Passed to the like view on each setData, so setPhrase has to come before setData to take
     * effect.
     */
    private NewsListAdapter.OnStateChangeListener phraseInfo;
    /**
     * Comma-separated share platform tokens, each kept at most once; see addShareRecord.
     */
    private final StringBuffer shareRecord = new StringBuffer("");

    @SuppressLint("HandlerLeak")
    private final Handler shareHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2: {
                    if (msg.arg1 == 0) {
                        // The message is chosen from the simple class name of obj. For example, an
                        // object of class WechatClientNotExistException gives the "WeChat
                        // unavailable" string, and any other class gives the generic failure
                        // string.
                        String errMsgName = msg.obj.getClass().getSimpleName();
                        int strId = "WechatClientNotExistException".equals(errMsgName)
                                || "WechatTimelineNotSupportedException".equals(errMsgName) ?
                                R.string.wechat_client_inavailable : R.string.share_failed;

                        Toast.makeText(getContext(), strId, Toast.LENGTH_SHORT).show();
                    } else if (msg.arg1 == 1) {
                        // A success both reports the share score and adds the platform token to
                        // shareRecord.
                        ShareScoreHelper.shareScore((String) msg.obj, 0, 1, getContext());
                        recordSharePlatform((String) msg.obj);
                    } else if (msg.arg1 == 2) {
                        Toast.makeText(getContext(), "取消分享", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
        }
    };


    public NewsVideoItemView(Context context) {
        super(context);
        initViews();
    }


    public void initViews() {
        // Screen width minus 30dp of margin. For example, on a 1080-pixel-wide screen at density
        // 3, 30dp is 90px, so itemWidth is 990.
        itemWidth = DeviceInfo.getInstance(getContext()).getScreenWidth() - DeviceInfo.dpToPx(getContext(), 30.0f);
        inflate(getContext(), R.layout.item_healthnum_list_videopic, this);
        // The WeChat and friends-circle buttons are looked up inside this footer, while the other
        // views are found from the whole row.
        View end_view = findViewById(R.id.share_footer);
        headerView = (CustomHeader) findViewById(R.id.customheader);
        headerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the user center needs login, a bound item and a non-null user; otherwise
                // the tap is ignored.
                if (LoginUtils.isLogin() && NewsVideoItemView.this.data != null
                        && NewsVideoItemView.this.data.getUser() != null) {
                    Intent intent = new Intent(getContext(), UserCenterActivity.class);
                    intent.putExtra("memCard", NewsVideoItemView.this.data.getUser().getMemcard());
                    getContext().startActivity(intent);
                }
            }
        });
        nicknameView = (TextView) findViewById(R.id.tv_zhongshuo_name);
        titleView = (TextView) findViewById(R.id.titel_text_news);
        userTypeView = (TextView) findViewById(R.id.tv_user_type);
        timeView = (TextView) findViewById(R.id.tv_zhongshuo_time);
        readCountView = (TextView) findViewById(R.id.tv_zhongshuo_read);
        goodView = (PhraseGoodView) findViewById(R.id.ll_dianzan);
        LinearLayout commentButton = (LinearLayout) findViewById(R.id.ll_pinglun);
        weixinButton = (LinearLayout) end_view.findViewById(R.id.ll_weixin);
        RelativeLayout shareButton = (RelativeLayout) findViewById(R.id.rl_zhuanfa);
        friendsCircleButton = (LinearLayout) end_view.findViewById(R.id.ll_pengyouquan);
        forwardButton = (LinearLayout) findViewById(R.id.ll_zhuanfa);

        // This view is set as click listener only on these three buttons; onClick switches on
        // their ids.
        commentButton.setOnClickListener(this);
        weixinButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);

        publishTimeView = (TextView) findViewById(R.id.tv_photo_num);
        videoPlayer = (TxVideoPlayerController) findViewById(R.id.video_advertisement_news);

        videoPlayer.setControllerCallBack(new TxVideoPlayerController.ControllerCallBack() {
            @Override
            public void onShareData(PageTimer playerTimer) {
                // Reports the player's timings under the bound item's news id, so it relies on
                // setData having run.
                if (playerTimer != null) {
                    playerTimer.stopAndReportAll(NewsVideoItemView.this.data.getNewsid() + "");
                }
            }

            @Override
            public void onDonate() {
                // The cast requires an Activity context, and the dialog is rebuilt on every donate
                // request.
                final Activity activity = (Activity) getContext();
                payDialog = new DialogPay(activity);
                payDialog.setupListener(new DialogPay.PayPopListener() {
                    @Override
                    public void onClose() {
                        payDialog.close();
                    }

                    @Override
                    public void onOkClick(int buttonType, String amount, String amountText, int index) {
                        // Called before any validation, on each confirm.
                        payDialog.isSign(true);
                        // 5 is the custom amount option
                        if (buttonType == 5) {
                            // An index of 0 on the custom option counts as an empty custom amount.
                            if (index == 0) {
                                ToastUtils.showToast(activity, "自定义金额不能为空");
                                payDialog.deletePopWait();
                                payDialog.isbtnOk();
                            } else {
                                // Double.valueOf parses the text and throws NumberFormatException
                                // for text it cannot parse. Bounds are inclusive: "1" and "200"
                                // pass, "0.5" and "250" are rejected.
                                double price = Double.valueOf(amountText);
                                if (price >= 1.0 && price <= 200.0) {
                                    startPayment(amountText);
                                } else if (price < 1.0) {
                                    ToastUtils.showToast(activity, "金额不能小于1元");
                                    // Each rejection calls deletePopWait and isbtnOk on the dialog
                                    // before returning, so the user can correct the amount and
                                    // confirm again.
                                    payDialog.deletePopWait();
                                    payDialog.isbtnOk();
                                } else if (price > 200.0) {
                                    ToastUtils.showToast(activity, "金额不能大于200元");
                                    payDialog.deletePopWait();
                                    payDialog.isbtnOk();
                                }
                            }
                        } else if (TextUtils.isEmpty(amount)) {
                            ToastUtils.showToast(activity, "请选择金额");
                            payDialog.deletePopWait();
                            payDialog.isbtnOk();
                        } else {
                            startPayment(amount);
                        }
                    }

                    @Override
                    public void onCancleClick() {

                    }

                    @Override
                    public void onDetermine(boolean type, String time) {
                    }
                });
                payDialog.show(getRootView());
            }

            @Override
            public void onShareTo(String platform) {
                // Only "weixin", "pengyouquan", "qq" and "weibo" are handled; any other platform
                // string does nothing. Each handled branch refreshes the share parameters from the
                // current item before sharing.
                final Activity activity = (Activity) getContext();
                if ("weixin".equals(platform)) {
                    if (shareMenu == null) {
                        shareMenu = new ShareMenuPop(activity);
                    }
                    shareMenu.setShareParams(data.getShareTitle(), data.getShareImg(),
                            data.getShareDesc(), data.getShareUrl());
                    shareMenu.setWeixin(false);
                } else if ("pengyouquan".equals(platform)) {
                    if (shareMenu == null) {
                        shareMenu = new ShareMenuPop(activity);
                    }
                    shareMenu.setShareParams(data.getShareTitle(), data.getShareImg(),
                            data.getShareDesc(), data.getShareUrl());
                    shareMenu.setPengyouquan(false);
                } else if ("qq".equals(platform)) {
                    if (shareMenu == null) {
                        shareMenu = new ShareMenuPop(activity);
                    }
                    shareMenu.setShareParams(data.getShareTitle(), data.getShareImg(),
                            data.getShareDesc(), data.getShareUrl());
                    shareMenu.setQQ();
                } else if ("weibo".equals(platform)) {
                    if (shareMenu == null) {
                        shareMenu = new ShareMenuPop(activity);
                    }
                    shareMenu.setShareParams(data.getShareTitle(), data.getShareImg(),
                            data.getShareDesc(), data.getShareUrl());
                    shareMenu.setweibo();
                }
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

            @Override
            public void onUnhandledClick() {
            }

            @Override
            public void onLoginRequired() {

            }
        });
        videoLayout = (RelativeLayout) findViewById(R.id.rl_video);
        commentCountView = (TextView) findViewById(R.id.tv_pinglun_count);
    }

    private void startPayment(String amount) {
        // Request code 32 sends the result to the host Activity's onActivityResult, not to this
        // view. The amount string is parsed to a double again here.
        Activity activity = (Activity) getContext();
        Intent intent = new Intent();
        intent.putExtra("price", Double.valueOf(amount).doubleValue());// 支付金额
        intent.putExtra("falg", 1);// 标志
        intent.putExtra("id", data.getNewsid());// 文章/视频ID
        intent.setClass(activity, CheckstandActivity.class);
        activity.startActivityForResult(intent, 32);// 跳转
    }


    /**
     * Requires that setPhrase has already supplied phraseInfo, because the like view receives it
     * here before its data.
     */
    public void setData(NewTopBean4001.DatasBean data) {
        this.data = data;
        goodView.setPhrase(phraseInfo);
        goodView.setData(this.data);
        // With a null user, the header, nickname and user-type views are reset so nothing from
        // the previous bind remains.
        if (data.getUser() != null) {
            headerView.loadImages(data.getUser().getPhoto(), data.getUser().getAuthIcon());
            nicknameView.setText(Html.fromHtml(data.getUser().getNickname()));

            // Any VIP level above 0 gets the orange-red nickname color.
            if (data.getUser().getVip() > 0) {
                nicknameView.setTextColor(Color.parseColor("#FF4500"));
            } else {
                nicknameView.setTextColor(Color.parseColor("#333333"));
            }
            if (StringUtils.isNotEmpty(data.getUser().getProperty())) {
                userTypeView.setVisibility(View.VISIBLE);
                userTypeView.setText(data.getUser().getProperty());
            } else {
                userTypeView.setVisibility(View.GONE);
            }
        } else {
            headerView.loadImages(null, null);
            nicknameView.setText("");
            nicknameView.setTextColor(Color.parseColor("#333333"));
            userTypeView.setVisibility(View.GONE);
        }
        NewsListAdapter.bindReadAndPublishTime(timeView, readCountView, this.data, true);
        // With WeChat installed, the WeChat and friends-circle buttons show and the forward button
        // hides; without it the reverse applies. The same check is repeated in onClick.
        if (WxMiniProgramUtils.isWeChatInstalled()) {
            weixinButton.setVisibility(View.VISIBLE);
            friendsCircleButton.setVisibility(View.VISIBLE);
            forwardButton.setVisibility(View.GONE);
        } else {
            weixinButton.setVisibility(View.GONE);
            friendsCircleButton.setVisibility(View.GONE);
            forwardButton.setVisibility(View.VISIBLE);
        }

        // onlyvip 1 picks one label and 2 or 3 pick another. Any other value leaves 0, which is
        // passed on to mean no label.
        int liveLabelImage = 0;
        if (data.getOnlyvip() == 1) {
            liveLabelImage = R.drawable.icon_vipzx;
        } else if (data.getOnlyvip() == 2 || data.getOnlyvip() == 3) {
            liveLabelImage = R.drawable.icon_djs24h;
        }

        int originalLogoImage = 0;
        // Original is checked first, so an item that is both original and a topic shows only the
        // original label.
        if (data.isOriginal()) {
            originalLogoImage = R.drawable.lable_yuanchuang;
        } else if (data.isZhuanti()) {
            originalLogoImage = R.drawable.lable_zhuanti;
        }
        TextStyleUtils.setTextWithIcons(titleView, originalLogoImage, liveLabelImage,
                Html.fromHtml(data.getTitle()), 3);
        publishTimeView.setText(data.getPublishedtimestr());
        videoPlayer.setUp(data.getUrl());
        List<String> imgs = data.getImgsurl();
        videoPlayer.setList(true);
        videoPlayer.hideShareLayout();
        if (imgs != null && imgs.size() > 0) {
            // The first image URL becomes the video cover. With no images, the placeholder is set
            // directly.
            com.bumptech.glide.Glide.with(getContext()).load(imgs.get(0)).dontAnimate().placeholder(R.drawable.yujiazai_1)
                    .fallback(R.drawable.yujiazai_1)
                    .into(videoPlayer.getCoverView());
        } else {
            videoPlayer.getCoverView().setImageResource(R.drawable.yujiazai_1);
        }
        videoPlayer.setTempPlayNumText(publishTimeView);
        ViewGroup.LayoutParams params = videoLayout.getLayoutParams();
        params.width = itemWidth;
        // Height keeps a 345:195 ratio, and the multiply comes before the divide so integer
        // division loses less. For example, width 990 gives 990 * 195 / 345 = 559.
        params.height = itemWidth * 195 / 345;
        videoLayout.setLayoutParams(params);
        String commentCountStr = "评论";
        // A count of 0 or less shows the word "评论" instead of a number.
        if (this.data.getPostcount() > 0) {
            commentCountStr = "" + this.data.getPostcount();
        }
        commentCountView.setText("" + commentCountStr);
    }

    @Override
    public void onClick(View v) {

        // Comments need login. The WeChat button does nothing unless WeChat is installed. The
        // forward area shares to moments when WeChat is present; otherwise it opens the full share
        // menu, but only when both share URL and title are non-empty.
        switch (v.getId()) {
            case R.id.ll_pinglun:
                if (LoginUtils.checkLogin())
                    openComment(data.getNewsid());
                break;
            case R.id.ll_weixin:
                if (WxMiniProgramUtils.isWeChatInstalled()) {
                    if (shareMenu == null) {
                        shareMenu = new ShareMenuPop((Activity) getContext());
                    }
                    shareMenu.setShareParams(data.getShareTitle(), data.getShareImg(),
                            data.getShareDesc(), data.getShareUrl(), data.getMiniProgramShareObject());
                    shareMenu.shareWxMiniProgram(data.getMiniProgramShareObject());
                }
                break;
            case R.id.rl_zhuanfa:
                if (WxMiniProgramUtils.isWeChatInstalled()) {
                    if (shareMenu == null) {
                        shareMenu = new ShareMenuPop((Activity) getContext());
                    }
                    shareMenu.setShareParams(data.getShareTitle(), data.getShareImg(),
                            data.getShareDesc(), data.getShareUrl());
                    shareMenu.setPengyouquan(false);
                } else {
                    if (TextUtils.isEmpty(data.getShareUrl()) || TextUtils.isEmpty(data.getShareTitle()))
                        return;
                    if (shareMenu == null) {
                        shareMenu = new ShareMenuPop((Activity) getContext());
                    }
                    // The downloaded-app menu is trimmed first, and is then shown over the
                    // Activity's decor view.
                    shareMenu.setDownloadVisible(false);
                    shareMenu.setTextSizeVisible(false);
                    shareMenu.setShareType(0);
                    shareMenu.setShowButtom(false);
                    shareMenu.setShareParams(data.getShareTitle(), data.getShareImg(),
                            data.getShareDesc(), data.getShareUrl());
                    shareMenu.show(((Activity) getContext()).getWindow().getDecorView());
                }
                break;
        }
    }

    private void openComment(int id) {
        Intent intent = new Intent();
        // FLAG_ACTIVITY_NEW_TASK lets the comment screen start even when getContext() is not an
        // Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("newId", id);
        intent.setClass(getContext(), NewCommentActivity.class);
        getContext().startActivity(intent);
    }

    /**
     * Maps a share platform Name to a short token, and anything unrecognised becomes "other".
     */
    private void recordSharePlatform(String platform) {
        if (platform.equals(QQ.Name)) {
            addShareRecord("qq");
        } else if (platform.equals(QZone.Name)) {
            addShareRecord("qqzone");
        } else if (platform.equals(Wechat.Name)) {
            addShareRecord("weixin");
        } else if (platform.equals(WechatMoments.Name)) {
            addShareRecord("wxfreind");
        } else if (platform.equals(WechatFavorite.Name)) {
            addShareRecord("wxsc");
        } else if (platform.equals(SinaWeibo.Name)) {
            addShareRecord("sina");
        } else {
            addShareRecord("other");
        }
    }

    /**
     * A token already recorded as a whole entry is skipped; a new one follows a comma.
     */
    private void addShareRecord(String str) {
        // Wrapping both sides in commas matches whole entries only. For example, with "qqzone"
        // recorded, adding "qq" checks ",qqzone," for ",qq,", finds no match, and gives
        // "qqzone,qq".
        if (!("," + shareRecord.toString() + ",").contains("," + str + ",")) {
            if (shareRecord.length() > 0) {
                shareRecord.append(",");
            }
            shareRecord.append(str);
        }
    }

    public void setmActivity(Activity mActivity) {
    }

    public void setPhrase(NewsListAdapter.OnStateChangeListener phraseInfo) {
        // Stored only; it reaches the like view on the next setData call.
        this.phraseInfo = phraseInfo;
    }
}
