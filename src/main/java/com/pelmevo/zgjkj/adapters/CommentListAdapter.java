/*
 * Binds a list of comment threads to rows. Each thread is a list whose first entry is the main
 * comment and whose remaining entries are its replies. updateData, removeGroup and removeReply
 * change the thread list and refresh it; getView then draws the main comment, and for a thread
 * with replies it also draws a row of distinct replier avatars and a nested reply list built by an
 * inner adapter. Likes show in the view at once, are sent through ApiRequests.loadCommentLikes,
 * and are remembered in likedIds so recycled rows redraw correctly. Delete, reply and
 * expand/collapse taps all go to the one listener passed in, which finds its comment in the view
 * tag.
 */
package com.pelmevo.zgjkj.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.my.UserCenterActivity;
import com.pelmevo.zgjkj.beans.NewCommentBean;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.nohttp.ApiRequests;
import com.pelmevo.zgjkj.nohttp.BaseResponseListener;
import com.pelmevo.zgjkj.ui.ScrollViewWithListView;
import com.pelmevo.zgjkj.utils.DateUtils;
import com.pelmevo.zgjkj.utils.HtmlUtils;
import com.pelmevo.zgjkj.utils.IntegralHelper;
import com.pelmevo.zgjkj.utils.Logger;
import com.pelmevo.zgjkj.utils.ScreenUtils;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.weight.CustomHeader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Row positions are indexes into groups; the same index is written into each comment via
 * setPosition so the shared listener can find the thread a tapped view belongs to.
 */
public class CommentListAdapter extends BaseAdapter {
    private android.content.Context context;
    private ImageLoader imageLoader;

    /**
     * How many replier avatars fit across one row; computed once in the constructor from the
     * screen width.
     */
    private int columnCount;
    /**
     * Avatar options: rounded corners of radius 90, and the user_head_1 drawable while loading,
     * for an empty URI and on failure.
     */
    private DisplayImageOptions imageOptions;
    private int screenWidth;
    private int marginPx;
    /**
     * Supplied by the owner; receives taps on delete, reply and expand/collapse views, each of
     * which carries a comment bean as its tag.
     */
    private View.OnClickListener clickListener;

    /**
     * One entry per row; inside each entry, index 0 is the main comment and indexes 1 and up are
     * its replies in order.
     */
    private List<List<NewCommentBean.DatasBean>> groups = new ArrayList<>();

    /**
     * Thread whose expand state was set explicitly by setExpandState; -1 matches no row, so every
     * thread keeps its size-based default.
     */
    private int selectedPosition = -1;
    private ListBaseAdapter<NewCommentBean.DatasBean> listAdapter;
    /**
     * Expand state applied only to the row at selectedPosition; it has no effect on other rows.
     */
    private boolean expanded = true;
    /**
     * Layout shared by every replier avatar added in getView.
     */
    private LinearLayout.LayoutParams headerParams;
    /**
     * Ids of comments liked while this adapter lives. Each bind reapplies it to the bean, so a row
     * redrawn after scrolling still shows the like.
     */
    private List<Integer> likedIds = new ArrayList<>();

