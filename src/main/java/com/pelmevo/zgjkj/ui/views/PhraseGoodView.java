/*
 * A like control made of an image and a count label. The setData overloads bind it either to a
 * weishuo item (isform 0) or to a news item (isform 1), and one of them must run before any click.
 * A tap on a weishuo item only adds a like: it plays a "+1" animation, sends the request and
 * raises the count at once. A tap on a news item checks login, sends a flag and toggles the like
 * locally. A long press on a news item notifies the listener, starts ExposureTracker and plays a
 * sound, and touch up or cancel stops the tracker again.
 */
package com.pelmevo.zgjkj.ui.views;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.adapters.NewsListAdapter;
import com.pelmevo.zgjkj.beans.bean4001.NewTopBean4001;
import com.pelmevo.zgjkj.beans.friends.MicroSaidBean;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.nohttp.ApiRequests;
import com.pelmevo.zgjkj.nohttp.BaseResponseListener;
import com.pelmevo.zgjkj.nohttp.HttpRequester;
import com.healthcare.app.request.ResponseHandler;
import com.pelmevo.zgjkj.utils.ExposureTracker;
import com.pelmevo.zgjkj.utils.ScreenUtils;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.SoundPlayer2;
import com.yanzhenjie.nohttp.rest.Response;

/**
 * 动画点赞view
 */

public class PhraseGoodView extends LinearLayout implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener {

    private final Context mContext;
    private TextView textView;
    private ImageView imageView;
    private GoodView goodView;
    /**
     * Used for the liked label colour and for the floating "+1" text.
     */
    private int redColor;
    private MicroSaidBean.DatasBean entity;
    private NewTopBean4001.DatasBean entitNews;
    private int isform; // 0是微说 1是新闻
    private NewsListAdapter.OnStateChangeListener phraseListener;

    public PhraseGoodView(Context context) {
        this(context, null);
    }

    public PhraseGoodView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhraseGoodView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(context);
    }

    private void init(Context context) {
        redColor = ContextCompat.getColor(mContext, R.color.color_ff3c41);
        goodView = new GoodView(context);
        imageView = new ImageView(context);
        imageView.setImageResource(R.drawable.selector_weishuo_good_view);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // A 5 dp right margin keeps the image apart from the count.
        layoutParams.setMargins(0, 0, ScreenUtils.dpToPx(context, 5.0F), 0);
        imageView.setLayoutParams(layoutParams);
        addView(imageView);
        textView = new TextView(context);
        textView.setText("点赞");
        textView.setTextSize(12);
        addView(textView);
        // The view handles its own clicks, touches and long presses, so callers only need to bind
        // data.
        setOnClickListener(this);
        setOnTouchListener(this);
        setOnLongClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (isform == 0) {
            // An item that is already liked ignores taps, so a weishuo like can never be undone
            // here.
            if (entity.isIslike()) return;
            goodView.setTextInfo("+" + 1, redColor, 15);
            goodView.show(this);
            HttpRequester.likeMicroSaid(
                    mContext,
                    new ResponseHandler() {
                        @Override
                        public void setFaild(int what, Response<BaseBean> response, int rspCode) {

                        }
                    },
                    entity.getId()
            );

            // The count rises whether or not the request succeeds, since setFaild is empty. For
            // example, 9 becomes 10.
            entity.setLikenum(entity.getLikenum() + 1);
            entity.setIslike(true);
            setData(entity);// 刷新界面
        } else if (isform == 1 ) {
            if (!LoginUtils.checkLogin()) {
                return;
            }
            if (!entitNews.isIslike()) {
                // The listener and the delayed tracker stop run only when the item is not yet
                // liked. phraseListener must be set through setPhrase first.
                phraseListener.onStateChange(v, entitNews.isIslike());
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ExposureTracker.getInstance().stop();
                    }
                }, 50);
            }
            ApiRequests.setNewsFlag(mContext, new BaseResponseListener() {
                @Override
                public void onSucceed(int what, Response<BaseBean> response) {
                    super.onSucceed(what, response);
                }
            }, Integer.valueOf(entitNews.getNewsid()), entitNews.isIslike() ? 1 : 0);
            if (entitNews.isIslike()) {
                entitNews.setLikecount(entitNews.getLikecount() - 1);
                entitNews.setIslike(false);
            } else {
                entitNews.setLikecount(entitNews.getLikecount() + 1);
                entitNews.setIslike(true);
            }
            setData(entitNews);// 刷新界面
        }
    }

    /**
     * 微说数据
     *
     * @param datasBean bean
     */
    public void setData(MicroSaidBean.DatasBean datasBean) {
        isform = 0;
        this.entity = datasBean;
        // The size is 13 when a count is shown and 12 for the "点赞" placeholder.
        textView.setTextSize(entity.getLikenum() > 0 ? 13 : 12);
        textView.setText(entity.getLikenum() > 0 ? DeviceInfo.formatCount(entity.getLikenum()) : "点赞");
        imageView.setSelected(entity.isIslike());
        textView.setTextColor(entity.isIslike() ? redColor : ContextCompat.getColor(mContext, R.color.gray_2));
    }

    /**
     * 新闻列表数据
     *
     * @param datasBeanx bean
     */
    public void setData(NewTopBean4001.DatasBean datasBeanx) {
        isform = 1;
        this.entitNews = datasBeanx;
        textView.setTextSize(entitNews.getLikecount() > 0 ? 13 : 12);
        textView.setText(entitNews.getLikecount() > 0 ? DeviceInfo.formatCount(entitNews.getLikecount()) : "点赞");
        imageView.setSelected(entitNews.isIslike());
        textView.setTextColor(entitNews.isIslike() ? redColor : ContextCompat.getColor(mContext, R.color.gray_2));
    }

    public void setOnlineState(boolean enable) {
        // true dims the view to half opacity and turns clicks off, while false restores full
        // opacity and clickability.
        if (enable) {
            setAlpha(0.5f);
        } else {
            setAlpha(1);
        }
        setClickable(!enable);
    }

    public void setPhrase(NewsListAdapter.OnStateChangeListener phraseListener) {
        this.phraseListener = phraseListener;
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning false for weishuo items leaves the long press unconsumed, so the normal click
        // can still follow.
        if (isform != 1) return false;
        phraseListener.onStateChange(v, entitNews.isIslike());
        ExposureTracker.getInstance().start();
        SoundPlayer2.getInstance().playSound(0);
        // Unlike a tap, the long press sends flag 0 only for an unliked item, and it raises the
        // count only in the success callback.
        if (!entitNews.isIslike()){
            ApiRequests.setNewsFlag(mContext, new BaseResponseListener() {
                @Override
                public void onSucceed(int what, Response<BaseBean> response) {
                    super.onSucceed(what, response);
                    entitNews.setLikecount(entitNews.getLikecount() + 1);
                    entitNews.setIslike(true);
                    PhraseGoodView.this.setData(entitNews);// 刷新界面
                }
            }, Integer.valueOf(entitNews.getNewsid()), entitNews.isIslike() ? 1 : 0);
        }
        return true;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            ExposureTracker.getInstance().stop();
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            ExposureTracker.getInstance().stop();
        }
        // Returning false lets click and long-click detection go on after the tracker is stopped.
        return false;
    }

}
