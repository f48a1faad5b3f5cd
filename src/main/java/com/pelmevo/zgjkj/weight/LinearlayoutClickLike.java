/*
 * A like row for a micro-said post, inflated from a layout with an icon, a like label and a second
 * count label. setData binds the bean and updateViews draws count, icon and colour from it; a tap
 * marks the bean liked at once, runs the optional animation hook and sends the like request, whose
 * callbacks either post a CommentEvent on success or undo the liked flag and redraw on failure.
 * setCommentMode switches which label carries the count.
 */
package com.pelmevo.zgjkj.weight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.friends.MicroSaidBean;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.eventbusclick.CommentEvent;
import com.pelmevo.zgjkj.nohttp.HttpRequester;
import com.pelmevo.zgjkj.request.RequestCallback;
import com.pelmevo.zgjkj.utils.CommonUtils;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.yanzhenjie.nohttp.rest.Response;
import com.ypy.eventbus.EventBus;

public class LinearlayoutClickLike extends LinearLayout {
    /**
     * 为 true 时点赞数显示在 commentText 中
     * */
    private boolean showComment = false;
    /**
     * Turns on comment mode: the count moves to commentText and likeText is hidden; updateViews
     * still hides commentText while the count is zero.
     */
    public void setCommentMode(boolean showComment){
        this.showComment = showComment;
        this.commentText.setVisibility(VISIBLE);
        this.likeText.setVisibility(GONE);
    }

    /**
     * Hook run by animateLike; when none is registered, animateLike draws nothing.
     */
    public static interface ClickLikeAnimaCallback{
        void onLikeAnimate();
    }

    private Context context;
    private TextView likeText;
    private TextView commentText;
    private ImageView likeIcon;

    private MicroSaidBean.DatasBean data;

    @SuppressLint("HandlerLeak") private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

        }
    };

    private ClickLikeAnimaCallback animaCallback;

    public LinearlayoutClickLike(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }


    public LinearlayoutClickLike(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public LinearlayoutClickLike(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    public void initView(Context context){
        // Attaches the inflated children to this view, so the ids below are found in it.
        LayoutInflater.from(context).inflate(R.layout.linearlayout_clikelike,this, true);
        likeText = (TextView) this.findViewById(R.id.tv_click_like);
        commentText = (TextView) this.findViewById(R.id.layout_news_bottom_bar_ping_tv);
        likeIcon = (ImageView) this.findViewById(R.id.layout_news_bottom_bar_zan_img);
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // data must be bound by setData first; an already liked post ignores further taps.
                if (data.isIslike())
                    return;
                // Set before the request so a second tap during the call is ignored; the callbacks
                // reset it to false on failure.
                data.setIslike(true);
                animateLike();
                HttpRequester.likeMicroSaid(LinearlayoutClickLike.this.context, new RequestCallback() {
                    @Override
                    public void setFaild(int what, Response<BaseBean> response, int errCode) {
                        ToastUtils.showToast(LinearlayoutClickLike.this.context,"点赞失败");
                        likeIcon.setImageResource(R.drawable.icon_2ws_zanbf);
                        data.setIslike(false);
                        updateViews();
                    }

                    @Override
                    public void setSucces(int what, Response<BaseBean> response) {
                        // Success needs all three: request id 147, HTTP 200 and a body code of 0;
                        // anything else takes the failure path.
                        if (what == 147 && response.getHeaders().getResponseCode() == 200 && response.get().getCode()==0) {
                            // The event carries code 65537 and the post id.
                            EventBus.getDefault().post(new CommentEvent(65537, data.getId()));
                        } else {
                            ToastUtils.showToast(LinearlayoutClickLike.this.context,"点赞失败");
                            // Restores the unliked icon, clears the flag and redraws from the
                            // unchanged likenum.
                            likeIcon.setImageResource(R.drawable.icon_2ws_zanbf);
                            data.setIslike(false);
                            updateViews();
                        }
                    }
                }, data.getId());

            }
        });
    }

    public void setData(MicroSaidBean.DatasBean data){
        this.data = data;
        updateViews();
    }


    /**
     * Example: likenum 0 shows "赞" and hides commentText; likenum 12 puts formatCount(12) in both
     * labels, showing commentText only in comment mode. The icon and likeText colour then follow
     * isIslike: red #FF3C41 when liked, grey #666666 otherwise.
     */
    private void updateViews(){
        if(likeText!=null){
            if(data.getLikenum()==0){
                likeText.setText("赞");
                this.commentText.setVisibility(GONE);
            }
            else {
                if(showComment)
                    this.commentText.setVisibility(VISIBLE);
                commentText.setText(CommonUtils.formatCount(data.getLikenum()));
                likeText.setText(CommonUtils.formatCount(data.getLikenum()));
            }

        }

        if(data.isIslike()){
            likeIcon.setImageResource(R.drawable.icon_zxmplay_3dzaf);
            likeText.setTextColor(Color.parseColor("#FF3C41"));
        }
        else{
            likeIcon.setImageResource(R.drawable.icon_2ws_zanbf);
            likeText.setTextColor(Color.parseColor("#666666"));
        }
    }

    public void setClickLikeAnima(ClickLikeAnimaCallback callback){
        animaCallback = callback;
    }

    /**
     * Draws the liked state ahead of the reply, showing a count one higher than the bean holds,
     * e.g. likenum 7 shows "8"; the bean's likenum is not changed, and this number skips
     * formatCount.
     */
    public void animateLike(){
        if(animaCallback!=null) {
            animaCallback.onLikeAnimate();
            likeIcon.setImageResource(R.drawable.icon_zxmplay_3dzaf);
            likeText.setText((data.getLikenum()+1)+"");
            likeText.setTextColor(Color.parseColor("#FF3C41"));
        }

    }
}
