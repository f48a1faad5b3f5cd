/*
 * Renders one flash-news entry. bindData copies a NewTopBean4001.DatasBean into the inflated
 * views, builds clickable spans for the title (with a play icon when the item carries an audio
 * URL) and for the share description (with a details link when a route URL exists), and picks the
 * colours and which share rows to show. The bean's isup flag is the single expand/collapse state:
 * the title tap, the title span and the ll_down_up button all flip it and mirror it into
 * shareDescView, expandIcon and expandText, and bindData restores it. Expanding through ll_down_up
 * also starts a counts fetch whose subscription is kept in disposables and cleared on detach. The
 * other clicks open comments or share the item with a card link.
 */
package com.pelmevo.zgjkj.nohttp.net4001;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.zixun.FlashNewsDetailsActivity;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.beans.FlashCountsBean;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.bean4001.NewTopBean4001;
import com.pelmevo.zgjkj.services.MusicService;
import com.pelmevo.zgjkj.ui.views.FlashNewsGoodView;
import com.pelmevo.zgjkj.utils.CenteredImageSpan;
import com.pelmevo.zgjkj.utils.DeepLinkRouter;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.ShareCardHelper;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.WxMiniProgramUtils;
import com.pelmevo.zgjkj.weight.ClickableLinkMovementMethod;
import com.pelmevo.zgjkj.weight.videoplayer.MusicPlayerManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class FlashNewsItemView extends RelativeLayout implements View.OnClickListener{
    private TextView timeView;
    private TextView titleView;
    private TextView resourceView;
    private TextView shareDescView;
    private TextView expandText;
    private ImageView expandIcon;
    private FlashNewsGoodView goodView;
    private RelativeLayout topLayout;
    private final StringBuffer buffer = new StringBuffer("");
    private LinearLayout weixinLayout;
    private LinearLayout friendsCircleLayout;
    private LinearLayout forwardLayout;
    /**
     * Holds the bean last passed to bindData. Every click handler reads and changes it, so
     * bindData must run before any click arrives.
     */
    private NewTopBean4001.DatasBean news;
    private TextView viewTimeView;
    /**
     * Holds the counts-fetch subscription. It is cleared rather than disposed, so the same
     * container still works after the view is detached and attached again.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;
    private Activity activity;
    private ImageView iconView;

    public FlashNewsItemView(Context context) {
        super(context);
        // The context must be an Activity or this cast throws ClassCastException. The Activity is
        // used later to start MusicService, send the local broadcast and build ShareCardHelper.
        activity=(Activity)context;
        disposables=new io.reactivex.disposables.CompositeDisposable();
        initView();
    }

    /**
     * Inflates the layout into this view and caches the child views. Only the expand row, the
     * comment row, the WeChat row and the forward row get this view as their click listener, and
     * onClick tells them apart by id.
     */
    public void initView(){
        View.inflate(getContext(), R.layout.item_flash_news,this);
        timeView=findViewById(R.id.tv_time);
        viewTimeView=findViewById(R.id.tv_time1);
        titleView=findViewById(R.id.flash_news_titel);
        shareDescView=findViewById(R.id.tv_flash_content);
        expandText=findViewById(R.id.tv_down_up);
        expandIcon=findViewById(R.id.iv_down_up);
        LinearLayout down_up=findViewById(R.id.ll_down_up);
        down_up.setOnClickListener(this);
        goodView=findViewById(R.id.ll_dianzan);
        LinearLayout commentLayout=findViewById(R.id.ll_pinglun);
        weixinLayout=findViewById(R.id.ll_weixin);
        RelativeLayout rlForwardLayout=findViewById(R.id.rl_zhuanfa);
        friendsCircleLayout=findViewById(R.id.ll_pengyouquan);
        forwardLayout=findViewById(R.id.ll_zhuanfa);
        topLayout=findViewById(R.id.rl_view_top);
        resourceView=findViewById(R.id.tv_resource);
        commentLayout.setOnClickListener(this);
        weixinLayout.setOnClickListener(this);
        rlForwardLayout.setOnClickListener(this);
        iconView=findViewById(R.id.iv_icon);
    }



    public void bindData(NewTopBean4001.DatasBean bean,int position){
        this.news=bean;
        //点赞
        goodView.setTextNull();
        goodView.setData(news);
        //获取微信状态
        if (WxMiniProgramUtils.isWeChatInstalled()) {
            friendsCircleLayout.setVisibility(View.VISIBLE);
            weixinLayout.setVisibility(View.VISIBLE);
            forwardLayout.setVisibility(View.GONE);
        } else {
            friendsCircleLayout.setVisibility(View.GONE);
            weixinLayout.setVisibility(View.GONE);
            forwardLayout.setVisibility(View.VISIBLE);
        }
        // A titelFlag of 1 hides the top row and 0 shows it. Any other value leaves the visibility
        // as an earlier bind set it.
        if (news.getTitelFlag()==1){
            topLayout.setVisibility(GONE);
        }else if(news.getTitelFlag()==0){
            topLayout.setVisibility(VISIBLE);
        }
        timeView.setText(news.getPublishedtimestr());
        viewTimeView.setText(news.getViewTime());
        if (StringUtils.isNotEmpty(news.getTitle())) {
            // A non-empty audioUrl other than "0", "1" or "2" marks an audio item. For example,
            // "2" falls to the plain-title branch below.
            if (StringUtils.isNotEmpty(news.getAudioUrl()) && !"0".equals(news.getAudioUrl())&&!"1".equals(news.getAudioUrl())&&!"2".equals(news.getAudioUrl())) {//音频
                // The title plus two spaces becomes one clickable span over its full length, then
                // "1 " is appended with its "1" drawn as the play icon. For the title "Heart", the
                // first span covers indices 0 to 6 and the icon sits at index 7.
                final String strSpan1 = news.getTitle() + "  ";
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(strSpan1);
                final String strSpan2 = "1 ";
                SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder(strSpan2);
                Drawable d = ContextCompat.getDrawable(getContext(), R.drawable.icon_kx_ting);
                d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
                CenteredImageSpan span = new CenteredImageSpan(d);
                // The image span covers only the placeholder character at index 0, while the play
                // ClickableSpan below covers both appended characters.
                spannableStringBuilder2.setSpan(span, 0, 1, 1);
                spannableStringBuilder2.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // With no audio loaded, MusicService is started for this news id. If
                        // another item is playing and this id is non-negative, a local broadcast
                        // asks the player to switch. If this item is already playing, the tap does
                        // nothing.
                        if (MusicPlayerManager.getInstance().getAudioBean() == null) {//该条新闻未播放
                            Intent intent = new Intent(activity, MusicService.class);
                            intent.putExtra("newsId", news.getNewsid());
                            intent.putExtra("columnType", "kx");
                            activity.startService(intent);
                        } else if (MusicPlayerManager.getInstance().getPlayingNewsId() != news.getNewsid() && news.getNewsid() >= 0) {
                            Intent intent = new Intent("ACTION_OPT_MUSIC_Specify");
                            intent.putExtra("newsId", news.getNewsid());
                            intent.putExtra("columnType", "kx");
                            LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#FF0C95FF"));
                        ds.setUnderlineText(false);
                    }
                }, 0, spannableStringBuilder2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                // Tapping the title text toggles the same isup flag as the expand button, but it
                // does not fetch counts.
                spannableStringBuilder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (news.isIsup()) {
                            shareDescView.setVisibility(View.GONE);
                            expandIcon.setImageResource(R.drawable.icon_xl);
                            news.setIsup(false);
                            expandText.setText("展开");
                        } else {
                            shareDescView.setVisibility(View.VISIBLE);
                            expandIcon.setImageResource(R.drawable.icon_sq);
                            news.setIsup(true);
                            expandText.setText("收起");
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        // super.updateDrawState applies the link colour, so the colour is set
                        // again from isIsbule to keep the title span in line with the item's
                        // highlight.
                        if (news.isIsbule()){
                            ds.setColor(Color.parseColor("#0C95FF"));
                        }else {
                            ds.setColor(Color.parseColor("#000000"));
                        }
                        ds.setUnderlineText(false);
                    }
                }, 0, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                spannableStringBuilder.append(spannableStringBuilder2);
                titleView.setText(spannableStringBuilder);
                // ClickableLinkMovementMethod is what lets the ClickableSpans receive taps. The
                // highlight colour resource replaces the default press highlight.
                titleView.setMovementMethod(ClickableLinkMovementMethod.getInstance());
                titleView.setHighlightColor(ContextCompat.getColor(getContext(), R.color.bg_touming));
                // Clears any OnClickListener left by an earlier non-audio bind, so that taps on
                // this title are handled by the spans alone.
                titleView.setOnClickListener(null);
            } else {
                //不是音频
                titleView.setText(news.getTitle());
                // Non-audio titles toggle expansion through a listener on the whole TextView
                // instead of through a span.
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (news.isIsup()) {
                            shareDescView.setVisibility(View.GONE);
                            expandIcon.setImageResource(R.drawable.icon_xl);
                            news.setIsup(false);
                            expandText.setText("展开");
                        } else {
                            shareDescView.setVisibility(View.VISIBLE);
                            expandIcon.setImageResource(R.drawable.icon_sq);
                            news.setIsup(true);
                            expandText.setText("收起");
                        }
                    }
                });
            }
        } else {
            // An empty title gets only its text here, with no span or listener attached.
            titleView.setText(news.getTitle());
        }
        // isIsbule takes precedence over isIshot. Each branch sets the title colour, the time
        // colour and the leading icon.
        if (news.isIsbule()){
            titleView.setTextColor(Color.parseColor("#0C95FF"));
            timeView.setTextColor(Color.parseColor("#0C95FF"));
            iconView.setImageResource(R.drawable.icon_yq);
        }else if(news.isIshot()){
            titleView.setTextColor(Color.parseColor("#FFEC0000"));
            timeView.setTextColor(Color.parseColor("#FFEC0000"));
            iconView.setImageResource(R.drawable.kx_hsyq);
        }else {
            titleView.setTextColor(Color.parseColor("#FF000000"));
            timeView.setTextColor(Color.parseColor("#FF000000"));
            iconView.setImageResource(R.drawable.icon_yq);
        }
        // With a route URL, "1 查看详情" is appended after the description and a space. The "1" is
        // drawn as a link icon, and the whole appended part routes through DeepLinkRouter. For
        // example, the description "Abc" becomes "Abc 1 查看详情", with the clickable part starting at
        // index 4.
        if(StringUtils.isNotEmpty(news.getRouterUrl())){
            String strSpan1 = news.getShareDesc() + " ";
            String  strSpan2 = "1 查看详情";
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(strSpan2);
            SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder(strSpan1);
            Drawable d = ContextCompat.getDrawable(getContext(), R.drawable.icon_clj);
            d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
            CenteredImageSpan span = new CenteredImageSpan(d);
            spannableStringBuilder.setSpan(span, 0, 1, 1);
            spannableStringBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    DeepLinkRouter.route(getContext(),news.getRouterUrl());
                }
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#FF0C95FF"));
                    ds.setUnderlineText(false);
                }
            }, 0, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder2.append(spannableStringBuilder);
            shareDescView.setText(spannableStringBuilder2);
            shareDescView.setMovementMethod(ClickableLinkMovementMethod.getInstance());
            shareDescView.setHighlightColor(ContextCompat.getColor(getContext(), R.color.bg_touming));
        }else {
            shareDescView.setText(news.getShareDesc());
        }
        // Restores the expand state stored on the bean, so a rebound view shows the description
        // open or closed as it was left.
        if (news.isIsup()) {
            shareDescView.setVisibility(View.VISIBLE);
            expandIcon.setImageResource(R.drawable.icon_sq);
            expandText.setText("收起");
        } else {
            shareDescView.setVisibility(View.GONE);
            expandIcon.setImageResource(R.drawable.icon_xl);
            expandText.setText("展开");
        }
        // The post count shows only when it is positive. A count of 12 shows "12", while 0 or a
        // negative count shows an empty string.
        String reslut= "";
        if(news.getPostcount()>0){
            reslut+= news.getPostcount();
        }
        resourceView.setText("" + reslut);
    }

    /**
     * Clearing first disposes any fetch still running from an earlier expand, so only the latest
     * request can reach handleFlashCounts.
     */
    private void loadFlashCounts(int newsId) {
        disposables.clear();
        ApiRepository.getInstance().fetchFlashCounts(newsId).subscribe(new NetGenericityObserver(getContext()) {
            @Override
            public void onSubscribed(io.reactivex.disposables.Disposable d) {
                // The subscription is tracked only when the view's context is an Activity.
                // Otherwise clear() cannot cancel it.
                if (FlashNewsItemView.this.getContext() instanceof Activity) {
                    if (disposables != null) {
                        disposables.add(d);
                    }
                }
            }

            @Override
            public void onSuccess(Object o, String requestId) {
                handleFlashCounts((FlashCountsBean)o, requestId);
            }

            @Override
            public void onFail(int errorCode, String msg, NetResultBean resultBean) {

            }
        });
    }

    private void handleFlashCounts(FlashCountsBean countsBean, String requestId) {

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Disposes the pending counts request when the view leaves the window. clear() keeps the
        // container usable for later fetches.
        disposables.clear();
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_down_up:
                if (news.isIsup()) {
                    shareDescView.setVisibility(View.GONE);
                    expandIcon.setImageResource(R.drawable.icon_xl);
                    news.setIsup(false);
                    expandText.setText("展开");
                } else {
                    shareDescView.setVisibility(View.VISIBLE);
                    expandIcon.setImageResource(R.drawable.icon_sq);
                    news.setIsup(true);
                    expandText.setText("收起");
                    // Only expanding through this button triggers the counts request. Collapsing
                    // does not.
                    loadFlashCounts(news.getNewsid());
                }
                break;
            case R.id.ll_pinglun:
                // Comments open only for logged-in users. For anyone else the tap is ignored.
                if (LoginUtils.isLogin()){
                    FlashNewsDetailsActivity.start(getContext(),
                            news.getNewsid(),news.getTitle(),news.getShareDesc(),
                            news.getViewTime(),
                            news.getPublishedtimestr(),news.isIshot());
                }
                break;
            case R.id.ll_weixin:
                //分享到微信
                if (WxMiniProgramUtils.isWeChatInstalled()) {
                    ShareCardHelper shareCardHelper = new ShareCardHelper(activity);
                    try {
                        // The shared link carries the URL-encoded routerUrl, or a fixed native tab
                        // route when no routerUrl is set. This row shares with share(0), and the
                        // forward row uses share(1).
                        String url_appending="";
                        if (StringUtils.isNotEmpty(news.getRouterUrl())){
                            url_appending="https://links.example/LINK_ID?key1=routerUrl&key2="+ URLEncoder.encode(news.getRouterUrl(), "UTF-8");
                        }else {
                            url_appending="https://links.example/LINK_ID?key1=routerUrl&key2="+ URLEncoder.encode("native://changetab?activity=main&tabid=0&homeIndex=1", "UTF-8");
                        }
                        shareCardHelper.setCardParamsWithUrl(url_appending,
                                news.getNewsid(), news.getTitle(), news.getShareDesc(), news.getViewTime(),
                                news.getPublishedtimestr(), news.isIshot())
                                .share(0);
                    } catch (UnsupportedEncodingException e) {
                        // UTF-8 is always supported on Java platforms, so this handler exists only
                        // to satisfy the checked exception.
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.rl_zhuanfa:
                // When WeChat is installed, the forward row builds the same link and shares with
                // share(1). Otherwise it shares the card without a link through share(2).
                if (WxMiniProgramUtils.isWeChatInstalled()) {
                    ShareCardHelper shareCardHelper = new ShareCardHelper(activity);
                    try {
                        String url_appending="";
                        if (StringUtils.isNotEmpty(news.getRouterUrl())){
                            url_appending="https://links.example/LINK_ID?key1=routerUrl&key2="+ URLEncoder.encode(news.getRouterUrl(), "UTF-8");
                        }else {
                            url_appending="https://links.example/LINK_ID?key1=routerUrl&key2="+ URLEncoder.encode("native://changetab?activity=main&tabid=0&homeIndex=1", "UTF-8");
                        }
                        shareCardHelper.setCardParamsWithUrl(url_appending,
                                news.getNewsid(), news.getTitle(), news.getShareDesc(), news.getViewTime(),
                                news.getPublishedtimestr(), news.isIshot())
                                .share(1);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }else {
                    ShareCardHelper shareCardHelper = new ShareCardHelper(activity);
                    shareCardHelper.setCardParams(news.getNewsid(), news.getTitle(), news.getShareDesc(), news.getViewTime(),
                            news.getPublishedtimestr(), news.isIshot())
                            .share(2);
                }
                break;
        }
    }
}
