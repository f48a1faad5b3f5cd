/*
 * A compact like button for a list item: an icon beside a count label that renders either a
 * micro-said post or a news item, and on tap marks it liked. Each setData overload records which
 * kind of item is bound in isform, and onClick uses that flag to pick the bean, the request and
 * the counter to bump. The click updates the bean at once and redraws through the same setData, so
 * the label and icon show the new state before any server reply.
 */
package com.pelmevo.zgjkj.ui.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.bean4001.NewTopBean4001;
import com.pelmevo.zgjkj.beans.friends.MicroSaidBean;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.eventbusclick.CommentEvent;
import com.pelmevo.zgjkj.nohttp.HttpRequester;
import com.pelmevo.zgjkj.nohttp.BaseResponseListener;
import com.pelmevo.zgjkj.request.RequestCallback;
import com.pelmevo.zgjkj.utils.CommonUtils;
import com.pelmevo.zgjkj.utils.DensityUtils;
import com.yanzhenjie.nohttp.rest.Response;
import com.ypy.eventbus.EventBus;

public class WeiShuoGoodView extends LinearLayout implements View.OnClickListener {

    /**
     * Only one of entity and entitNews is in use at a time; isform says which, and onClick reads
     * it without a null check, so setData must be called before the first tap.
     */
    private MicroSaidBean.DatasBean entity;
    private GoodView goodView;
    private ImageView imageView;
    private TextView textView;
    /**
     * Set false by setTextNull; only the news overload reads it, to show an empty label instead of
     * "点赞" when the count is zero.
     */
    private boolean isDianZan = true;
    private int redColor;
    private Context mContext;
    private boolean isOffline;
    private NewTopBean4001.DatasBean entitNews;
    /**
     * 0 after the micro-said setData, 1 after the news setData; any other value makes onClick do
     * nothing.
     */
    private int isform;


    public WeiShuoGoodView(Context context) {
        this(context, null);
    }

    public WeiShuoGoodView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeiShuoGoodView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(context);
    }

    private void init(Context context) {
        // Resolved once here; used for the +1 animation and for the liked label colour.
        redColor = ContextCompat.getColor(mContext, R.color.color_ff3c41);
        goodView = new GoodView(context);
        imageView = new ImageView(context);
        imageView.setImageResource(R.drawable.selector_weishuo_good_view);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // 5 dp gap between icon and label.
        lp.setMargins(0, 0, DensityUtils.dp2px(context, 5), 0);
        imageView.setLayoutParams(lp);
        addView(imageView);
        textView = new TextView(context);
        textView.setText("点赞");
        // 12 matches the size setData uses for a zero count.
        textView.setTextSize(12);
        addView(textView);
        // The whole row, not just the icon, takes taps.
        setOnClickListener(this);
    }

    public void setTextNull() {
        isDianZan =  false;

    }

    @Override
    public void onClick(View v) {
        if (isform == 0) {
            // Already liked: no second request and no second increment.
            if (entity.isIslike()) return;
            goodView.setTextInfo("+1", redColor, 15);
            goodView.show(this);
            EventBus.getDefault().post(new CommentEvent(65537, entity.getId()));
            // The failure callback does nothing, so the local increment below is kept whatever the
            // reply.
            HttpRequester.likeMicroSaid(mContext, new RequestCallback() {
                @Override
                public void setFaild(int what, Response<BaseBean> response, int errCode) {
                }
            }, entity.getId());
            // Example: likenum 4 becomes 5, and setData then shows formatCount(5) in red at size
            // 13.
            entity.setLikenum(entity.getLikenum() + 1);
            entity.setIslike(true);
            setData(entity);
        } else if (isform == 1) {
            if (entitNews.isIslike()) return;
            // Unlike the micro-said branch, no +1 floating animation is shown for news.
            EventBus.getDefault().post(new CommentEvent(65537, entitNews.getNewsid()));

            HttpRequester.likeNews(mContext, new BaseResponseListener() {
            }, Integer.valueOf(entitNews.getNewsid()));
            entitNews.setLikecount(entitNews.getLikecount()+1);
            entitNews.setIslike(true);
            setData(entitNews);
        }
    }

    /**
     * Binds a micro-said post: size 13 and the formatted count when likenum is above 0, otherwise
     * "点赞" at size 12; icon selection and text colour follow isIslike.
     */
    public void setData(MicroSaidBean.DatasBean entity) {
        isform = 0;
        this.entity = entity;
        if (this.entity.getLikenum() > 0) {
            textView.setTextSize(13);
        } else {
            textView.setTextSize(12);
        }
        textView.setText(this.entity.getLikenum() > 0 ? CommonUtils.formatCount(this.entity.getLikenum()) : "点赞");
        imageView.setSelected(this.entity.isIslike());
        textView.setTextColor(this.entity.isIslike() ? redColor : ContextCompat.getColor(mContext, R.color.gray_2));
    }

    public void setData(NewTopBean4001.DatasBean entitNews) {
        isform = 1;
        this.entitNews = entitNews;
        if (this.entitNews.getLikecount() > 0) {
            textView.setTextSize(13);
        } else {
            textView.setTextSize(12);
        }
        // isDianZan only changes the zero-count text; the non-zero text is the same either way.
        if(isDianZan){
            textView.setText(this.entitNews.getLikecount() > 0 ? CommonUtils.formatCount(this.entitNews.getLikecount()) : "点赞");
        }else {
            textView.setText(this.entitNews.getLikecount() > 0 ? CommonUtils.formatCount(this.entitNews.getLikecount()) : "");
        }
        imageView.setSelected(this.entitNews.isIslike());
        textView.setTextColor(this.entitNews.isIslike() ? redColor : ContextCompat.getColor(mContext, R.color.gray_2));
    }

    public void setOnlineState(boolean isOffline) {
        this.isOffline = isOffline;

        if (isOffline) {
            setAlpha(0.5f);
        } else {
            setAlpha(1);
        }
        // With clickable false, taps no longer reach onClick.
        setClickable(!isOffline);
    }
}
