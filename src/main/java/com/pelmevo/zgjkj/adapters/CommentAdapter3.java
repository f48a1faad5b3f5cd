package com.pelmevo.zgjkj.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.college.CollegeCurriculumActivity;
import com.pelmevo.zgjkj.activitys.my.UserCenterActivity;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.beans.shareku.NewsDetailsBean;
import com.pelmevo.zgjkj.nohttp.ApiRequests;
import com.pelmevo.zgjkj.nohttp.BaseResponseListener;
import com.pelmevo.zgjkj.utils.ExposureTracker;
import com.pelmevo.zgjkj.utils.HtmlUtils;
import com.pelmevo.zgjkj.utils.IntegralHelper;
import com.pelmevo.zgjkj.utils.SoundPlayer2;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.weight.CustomHeader;
import com.pelmevo.zgjkj.weight.supperlike.AnimaClickListener;
import com.yanzhenjie.nohttp.rest.Response;

import java.text.MessageFormat;
import java.util.List;

/**
 * Comment list adapter. A like is applied on touch before the server answers, the delete button
 * shows only on the logged-in user's own comments, and the avatar opens the author's user center.
 */
public class CommentAdapter3 extends RecyclerView.Adapter {
    private final Context context;
    private List<NewsDetailsBean.Comments> comments;
    private OnCommentActionListener actionListener;
    private OnCommentSelectedListener commentClickListener;//子评论
    private AnimaClickListener touchListener;

    public CommentAdapter3(@NonNull Context context, List<NewsDetailsBean.Comments> comments) {
        this.context = context;
        this.comments = comments;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItem(parent, viewType);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {// 绑定数据
        bindItem((CommentViewHolder) holder, position);
    }

    // 创建布局并为 ViewHolder 创建实例
    public CommentViewHolder createItem(@NonNull ViewGroup parent, int viewType) {
        // 创建一个 ViewHolder 对象，将子项加载到某个空间中
        View inflate = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_shortvideo_comment, parent, false);
        return new CommentViewHolder(inflate);
    }


