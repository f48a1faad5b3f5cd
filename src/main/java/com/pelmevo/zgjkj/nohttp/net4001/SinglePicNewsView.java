/*
 * Binds one picture news item into a list row and handles its comment, WeChat and forward buttons.
 * setData copies the item into the `data` field and fills the author header, the title with its
 * label icons, the first image, a play badge for two item types, the read and time text, and the
 * comment count. The click handlers read that same `data` field and the lazily built `shareMenu`,
 * so setData must run before any click. The like listener must be given through setPhrase before
 * setData. A handler turns share results into toasts, a score call and a deduplicated record of
 * platforms.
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
import android.widget.ImageView;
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
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.ShareScoreHelper;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.TextStyleUtils;
import com.pelmevo.zgjkj.utils.WxMiniProgramUtils;
import com.pelmevo.zgjkj.weight.CustomHeader;

import java.util.List;

/*
 * 单图新闻
 */
public class SinglePicNewsView extends RelativeLayout implements
        View.OnClickListener {
    /**
     * Built on the first share click from the context cast to Activity and reused after that, so
     * this view must be created with an Activity context.
     */
    private ShareMenuPop shareMenu;
    /**
     * Replaced on every setData call and read later by the header listener and by onClick.
     */
    private NewTopBean4001.DatasBean data;
    private PhraseGoodView goodView;
    //头部信息
    private TextView nameText, timeText, readText, titleText, titleText1, userTypeText;
    private LinearLayout weixinLayout, friendsCircleLayout, forwardLayout;
    private CustomHeader header;
    private ImageView picView, playFlag;
    private TextView commentCountText;

    public SinglePicNewsView(Context context) {
        super(context);
        initView();
    }

    /**
     * Inflates the row layout into this view and looks up its children. The comment, WeChat and
     * forward containers are routed to onClick, and the header gets its own listener. The
     * friends-circle and forward layouts get no listener here; setData only shows or hides them.
     */
    public void initView() {
        inflate(getContext(), R.layout.item_healthnum_list_singlepic, this);

        header = (CustomHeader) findViewById(R.id.customheader);
        header.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The user center opens only when the item has a user and LoginUtils allows it,
                // and the member card goes along under the key "memCard".
                if (data.getUser() != null && LoginUtils.canOpenUserCenter()) {
                    Intent intent = new Intent(getContext(),
                            UserCenterActivity.class);
                    intent.putExtra("memCard", data.getUser().getMemcard());
                    getContext().startActivity(intent);
                }

            }
        });
        nameText = (TextView) findViewById(R.id.tv_zhongshuo_name);
        titleText = (TextView) findViewById(R.id.titel_text_news);
        //标题2
        titleText1 = (TextView) findViewById(R.id.titel_text_news1);
        userTypeText = (TextView) findViewById(R.id.tv_user_type);
        timeText = (TextView) findViewById(R.id.tv_zhongshuo_time);
        readText = (TextView) findViewById(R.id.tv_zhongshuo_read);
        goodView = (PhraseGoodView) findViewById(R.id.ll_dianzan);
        LinearLayout pinglunLayout = (LinearLayout) findViewById(R.id.ll_pinglun);
        weixinLayout = (LinearLayout) findViewById(R.id.ll_weixin);
        RelativeLayout zhuanfaLayout = (RelativeLayout) findViewById(R.id.rl_zhuanfa);
        friendsCircleLayout = (LinearLayout) findViewById(R.id.ll_pengyouquan);
        forwardLayout = (LinearLayout) findViewById(R.id.ll_zhuanfa);

        // These three share this view's onClick, which tells them apart by view id.
        pinglunLayout.setOnClickListener(this);
        weixinLayout.setOnClickListener(this);

        zhuanfaLayout.setOnClickListener(this);

        picView = (ImageView) findViewById(R.id.single_text_img);
        playFlag = (ImageView) findViewById(R.id.play_flag);
        commentCountText = (TextView) findViewById(R.id.tv_pinglun_count);
    }

    public void setData(NewTopBean4001.DatasBean data) {
        this.data = data;
        // The like view gets whatever listener is set at this moment, so a listener set after
        // setData does not reach it until the next setData.
        goodView.setPhrase(phrase);
        goodView.setData(this.data);
        // The first title view is always hidden, and the title is drawn into titleText1 with up to
        // two icons.
        titleText.setVisibility(GONE);
        // onlyvip 1 picks the VIP icon and 2 or 3 pick the other icon; any other value leaves 0,
        // passed on as no icon.
        int vipIconRes = 0;
        if (data.getOnlyvip() == 1)
            vipIconRes = R.drawable.icon_vipzx;
        else if (data.getOnlyvip() == 2 || data.getOnlyvip() == 3)
            vipIconRes = R.drawable.icon_djs24h;
        // When an item is both original and a topic, the original label wins because it is checked
        // first.
        int labelZhuantiOrYuanchuangRes = 0;
        if (data.isOriginal())
            labelZhuantiOrYuanchuangRes = R.drawable.lable_yuanchuang;
        else if (data.isZhuanti())
            labelZhuantiOrYuanchuangRes = R.drawable.lable_zhuanti;
        // The title is parsed as HTML before the icons are attached.
        TextStyleUtils.setTextWithIcons(titleText1, labelZhuantiOrYuanchuangRes, vipIconRes,
                Html.fromHtml(data.getTitle()), 3);
        // With no user, the header is hidden and the name and user type are cleared.
        if (data.getUser() != null) {
            header.setVisibility(View.VISIBLE);
            header.loadImages(data.getUser().getPhoto(), data.getUser()
                    .getAuthIcon());
            nameText.setText(data.getUser().getNickname());
            // Both branches set a colour so a row bound again never keeps the previous item's
            // colour; for example vip 2 gives #FF4500 and vip 0 gives #333333.
            if (data.getUser().getVip() > 0) {// VIP
                nameText.setTextColor(Color.parseColor("#FF4500"));
            } else {// 普通用户
                nameText.setTextColor(Color.parseColor("#333333"));
            }
            if (StringUtils.isNotEmpty(data.getUser().getProperty())) {
                userTypeText.setVisibility(View.VISIBLE);
                userTypeText.setText(data.getUser().getProperty());
            } else {
                userTypeText.setVisibility(View.GONE);
            }
        } else {
            // INVISIBLE rather than GONE keeps the header's space, so rows with and without an
            // author line up.
            header.setVisibility(View.INVISIBLE);
            nameText.setText("");
            userTypeText.setVisibility(View.GONE);
        }
        // With WeChat installed the two WeChat buttons show and the forward button hides; without
        // it the reverse holds.
        if (WxMiniProgramUtils.isWeChatInstalled()) {
            weixinLayout.setVisibility(View.VISIBLE);
            friendsCircleLayout.setVisibility(View.VISIBLE);
            forwardLayout.setVisibility(View.GONE);
        } else {
            weixinLayout.setVisibility(View.GONE);
            friendsCircleLayout.setVisibility(View.GONE);
            forwardLayout.setVisibility(View.VISIBLE);
        }
        // Only the first URL is used. A null or empty list sets the placeholder directly, and
        // Glide uses the same drawable as placeholder and fallback.
        List<String> imgsurl = data.getImgsurl();
        if (imgsurl != null && imgsurl.size() > 0) {
            com.bumptech.glide.Glide.with(getContext()).load(imgsurl.get(0))
                    .placeholder(R.drawable.yujiazai_2).fallback(R.drawable.yujiazai_2).centerCrop().dontAnimate()
                    .priority(com.bumptech.glide.Priority.HIGH).into(picView);
        } else {
            picView.setImageResource(R.drawable.yujiazai_2);
        }
        // Type 47 and type 41 each show the play badge with their own icon and pass true to
        // bindReadAndPublishTime; every other type hides the badge and passes false.
        if (data.getType() == 47) {
            playFlag.setVisibility(VISIBLE);
            playFlag.setImageResource(R.drawable.player);
            NewsListAdapter.bindReadAndPublishTime(timeText, readText,
                    this.data, true);
        } else if (data.getType() == 41) {
            playFlag.setVisibility(VISIBLE);
            playFlag.setImageResource(R.drawable.icon_1zx_yp_37);
            NewsListAdapter.bindReadAndPublishTime(timeText, readText,
                    this.data, true);
        } else {
            playFlag.setVisibility(GONE);
            NewsListAdapter.bindReadAndPublishTime(timeText, readText,
                    this.data, false);
        }

        // A count above zero replaces the label, so a count of 12 shows "12", while 0 or a
        // negative count shows "评论".
        String commentStr = "评论";
        if (this.data.getPostcount() > 0)
            commentStr = this.data.getPostcount() + "";

        commentCountText.setText(commentStr + "");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_pinglun://评论
                // The comment screen opens only when LoginUtils.canComment returns true.
                if (LoginUtils.canComment()) openComment(data.getNewsid());
                break;
            case R.id.ll_weixin://微信好友
                // Without WeChat this click does nothing, and setData hides this button in that
                // case.
                if (WxMiniProgramUtils.isWeChatInstalled()) {
                    if (shareMenu == null) shareMenu = new ShareMenuPop((Activity) getContext());
                    // The mini program object is passed both with the share parameters and to the
                    // mini program share call.
                    shareMenu.setShareParams(data.getShareTitle(), data.getShareImg(), data.getShareDesc(), data.getShareUrl(), data.getMiniProgramShareObject());
                    shareMenu.shareWxMiniProgram(data.getMiniProgramShareObject());
                }
                break;
            case R.id.rl_zhuanfa://转发
                // With WeChat installed, only the share parameters are set and the friends-circle
                // option is turned off on the menu.
                if (WxMiniProgramUtils.isWeChatInstalled()) {
                    if (shareMenu == null) shareMenu = new ShareMenuPop((Activity) getContext());
                    shareMenu.setShareParams(data.getShareTitle(), data.getShareImg(), data.getShareDesc(), data.getShareUrl());
                    shareMenu.setPengyouquan(false);
                } else {
                    // Without a share URL or title, the click is dropped before the menu is built.
                    if (TextUtils.isEmpty(data.getShareUrl()) || TextUtils.isEmpty(data.getShareTitle()))
                        return;
                    if (shareMenu == null) shareMenu = new ShareMenuPop((Activity) getContext());
                    shareMenu.setDownloadVisible(false);
                    shareMenu.setTextSizeVisible(false);
                    shareMenu.setShareType(0);
                    shareMenu.setShowButtom(false);
                    shareMenu.setShareParams(data.getShareTitle(), data.getShareImg(), data.getShareDesc(), data.getShareUrl());
                    // The menu is anchored at the host Activity's decor view after download, text
                    // size and bottom parts are turned off and share type 0 is set.
                    shareMenu.show(((Activity) getContext()).getWindow().getDecorView());
                }
                break;
            default:
                break;
        }
    }

    /**
     * 打开评论
     */
    private void openComment(int id) {
        // FLAG_ACTIVITY_NEW_TASK lets the start succeed from a context that is not an Activity;
        // the news id goes along under "newId".
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("newId", id);
        intent.setClass(getContext(), NewCommentActivity.class);
        getContext().startActivity(intent);
    }

    //分享到哪里打点字段
    private final StringBuffer sharedPlatforms = new StringBuffer("");

    //分享回调
    @SuppressLint("HandlerLeak")
    private final Handler shareHandler = new Handler() {
        // Only what == 2 is handled. arg1 0 means failure, and the class name of msg.obj picks the
        // message. arg1 1 means success, with msg.obj read as the platform name. arg1 2 means
        // cancel.
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 2) {// 分享
                if (msg.arg1 == 0) {// 分享失败
                    int strId = R.string.share_failed;
                    // The two WeChat exception class names show the client-unavailable text, and
                    // any other failure shows the generic share failure text.
                    if ("WechatClientNotExistException"
                            .equals(msg.obj.getClass().getSimpleName())
                            || "WechatTimelineNotSupportedException"
                            .equals(msg.obj.getClass().getSimpleName())) {
                        strId = R.string.wechat_client_inavailable;
                    }
                    Toast.makeText(getContext(), strId, Toast.LENGTH_SHORT).show();
                } else if (msg.arg1 == 1) {// 分享成功
                    // A successful share first goes to ShareScoreHelper with the platform name and
                    // then is recorded by platform key.
                    ShareScoreHelper.shareScore((String) msg
                            .obj, 0, 1, getContext());
                    recordShare((String) msg.obj);
                } else if (msg.arg1 == 2) {// 取消分享
                    Toast.makeText(getContext(), "取消分享", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    /**
     * Maps six known platform names to short keys and maps any other name to "other".
     */
    private void recordShare(String platformName) {
        if (platformName.equals(QQ.Name)) {
            addSharePlatform("qq");

        } else if (platformName.equals(QZone.Name)) {
            addSharePlatform("qqzone");

        } else if (platformName.equals(Wechat.Name)) {
            addSharePlatform("weixin");
        } else if (platformName.equals(WechatMoments.Name)) {
            addSharePlatform("wxfreind");

        } else if (platformName.equals(WechatFavorite.Name)) {
            addSharePlatform("wxsc");
        } else if (platformName.equals(SinaWeibo.Name)) {
            addSharePlatform("sina");

        } else {
            addSharePlatform("other");
        }
    }

    /**
     * The list and the key are wrapped in commas before the check. With "qq,weixin" stored,
     * ",qq,weixin," contains ",qq,", so "qq" is skipped, while "wx" is still added because only
     * whole entries match.
     */
    private void addSharePlatform(String platformKey) {
        // Skips the key when the list already holds it as a whole entry.
        if (!("," + sharedPlatforms.toString() + ",").contains("," + platformKey + ",")) {
            // A comma goes in only between entries, so the first key gives "qq" and a second gives
            // "qq,weixin".
            if (sharedPlatforms.length() > 0) {
                sharedPlatforms.append(",");
            }
            sharedPlatforms.append(platformKey);
        }
    }

    /**
     * Held here and handed to the like view on each setData call.
     */
    private NewsListAdapter.OnStateChangeListener phrase;//点赞

    public void setPhrase(NewsListAdapter.OnStateChangeListener phrase) {
        this.phrase = phrase;
    }
}
