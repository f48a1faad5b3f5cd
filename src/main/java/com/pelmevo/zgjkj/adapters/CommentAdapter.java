/*
 * Binds comment threads to list rows. Each thread shows its top comment and, when it has replies,
 * a strip of distinct replier avatars and a nested list of those replies. Threads come in through
 * setComments, which replaces or appends them, and leave through removeGroup and removeReply.
 * setExpanded forces one thread's reply list open or shut. Each of these rebinds the list with
 * notifyDataSetChanged. getView tags the top comment and reply beans with their thread and child
 * indices so the shared click listener can find the tapped item. A like is applied to the bean and
 * shown at once, before the request is sent.
 */
package com.pelmevo.zgjkj.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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

/**
 * The inner lists are read positionally: index 0 is always the top comment and the remaining
 * entries are its replies, in the order they are drawn.
 */
public class CommentAdapter extends BaseAdapter {

    private final Context context;
    private final View.OnClickListener clickListener;
    /**
     * Each inner list must hold at least one bean, because getView reads element 0 without
     * checking. An empty thread would throw IndexOutOfBoundsException when bound.
     */
    private final List<List<NewCommentBean.DatasBean>> commentGroups = new ArrayList<>();
    /**
     * This is the number of reply avatars that fit across the row. The constructor computes it
     * once from the screen width, so it does not follow a later rotation or resize.
     */
    private final int maxHeaderCount;
    private final LinearLayout.LayoutParams headerParams;
    /**
     * This is the thread index that setExpanded overrides. The initial value of -1 matches no row,
     * so every thread starts with the default chosen by reply count.
     */
    private int expandedPosition = -1;
    /**
     * When true, the row at expandedPosition is forced open. When false, it is forced shut. No
     * other row is affected.
     */
    private boolean expandAll = true;
    /**
     * This listener is optional. Every touch handler checks it for null before starting or ending
     * the like animation.
     */
    private AnimaClickListener supportListener;

    public CommentAdapter(Context context, View.OnClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;

        // Each replier avatar is a fixed 100 by 100 pixel square with a 20 pixel left margin. That
        // makes each avatar take a 120 pixel slot, which is the divisor used below.
        headerParams = new LinearLayout.LayoutParams(100, 100);
        // The usable width is the screen width minus 20dp and another 100 pixels. For example, a
        // 1080 pixel screen at density 3 gives 1080 - (60 + 100) = 920 pixels.
        int width = ScreenUtils.getScreenWidth(context) - (ScreenUtils.dpToPx(context, 20.0F) + 100);
        headerParams.setMargins(20, 20, 0, 20);
        // Integer division drops the partial slot. Continuing the example, 920 / 120 gives 7
        // avatars, with 80 pixels left unused.
        maxHeaderCount = width / 120;
    }

    public void setSupportListener(AnimaClickListener listener) {
        supportListener = listener;
    }

    @Override
    public int getCount() {
        return commentGroups.size();
    }