    public CommentListAdapter(android.content.Context context, View.OnClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
        imageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(false)
                .bitmapConfig(Bitmap.Config.RGB_565)   //设置图片的解码类型
                .displayer(new RoundedBitmapDisplayer(90))
                .imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY)
                .showImageOnLoading(R.drawable.user_head_1)
                .showImageForEmptyUri(R.drawable.user_head_1)
                .showImageOnFail(R.drawable.user_head_1)
                .cacheInMemory(true)
                .build();
        // Each replier avatar is 100×100 px with a 20 px left margin, so one avatar takes 120 px
        // of row width.
        headerParams = new LinearLayout.LayoutParams(100, 100);
        screenWidth = ScreenUtils.getScreenWidth(context);
        marginPx = ScreenUtils.dpToPx(context, 20.0F);
        headerParams.setMargins(20, 20, 0, 20);
        // Width left after the side margin and one 100 px slot, divided by 120 px per avatar.
        // Example: a 1080 px screen with 20 dp = 60 px gives (1080 − 160) / 120 = 7 columns,
        // integer division dropping the remainder.
        columnCount = (screenWidth - (marginPx + 100)) / 120;
        imageLoader = ImageLoader.getInstance();
    }

    @Override
    public int getCount() {
        // One row per thread, not per comment; replies are drawn inside their thread's row.
        return groups.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the whole thread list, main comment plus replies, not a single bean.
        return groups.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CommentViewHolder commentViewHolder;
        // Views are looked up once per inflated row and cached in the tag, so a recycled row skips
        // findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_new_comment, null);
            commentViewHolder = new CommentViewHolder();
            commentViewHolder.avatar = (CustomHeader) convertView.findViewById(R.id.customheader);
            commentViewHolder.titleText = (TextView) convertView.findViewById(R.id.tv_title);
            commentViewHolder.labelText = (TextView) convertView.findViewById(R.id.tv_label);
            commentViewHolder.timeText = (TextView) convertView.findViewById(R.id.tv_time);
            commentViewHolder.likeCountText = (TextView) convertView.findViewById(R.id.tv_like);
            commentViewHolder.likeLayout = (LinearLayout) convertView.findViewById(R.id.ll_like);
            commentViewHolder.expandIcon = (ImageView) convertView.findViewById(R.id.iv_open);
            commentViewHolder.likeIcon = (ImageView) convertView.findViewById(R.id.iv_like);
            commentViewHolder.deleteText = (TextView) convertView.findViewById(R.id.tv_delete);
            commentViewHolder.replyLayout = (LinearLayout) convertView.findViewById(R.id.ll_reply);
            commentViewHolder.headParentLayout = (LinearLayout) convertView.findViewById(R.id.ll_head_parent);
            commentViewHolder.headSurplusIcon = (ImageView) convertView.findViewById(R.id.iv_head_surplus);
            commentViewHolder.contentText = (TextView) convertView.findViewById(R.id.tv_content);
            commentViewHolder.headLayout = (LinearLayout) convertView.findViewById(R.id.ll_head);
            commentViewHolder.commentList = (ScrollViewWithListView) convertView.findViewById(R.id.lv_comment);
            commentViewHolder.openLayout = (RelativeLayout) convertView.findViewById(R.id.rl_open);

            commentViewHolder.bottomLayout = (RelativeLayout) convertView.findViewById(R.id.rl_bottom);
            commentViewHolder.openText = (TextView) convertView.findViewById(R.id.tv_open);
            convertView.setTag(commentViewHolder);
        } else {
            commentViewHolder = (CommentViewHolder) convertView.getTag();
        }

        // Stays empty for a single-comment thread; otherwise it is replaced below by the replies,
        // that is entries 1..n−1 of the thread.
        ArrayList<NewCommentBean.DatasBean> mList = new ArrayList<>();

        final List<NewCommentBean.DatasBean> itemBean = groups.get(position);
        Logger.logErrorTagged("mList", groups.size() + "itemBean" + itemBean.size());
        // item中多于一条则是有回复的评论
        if (itemBean.size() > 1) {
            mList = new ArrayList<>();
            for (int i = 0; i < itemBean.size(); i++) {
                // 除了第一条评论，后面的都是回复列表
                if (i > 0) {
                    mList.add(itemBean.get(i));
                }
            }
        }
        // 第一条为主评论
        final NewCommentBean.DatasBean item = itemBean.get(0);
        // Recomputed from likedIds on every bind so a bean that was re-fetched or redrawn in a
        // recycled view shows the like made earlier in this session.
        item.setIsZan(likedIds.contains(item.getId()));
        // The delete control shows only when a user is logged in and that user's memcard equals
        // the comment's reviewer; in every other case it is hidden.
        if (UserSession.getInstance().isLogined()) {
            if (UserSession.getInstance().getMemcard().equals(item.getReviewer())) {
                commentViewHolder.deleteText.setVisibility(View.VISIBLE);
            } else {
                commentViewHolder.deleteText.setVisibility(View.GONE);
            }
        } else {
            commentViewHolder.deleteText.setVisibility(View.GONE);
        }
        // The position travels with the tag so the shared listener can pass it to removeGroup when
        // deleting.
        item.setPosition(position);
        commentViewHolder.deleteText.setTag(item);
        commentViewHolder.deleteText.setOnClickListener(clickListener);
        // With no replies the bottom area (expand control, avatar row, reply list) is hidden.
        if (itemBean.size() == 1) {
            // 只有一条评论，没有回复
            if (item != null) {
                commentViewHolder.bottomLayout.setVisibility(View.GONE);
                commentViewHolder.avatar.loadImages(item.getHeadimg(), item.getAuthIcon());
                if (!TextUtils.isEmpty(item.getProperty())) {
                    commentViewHolder.labelText.setText(item.getProperty());
                    commentViewHolder.labelText.setVisibility(View.VISIBLE);
                } else {
                    commentViewHolder.labelText.setVisibility(View.GONE);
                    commentViewHolder.labelText.setText("");
                }
                commentViewHolder.titleText.setText(item.getNickname());
                // A ready-made publish-time string from the server is preferred; the relative time
                // from ctime is used only when it is empty.
                if (StringUtils.isNotEmpty(item.getPublishedtimestr())) {
                    commentViewHolder.timeText.setText(item.getPublishedtimestr());
                } else {
                    commentViewHolder.timeText.setText(DateUtils.formatRelativeTime(item.getCtime()));
                }
                // A liked comment shows the highlight icon and colour, and its listener is cleared
                // because a recycled view may still hold a like listener from another comment.
                if (item.getIsZan()) {
                    commentViewHolder.likeIcon.setImageResource(R.drawable.icon_wzxq_up_after_s);
                    commentViewHolder.likeCountText.setTextColor(Color.parseColor("#FF3C41"));
                    commentViewHolder.likeLayout.setOnClickListener(null);
                } else {
                    // 已经点了的点赞就不需要在加点击事件了
                    commentViewHolder.likeCountText.setTextColor(Color.parseColor("#999999"));
                    commentViewHolder.likeIcon.setImageResource(R.drawable.icon_up_before_s);
                    // The like is shown at once, before the server answers: the id is recorded,
                    // the listener is removed so a second tap cannot send a second request, and
                    // the count goes up by one.
                    commentViewHolder.likeLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            likedIds.add(item.getId());
                            commentViewHolder.likeLayout.setOnClickListener(null);
                            item.setIsZan(true);
                            item.setSupport(item.getSupport() + 1);
                            commentViewHolder.likeIcon.setImageResource(R.drawable.icon_wzxq_up_after_s);
                            commentViewHolder.likeCountText.setTextColor(Color.parseColor("#FF3C41"));
                            commentViewHolder.likeCountText.setText("" + item.getSupport());
                            // The server result does not change the displayed count. On success it
                            // only decides whether a points-award dialog is shown.
                            ApiRequests.loadCommentLikes(context, new BaseResponseListener() {
                                @Override
                                public void onSucceed(int what, Response<BaseBean> response) {
                                    super.onSucceed(what, response);
                                    Context tempContext = context;
                                    // The dialog needs a support FragmentManager, which only an
                                    // AppCompatActivity context can supply; any other context
                                    // skips it.
                                    if(!(tempContext instanceof AppCompatActivity)){
                                        return;
                                    }
                                    if (response != null && null != response.get()) {
                                        if (response.get().getCode() == 0) {
                                            int uitype = response.get().getUIType();
                                            // The dialog shows only when the response code is 0
                                            // and the UI type is above zero; any other result does
                                            // nothing here.
                                            if (uitype > 0) {
                                                int totalScore = response.get().getScoreChange();
                                                String scoreTitle = response.get().getScoreTitle();
                                                IntegralHelper.showAwardDialog(((AppCompatActivity)context).getSupportFragmentManager(), scoreTitle, totalScore, uitype);
                                            }
                                        }
                                    }
                                }
                            }, item.getId());
                        }
                    });
                }
                // A count of zero or less shows the text label instead of a number.
                if (item.getSupport() <= 0) {
                    commentViewHolder.likeCountText.setText("赞");
                } else {
                    commentViewHolder.likeCountText.setText("" + item.getSupport());
                }
                // Comment content is HTML, so it is parsed before display.
                commentViewHolder.contentText.setText(HtmlUtils.parseHtml((item.getContent())));
                item.setPosition(position);
                // Tapping reply hands this main comment, with its row position, to the shared
                // listener.
                commentViewHolder.replyLayout.setTag(item);
                commentViewHolder.replyLayout.setOnClickListener(clickListener);
                commentViewHolder.avatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, UserCenterActivity.class);
                        intent.putExtra("memCard", item.getReviewer());
                        // NEW_TASK lets startActivity work even when the adapter's context is not
                        // an Activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                });
            }
        } else {
            //有多条评论时候动态显示的头像评论图标
            commentViewHolder.avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, UserCenterActivity.class);
                    intent.putExtra("memCard", item.getReviewer());
                    // Opens the profile of the main comment's reviewer; item is captured from this
                    // bind, so the listener always matches the row's current thread.
                    context.startActivity(intent);
                }
            });

            // Default expand state depends on reply count: fewer than 8 replies start expanded
            // with the avatar row hidden; 8 or more start collapsed with the avatar row shown
            // instead. Example: 7 replies are listed, 8 are summarised by avatars.
            commentViewHolder.bottomLayout.setVisibility(View.VISIBLE);
            if (mList.size() < 8) {
                commentViewHolder.commentList.setVisibility(View.VISIBLE);
                commentViewHolder.openText.setText("收起");
                commentViewHolder.expandIcon.setImageResource(R.drawable.icon_open);
                commentViewHolder.headParentLayout.setVisibility(View.GONE);
            } else {
                commentViewHolder.commentList.setVisibility(View.GONE);
                commentViewHolder.openText.setText("展开");
                commentViewHolder.expandIcon.setImageResource(R.drawable.icon_stop);
                commentViewHolder.headParentLayout.setVisibility(View.VISIBLE);
            }
            // Only the row last passed to setExpandState overrides the size-based default, in the
            // direction given by expanded.
            if (expanded) {
                if (selectedPosition == position) {
                    commentViewHolder.commentList.setVisibility(View.VISIBLE);
                    commentViewHolder.openText.setText("收起");
                    commentViewHolder.expandIcon.setImageResource(R.drawable.icon_open);
                    commentViewHolder.headParentLayout.setVisibility(View.GONE);
                }
            } else {
                if (selectedPosition == position) {
                    commentViewHolder.commentList.setVisibility(View.GONE);
                    commentViewHolder.openText.setText("展开");
                    commentViewHolder.expandIcon.setImageResource(R.drawable.icon_stop);
                    commentViewHolder.headParentLayout.setVisibility(View.VISIBLE);
                }
            }

            commentViewHolder.avatar.loadImages(item.getHeadimg(), item.getAuthIcon());
            if (!TextUtils.isEmpty(item.getProperty())) {
                commentViewHolder.labelText.setText(item.getProperty());
                commentViewHolder.labelText.setVisibility(View.VISIBLE);
            } else {
                commentViewHolder.labelText.setVisibility(View.GONE);
                commentViewHolder.labelText.setText("");
            }
            commentViewHolder.titleText.setText(item.getNickname());
            if (StringUtils.isNotEmpty(item.getPublishedtimestr())) {
                commentViewHolder.timeText.setText(item.getPublishedtimestr());
            } else {
                commentViewHolder.timeText.setText(DateUtils.formatRelativeTime(item.getCtime()));
            }
            // Clears any time-text listener left on a recycled view.
            commentViewHolder.timeText.setOnClickListener(null);
            // 判断是否已经点赞
            item.setIsZan(likedIds.contains(item.getId()));
            if (item.getIsZan()) {
                commentViewHolder.likeIcon.setImageResource(R.drawable.icon_wzxq_up_after_s);
                commentViewHolder.likeCountText.setTextColor(Color.parseColor("#FF3C41"));
                commentViewHolder.likeLayout.setOnClickListener(null);
            } else {
                // 已经点了的点赞就不需要在加点击事件了
                commentViewHolder.likeIcon.setImageResource(R.drawable.icon_up_before_s);
                commentViewHolder.likeCountText.setTextColor(Color.parseColor("#999999"));
                // Same optimistic like flow as for a single comment; the liked state is kept in
                // likedIds, shared with the reply rows.
                commentViewHolder.likeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        likedIds.add(item.getId());
                        item.setIsZan(true);
                        commentViewHolder.likeLayout.setOnClickListener(null);
                        item.setSupport(item.getSupport() + 1);
                        commentViewHolder.likeIcon.setImageResource(R.drawable.icon_wzxq_up_after_s);
                        commentViewHolder.likeCountText.setTextColor(Color.parseColor("#FF3C41"));
                        commentViewHolder.likeCountText.setText("" + item.getSupport());
                        ApiRequests.loadCommentLikes(context, new BaseResponseListener() {
                            @Override
                            public void onSucceed(int what, Response<BaseBean> response) {
                                super.onSucceed(what, response);
                                Context tempContext = context;
                                if(!(tempContext instanceof AppCompatActivity)){
                                    return;
                                }
                                if (response != null && null != response.get()) {
                                    if (response.get().getCode() == 0) {
                                        int uitype = response.get().getUIType();
                                        if (uitype > 0) {
                                            int totalScore = response.get().getScoreChange();
                                            String scoreTitle = response.get().getScoreTitle();
                                            IntegralHelper.showAwardDialog(((AppCompatActivity)context).getSupportFragmentManager(), scoreTitle, totalScore, uitype);
                                        }
                                    }
                                }
                            }
                        }, item.getId());
                    }
                });
            }
            // Written after the like state on every bind, so a recycled view never keeps another
            // comment's count.
            if (item.getSupport() <= 0) {
                commentViewHolder.likeCountText.setText("赞");
            } else {
                commentViewHolder.likeCountText.setText("" + item.getSupport());
            }
            commentViewHolder.contentText.setText(HtmlUtils.parseHtml((item.getContent())));
            item.setPosition(position);
            commentViewHolder.replyLayout.setTag(item);
            commentViewHolder.replyLayout.setOnClickListener(clickListener);
            // A recycled row still holds the avatars of the thread it showed before, so they are
            // removed before new ones are added.
            commentViewHolder.headLayout.removeAllViews();
            // Distinct replier memcards in first-appearance order. Example: replies by A, B, A, C
            // give [A, B, C].
            List<String> memcardList = new ArrayList<>();
            for (int i = 0; i < mList.size(); i++) {
                if (!memcardList.contains(mList.get(i).getMemcard())) {
                    memcardList.add(mList.get(i).getMemcard());
                }
            }
            // 每个回复者的头像
            if (memcardList.size() < columnCount) {
                // For each distinct replier, the inner loop stops at that replier's first reply
                // and uses its head image and auth icon.
                for (int i = 0; i < memcardList.size(); i++) {
                    for (int j = 0; j < mList.size(); j++) {
                        if (memcardList.get(i).equals(mList.get(j).getMemcard())) {
                            final NewCommentBean.DatasBean item1 = mList.get(j);
                            final CustomHeader customHead1 = new CustomHeader(context);
                            customHead1.loadImages(item1.getHeadimg(), item1.getAuthIcon());
                            customHead1.setLayoutParams(headerParams);
                            commentViewHolder.headLayout.addView(customHead1);
                            break;
                        }
                    }
                }

                // Below columnCount every distinct replier gets an avatar and the surplus icon is
                // hidden.
                commentViewHolder.headSurplusIcon.setVisibility(View.GONE);
            } else {
                // With as many distinct repliers as columns or more, only the first columnCount
                // get avatars. Example: 7 columns and 9 repliers show 7 avatars plus the surplus
                // icon.
                for (int i = 0; i < columnCount; i++) {
                    for (int j = 0; j < mList.size(); j++) {
                        if (memcardList.get(i).equals(mList.get(j).getMemcard())) {
                            final NewCommentBean.DatasBean item1 = mList.get(j);
                            final CustomHeader customHead2 = new CustomHeader(context);
                            customHead2.loadImages(item1.getHeadimg(), item1.getAuthIcon());
                            customHead2.setLayoutParams(headerParams);
                            commentViewHolder.headLayout.addView(customHead2);
                            break;
                        }
                    }
                }
                commentViewHolder.headSurplusIcon.setVisibility(View.VISIBLE);
            }

            // Final copies let the inner adapter's methods read this thread's replies and row
            // index after getView returns.
            final List<NewCommentBean.DatasBean> finalMList = mList;
            final int groupPosition = position;
            // A new inner adapter is built on every bind of a thread with replies; the field keeps
            // only the latest one.
            listAdapter = new ListBaseAdapter<NewCommentBean.DatasBean>() {
                @SuppressLint("SetTextI18n")
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    ViewHolder viewHolder;
                    View view = null;
                    if (convertView == null) {
                        viewHolder = new ViewHolder();
                        view = LayoutInflater.from(context).inflate(R.layout.item_new_comment_list, null);
                        viewHolder.avatar = (CustomHeader) view.findViewById(R.id.iv_head_list);
                        viewHolder.nameText = (TextView) view.findViewById(R.id.tv_name_list);
                        viewHolder.replyToText = (TextView) view.findViewById(R.id.tv_nickname_list);
                        viewHolder.timeText = (TextView) view.findViewById(R.id.tv_time_list);
                        viewHolder.contentText = (TextView) view.findViewById(R.id.tv_content_list);
                        viewHolder.likeCountText = (TextView) view.findViewById(R.id.tv_like_list);
                        viewHolder.likeIcon = (ImageView) view.findViewById(R.id.iv_like_list);
                        viewHolder.replyLayout = (LinearLayout) view.findViewById(R.id.ll_reply_list);
                        viewHolder.deleteText = (TextView) view.findViewById(R.id.tv_delete2);
                        viewHolder.likeLayout = (LinearLayout) view.findViewById(R.id.ll_like_list);
                        view.setTag(viewHolder);
                    } else {
                        viewHolder = (ViewHolder) convertView.getTag();
                        view = convertView;
                    }
                    // A position beyond the captured reply list returns the row without binding
                    // it.
                    if (finalMList.size() <= position) {
                        return view;
                    }
                    final NewCommentBean.DatasBean item = finalMList.get(position);
                    // The delete control on a reply follows the same rule as on the main comment:
                    // visible only to its own reviewer when logged in.
                    if (UserSession.getInstance().isLogined()) {
                        if (UserSession.getInstance().getMemcard().equals(item.getReviewer())) {
                            viewHolder.deleteText.setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.deleteText.setVisibility(View.GONE);
                        }
                    } else {
                        viewHolder.deleteText.setVisibility(View.GONE);
                    }
                    // position3 is the index within the reply list and position2 is the thread's
                    // row, which line up with the two arguments of removeReply.
                    item.setPosition3(position);
                    item.setPosition2(groupPosition);
                    viewHolder.deleteText.setTag(item);
                    viewHolder.deleteText.setOnClickListener(clickListener);
                    // Liked state for replies is read from the same likedIds as main comments.
                    item.setIsZan(likedIds.contains(item.getId()));
                    if (item != null) {
                        viewHolder.avatar.loadImages(item.getHeadimg(), item.getAuthIcon());
                        viewHolder.avatar.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, UserCenterActivity.class);
                                intent.putExtra("memCard", item.getReviewer());
                                context.startActivity(intent);
                            }
                        });
                        viewHolder.nameText.setText(item.getNickname() + " ");
                        // The reply prefix plus @ and the target's nickname; the span colours only
                        // the first two characters, the prefix, leaving @nickname in the view's
                        // default colour.
                        String str = "回复@" + item.getAtNickname();
                        ForegroundColorSpan fcs = new ForegroundColorSpan(Color.parseColor("#000000"));
                        SpannableStringBuilder ssb = new SpannableStringBuilder(str);
                        ssb.setSpan(fcs, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        viewHolder.replyToText.setText(ssb);
                        viewHolder.contentText.setText(HtmlUtils.parseHtml(item.getContent()));
                        if (StringUtils.isNotEmpty(item.getPublishedtimestr())) {
                            viewHolder.timeText.setText(item.getPublishedtimestr());
                        } else {
                            viewHolder.timeText.setText(DateUtils.formatRelativeTime(item.getCtime()));
                        }
                        if (item.getIsZan()) {
                            viewHolder.likeIcon.setImageResource(R.drawable.icon_wzxq_up_after_s);
                            viewHolder.likeCountText.setTextColor(Color.parseColor("#FF3C41"));
                            viewHolder.likeLayout.setOnClickListener(null);
                        } else {
                            // 已经点了的点赞就不需要在加点击事件了
                            viewHolder.likeCountText.setTextColor(Color.parseColor("#999999"));
                            viewHolder.likeIcon.setImageResource(R.drawable.icon_up_before_s);
                            // Liking a reply follows the same optimistic flow: record the id, drop
                            // the listener, add one to the count, then send the request.
                            viewHolder.likeLayout.setOnClickListener(new View.OnClickListener() {
                                @SuppressLint("SetTextI18n")
                                @Override
                                public void onClick(View v) {
                                    likedIds.add(item.getId());
                                    viewHolder.likeLayout.setOnClickListener(null);
                                    item.setIsZan(true);
                                    item.setSupport(item.getSupport() + 1);
                                    viewHolder.likeIcon.setImageResource(R.drawable.icon_wzxq_up_after_s);
                                    viewHolder.likeCountText.setTextColor(Color.parseColor("#FF3C41"));
                                    viewHolder.likeCountText.setText("" + item.getSupport());
                                    ApiRequests.loadCommentLikes(context, new BaseResponseListener() {
                                        @Override
                                        public void onSucceed(int what, Response<BaseBean> response) {
                                            super.onSucceed(what, response);
                                            Context tempContext = context;
                                            if(!(tempContext instanceof AppCompatActivity)){
                                                return;
                                            }

                                            if (response != null && null != response.get()) {
                                                if (response.get().getCode() == 0) {
                                                    int uitype = response.get().getUIType();
                                                    if (uitype > 0) {
                                                        int totalScore = response.get().getScoreChange();
                                                        String scoreTitle = response.get().getScoreTitle();
                                                        IntegralHelper.showAwardDialog(((AppCompatActivity)context).getSupportFragmentManager(), scoreTitle, totalScore, uitype);
                                                    }
                                                }
                                            }
                                        }
                                    }, item.getId());
                                }
                            });
                        }
                        if (item.getSupport() <= 0) {
                            viewHolder.likeCountText.setText("赞");
                        } else {
                            viewHolder.likeCountText.setText("" + item.getSupport());
                        }
                        // The reply tap passes the reply bean with position set to the thread row,
                        // so a new reply goes into that thread; this overwrites any earlier
                        // setPosition value on the bean.
                        viewHolder.replyLayout.setOnClickListener(clickListener);
                        item.setPosition(groupPosition);
                        viewHolder.replyLayout.setTag(item);
                    }

                    return view;
                }

                // Cached child views for one reply row of the nested list.
                class ViewHolder {
                    CustomHeader avatar;
                    TextView nameText;
                    TextView replyToText;
                    TextView timeText;

                    TextView contentText;

                    TextView likeCountText;
                    TextView deleteText;
                    ImageView likeIcon;
                    LinearLayout replyLayout;
                    LinearLayout likeLayout;
                }
            };
            // The adapter is attached before the items are set; the list then takes this thread's
            // replies.
            commentViewHolder.commentList.setAdapter(listAdapter);
            listAdapter.setItems(mList);
            // The nested list is made unpressable, unclickable, disabled and unfocusable, so the
            // list itself shows no selection or press state; the child views keep their own
            // listeners.
            commentViewHolder.commentList.setPressed(false);//去点击效果
            commentViewHolder.commentList.setClickable(false);
            commentViewHolder.commentList.setEnabled(false);
            commentViewHolder.commentList.setFocusable(false);
        }
        // 展开/收起的点击事件监听
        commentViewHolder.openLayout.setOnClickListener(clickListener);

        // The expand/collapse control carries the main comment with its row position so the
        // listener can call setExpandState for this row.
        item.setPosition(position);
        commentViewHolder.openLayout.setTag(item);

        return convertView;
    }

    /**
     * Records which row to override and in which direction, then redraws; only one row can be
     * overridden at a time, so a new call replaces the previous override.
     */
    public void setExpandState(boolean isExpanded, int position) {
        this.selectedPosition = position;
        this.expanded = isExpanded;
        notifyDataSetChanged();
    }

    /**
     * Load-more appends to the existing threads, while a refresh replaces them. A null list leaves
     * groups unchanged in both modes but still triggers a redraw.
     */
    public void updateData(List<List<NewCommentBean.DatasBean>> list, boolean isLoadMore) {
        if (isLoadMore) {
            if (list != null) {
                groups.addAll(list);
            }
        } else {
            if (list != null) {
                groups.clear();
                groups.addAll(list);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Removes the whole thread at that row; an index outside groups makes ArrayList.remove throw
     * IndexOutOfBoundsException.
     */
    public void removeGroup(int position) {
        groups.remove(position);
        notifyDataSetChanged();
    }

    public void removeReply(int position, int groupPosition) {
        // Reply indexes count from the first reply, so +1 skips the main comment at index 0.
        // Example: removeReply(0, 2) removes entry 1, the first reply, of thread 2.
        groups.get(groupPosition).remove(position + 1);
        notifyDataSetChanged();
    }

    /**
     * Cached child views of one thread row, stored as the row's tag.
     */
    class CommentViewHolder {
        CustomHeader avatar; //头像
        ImageView expandIcon; //展开三角
        ImageView headSurplusIcon; //更多头像图标
        TextView titleText; //昵称
        TextView labelText;
        TextView timeText; //时间
        TextView deleteText; //删除
        TextView openText; //展开二字
        ScrollViewWithListView commentList; //列表
        RelativeLayout openLayout;
        RelativeLayout bottomLayout;
        LinearLayout replyLayout; //回复
        TextView contentText; //文本
        LinearLayout likeLayout; //点赞区域
        ImageView likeIcon; //是否点赞
        TextView likeCountText; //点赞数
        LinearLayout headLayout; //回复者头像
        LinearLayout headParentLayout; //头像父layout
    }

}
