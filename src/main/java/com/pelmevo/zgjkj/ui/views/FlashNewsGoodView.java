/*
 * A like button that shows an icon and a count or label, built in code as a horizontal
 * LinearLayout. One of three setData overloads binds a micro-said item, a news item or a flash
 * item, and records the kind in isform. A click ignores items already liked, plays a "+1"
 * animation and sends the like request for that kind. It then marks the bean liked at once and
 * rebinds, without waiting for the reply. A reply with code 0 and a positive UI type opens an
 * award dialog when the context is an AppCompatActivity. setOnlineState dims the view and turns
 * its clicks off.
 */
package com.pelmevo.zgjkj.ui.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.NewCommentBean;
import com.pelmevo.zgjkj.beans.bean4001.NewTopBean4001;
import com.pelmevo.zgjkj.beans.friends.MicroSaidBean;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.nohttp.HttpRequester;
import com.pelmevo.zgjkj.nohttp.BaseResponseListener;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.IntegralHelper;
import com.pelmevo.zgjkj.utils.ScreenUtils;
import com.yanzhenjie.nohttp.rest.Response;

/**
 * Flash要闻的点赞数
 */
public class FlashNewsGoodView extends LinearLayout implements View.OnClickListener {
    private Context mContext;
    /**
     * Holds the same constructor context as mContext; it is used for sizing in dp.
     */
    private Context context;
    private GoodView goodView; //点赞动画效果 +1
    private ImageView imageView;
    private TextView textView;
    private MicroSaidBean.DatasBean entity; //微说Bean
    private NewCommentBean flashEntity; //Flash Bean
    private NewTopBean4001.DatasBean entitNews; //公共要闻Bean
    private int redColor;
    /**
     * Set only by the setData overloads. Before any setData call it is 0, so a click reads entity.
     */
    private int isform;//是否是微说 - 0 -微说；1要闻，2 flash 点赞
    /**
     * Only the news binding reads this flag, to pick the text shown at zero likes.
     */
    private boolean isDianZan = true; //无点赞数时是否显示“点赞”文字
    private boolean isOffline;

    /**
     * Both shorter constructors chain into the three-argument one, so init always runs once.
     */
    public FlashNewsGoodView(Context context) {
        this(context, null);
    }