    @Override
    public Object getItem(final int position) {
        // This returns the whole thread list, not only its top comment. Callers must cast to a
        // List of beans.
        return commentGroups.get(position);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder2 holder;
        // A new row inflates the layout once and caches every child view in a holder. A recycled
        // row reuses that holder, so each field below must be reset on every bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_new_comment, null);
            holder = new ViewHolder2();
            holder.avatar = convertView.findViewById(R.id.customheader);
            holder.titleText = convertView.findViewById(R.id.tv_title);
            holder.labelText = convertView.findViewById(R.id.tv_label);
            holder.timeText = convertView.findViewById(R.id.tv_time);
            holder.likeText = convertView.findViewById(R.id.tv_like);
            holder.likeLayout = convertView.findViewById(R.id.ll_like);
            holder.expandIcon = convertView.findViewById(R.id.iv_open);
            holder.likeIcon = convertView.findViewById(R.id.iv_like);
            holder.deleteText = convertView.findViewById(R.id.tv_delete);
            holder.replyLayout = convertView.findViewById(R.id.ll_reply);
            holder.headParentLayout = convertView.findViewById(R.id.ll_head_parent);
            holder.surplusHeadIcon = convertView.findViewById(R.id.iv_head_surplus);
            holder.contentText = convertView.findViewById(R.id.tv_content);
            holder.headLayout = convertView.findViewById(R.id.ll_head);
            holder.commentList = convertView.findViewById(R.id.lv_comment);
            holder.openLayout = convertView.findViewById(R.id.rl_open);
            holder.bottomLayout = convertView.findViewById(R.id.rl_bottom);
            holder.openText = convertView.findViewById(R.id.tv_open);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder2) convertView.getTag();
        }

        List<NewCommentBean.DatasBean> itemList = new ArrayList<>();

        // The replies are every element after the first. A thread holding only its top comment
        // leaves itemList empty. For example, a thread [top, r1, r2] yields [r1, r2].
        List<NewCommentBean.DatasBean> dataBeans = commentGroups.get(position);
        if (dataBeans.size() > 1) {
            itemList = new ArrayList<>();
            for (int i = 0; i < dataBeans.size(); i++) {
                if (i > 0) {
                    itemList.add(dataBeans.get(i));
                }
            }
        }
        final NewCommentBean.DatasBean datasBean = dataBeans.get(0);
        // The like icon and colour are set from the bean on every bind. Otherwise a recycled row
        // would keep the previous thread's like state.
        if (datasBean.getIsZan()) {
            holder.likeIcon.setImageResource(R.drawable.icon_wzxq_up_after_s);
            holder.likeText.setTextColor(Color.parseColor("#FF3C41"));
        } else {
            holder.likeText.setTextColor(Color.parseColor("#999999"));
            holder.likeIcon.setImageResource(R.drawable.icon_up_before_s);
        }
        // Delete is offered only when a user is logged in and that user's memcard equals the
        // comment's reviewer. Every other case hides it.
        if (UserSession.getInstance().isLogined()) {
            if (UserSession.getInstance().getMemcard().equals(datasBean.getReviewer())) {
                holder.deleteText.setVisibility(View.VISIBLE);
            } else {
                holder.deleteText.setVisibility(View.GONE);
            }
        } else {
            holder.deleteText.setVisibility(View.GONE);
        }

        // The thread index is written onto the bean just before it is tagged. The shared listener
        // reads it from the tag to know which thread was tapped.
        datasBean.setPosition(position);
        holder.deleteText.setTag(datasBean);
        holder.deleteText.setOnClickListener(clickListener);

        final ViewHolder2 finalHolder = holder;
        // On press, the like animation starts. A comment already liked only gets its liked style
        // again. An unliked comment is marked liked, its count goes up by one and the new number
        // is drawn, all before the request is sent. The animation ends on release or cancel.
        holder.likeLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (supportListener != null) {
                        supportListener.onAnimaStart(v);
                    }

                    if (datasBean.getIsZan()) {
                        finalHolder.likeIcon.setImageResource(R.drawable.icon_wzxq_up_after_s);
                        finalHolder.likeText.setTextColor(Color.parseColor("#FF3C41"));
                    } else {
                        finalHolder.likeText.setTextColor(Color.parseColor("#999999"));
                        finalHolder.likeIcon.setImageResource(R.drawable.icon_up_before_s);
                        // Setting the flag here means a second press on the same comment goes into
                        // the first branch and sends no further request.
                        datasBean.setIsZan(true);
                        datasBean.setSupport(datasBean.getSupport() + 1);
                        finalHolder.likeIcon.setImageResource(R.drawable.icon_wzxq_up_after_s);
                        finalHolder.likeText.setTextColor(Color.parseColor("#FF3C41"));
                        finalHolder.likeText.setText(MessageFormat.format("{0}", datasBean.getSupport()));

                        // A host of type CollegeCommentActivity sends the like through
                        // likeCollegeComment. Any other host uses loadCommentLikes. Both receive
                        // the comment id.
                        if (context instanceof CollegeCommentActivity) {
                            ApiRequests.likeCollegeComment(context, new BaseResponseListener() {
                                @Override
                                public void onSucceed(int what, Response<BaseBean> response) {
                                    super.onSucceed(what, response);
                                    if (response.get() != null) {
                                        // An award dialog appears only when the reply is present,
                                        // its code is 0 and its UI type is positive. It shows the
                                        // score title and score change from the reply.
                                        if (response.get().getCode() == 0) {
                                            int uiType = response.get().getUIType();
                                            if (uiType > 0) {
                                                int scoreChange = response.get().getScoreChange();
                                                String scoreTile = response.get().getScoreTitle();
                                                IntegralHelper.showAwardDialog(((AppCompatActivity) context).getSupportFragmentManager(), scoreTile, scoreChange, uiType);
                                            }
                                        }
                                    }

                                }
                            }, datasBean.getId());
                        } else {
                            ApiRequests.loadCommentLikes(context, new BaseResponseListener() {
                                @Override
                                public void onSucceed(int what, Response<BaseBean> response) {
                                    super.onSucceed(what, response);
                                    // The award dialog needs getSupportFragmentManager, which only
                                    // AppCompatActivity provides. Any other context returns before
                                    // the reply is read.
                                    if (!(context instanceof AppCompatActivity)) return;

                                    if (response.get() != null) {
                                        if (response.get().getCode() == 0) {
                                            int uiType = response.get().getUIType();
                                            if (uiType > 0) {
                                                int scoreChange = response.get().getScoreChange();
                                                String scoreTile = response.get().getScoreTitle();
                                                IntegralHelper.showAwardDialog(((AppCompatActivity) context).getSupportFragmentManager(), scoreTile, scoreChange, uiType);
                                            }
                                        }
                                    }
                                }
                            }, datasBean.getId());
                        }
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (supportListener != null) {
                        supportListener.onAnimaEnd(v);
                    }
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    if (supportListener != null) {
                        supportListener.onAnimaEnd(v);
                    }
                }
                // Returning false leaves the event to the view's normal handling. That lets the
                // click listener play its sound and lets the long-click listener run.
                return false;
            }
        });

        // Returning true consumes the long press. Android then does not deliver a click when the
        // finger lifts after a long press.
        holder.likeLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                ExposureTracker.getInstance().track();

                return true;
            }
        });

        // A thread with no replies hides the bottom area that holds the avatar strip, the expand
        // control and the nested list. Only the top comment's fields are filled.
        if (dataBeans.size() == 1) {
            holder.bottomLayout.setVisibility(View.GONE);

            holder.avatar.loadImages(datasBean.getHeadimg(), datasBean.getAuthIcon());
            if (!TextUtils.isEmpty(datasBean.getProperty())) {
                holder.labelText.setText(datasBean.getProperty());
                holder.labelText.setVisibility(View.VISIBLE);
            } else {
                holder.labelText.setVisibility(View.GONE);
                holder.labelText.setText("");
            }

            holder.titleText.setText(datasBean.getNickname());
            if (StringUtils.isNotEmpty(datasBean.getPublishedtimestr())) {
                holder.timeText.setText(datasBean.getPublishedtimestr());
            } else {
                holder.timeText.setText(DateUtils.formatRelativeTime(datasBean.getCtime()));
            }

            holder.likeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This click fires after the touch handler has already updated the like. It
                    // only plays sound 0 and changes no state.
                    SoundPlayer2.getInstance().playSound(0);
                }
            });
            // A count of zero or less shows the like label instead of a number. A positive count
            // is shown as the number itself.
            if (datasBean.getSupport() <= 0) {
                holder.likeText.setText("赞");
            } else {
                holder.likeText.setText(MessageFormat.format("{0}", datasBean.getSupport()));
            }
            holder.contentText.setText(HtmlUtils.parseContent(datasBean.getContent()));
            datasBean.setPosition(position);
            holder.replyLayout.setTag(datasBean);
            holder.replyLayout.setOnClickListener(clickListener);
            holder.avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, UserCenterActivity.class);
                    intent.putExtra("memCard", datasBean.getReviewer());
                    // This flag lets startActivity run when the adapter's context is not an
                    // Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            });
        } else {
            holder.avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, UserCenterActivity.class);
                    intent.putExtra("memCard", datasBean.getReviewer());
                    context.startActivity(intent);
                }
            });


            holder.bottomLayout.setVisibility(View.VISIBLE);

            // By default, a thread with fewer than 8 replies opens with its nested list shown and
            // the avatar strip hidden. A thread with 8 or more starts collapsed, with the avatar
            // strip shown instead.
            if (itemList.size() < 8) {
                holder.commentList.setVisibility(View.VISIBLE);
                holder.openText.setText("收起");
                holder.expandIcon.setImageResource(R.drawable.icon_open);
                holder.headParentLayout.setVisibility(View.GONE);
            } else {
                holder.commentList.setVisibility(View.GONE);
                holder.openText.setText("展开");
                holder.expandIcon.setImageResource(R.drawable.icon_stop);
                holder.headParentLayout.setVisibility(View.VISIBLE);
            }

            // This override applies only to the row at expandedPosition. For example,
            // setExpanded(false, 2) collapses thread 2 even when it has three replies, and leaves
            // every other thread on its default.
            if (expandAll) {
                if (expandedPosition == position) {
                    holder.commentList.setVisibility(View.VISIBLE);
                    holder.openText.setText("收起");
                    holder.expandIcon.setImageResource(R.drawable.icon_open);
                    holder.headParentLayout.setVisibility(View.GONE);
                }
            } else {
                if (expandedPosition == position) {
                    holder.commentList.setVisibility(View.GONE);
                    holder.openText.setText("展开");
                    holder.expandIcon.setImageResource(R.drawable.icon_stop);
                    holder.headParentLayout.setVisibility(View.VISIBLE);
                }
            }

            holder.avatar.loadImages(datasBean.getHeadimg(), datasBean.getAuthIcon());
            if (!TextUtils.isEmpty(datasBean.getProperty())) {
                holder.labelText.setText(datasBean.getProperty());
                holder.labelText.setVisibility(View.VISIBLE);
            } else {
                holder.labelText.setVisibility(View.GONE);
                holder.labelText.setText("");
            }

            holder.titleText.setText(datasBean.getNickname());
            if (StringUtils.isNotEmpty(datasBean.getPublishedtimestr())) {
                holder.timeText.setText(datasBean.getPublishedtimestr());
            } else {
                holder.timeText.setText(DateUtils.formatRelativeTime(datasBean.getCtime()));
            }

            holder.timeText.setOnClickListener(null);
            holder.likeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SoundPlayer2.getInstance().playSound(0);
                }
            });
            if (datasBean.getSupport() <= 0) {
                holder.likeText.setText("赞");
            } else {
                holder.likeText.setText(MessageFormat.format("{0}", datasBean.getSupport()));
            }
            holder.contentText.setText(HtmlUtils.parseContent(datasBean.getContent()));
            datasBean.setPosition(position);
            holder.replyLayout.setTag(datasBean);
            holder.replyLayout.setOnClickListener(clickListener);

            // Recycled rows still hold avatar views from their previous thread. Clearing the strip
            // first prevents avatars from piling up across binds.
            holder.headLayout.removeAllViews();

            // This collects each replier's memcard once, in order of first appearance. For
            // example, replies by A, B, A, C give [A, B, C].
            List<String> authIcons = new ArrayList<>();
            for (int i = 0; i < itemList.size(); i++) {
                if (authIcons.contains(itemList.get(i).getMemcard())) {
                    continue;
                } else {
                    authIcons.add(itemList.get(i).getMemcard());
                }
            }

            // Distinct repliers get avatars, up to maxHeaderCount. The surplus icon appears only once
            // the count reaches maxHeaderCount. For example, with a max of 7, six repliers hide it
            // and seven show it.
            if (authIcons.size() < maxHeaderCount) {
                // For each distinct replier, the first reply with that memcard supplies the avatar
                // images. The break stops the search after that match, so each replier gets
                // exactly one avatar.
                for (int i = 0; i < authIcons.size(); i++) {
                    for (int j = 0; j < itemList.size(); j++) {
                        if (authIcons.get(i).equals(itemList.get(j).getMemcard())) {
                            NewCommentBean.DatasBean bean = itemList.get(j);
                            CustomHeader mHeader = new CustomHeader(context);
                            mHeader.loadImages(bean.getHeadimg(), bean.getAuthIcon());
                            mHeader.setLayoutParams(headerParams);
                            holder.headLayout.addView(mHeader);
                            break;
                        }
                    }
                }

                holder.surplusHeadIcon.setVisibility(View.GONE);
            } else {
                // This branch runs only when the distinct count is at least maxHeaderCount, so
                // indexing authIcons up to maxHeaderCount stays in range. Any repliers beyond that
                // count get no avatar.
                for (int i = 0; i < maxHeaderCount; i++) {
                    for (int j = 0; j < itemList.size(); j++) {
                        if (authIcons.get(i).equals(itemList.get(j).getMemcard())) {
                            NewCommentBean.DatasBean bean = itemList.get(j);
                            CustomHeader mHeader = new CustomHeader(context);
                            mHeader.loadImages(bean.getHeadimg(), bean.getAuthIcon());
                            mHeader.setLayoutParams(headerParams);
                            holder.headLayout.addView(mHeader);
                            break;
                        }
                    }
                }
                holder.surplusHeadIcon.setVisibility(View.VISIBLE);
            }

            // The anonymous adapter below captures this list, so it needs a final reference. The
            // list is the same replies list built at the start of the bind.
            final List<NewCommentBean.DatasBean> finalItemList = itemList;
            // A new nested adapter is created on every bind of a threaded row. It captures this
            // row's position, which each reply records as its thread index.
            ListBaseAdapter<NewCommentBean.DatasBean> listAdapter = new ListBaseAdapter<NewCommentBean.DatasBean>() {
                @SuppressLint("SetTextI18n")
                @Override
                public View getView(int childPosition, View convertView, ViewGroup parent) {
                    final NestedViewHolder holder;
                    if (convertView == null) {
                        holder = new NestedViewHolder();
                        convertView = LayoutInflater.from(context).inflate(R.layout.item_new_comment_list, null);
                        holder.avatar = convertView.findViewById(R.id.iv_head_list);
                        holder.nameText = convertView.findViewById(R.id.tv_name_list);
                        holder.nicknameText = convertView.findViewById(R.id.tv_nickname_list);
                        holder.timeText = convertView.findViewById(R.id.tv_time_list);
                        holder.contentText = convertView.findViewById(R.id.tv_content_list);
                        holder.likeCountText = convertView.findViewById(R.id.tv_like_list);
                        holder.likeIcon = convertView.findViewById(R.id.iv_like_list);
                        holder.replyLayout = convertView.findViewById(R.id.ll_reply_list);
                        holder.deleteText = convertView.findViewById(R.id.tv_delete2);
                        holder.likeLayout = convertView.findViewById(R.id.ll_like_list);
                        convertView.setTag(holder);
                    } else {
                        holder = (NestedViewHolder) convertView.getTag();
                    }


                    // This guard leaves the row unfilled if the nested list asks for a child index
                    // past the end of the replies.
                    if (finalItemList.size() > childPosition) {
                        final NewCommentBean.DatasBean bean = finalItemList.get(childPosition);
                        if (UserSession.getInstance().isLogined()) {
                            if (UserSession.getInstance().getMemcard().equals(bean.getReviewer())) {
                                holder.deleteText.setVisibility(View.VISIBLE);
                            } else {
                                holder.deleteText.setVisibility(View.GONE);
                            }
                        } else {
                            holder.deleteText.setVisibility(View.GONE);
                        }

                        // The reply records its child index and its thread index. removeReply
                        // takes those two values in that order.
                        bean.setPosition3(childPosition);
                        bean.setPosition2(position);

                        holder.deleteText.setTag(bean);
                        holder.deleteText.setOnClickListener(clickListener);

                        holder.avatar.loadImages(bean.getHeadimg(), bean.getAuthIcon());
                        holder.avatar.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, UserCenterActivity.class);
                                intent.putExtra("memCard", bean.getReviewer());
                                context.startActivity(intent);
                            }
                        });
                        // The trailing space separates the replier's name from the reply prefix
                        // shown after it.
                        holder.nameText.setText(bean.getNickname() + " ");
                        String info = "回复@" + bean.getAtNickname();
                        ForegroundColorSpan colorNick = new ForegroundColorSpan(Color.parseColor("#000000"));
                        SpannableStringBuilder spanString = new SpannableStringBuilder(info);
                        // Only the first two characters, the word "reply", are coloured black. The
                        // "@" and the target nickname keep the text view's own colour.
                        spanString.setSpan(colorNick, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        holder.nicknameText.setText(spanString);

                        holder.contentText.setText(HtmlUtils.parseContent(bean.getContent()));

                        if (StringUtils.isNotEmpty(bean.getPublishedtimestr())) {
                            holder.timeText.setText(bean.getPublishedtimestr());
                        } else {
                            holder.timeText.setText(DateUtils.formatRelativeTime(bean.getCtime()));
                        }

                        if (bean.getIsZan()) {
                            holder.likeIcon.setImageResource(R.drawable.icon_wzxq_up_after_s);
                            holder.likeCountText.setTextColor(Color.parseColor("#FF3C41"));
                        } else {
                            holder.likeCountText.setTextColor(Color.parseColor("#999999"));
                            holder.likeIcon.setImageResource(R.drawable.icon_up_before_s);
                        }

                        final NestedViewHolder holderRef = holder;
                        // Replies follow the same like flow as the top comment. The one difference
                        // is that the request always goes through loadCommentLikes, whatever the
                        // host activity is.
                        holder.likeLayout.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                    if (supportListener != null) {
                                        supportListener.onAnimaStart(v);
                                    }
                                    if (bean.getIsZan()) {
                                        holderRef.likeIcon.setImageResource(R.drawable.icon_wzxq_up_after_s);
                                        holderRef.likeCountText.setTextColor(Color.parseColor("#FF3C41"));
                                    } else {

                                        //点赞
                                        holderRef.likeCountText.setTextColor(Color.parseColor("#999999"));
                                        holderRef.likeIcon.setImageResource(R.drawable.icon_up_before_s);
                                        bean.setIsZan(true);
                                        bean.setSupport(bean.getSupport() + 1);
                                        holderRef.likeIcon.setImageResource(R.drawable.icon_wzxq_up_after_s);
                                        holderRef.likeCountText.setTextColor(Color.parseColor("#FF3C41"));
                                        holderRef.likeCountText.setText(bean.getSupport() + "");
                                        ApiRequests.loadCommentLikes(context, new BaseResponseListener() {
                                            @Override
                                            public void onSucceed(int what, Response<BaseBean> response) {
                                                super.onSucceed(what, response);
                                                if (!(context instanceof AppCompatActivity)) return;

                                                if (response.get() != null) {
                                                    if (response.get().getCode() == 0) {
                                                        int uiType = response.get().getUIType();
                                                        if (uiType > 0) {
                                                            int scoreChange = response.get().getScoreChange();
                                                            String scoreTile = response.get().getScoreTitle();
                                                            IntegralHelper.showAwardDialog(((AppCompatActivity) context).getSupportFragmentManager(), scoreTile, scoreChange, uiType);
                                                        }
                                                    }
                                                }
                                            }
                                        }, bean.getId());
                                    }

                                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                                    if (supportListener != null) {
                                        supportListener.onAnimaEnd(v);
                                    }
                                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                                    if (supportListener != null) {
                                        supportListener.onAnimaEnd(v);
                                    }
                                }
                                return false;
                            }
                        });

                        holder.likeLayout.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {

                                ExposureTracker.getInstance().track();

                                return true;
                            }
                        });

                        holder.likeLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SoundPlayer2.getInstance().playSound(0);
                            }
                        });
                        if (bean.getSupport() <= 0) {
                            holder.likeCountText.setText("赞");
                        } else {
                            holder.likeCountText.setText(bean.getSupport() + "");
                        }

                        // Tapping reply on a nested row hands the shared listener the reply bean,
                        // with its position set to the thread index.
                        holder.replyLayout.setOnClickListener(clickListener);
                        bean.setPosition(position);
                        holder.replyLayout.setTag(bean);
                    }
                    return convertView;
                }

                class NestedViewHolder {
                    CustomHeader avatar;
                    TextView nameText;
                    TextView nicknameText;
                    TextView timeText;
                    TextView contentText;
                    TextView likeCountText;
                    TextView deleteText;
                    ImageView likeIcon;
                    LinearLayout replyLayout;
                    LinearLayout likeLayout;
                }
            };
            // The adapter is attached before it receives its items. The list then draws the
            // replies of this thread only.
            holder.commentList.setAdapter(listAdapter);
            listAdapter.setItems(itemList);

            // The nested list as a whole is made non-clickable, disabled and unfocusable, so it
            // does not take presses or focus for itself. Its rows keep the listeners they set on
            // their own child views.
            holder.commentList.setPressed(false);
            holder.commentList.setClickable(false);
            holder.commentList.setEnabled(false);
            holder.commentList.setFocusable(false);
        }

        // Every row, single or threaded, tags its expand control with the top comment. That
        // comment carries the thread index, which is the same index setExpanded takes as its
        // position.
        holder.openLayout.setOnClickListener(clickListener);
        datasBean.setPosition(position);
        holder.openLayout.setTag(datasBean);
        return convertView;

    }

    /**
     * Only one thread can be overridden at a time. Calling this again for another position returns
     * the earlier thread to its reply-count default.
     */
    public void setExpanded(boolean expandAll, int position) {
        expandedPosition = position;
        this.expandAll = expandAll;
        this.notifyDataSetChanged();
    }

    /**
     * Load-more appends the threads after the existing ones, and a refresh replaces the whole
     * list. A null argument leaves the data unchanged in both modes, but the list is still
     * redrawn.
     */
    public void setComments(List<List<NewCommentBean.DatasBean>> beans, boolean isLoadMore) {
        if (isLoadMore) {
            if (beans != null) {
                commentGroups.addAll(beans);
            }
        } else {
            if (beans != null) {
                commentGroups.clear();
                commentGroups.addAll(beans);
            }
        }

        this.notifyDataSetChanged();
    }

    /**
     * Removing a thread shifts every later thread down by one. Those threads get their new
     * positions when they are bound again.
     */
    public void removeGroup(int position) {

        commentGroups.remove(position);

        this.notifyDataSetChanged();
    }

    /**
     * The first argument is the reply's child index and the second is its thread index. One is
     * added because replies start at element 1 of the thread. For example, removeReply(1, 3) drops
     * element 2 of thread 3, its second reply.
     */
    public void removeReply(int position, int position2) {
        commentGroups.get(position2).remove(position + 1);
        this.notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * This holder caches the child views of a top-comment row so getView can skip findViewById
     * lookups when the row is recycled.
     */
    static class ViewHolder2 {
        CustomHeader avatar;
        TextView titleText;
        TextView labelText;
        TextView timeText;
        TextView likeText;
        LinearLayout likeLayout;
        ImageView expandIcon;
        ImageView likeIcon;
        ImageView surplusHeadIcon;
        TextView deleteText;
        LinearLayout replyLayout;
        LinearLayout headParentLayout;
        TextView contentText;
        LinearLayout headLayout;
        ScrollViewWithListView commentList;
        RelativeLayout openLayout;
        RelativeLayout bottomLayout;
        TextView openText;
    }
}