    // 设置数据或绑定数据到指定的Item
    @SuppressLint("ClickableViewAccessibility")
    public void bindItem(CommentViewHolder holder, final int position) {
        final NewsDetailsBean.Comments comment = comments.get(position);
        // 设置UI数据
        //头像设置
        holder.customHeader.loadImages(comment.getHeadimg(), comment.getAuthIcon());
        // 设置姓名
        holder.nicknameView.setText(comment.getNickname());
        if (!TextUtils.isEmpty(comment.getProperty())) {
            holder.labelView.setText(comment.getProperty());
            holder.labelView.setVisibility(View.VISIBLE);
        } else {
            holder.labelView.setText(comment.getProperty());
            holder.labelView.setVisibility(View.GONE);
        }
        //点赞
        holder.likeLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (touchListener != null) touchListener.onTouchDown(v);
                    // An already-liked comment only has its liked look redrawn. No request is
                    // sent, so a like cannot be undone here.
                    if (comment.isIslike()) {
                        holder.likeIcon.setImageResource(R.drawable.icon_wzxq_up_after_s);
                        holder.likeCountView.setTextColor(Color.parseColor("#FF3C41"));
                    } else {
                        holder.likeCountView.setTextColor(Color.parseColor("#999999"));
                        holder.likeIcon.setImageResource(R.drawable.icon_up_before_s);
                        // The bean is marked liked and its count raised by one before the request
                        // returns, e.g. 4 shows as 5 at once. Nothing here reverts it if the
                        // request fails.
                        final NewsDetailsBean.Comments item = comments.get(position);
                        item.setIslike(true);
                        item.setLikecount(item.getLikecount() + 1);
                        holder.likeIcon.setImageResource(R.drawable.icon_wzxq_up_after_s);
                        holder.likeCountView.setTextColor(Color.parseColor("#FF3C41"));
                        holder.likeCountView.setText(item.getLikecount() + "");

                        // Comments shown inside CollegeCurriculumActivity use their own like
                        // request. Every other context uses the general one.
                        if (context instanceof CollegeCurriculumActivity) {
                            ApiRequests.likeCollegeComment(context, new BaseResponseListener() {

                                @Override
                                public void onSucceed(int what, Response<BaseBean> response) {
                                    super.onSucceed(what, response);
                                    // The award dialog appears only for code 0 with a positive UI
                                    // type. The cast assumes this activity is an
                                    // AppCompatActivity.
                                    if (response.get() != null && response.get().getCode() == 0) {
                                        int uiType = response.get().getUIType();
                                        if (uiType > 0) {
                                            int scoreChange = response.get().getScoreChange();
                                            String scoreTitle = response.get().getScoreTitle();
                                            IntegralHelper.showAwardDialog(((AppCompatActivity) context).getSupportFragmentManager(), scoreTitle, scoreChange, uiType);
                                        }
                                    }

                                }
                            }, item.getId());
                        } else {
                            ApiRequests.loadCommentLikes(context, new BaseResponseListener() {
                                @Override
                                public void onSucceed(int what, Response<BaseBean> response) {
                                    super.onSucceed(what, response);
                                    // The award dialog needs a FragmentManager from an
                                    // AppCompatActivity, so any other context stops here after the
                                    // base handling.
                                    if (!(context instanceof AppCompatActivity)) {
                                        return;
                                    }
                                    if (response.get() != null && response.get().getCode() == 0) {
                                        int uiType = response.get().getUIType();
                                        if (uiType > 0) {
                                            int scoreChange = response.get().getScoreChange();
                                            String scoreTitle = response.get().getScoreTitle();
                                            IntegralHelper.showAwardDialog(((AppCompatActivity) context).getSupportFragmentManager(), scoreTitle, scoreChange, uiType);
                                        }
                                    }
                                }
                            }, item.getId());
                        }
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (touchListener != null) touchListener.onTouchUp(v);
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    if (touchListener != null) touchListener.onTouchUp(v);
                }
                return false;
            }
        });

        holder.likeLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so the click sound below does not play
                // after it.
                ExposureTracker.getInstance().reset();
                return true;
            }
        });
        holder.likeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A plain tap plays sound 0. It still fires because the touch listener above
                // returns false.
                SoundPlayer2.getInstance().playSound(0);
            }
        });

        // The like look is set on every bind so a recycled view never keeps another comment's
        // state.
        if (comment.isIslike()) {
            holder.likeIcon.setImageResource(R.drawable.icon_wzxq_up_after_s);
            holder.likeCountView.setTextColor(Color.parseColor("#FF3C41"));
        } else {
            holder.likeCountView.setTextColor(Color.parseColor("#999999"));
            holder.likeIcon.setImageResource(R.drawable.icon_up_before_s);
        }
        // 设置删除按钮
        holder.deleteView.setOnClickListener(new ActionClickListener(position));
        // 设置评论区域
        holder.replyLayout.setOnClickListener(new CommentClickListener(position));
        //跳转到个人中心
        holder.customHeader.setOnClickListener(new ProfileClickListener(position));
        // 设置是否可以删除评论或删除按钮的显示逻辑
        if (UserSession.getInstance().isLogined()) {
            String memCard = UserSession.getInstance().getMemcard();
            if (memCard.equals(comment.getMemcard())) {
                if (context instanceof CollegeCurriculumActivity) {
                    holder.deleteView.setVisibility(View.GONE);
                } else {
                    holder.deleteView.setVisibility(View.VISIBLE);
                }
            } else {
                holder.deleteView.setVisibility(View.GONE);
            }
        } else {
            holder.deleteView.setVisibility(View.GONE);
        }
        // 设置点赞数
        if (comment.getLikecount() <= 0) {
            holder.likeCountView.setText("赞");
        } else {
            // MessageFormat formats the number for the default locale, so 1234 may show as
            // "1,234".
            holder.likeCountView.setText(MessageFormat.format("{0}", comment.getLikecount()));
        }

        // 设置评论内容
        holder.contentView.setText(HtmlUtils.formatHtml(comment.getContent()));
        holder.timeView.setText(comment.getPublishedtimestr());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return comments == null ? 0 : comments.size();
    }

    public void setOnCommentClickListener(OnCommentSelectedListener listener) {
        this.commentClickListener =listener;
    }
    public void setTouchListener(AnimaClickListener listener){
        this.touchListener=listener;
    }
    public interface OnCommentActionListener {
        void onCommentAction(NewsDetailsBean.Comments comment, int position);
    }

    public interface OnCommentSelectedListener {
        void onCommentSelected(NewsDetailsBean.Comments comment);
    }

    // 评论数据
    static class CommentViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout likeLayout;
        private final TextView contentView;
        private final TextView timeView;
        private final TextView deleteView;
        private final TextView likeCountView;
        private final ImageView likeIcon;
        private final TextView nicknameView, labelView;
        private final LinearLayout replyLayout;
        private final CustomHeader customHeader;

        public CommentViewHolder(View itemView) {
            super(itemView);
            customHeader = itemView.findViewById(R.id.customheader);
            nicknameView = itemView.findViewById(R.id.iv_nickname);
            labelView = itemView.findViewById(R.id.tv_label_top);
            timeView = itemView.findViewById(R.id.tv_time);
            likeCountView = itemView.findViewById(R.id.tv_like);
            likeLayout = itemView.findViewById(R.id.ll_like);
            likeIcon = itemView.findViewById(R.id.iv_like);
            deleteView = itemView.findViewById(R.id.tv_delete);
            replyLayout = itemView.findViewById(R.id.ll_reply);
            contentView = itemView.findViewById(R.id.tv_content);
        }
    }

    // 删除按钮点击事件监听
    class ActionClickListener implements View.OnClickListener {

        private final int position;

        public ActionClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (actionListener != null) {
                actionListener.onCommentAction(comments.get(position), position);
            }
        }
    }

    // 评论区域点击事件监听
    class CommentClickListener implements View.OnClickListener {

        private final int position;

        public CommentClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (commentClickListener != null) {
                commentClickListener.onCommentSelected(comments.get(position));
            }
        }
    }

    //跳转用户中心
    class ProfileClickListener implements View.OnClickListener {

        private final int position;

        public ProfileClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(context, UserCenterActivity.class);
            intent.putExtra("memCard", comments.get(position).getMemcard());
            intent.putExtra("isform", "live");
            // FLAG_ACTIVITY_NEW_TASK lets the start succeed even when context is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

}