    public FlashNewsGoodView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlashNewsGoodView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        redColor = ContextCompat.getColor(mContext, R.color.color_ff3c41);
        goodView = new GoodView(context);
        imageView = new ImageView(context);
        imageView.setImageResource(R.drawable.selector_weishuo_good_view); //点赞灰色默认
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A 5 dp right margin separates the icon from the text; the whole layout is the click
        // target, not the icon alone.
        layoutParams.setMargins(0, 0, ScreenUtils.dpToPx(context, 5), 0);
        imageView.setLayoutParams(layoutParams);
        addView(imageView);
        textView = new TextView(context);
        textView.setText("点赞");
        textView.setTextSize(12);
        addView(textView);
        setOnClickListener(this);
    }

    /**
     * 接收传值设置 Flash 文本为空
     */
    public void setTextNull() {
        // Has effect only if called before setData(NewTopBean4001.DatasBean), the only place that
        // reads it.
        isDianZan = false;
    }

    /**
     * 隐藏textView
     */
    public void setTextGone(){
        textView.setVisibility(View.GONE);
        imageView.setImageResource(R.drawable.selector_flash_good_view); //点赞灰色默认
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Replaces the 5 dp right margin from init with -5 dp now that the text is hidden.
        layoutParams.setMargins(0, 0, ScreenUtils.dpToPx(context, -5), 0);
        imageView.setLayoutParams(layoutParams);
    }

    @Override
    public void onClick(View v) {
        // Already-liked guard for each kind; a flash item without an attached news object is also
        // ignored.
        if (isform == 0) {
            if (entity.isIslike()) return;
        } else if (isform == 1) {
            if (entitNews.isIslike()) return;
        } else if (isform == 2) {
            if (flashEntity.getNews() == null || flashEntity.getNews().isIslike()) return;
        }
        // The red "+1" animation plays before the request is sent, so it appears whatever the
        // server replies.
        goodView.setTextInfo("+1", redColor, 15);
        goodView.show(this);
        if (isform == 0) { //微说
            HttpRequester.likeMicroSaid(mContext, new BaseResponseListener() {
                @Override
                public void onSucceed(int what, Response<BaseBean> response) {
                    super.onSucceed(what, response);
                    // The award dialog needs a support fragment manager, so any other kind of
                    // context skips it.
                    if (!(mContext instanceof AppCompatActivity)) return;
                    if (response.get() != null && response.get().getCode() == 0) {
                        int uiType = response.get().getUIType();
                        if (uiType > 0) {
                            int scoreChange = response.get().getScoreChange();
                            String scoreTitle = response.get().getScoreTitle();
                            IntegralHelper.showAwardDialog(((AppCompatActivity) mContext).getSupportFragmentManager(), scoreTitle, scoreChange, uiType);
                        }
                    }

                }
            }, Integer.valueOf(entity.getId()));
            // The count and flag change locally right away, then setData redraws. For example,
            // likenum 9 becomes 10, and the text shows formatCount(10) in red with the icon
            // selected.
            entity.setLikenum(entity.getLikenum() + 1);
            entity.setIslike(true);
            setData(entity);
        } else if (isform == 1) { //要闻
            HttpRequester.likeNews(mContext, new BaseResponseListener() {
                @Override
                public void onSucceed(int what, Response<BaseBean> response) {
                    super.onSucceed(what, response);
                    if (!(mContext instanceof AppCompatActivity)) return;
                    if (response.get() != null && response.get().getCode() == 0) {
                        int uiType = response.get().getUIType();
                        if (uiType > 0) {
                            int scoreChange = response.get().getScoreChange();
                            String scoreTitle = response.get().getScoreTitle();
                            IntegralHelper.showAwardDialog(((AppCompatActivity) mContext).getSupportFragmentManager(), scoreTitle, scoreChange, uiType);
                        }
                    }
                }
            }, Integer.valueOf(entitNews.getNewsid()));
            entitNews.setLikecount(entitNews.getLikecount() + 1);
            entitNews.setIslike(true);
            setData(entitNews);
        } else if (isform == 2) { //Flash点赞
            HttpRequester.likeNews(mContext, new BaseResponseListener() {
                @Override
                public void onSucceed(int what, Response<BaseBean> response) {
                    super.onSucceed(what, response);
                    if (!(mContext instanceof AppCompatActivity)) return;
                    if (response.get() != null && response.get().getCode() == 0) {
                        int uiType = response.get().getUIType();
                        if (uiType > 0) {
                            int scoreChange = response.get().getScoreChange();
                            String scoreTitle = response.get().getScoreTitle();
                            IntegralHelper.showAwardDialog(((AppCompatActivity) mContext).getSupportFragmentManager(), scoreTitle, scoreChange, uiType);
                        }
                    }
                }
            }, Integer.valueOf(flashEntity.getNews().getNewsid()));
            // The flash kind changes only the flag, not a count, and its setData updates only the
            // icon.
            flashEntity.getNews().setIslike(true);
            setData(flashEntity);
        }
    }

    /**
     * 微说点赞
     *
     * @param entity
     */
    public void setData(MicroSaidBean.DatasBean entity) {
        isform = 0;
        this.entity = entity;
        // Size 13 when a number is shown, 12 for the placeholder label.
        if (this.entity.getLikenum() > 0) {
            textView.setTextSize(13);
        } else {
            textView.setTextSize(12);
        }
        textView.setText(this.entity.getLikenum() > 0 ? DeviceInfo.formatCount(this.entity.getLikenum()) : "点赞");
        imageView.setSelected(this.entity.isIslike());
        // Red when liked, gray otherwise.
        textView.setTextColor(this.entity.isIslike() ? redColor : ContextCompat.getColor(mContext, R.color.gray_1));
    }

    /**
     * Flash点赞
     *
     * @param flashEntity
     */
    public void setData(NewCommentBean flashEntity) {
        // Flash binding leaves the text untouched; if no news object is attached, the icon keeps
        // its previous selected state.
        isform = 2;
        this.flashEntity = flashEntity;
        if (this.flashEntity.getNews() != null) {
            imageView.setSelected(this.flashEntity.getNews().isIslike());
        }
    }

    /**
     * 要闻，公共点赞
     *
     * @param entitNews
     */
    public void setData(NewTopBean4001.DatasBean entitNews) {
        isform = 1;
        this.entitNews = entitNews;
        if (this.entitNews.getLikecount() > 0) {
            textView.setTextSize(13);
        } else {
            textView.setTextSize(12);
        }

        // With isDianZan cleared, a zero count shows empty text instead of the "点赞" label.
        if (isDianZan) {
            textView.setText(this.entitNews.getLikecount() > 0 ? DeviceInfo.formatCount(this.entitNews.getLikecount()) : "点赞");
        } else {
            textView.setText(this.entitNews.getLikecount() > 0 ? DeviceInfo.formatCount(this.entitNews.getLikecount()) : "");
        }
        imageView.setSelected(this.entitNews.isIslike());
        textView.setTextColor(this.entitNews.isIslike() ? redColor : ContextCompat.getColor(mContext, R.color.gray_1));
    }

    /**
     * Offline sets 50% alpha and makes the view not clickable, so onClick no longer fires; online
     * restores full alpha and clicks.
     */
    public void setOnlineState(boolean isOffline) {
        this.isOffline = isOffline;
        if (isOffline) {
            setAlpha(0.5f);
        } else {
            setAlpha(1);
        }
        setClickable(!isOffline);
    }
}
