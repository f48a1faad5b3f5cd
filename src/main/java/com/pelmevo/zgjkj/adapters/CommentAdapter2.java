/*
 * Shows a list of comment threads, where each group's first bean is the top-level comment and any
 * later beans are its replies, drawn in a nested list built while binding. Binding fills avatar,
 * label, nickname, time, HTML content and like state. It wires the delete, reply and expand
 * controls to the one click listener passed to the constructor, tagging each control with a bean
 * whose position fields identify it. Pressing a like area on an unliked comment marks it liked
 * locally at once, sends the like request and may show an award dialog. The owner changes state
 * through setComments, setExpanded and removeReply, and each of these triggers a rebind.
 */
package com.pelmevo.zgjkj.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.CollegeCommentActivity;
import com.pelmevo.zgjkj.activitys.my.UserCenterActivity;
import com.pelmevo.zgjkj.beans.NewCommentBean;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.nohttp.ApiRequests;
import com.pelmevo.zgjkj.nohttp.BaseResponseListener;
import com.pelmevo.zgjkj.ui.ScrollViewWithListView;
import com.pelmevo.zgjkj.utils.DateUtils;
import com.pelmevo.zgjkj.utils.ExposureTracker;
import com.pelmevo.zgjkj.utils.HtmlUtils;
import com.pelmevo.zgjkj.utils.IntegralHelper;
import com.pelmevo.zgjkj.utils.ScreenUtils;
import com.pelmevo.zgjkj.utils.SoundPlayer2;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.weight.CustomHeader;
import com.pelmevo.zgjkj.weight.supperlike.AnimaClickListener;
import com.yanzhenjie.nohttp.rest.Response;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class CommentAdapter2 extends RecyclerView.Adapter {
    /**
     * Each inner list is one thread. Index 0 is the top-level comment and indices 1 and up are its
     * replies, an order that bindComment and removeReply both rely on.
     */
    private List<List<NewCommentBean.DatasBean>> commentGroups = new ArrayList<>();
    private final int columnCount;
    private final LinearLayout.LayoutParams itemParams;
    /**
     * Shared by every delete, reply and expand control in top rows and reply rows. It tells them
     * apart only through the bean stored as the view's tag.
     */
    private final View.OnClickListener clickListener;
    private final Context context;

    /**
     * Together with expandedPosition this is set by setExpanded. It changes the expand control
     * only on the row whose position equals expandedPosition.
     */
    private boolean expanded;
    private int expandedPosition;
    /**
     * Optional press-animation callbacks for like areas. Every use is null-checked, so when none
     * is set the like still works without animation.
     */
    private AnimaClickListener touchHandler;

    /**
     * The caller's list is kept by reference, so later removeReply calls change the caller's list
     * too. Every row is then rebound.
     */
    public void setComments(List<List<NewCommentBean.DatasBean>> comments) {
        this.commentGroups = comments;
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shortvideo_comment, parent, false);
        return new CommentViewHolder(itemView);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The cast always holds because onCreateViewHolder only creates CommentViewHolder.
        CommentViewHolder holder1 = (CommentViewHolder) holder;
        bindComment(holder1, position);
    }

    @SuppressLint("ClickableViewAccessibility")
    public void bindComment(CommentViewHolder holder, @SuppressLint("RecyclerView") int position) {

        // With no groups, or an empty group, binding stops early and the holder keeps whatever a
        // recycled row last showed.
        if (commentGroups.isEmpty()) {
            return;
        }

        List<NewCommentBean.DatasBean> comment = commentGroups.get(position);

        if (comment.isEmpty()) {
            return;
        }

        // Collects the replies, meaning every bean after index 0. A group of 3 beans gives 2
        // replies, and a group of 1 leaves the list empty.
        List<NewCommentBean.DatasBean> comments2 = new ArrayList<>();

        if (comment.size() > 1) {
            comments2 = new ArrayList<>();
            for (int i = 0; i < comment.size(); i++) {
                if (i > 0) {
                    NewCommentBean.DatasBean datasBean2 = comment.get(i);
                    comments2.add(datasBean2);
                }
            }
        }

        NewCommentBean.DatasBean data = comment.get(0);

        // Sets the liked or unliked look first, because a recycled holder may still show another
        // comment's state.
        if (data.getIsZan() == true) {
            holder.likeIcon.setImageResource(R.drawable.icon_wzxq_up_after_s);
            holder.likeCount.setTextColor(Color.parseColor("#FF3C41"));
        } else {
            holder.likeCount.setTextColor(Color.parseColor("#999999"));
            holder.likeIcon.setImageResource(R.drawable.icon_up_before_s);
        }

        // The delete control appears only for a logged-in user whose memcard equals this comment's
        // reviewer.
        if (UserSession.getInstance().isLogined()) {
            if (UserSession.getInstance().getMemcard().equals(data.getReviewer())) {
                holder.deleteButton.setVisibility(View.VISIBLE);
            } else {
                holder.deleteButton.setVisibility(View.GONE);
            }
        } else {
            holder.deleteButton.setVisibility(View.GONE);
        }
        // The group index is stored in the bean before it becomes the tag, so the shared click
        // listener can tell which row's delete was pressed.
        data.setPosition(position);
        holder.deleteButton.setTag(data);
        holder.deleteButton.setOnClickListener(this.clickListener);
        holder.likeLayout.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Both up and cancel release the press animation, so it does not stay pressed when
                // the gesture is cancelled.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    if (touchHandler != null) {
                        touchHandler.onAnimaStart(view);
                    }
                    if (data.getIsZan() == true) {
                        holder.likeIcon.setImageResource(R.drawable.icon_wzxq_up_after_s);
                        holder.likeCount.setTextColor(Color.parseColor("#FF3C41"));

                    } else {
                        holder.likeCount.setTextColor(Color.parseColor("#999999"));
                        holder.likeIcon.setImageResource(R.drawable.icon_up_before_s);

                        // The like is applied optimistically. The flag and count change and the
                        // view updates before the request, and nothing here rolls them back if the
                        // request fails.
                        data.setIsZan(true);
                        data.setSupport(data.getSupport() + 1);

                        holder.likeIcon.setImageResource(R.drawable.icon_wzxq_up_after_s);
                        holder.likeCount.setTextColor(Color.parseColor("#FF3C41"));
                        holder.likeCount.setText(MessageFormat.format("{0}", data.getSupport()));

                        ApiRequests.loadCommentLikes(context, new BaseResponseListener() {
                            @Override
                            public void onSucceed(int what, Response<BaseBean> response) {
                                super.onSucceed(what, response);
                                // The award dialog needs a FragmentManager, so a response arriving
                                // with a non-activity context is ignored.
                                if (!(context instanceof AppCompatActivity)) {
                                    return;
                                }
                                AppCompatActivity activity = (AppCompatActivity) context;
                                if (response.get() != null && response.get().getCode() == 0) {
                                    //处理积分显示
                                    int uiType = response.get().getUIType();
                                    // A code of 0 with a positive UI type is the only case that
                                    // shows the score-change dialog, passing the response's title,
                                    // score change and type.
                                    if (uiType > 0) {
                                        int scoreChange = response.get().getScoreChange();
                                        String scoreTitle = response.get().getScoreTitle();
                                        IntegralHelper.showAwardDialog(activity.getSupportFragmentManager(), scoreTitle, scoreChange, uiType);
                                    }
                                }
                            }
                        }, data.getId());

                    }
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if (touchHandler != null) {
                        touchHandler.onAnimaEnd(view);
                    }
                } else if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL && touchHandler != null) {
                    touchHandler.onAnimaEnd(view);
                }
                // Returning false leaves the gesture unconsumed, so the click listener that plays
                // the sound and the long-click listener on the same view still receive it.
                return false;
            }
        });
        holder.likeLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so the sound-playing click does not also
                // fire when the finger lifts.
                ExposureTracker.getInstance().clear();

                return true;
            }
        });

        // A group with a single bean has no replies, so the bottom reply area is hidden and only
        // the top comment is filled in.
        if (comment.size() == 1) {
            holder.bottomLayout.setVisibility(View.GONE);


            holder.avatar.loadImages(data.getHeadimg(), data.getAuthIcon());
            if (!TextUtils.isEmpty(data.getProperty())) {
                holder.labelTop.setText(data.getProperty());
                holder.labelTop.setVisibility(View.VISIBLE);
            } else {
                holder.labelTop.setVisibility(View.GONE);
                holder.labelTop.setText("");
            }
            holder.nicknameText.setText(data.getNickname());


            // A ready-made time string from the bean takes precedence. Otherwise the creation time
            // is formatted as a relative time.
            if (StringUtils.isNotEmpty(data.getPublishedtimestr())) {
                holder.timeText.setText(data.getPublishedtimestr());
            } else {
                holder.timeText.setText(DateUtils.formatRelativeTime(data.getCtime()));
            }

            holder.likeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SoundPlayer2.getInstance().playSound(0);
                }
            });

            // With zero or negative support, the like label is shown instead of a count.
            if (data.getSupport() <= 0) {
                holder.likeCount.setText("赞");
            } else {
                holder.likeCount.setText(MessageFormat.format("{0}", data.getSupport()));
            }
            holder.contentText.setText(HtmlUtils.parseHtml(data.getContent()));


            // Same position stamping as for delete, so the shared listener can resolve which
            // thread the reply tap belongs to.
            data.setPosition(position);
            holder.replyLayout.setTag(data);
            holder.replyLayout.setOnClickListener(this.clickListener);

            holder.avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    //跳转到个人主页
                    Intent intent = new Intent(context, UserCenterActivity.class);
                    intent.putExtra("memCard", data.getReviewer());
                    // This flag lets startActivity succeed even if the context is not an activity.
                    // Only this single-comment branch sets it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//新开一个task
                    context.startActivity(intent);

                }
            });

        } else {

            // The avatar tap opens the reviewer's profile. Unlike the single-comment branch, this
            // intent sets no new-task flag.
            holder.avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    //跳转到个人主页
                    Intent intent = new Intent(context, UserCenterActivity.class);
                    intent.putExtra("memCard", data.getReviewer());
                    context.startActivity(intent);
                }
            });

            holder.bottomLayout.setVisibility(View.VISIBLE);

            // The expand control's default depends on the reply count. Fewer than 8 replies shows
            // "收起" with icon_open; 8 or more shows "展开" with icon_stop. For example, 3 replies
            // give "收起".
            if (comments2.size() < 8) {
                holder.expandLayout.setVisibility(View.VISIBLE);
                holder.expandText.setText("收起");
                holder.expandIcon.setImageResource(R.drawable.icon_open);
            } else {
                holder.expandLayout.setVisibility(View.VISIBLE);
                holder.expandText.setText("展开");
                holder.expandIcon.setImageResource(R.drawable.icon_stop);
            }

            // The row equal to expandedPosition is overridden by the flag from setExpanded: true
            // forces the "收起" state and false forces the "展开" state. Other rows keep the
            // count-based default.
            if (expanded) {
                if (expandedPosition == position) {
                    holder.expandLayout.setVisibility(View.VISIBLE);
                    holder.expandText.setText("收起");
                    holder.expandIcon.setImageResource(R.drawable.icon_open);
                }

            } else {
                if (expandedPosition == position) {
                    holder.expandLayout.setVisibility(View.VISIBLE);
                    holder.expandText.setText("展开");
                    holder.expandIcon.setImageResource(R.drawable.icon_stop);
                }
            }


            holder.avatar.loadImages(data.getHeadimg(), data.getAuthIcon());
            if (!TextUtils.isEmpty(data.getProperty())) {
                holder.labelTop.setText(data.getProperty());
                holder.labelTop.setVisibility(View.VISIBLE);
            } else {
                holder.labelTop.setVisibility(View.GONE);
                holder.labelTop.setText("");
            }
            holder.nicknameText.setText(data.getNickname());


            if (StringUtils.isNotEmpty(data.getPublishedtimestr())) {
                holder.timeText.setText(data.getPublishedtimestr());
            } else {
                holder.timeText.setText(DateUtils.formatRelativeTime(data.getCtime()));
            }

            // The time text in a thread row takes no taps of its own.
            holder.timeText.setOnClickListener(null);

            holder.likeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SoundPlayer2.getInstance().playSound(0);
                }
            });

            if (data.getSupport() <= 0) {
                holder.likeCount.setText("赞");
            } else {
                holder.likeCount.setText(MessageFormat.format("{0}", data.getSupport()));
            }
            holder.contentText.setText(HtmlUtils.parseHtml(data.getContent()));


            data.setPosition(position);
            holder.replyLayout.setTag(data);
            holder.replyLayout.setOnClickListener(this.clickListener);
            List<String> memcards = new ArrayList();
            for (int i = 0; i < comments2.size(); i++) {
                if (!memcards.contains(comments2.get(i).getMemcard())) {
                    memcards.add(comments2.get(i).getMemcard());
                }
            }

            // comments2 is reassigned above, so it is not effectively final. This final copy is
            // what the anonymous adapter captures.
            final List<NewCommentBean.DatasBean> replies = comments2;

            // A new adapter is built on every bind, so reply rows always read the current thread's
            // replies and group position.
            ListBaseAdapter<NewCommentBean.DatasBean> replyAdapter = new ListBaseAdapter<NewCommentBean.DatasBean>() {


                // Caches the reply row's child views in the convertView tag, so recycled reply
                // rows skip repeated findViewById calls.
                class ReplyViewHolder {
                    CustomHeader avatar;
                    TextView nameText;
                    TextView nicknameText;
                    TextView timeText;
                    TextView contentText;
                    TextView likeCount;
                    ImageView likeIcon;
                    LinearLayout replyLayout;
                    TextView deleteButton;


                    LinearLayout likeLayout;

                }

                @SuppressLint("SetTextI18n")
                @Override
                public View getView(int replyPosition, View convertView, final ViewGroup parent) {

                    ReplyViewHolder holder2;
                    if (convertView == null) {
                        holder2 = new ReplyViewHolder();
                        // The row is inflated without a parent, so it is not attached here and its
                        // root layout parameters from the XML are not applied against a parent.
                        convertView = LayoutInflater.from(context).inflate(R.layout.item_new_comment_list, null);
                        holder2.avatar = (CustomHeader) convertView.findViewById(R.id.iv_head_list);
                        holder2.nameText = (TextView) convertView.findViewById(R.id.tv_name_list);

                        holder2.nicknameText = (TextView) convertView.findViewById(R.id.tv_nickname_list);

                        holder2.timeText = (TextView) convertView.findViewById(R.id.tv_time_list);

                        holder2.contentText = (TextView) convertView.findViewById(R.id.tv_content_list);

                        holder2.likeCount = (TextView) convertView.findViewById(R.id.tv_like_list);

                        holder2.likeIcon = (ImageView) convertView.findViewById(R.id.iv_like_list);

                        holder2.replyLayout = (LinearLayout) convertView.findViewById(R.id.ll_reply_list);

                        holder2.deleteButton = (TextView) convertView.findViewById(R.id.tv_delete2);


                        holder2.likeLayout = (LinearLayout) convertView.findViewById(R.id.ll_like_list);


                        convertView.setTag(holder2);
                    } else {
                        holder2 = (ReplyViewHolder) convertView.getTag();
                    }

                    // The size check guards against a stale position. If it fails, the recycled
                    // view is returned unchanged.
                    if (replies.size() > replyPosition) {
                        final NewCommentBean.DatasBean bean = replies.get(replyPosition);

                        if (UserSession.getInstance().isLogined()) {
                            if (UserSession.getInstance().getMemcard().equals(bean.getReviewer())) {
                                holder2.deleteButton.setVisibility(View.VISIBLE);
                            } else {
                                holder2.deleteButton.setVisibility(View.GONE);
                            }
                        } else {
                            holder2.deleteButton.setVisibility(View.GONE);
                        }
                        // position3 is the index among replies and position2 the group index,
                        // matching removeReply's commentPosition and position2 arguments. Reply 0
                        // is bean 1 of its group.
                        bean.setPosition3(replyPosition);
                        bean.setPosition2(position);
                        holder2.deleteButton.setTag(bean);
                        holder2.deleteButton.setOnClickListener(clickListener);


                        holder2.avatar.loadImages(bean.getHeadimg(), bean.getAuthIcon());
                        holder2.avatar.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(final View view) {
                                //跳转到个人主页
                                Intent intent = new Intent(context, UserCenterActivity.class);
                                intent.putExtra("memCard", bean.getReviewer());
                                context.startActivity(intent);
                            }
                        });

                        // The reply's own nickname is followed by a space so it stays apart from
                        // the "回复@" text beside it.
                        holder2.nameText.setText(bean.getNickname() + " ");
                        String text = "回复@" + bean.getAtNickname();
                        SpannableStringBuilder spannable = new SpannableStringBuilder(
                                text);
                        ForegroundColorSpan span = new ForegroundColorSpan(
                                Color.parseColor("#000000"));
                        // The span covers characters 0 to 2, colouring only the two characters
                        // before "@" black. The "@" and the target nickname keep the view's own
                        // colour.
                        spannable.setSpan(span, 0, 2,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        holder2.nicknameText.setText(spannable);


                        holder2.contentText.setText(HtmlUtils.parseHtml(bean.getContent()));
                        if (StringUtils.isNotEmpty(bean.getPublishedtimestr())) {
                            holder2.timeText.setText(bean.getPublishedtimestr());
                        } else {
                            holder2.timeText.setText(DateUtils.formatRelativeTime(bean.getCtime()));
                        }

                        if (bean.getIsZan() == true) {
                            holder2.likeIcon.setImageResource(R.drawable.icon_wzxq_up_after_s);
                            holder2.likeCount.setTextColor(Color.parseColor("#FF3C41"));
                        } else {
                            holder2.likeCount.setTextColor(Color.parseColor("#999999"));
                            holder2.likeIcon.setImageResource(R.drawable.icon_up_before_s);
                        }

                        // The final alias lets the touch listener update this row's views, since
                        // holder2 itself is reassigned and cannot be captured.
                        final ReplyViewHolder touchHolder = holder2;
                        holder2.likeLayout.setOnTouchListener(new View.OnTouchListener() {
                            public boolean onTouch(View v, MotionEvent event) {
                                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                    if (touchHandler != null) {
                                        touchHandler.onAnimaStart(v);
                                    }
                                    if (bean.getIsZan() == true) {
                                        touchHolder.likeIcon.setImageResource(R.drawable.icon_wzxq_up_after_s);
                                        touchHolder.likeCount.setTextColor(Color.parseColor("#FF3C41"));
                                    } else {
                                        touchHolder.likeCount.setTextColor(Color.parseColor("#999999"));
                                        touchHolder.likeIcon.setImageResource(R.drawable.icon_up_before_s);

                                        bean.setIsZan(true);
                                        bean.setSupport(bean.getSupport() + 1);

                                        touchHolder.likeIcon.setImageResource(R.drawable.icon_wzxq_up_after_s);
                                        touchHolder.likeCount.setTextColor(Color.parseColor("#FF3C41"));

                                        touchHolder.likeCount.setText(bean.getSupport() + "");

                                        // Inside CollegeCommentActivity, reply likes go through
                                        // the college like request. Any other context uses the
                                        // same request as top-level comments.
                                        if (context instanceof CollegeCommentActivity) {
                                            ApiRequests.likeCollegeComment(context, new BaseResponseListener() {
                                                @Override
                                                public void onSucceed(int what, Response<BaseBean> response) {
                                                    super.onSucceed(what, response);
                                                    if (response.get() != null && response.get().getCode() == 0) {
                                                        //处理积分显示
                                                        int uiType = response.get().getUIType();
                                                        if (uiType > 0) {
                                                            int scoreChange = response.get().getScoreChange();
                                                            String scoreTitle = response.get().getScoreTitle();
                                                            // Unlike the other branch, this success path casts
                                                            // the context without checking it first. It relies
                                                            // on the branch being taken only when the context is
                                                            // a CollegeCommentActivity.
                                                            IntegralHelper.showAwardDialog(((AppCompatActivity) context).getSupportFragmentManager(), scoreTitle, scoreChange, uiType);
                                                        }
                                                    }
                                                }
                                            }, bean.getId());
                                        } else {
                                            ApiRequests.loadCommentLikes(context, new BaseResponseListener() {
                                                @Override
                                                public void onSucceed(int what, Response<BaseBean> response) {
                                                    super.onSucceed(what, response);
                                                    if (!(context instanceof AppCompatActivity)) {
                                                        return;
                                                    }
                                                    if (response.get() != null && response.get().getCode() == 0) {
                                                        //处理积分显示
                                                        int uiType = response.get().getUIType();
                                                        if (uiType > 0) {
                                                            int scoreChange = response.get().getScoreChange();
                                                            String scoreTitle = response.get().getScoreTitle();
                                                            IntegralHelper.showAwardDialog(((AppCompatActivity) context).getSupportFragmentManager(), scoreTitle, scoreChange, uiType);
                                                        }
                                                    }
                                                }
                                            }, bean.getId());
                                        }


                                    }
                                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                                    if (touchHandler != null) {
                                        touchHandler.onAnimaEnd(v);
                                    }
                                } else if (event.getAction() == MotionEvent.ACTION_CANCEL && touchHandler != null) {
                                    touchHandler.onAnimaEnd(v);
                                }
                                return false;
                            }
                        });

                        holder2.likeLayout.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                ExposureTracker.getInstance().clear();

                                return true;
                            }
                        });

                        holder2.likeLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SoundPlayer2.getInstance().playSound(0);
                            }
                        });

                        // Same like-label rule as the top-level row: zero or less shows the label
                        // instead of a count.
                        if (bean.getSupport() <= 0) {
                            holder2.likeCount.setText("赞");
                        } else {
                            holder2.likeCount.setText("" + bean.getSupport());
                        }

                        // Tapping a reply goes to the shared listener. The tag carries the reply
                        // bean stamped with its group index, so the listener can tell which thread
                        // is being replied to.
                        holder2.replyLayout.setOnClickListener(CommentAdapter2.this.clickListener);

                        bean.setPosition(position);
                        holder2.replyLayout.setTag(bean);


                    }
                    return convertView;
                }
            };
            // The items are set after the adapter is attached, so the nested list draws this
            // thread's replies.
            holder.repliesList.setAdapter(replyAdapter);
            replyAdapter.setItems(comments2);

            // The nested list is made unpressable, unclickable, disabled and unfocusable as a
            // whole. Reply actions come only from the listeners set on each reply row's own views.
            holder.repliesList.setPressed(false);
            holder.repliesList.setClickable(false);
            holder.repliesList.setEnabled(false);
            holder.repliesList.setFocusable(false);

        }
        // The expand tap is handled by the shared listener with the top comment as the tag. That
        // listener is expected to call setExpanded with that position.
        holder.expandLayout.setOnClickListener(this.clickListener);
        if (comment.size() == 1) {
            // Single-comment groups have nothing to expand, so the control is hidden regardless of
            // the state set above.
            holder.expandLayout.setVisibility(View.GONE);//默认折叠
        }
        data.setPosition(position);
        holder.expandLayout.setTag(data);
    }


    /**
     * Only the given row is rebound. The other rows are not refreshed, so they keep the state they
     * were last drawn with.
     */
    public void setExpanded(boolean expan, int expandedPosition) {
        this.expanded = expan;
        this.expandedPosition = expandedPosition;
        notifyItemChanged(expandedPosition);
    }


    public CommentAdapter2(Context context, View.OnClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
        // Each item is a fixed 100×100 pixels with 20-pixel margins on the left, top and bottom.
        // The column count is then derived from that size.
        this.itemParams = new LinearLayout.LayoutParams(100, 100);
        int availableWidth = ScreenUtils.getScreenWidth(context) - (ScreenUtils.dpToPx(context, 20.0F) + 100);
        itemParams.setMargins(20, 20, 0, 20);
        // Integer division by 120, which is the item width plus its left margin. For example, a
        // 1080-pixel screen where 20 dp is 60 pixels gives (1080 − 160) / 120 = 7 columns.
        columnCount = availableWidth / 120;

    }


    /**
     * The +1 skips the top-level comment at index 0. removeReply(0, 2) removes group 2's bean 1,
     * its first reply. Then every row is rebound so later reply indices are restamped.
     */
    public void removeReply(int commentPosition, int position2) {
        commentGroups.get(position2).remove(commentPosition + 1);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One RecyclerView row per thread group, not per individual comment or reply.
        return commentGroups.size();
    }


    public void setTouchHandler(AnimaClickListener touchHandler) {
        this.touchHandler = touchHandler;
    }

    /**
     * Holds the views of one thread row: the top comment's header, content and like views, plus
     * the bottom area with the nested reply list and the expand control.
     */
    static class CommentViewHolder extends RecyclerView.ViewHolder {

        CustomHeader avatar;

        private final TextView nicknameText;
        TextView labelTop;
        TextView timeText;

        TextView likeCount;
        LinearLayout likeLayout;

        ImageView likeIcon;

        TextView deleteButton;
        LinearLayout replyLayout;
        TextView contentText;
        View bottomDivider;
        RelativeLayout bottomLayout;
        ScrollViewWithListView repliesList;
        TextView expandText;
        ImageView expandIcon;
        RelativeLayout expandLayout;

        public CommentViewHolder(View view) {
            super(view);

            avatar = view.findViewById(R.id.customheader);

            nicknameText = view.findViewById(R.id.iv_nickname);
            labelTop = view.findViewById(R.id.tv_label_top);
            timeText = view.findViewById(R.id.tv_time);

            likeCount = view.findViewById(R.id.tv_like);
            likeLayout = view.findViewById(R.id.ll_like);

            likeIcon = view.findViewById(R.id.iv_like);

            deleteButton = view.findViewById(R.id.tv_delete);
            replyLayout = view.findViewById(R.id.ll_reply);
            contentText = view.findViewById(R.id.tv_content);


            bottomDivider = view.findViewById(R.id.view_buttom);
            bottomLayout = view.findViewById(R.id.rl_bottom);
            repliesList = view.findViewById(R.id.lv_comment);
            expandText = view.findViewById(R.id.tv_open);
            expandIcon = view.findViewById(R.id.iv_open);
            expandLayout = view.findViewById(R.id.rl_open);


        }
    }
}
