/*
 * Binds one news record to a list row that shows up to three thumbnails in a strip, and routes
 * taps on its comment and share areas. The constructor inflates the layout, caches the views and
 * computes one thumbnail width as a third of the usable screen width. setData fills the author
 * header, title icons, flag, counters and share buttons. It then either hides the strip or loads
 * one image per thumbnail and sizes all three equally. The record and its id are stored for the
 * click handlers and the share handler, and setPhrase must run before setData so the like view
 * receives the listener. The share menu is built on the first tap and reused afterwards.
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

import java.util.List;

public class MorePicNewsItemView extends RelativeLayout implements View.OnClickListener {

    /**
     * First thumbnail; imageView2 and imageView3 follow it in the strip and are filled from later
     * list entries.
     */
    private ZixunRadioImageView imageView1;
    private ZixunRadioImageView imageView2;
    private ZixunRadioImageView imageView3;
    private RelativeLayout imageLayout;
    private TextView timeText;
    private CustomHeader header;
    private TextView nameText;
    private TextView titleText;
    private TextView commentCount;
    private TextView flagText;
    /**
     * Container of the flag text; setData shows or hides this whole container, not just the text.
     */
    private LinearLayout flagLayout;
    private TextView userType;
    private PhraseGoodView goodView;
    private LinearLayout weixinLayout, friendsLayout, forwardLayout;
    /**
     * Width of one thumbnail in pixels, fixed in initView.
     */
    private int itemWidth;
    private TextView readCount;
    /**
     * Last bound record, read by the header click, onClick and the share handler, all of which
     * expect setData to have run.
     */
    private NewTopBean4001.DatasBean data;
    private ShareMenuPop shareMenu;
    private NewsListAdapter.OnStateChangeListener phraseSelector;

    /**
     * Id of the bound record, reported with the channel when a share completes.
     */
    private int newsId;
    /**
     * Comma-separated list of distinct channel codes built by appendShareChannel.
     */
    private final StringBuffer shareRecord = new StringBuffer("");

    public MorePicNewsItemView(Context context) {
        super(context);
        initView();
    }


    public void initView() {
        // Screen width minus 36dp, divided among three thumbnails. Example: a 1080 px screen at
        // density 3 gives 1080 - 108 = 972, so itemWidth = 324.
        itemWidth = (DeviceInfo.getInstance(getContext()).getScreenWidth() - DeviceInfo.dpToPx(getContext(), 36.0F)) / 3;
        inflate(getContext(), R.layout.item_healthnum_list_morepic, this);
        header = findViewById(R.id.customheader);
        // Opens the author's user center with the member card, but only if a user is attached and
        // the login check passes; the null check comes first.
        header.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.getUser() != null && LoginUtils.canOpenUserCenter()) {
                    Intent intent = new Intent(getContext(), UserCenterActivity.class);
                    intent.putExtra("memCard", data.getUser().getMemcard());
                    getContext().startActivity(intent);
                }
            }
        });
        nameText = findViewById(R.id.tv_zhongshuo_name);
        titleText = findViewById(R.id.titel_text_news);
        userType = findViewById(R.id.tv_user_type);
        timeText = findViewById(R.id.tv_zhongshuo_time);
        readCount = findViewById(R.id.tv_zhongshuo_read);
        imageView1 = findViewById(R.id.more_news01);
        imageView2 = findViewById(R.id.more_news02);
        imageView3 = findViewById(R.id.more_news03);

        flagText = findViewById(R.id.tv_flag);
        goodView = findViewById(R.id.ll_dianzan);

        LinearLayout commentLayout = findViewById(R.id.ll_pinglun);
        weixinLayout = findViewById(R.id.ll_weixin);
        RelativeLayout shareLayout = findViewById(R.id.rl_zhuanfa);
        friendsLayout = findViewById(R.id.ll_pengyouquan);
        forwardLayout = findViewById(R.id.ll_zhuanfa);
        flagLayout = findViewById(R.id.ll_flag);
        commentLayout.setOnClickListener(this);
        weixinLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);

        imageLayout = findViewById(R.id.rl_img);
        commentCount = findViewById(R.id.tv_pinglun_count);
    }

    public void setData(NewTopBean4001.DatasBean data) {
        // Overwritten on each bind, so a recycled row acts on its current record.
        this.data = data;
        this.newsId = this.data.getNewsid();
        // Uses the listener stored by setPhrase, so setPhrase has to be called earlier.
        goodView.setPhrase(phraseSelector);
        goodView.setData(this.data);
        // With no user, the header, name and type views are reset so nothing from the previous
        // bind remains.
        if (data.getUser() != null) {
            header.loadImages(data.getUser().getPhoto(), data.getUser().getAuthIcon());
            nameText.setText(Html.fromHtml(data.getUser().getNickname()));
            // Both branches set a color, so a recycled row never keeps the orange from a previous
            // VIP author.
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
        NewsListAdapter.bindReadAndPublishTime(timeText, readCount, data, false);
        // Only type 43 shows the flag container, with the share count and a literal suffix; other
        // types hide it so it does not stay visible after recycling.
        if (data.getType() == 43) {
            flagLayout.setVisibility(View.VISIBLE);
            flagText.setText(data.getSharecount() + "图片");
        } else {
            flagLayout.setVisibility(View.GONE);
        }

        // Stays 0 unless onlyvip is 1, or 2 or 3, which select the two icons.
        int type = 0;
        if (data.getOnlyvip() == 1) {
            type = R.drawable.icon_vipzx;
        } else if (data.getOnlyvip() == 2 || data.getOnlyvip() == 3) {
            type = R.drawable.icon_djs24h;
        }
        // When both flags are set, the original label takes precedence because it is tested first.
        int lableRes = 0;
        if (data.isOriginal()) {
            lableRes = R.drawable.lable_yuanchuang;
        } else if (data.isZhuanti()) {
            lableRes = R.drawable.lable_zhuanti;
        }
        TextStyleUtils.setTitleWithIcons(titleText, lableRes, type, Html.fromHtml(data.getTitle()), 2);
        // Exactly one of the two button sets is visible: the WeChat pair when the app is
        // installed, otherwise the forward button.
        if (WxMiniProgramUtils.isWeChatInstalled()) {
            weixinLayout.setVisibility(View.VISIBLE);
            friendsLayout.setVisibility(View.VISIBLE);
            forwardLayout.setVisibility(View.GONE);
        } else {
            weixinLayout.setVisibility(View.GONE);
            friendsLayout.setVisibility(View.GONE);
            forwardLayout.setVisibility(View.VISIBLE);
        }
        List<String> list = data.getImgsurl();
        // A null or empty list hides the whole thumbnail strip. The title limits are set the same
        // way in both branches.
        if (list == null || list.size() <= 0) {
            imageLayout.setVisibility(GONE);
            titleText.setMaxLines(2);
            titleText.setEllipsize(TextUtils.TruncateAt.END);
        } else {
            titleText.setMaxLines(2);
            titleText.setEllipsize(TextUtils.TruncateAt.END);

            imageLayout.setVisibility(VISIBLE);
            // The first URL always goes into the first thumbnail when the list is non-empty.
            com.bumptech.glide.Glide.with(getContext())
                    .load(list.get(0))
                    .placeholder(R.drawable.yujiazai_2)
                    .fallback(R.drawable.yujiazai_2)
                    .dontAnimate()
                    .centerCrop()
                    .priority(com.bumptech.glide.Priority.HIGH)
                    .into(imageView1);
            // The second and third thumbnails load only when the list has that many entries.
            // Otherwise those views are reset to the fallback image.
            if (list.size() > 1) {
                com.bumptech.glide.Glide.with(getContext())
                        .load(list.get(1))
                        .placeholder(R.drawable.yujiazai_2)
                        .fallback(R.drawable.yujiazai_2)
                        .centerCrop()
                        .dontAnimate()
                        .priority(com.bumptech.glide.Priority.HIGH)
                        .into(imageView2);
            } else {
                // Glide treats a null model as a request for the fallback drawable. Issuing the
                // request on this view also replaces any image a recycled row left there.
                com.bumptech.glide.Glide.with(getContext())
                        .load((String) null)
                        .fallback(R.drawable.yujiazai_2)
                        .into(imageView2);
            }
            // Example: a two-entry list loads entries 0 and 1, and the third thumbnail gets the
            // fallback.
            if (list.size() > 2) {
                com.bumptech.glide.Glide.with(getContext())
                        .load(list.get(2))
                        .placeholder(R.drawable.yujiazai_2)
                        .fallback(R.drawable.yujiazai_2)
                        .centerCrop()
                        .dontAnimate()
                        .priority(com.bumptech.glide.Priority.HIGH)
                        .into(imageView3);
            } else {
                com.bumptech.glide.Glide.with(getContext())
                        .load((String) null)
                        .fallback(R.drawable.yujiazai_2)
                        .into(imageView3);
            }
            // Height = itemWidth * 79 / 113, with the multiplication done first so integer
            // division does not round the ratio to 0. With itemWidth 324: 25596 / 113 = 226.
            ViewGroup.LayoutParams layoutParams = imageView1.getLayoutParams();
            layoutParams.width = itemWidth;
            layoutParams.height = itemWidth * 79 / 113;
            imageView1.setLayoutParams(layoutParams);

            // A single params object is built from imageView2's current params and then set on
            // both the second and third thumbnails. They therefore share the same size and the 3dp
            // left margin, and a change to one instance affects both.
            LinearLayout.LayoutParams imgLayoutParams =
                    new LinearLayout.LayoutParams(imageView2.getLayoutParams());
            imgLayoutParams.width = itemWidth;
            imgLayoutParams.height = itemWidth * 79 / 113;
            imgLayoutParams.setMargins(DeviceInfo.dpToPx(getContext(), 3.0F), 0, 0, 0);
            imageView2.setLayoutParams(imgLayoutParams);
            imageView3.setLayoutParams(imgLayoutParams);

            // The strip fills the parent's width and is exactly as tall as one thumbnail.
            ViewGroup.LayoutParams layoutParams2 = imageLayout.getLayoutParams();
            layoutParams2.height = itemWidth * 79 / 113;
            layoutParams2.width = LayoutParams.MATCH_PARENT;
            imageLayout.setLayoutParams(layoutParams2);
        }
        String commentText = "评论";
        // Example: postcount 5 shows "5"; 0 or less shows the literal label.
        if (this.data.getPostcount() > 0) {
            commentText = this.data.getPostcount() + "";
        }
        commentCount.setText(commentText + "");
    }

    @Override
    public void onClick(View view) {
        // Only the three ids given listeners in initView arrive here; any other id is ignored.
        switch (view.getId()) {
            case R.id.ll_weixin:
                // Does nothing without WeChat; setData hides this button in that case.
                if (WxMiniProgramUtils.isWeChatInstalled()) {
                    if (shareMenu == null) {
                        // The context is cast to Activity, so this view must live in an Activity.
                        shareMenu = new ShareMenuPop((Activity) getContext());
                    }
                    shareMenu.setShareParams(data.getShareTitle(), data.getShareImg()
                            , data.getShareDesc(), data.getShareUrl(), data.getMiniProgramShareObject());
                    shareMenu.shareWxMiniProgram(data.getMiniProgramShareObject());
                }
                break;
            case R.id.rl_zhuanfa:
                // With WeChat, the menu only gets parameters and the moments flag. Without it, the
                // menu is configured and shown over the window's decor view.
                if (WxMiniProgramUtils.isWeChatInstalled()) {
                    if (shareMenu == null) {
                        shareMenu = new ShareMenuPop((Activity) getContext());
                    }
                    shareMenu.setShareParams(data.getShareTitle(), data.getShareImg()
                            , data.getShareDesc(), data.getShareUrl());
                    shareMenu.setPengyouquan(false);
                } else {
                    // Returns before creating or showing a menu when the share URL or title is
                    // empty or null.
                    if (TextUtils.isEmpty(data.getShareUrl())
                            || TextUtils.isEmpty(data.getShareTitle())) {
                        return;
                    }
                    if (shareMenu == null) {
                        shareMenu = new ShareMenuPop((Activity) getContext());
                    }
                    // Options are set before show, so the menu appears without the download,
                    // text-size and bottom sections.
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
                // Opens comments only if the login check allows it.
                if (LoginUtils.canOpenComment()) {
                    openComment(data.getNewsid());
                }
                break;
        }
    }

    private void openComment(int newId) {
        Intent intent = new Intent();
        // The new-task flag makes startActivity work from a context that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("newId", newId);
        intent.setClass(getContext(), NewCommentActivity.class);
        getContext().startActivity(intent);
    }

    @SuppressLint("HandlerLeak")
    private final Handler shareHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2: {
                    if (msg.arg1 == 0) {
                        int stringRes;
                        // The two WeChat exception class names map to a dedicated message; any
                        // other class gets the generic failure text.
                        String classname = msg.obj.getClass().getSimpleName();
                        if ("WechatClientNotExistException".equals(classname)
                                || "WechatTimelineNotSupportedException".equals(classname)) {
                            stringRes = R.string.wechat_client_inavailable;
                        } else {
                            stringRes = R.string.share_failed;
                        }
                        Toast.makeText(getContext(), stringRes, Toast.LENGTH_SHORT).show();
                    } else if (msg.arg1 == 1) {
                        // Scoring uses the newsId captured in setData, and then the channel is
                        // recorded.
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
        // Matches the share library's platform Name constants; channel must be non-null, and
        // unknown names become "other".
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
     * Example: the record "weixin,sina" becomes ",weixin,sina," for the check, so adding "sina" is
     * skipped and adding "qq" yields "weixin,sina,qq".
     */
    private void appendShareChannel(String channel) {
        // Skips the code when the record already holds it as a whole entry.
        if (!("," + shareRecord.toString() + ",").contains("," + channel + ",")) {
            // The comma goes in only when the record already has an entry, so the first code is
            // stored without one.
            if (shareRecord.length() > 0) {
                shareRecord.append(",");
            }
            shareRecord.append(channel);
        }
    }

    /**
     * Stores the listener that the next setData passes to the like view.
     */
    public void setPhrase(NewsListAdapter.OnStateChangeListener phraseSelector) {
        this.phraseSelector = phraseSelector;
    }
}
