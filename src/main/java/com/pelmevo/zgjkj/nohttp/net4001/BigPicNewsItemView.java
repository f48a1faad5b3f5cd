/*
 * Binds one news record to a list row that shows a single wide image, and routes taps on the row's
 * comment and share areas. The constructor inflates the layout, caches the child views and fixes
 * the image width from the screen width. setData then fills the author header, title icons,
 * counters, share buttons and image, and stores the record and its id for the click handlers and
 * the share handler to read later. setPhrase has to be called before setData, because setData
 * hands the stored listener to the like view. The share menu is created on first use and reused
 * for later taps.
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
import com.pelmevo.zgjkj.activitys.zixun.NewCommentActivity;
import com.pelmevo.zgjkj.adapters.NewsListAdapter;
import com.pelmevo.zgjkj.beans.bean4001.NewTopBean4001;
import com.pelmevo.zgjkj.ui.pop.ShareMenuPop;
import com.pelmevo.zgjkj.ui.views.PhraseGoodView;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.ShareScoreHelper;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.TextStyleUtils;
import com.pelmevo.zgjkj.utils.WxMiniProgramUtils;
import com.pelmevo.zgjkj.weight.CustomHeader;
import com.pelmevo.zgjkj.weight.zixunitemview.ZixunRadioImageView;

public class BigPicNewsItemView extends RelativeLayout implements View.OnClickListener {

    public interface FollowListener {
    }

    private ZixunRadioImageView imageView;
    private TextView timeText;
    private TextView titleText;
    private TextView nameText;
    private TextView commentCount;
    private TextView userType;
    /**
     * Pixel width of the image area: screen width minus 30dp, computed once in initView and reused
     * by every setData call.
     */
    private int itemWidth;
    private PhraseGoodView goodView;
    private LinearLayout weixinLayout;
    private LinearLayout friendsLayout, forwardLayout;
    private CustomHeader header;
    private TextView flagText;
    private RelativeLayout imageLayout;
    /**
     * Created lazily by the first share tap, then reused with fresh parameters on each later tap.
     */
    private ShareMenuPop shareMenu;
    /**
     * Record from the last setData call, read by the header and click handlers, so those handlers
     * rely on setData having run first.
     */
    private NewTopBean4001.DatasBean data;
    private TextView readCount;
    private FollowListener followListener;
    private NewsListAdapter.OnStateChangeListener phraseSelector;
    /**
     * Copy of the record's id, kept for the share handler, which reports it along with the
     * channel.
     */
    private int newsId;
    /**
     * Comma-separated list of distinct channel codes, filled by appendShareChannel.
     */
    private final StringBuffer shareRecord = new StringBuffer("");

    public BigPicNewsItemView(Context context) {
        super(context);
        initView();
    }


    public void initView() {
        // Example: a 1080 px screen at density 3 gives 30dp = 90 px, so itemWidth = 990.
        itemWidth = DeviceInfo.getInstance(getContext()).getScreenWidth() - DeviceInfo.dpToPx(getContext(), 30.0F);
        inflate(getContext(), R.layout.item_healthnum_list_bigpic, this);
        nameText = findViewById(R.id.tv_zhongshuo_name);
        userType = findViewById(R.id.tv_user_type);
        commentCount = findViewById(R.id.tv_pinglun_count);
        imageLayout = findViewById(R.id.rl_img);
        timeText = findViewById(R.id.tv_zhongshuo_time);
        readCount = findViewById(R.id.tv_zhongshuo_read);
        header = findViewById(R.id.customheader);
        // Opens the author's user center with the author's member card as the extra, but only when
        // a user is attached and the login check allows it.
        header.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginUtils.canOpenUserCenter() && data.getUser() != null) {
                    Intent intent = new Intent(getContext(), UserCenterActivity.class);
                    intent.putExtra("memCard", data.getUser().getMemcard());
                    getContext().startActivity(intent);
                }
            }
        });
        titleText = findViewById(R.id.titel_text_news);
        imageView = findViewById(R.id.zhongshuo_img);
        flagText = findViewById(R.id.tv_flag);
        goodView = findViewById(R.id.ll_dianzan);
        LinearLayout commentLayout = findViewById(R.id.ll_pinglun);
        weixinLayout = findViewById(R.id.ll_weixin);
        RelativeLayout shareLayout = findViewById(R.id.rl_zhuanfa);
        friendsLayout = findViewById(R.id.ll_pengyouquan);
        forwardLayout = findViewById(R.id.ll_zhuanfa);
        commentLayout.setOnClickListener(this);
        weixinLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
    }

    @SuppressLint("SetTextI18n")
    public void setData(NewTopBean4001.DatasBean data) {
        // Both fields are overwritten on every bind, so a recycled row always acts on the record
        // it currently shows.
        this.data = data;
        this.newsId = this.data.getNewsid();
        // Passes the listener stored by setPhrase, which is why setPhrase must come before this
        // call.
        goodView.setPhrase(phraseSelector);
        goodView.setData(this.data);
        // With no user, the header, name and type views are reset so nothing from the previous
        // bind remains.
        if (data.getUser() != null) {
            header.loadImages(data.getUser().getPhoto(), data.getUser().getAuthIcon());
            nameText.setText(Html.fromHtml(data.getUser().getNickname()));
            // The color is set in both branches; otherwise a recycled row could keep the orange
            // color from an earlier VIP author.
            if (data.getUser().getVip() > 0) {
                nameText.setTextColor(Color.parseColor("#FF4500"));
            } else {
                nameText.setTextColor(Color.parseColor("#333333"));
            }
            if (StringUtils.isNotEmpty(data.getUser().getProperty())) {
                userType.setVisibility(VISIBLE);
                userType.setText(data.getUser().getProperty());
            } else {
                userType.setVisibility(GONE);
            }
        } else {
            header.loadImages(null, null);
            nameText.setText("");
            userType.setVisibility(GONE);
        }
        NewsListAdapter.bindReadAndPublishTime(timeText, readCount, this.data, false);
        // With WeChat present, the WeChat and moments buttons show and the plain forward button
        // hides; without it the reverse holds, so exactly one of these two sets is visible.
        if (WxMiniProgramUtils.isWeChatInstalled()) {
            weixinLayout.setVisibility(View.VISIBLE);
            friendsLayout.setVisibility(View.VISIBLE);
            forwardLayout.setVisibility(View.GONE);
        } else {
            weixinLayout.setVisibility(View.GONE);
            friendsLayout.setVisibility(View.GONE);
            forwardLayout.setVisibility(View.VISIBLE);
        }
        // onlyvip 1 picks one icon, 2 or 3 pick another, and any other value leaves 0.
        int type;
        if (data.getOnlyvip() == 1) {
            type = R.drawable.icon_vipzx;
        } else if (data.getOnlyvip() == 2 || data.getOnlyvip() == 3) {
            type = R.drawable.icon_djs24h;
        } else {
            type = 0;
        }
        // If a record is both original and zhuanti, the original label wins because it is checked
        // first; 0 is left when neither applies.
        int lableRes = 0;
        if (data.isOriginal()) {
            lableRes = R.drawable.lable_yuanchuang;
        } else if (data.isZhuanti()) {
            lableRes = R.drawable.lable_zhuanti;
        }
        TextStyleUtils.setTitleWithIcons(titleText, lableRes, type, Html.fromHtml(data.getTitle()), 3);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = itemWidth;
        // Multiplying before dividing keeps integer precision; 195 / 345 alone would be 0. With
        // itemWidth 990: 990 * 195 = 193050, and 193050 / 345 = 559 after truncation.
        layoutParams.height = itemWidth * 195 / 345;
        imageView.setLayoutParams(layoutParams);

        // The frame around the image gets the same width and height, so it matches the image
        // exactly.
        ViewGroup.LayoutParams imgLayoutParams = imageLayout.getLayoutParams();
        imgLayoutParams.width = itemWidth;
        imgLayoutParams.height = itemWidth * 195 / 345;
        imageLayout.setLayoutParams(imgLayoutParams);

        // Only type 44 shows the flag, whose text is the share count followed by a literal suffix;
        // every other type hides it so a recycled row loses a stale flag.
        if (data.getType() == 44) {
            flagText.setVisibility(View.VISIBLE);
            flagText.setText(data.getSharecount() + "图片");
        } else {
            flagText.setVisibility(View.GONE);
        }
        // Only the first URL is used. Glide shows the placeholder while loading and the fallback
        // if that URL is null.
        if (data.getImgsurl() != null && data.getImgsurl().size() > 0) {
            com.bumptech.glide.Glide.with(getContext())
                    .load(data.getImgsurl().get(0))
                    .placeholder(R.drawable.yujiazai_1)
                    .fallback(R.drawable.yujiazai_1)
                    .dontAnimate()
                    .centerCrop()
                    .priority(com.bumptech.glide.Priority.HIGH)
                    .into(imageView);
        } else {
            // Setting the resource directly still replaces whatever image a recycled row held.
            imageView.setImageResource(R.drawable.yujiazai_1);
        }
        String commentText = "评论";
        // Example: postcount 12 shows "12", while 0 or a negative value shows the literal label
        // instead.
        if (this.data.getPostcount() > 0) {
            commentText = this.data.getPostcount() + "";
        }
        commentCount.setText(commentText + "");
    }

    public void setUserFollow(FollowListener followListener) {
        this.followListener = followListener;
    }

    @Override
    public void onClick(View view) {
        // Only the three ids registered in initView reach this method; any other id does nothing.
        switch (view.getId()) {
            case R.id.ll_weixin:
                // Without WeChat this tap does nothing; setData also hides this button in that
                // case.
                if (WxMiniProgramUtils.isWeChatInstalled()) {
                    if (shareMenu == null) {
                        // The cast requires the view's context to be an Activity.
                        shareMenu = new ShareMenuPop((Activity) getContext());
                    }
                    shareMenu.setShareParams(data.getShareTitle(), data.getShareImg()
                            , data.getShareDesc(), data.getShareUrl(), data.getMiniProgramShareObject());
                    shareMenu.shareWxMiniProgram(data.getMiniProgramShareObject());
                }
                break;
            case R.id.rl_zhuanfa:
                // With WeChat, the menu only receives parameters and a moments flag here. Without
                // WeChat, the full menu is shown over the window's decor view.
                if (WxMiniProgramUtils.isWeChatInstalled()) {
                    if (shareMenu == null) {
                        shareMenu = new ShareMenuPop((Activity) getContext());
                    }
                    shareMenu.setShareParams(data.getShareTitle(), data.getShareImg()
                            , data.getShareDesc(), data.getShareUrl());
                    shareMenu.setPengyouquan(false);
                } else {
                    // No menu is built or shown when the share URL or title is missing.
                    if (TextUtils.isEmpty(data.getShareUrl())
                            || TextUtils.isEmpty(data.getShareTitle())) {
                        return;
                    }
                    if (shareMenu == null) {
                        shareMenu = new ShareMenuPop((Activity) getContext());
                    }
                    // The menu is configured before show, so it opens with the download and
                    // text-size options and the bottom part hidden.
                    shareMenu.setDownloadVisible(false);
                    shareMenu.setTextSizeVisible(false);
                    shareMenu.setShareType(0);
                    shareMenu.setShowButtom(false);
                    shareMenu.setShareParams(data.getShareTitle(), data.getShareImg()
                            , data.getShareDesc(), data.getShareUrl());
                    shareMenu.show(((Activity) getContext()).getWindow().getDecorView());
                }
                break;
            case R.id.ll_pinglun:
                // The comment screen opens only when the login check allows it.
                if (LoginUtils.canOpenComment()) {
                    openComment(data.getNewsid());
                }
                break;
        }
    }

    private void openComment(int newId) {
        Intent intent = new Intent();
        // The new-task flag lets startActivity work even when the context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("newId", newId);
        intent.setClass(getContext(), NewCommentActivity.class);
        getContext().startActivity(intent);
    }

    public void setPhrase(NewsListAdapter.OnStateChangeListener phraseSelector) {
        this.phraseSelector = phraseSelector;
    }

    @SuppressLint("HandlerLeak")
    private final Handler shareHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2: {
                    if (msg.arg1 == 0) {
                        int stringRes;
                        // When arg1 is 0, obj is matched by the simple name of its class; the two
                        // WeChat exception names get a dedicated message, and anything else gets
                        // the generic failure text.
                        String classname = msg.obj.getClass().getSimpleName();
                        if ("WechatClientNotExistException".equals(classname)
                                || "WechatTimelineNotSupportedException".equals(classname)) {
                            stringRes = R.string.wechat_client_inavailable;
                        } else {
                            stringRes = R.string.share_failed;
                        }
                        Toast.makeText(getContext(), stringRes, Toast.LENGTH_SHORT).show();
                    } else if (msg.arg1 == 1) {
                        // When arg1 is 1, obj must be the channel name string; the score is
                        // reported with the stored newsId before the channel is recorded.
                        ShareScoreHelper.shareScore((String) msg.obj, newsId, 1, getContext());
                        recordShareChannel((String) msg.obj);
                    } else if (msg.arg1 == 2) {
                        Toast.makeText(getContext(), "取消分享", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
            }
        }
    };

    private void recordShareChannel(String channel) {
        // Compares against the share library's platform Name constants, so channel must not be
        // null; unmatched names are stored as "other".
        if (channel.equals(QQ.Name)) {
            appendShareChannel("qq");
        } else if (channel.equals(QZone.Name)) {
            appendShareChannel("qqzone");
        } else if (channel.equals(Wechat.Name)) {
            appendShareChannel("weixin");
        } else if (channel.equals(WechatMoments.Name)) {
            appendShareChannel("wxfreind");
        } else if (channel.equals(WechatFavorite.Name)) {
            appendShareChannel("wxsc");
        } else if (channel.equals(SinaWeibo.Name)) {
            appendShareChannel("sina");
        } else {
            appendShareChannel("other");
        }
    }

    /**
     * Example: with the record "qq,weixin", adding "qq" finds ",qq," in ",qq,weixin," and is
     * skipped, while "qqzone" is not found and gives "qq,weixin,qqzone".
     */
    private void appendShareChannel(String channel) {
        // Skips the code when the record already holds it as a whole entry.
        if (!("," + shareRecord.toString() + ",").contains("," + channel + ",")) {
            // A separator goes in only between entries, so the record never starts with a comma.
            if (shareRecord.length() > 0) {
                shareRecord.append(",");
            }
            shareRecord.append(channel);
        }
    }
}
