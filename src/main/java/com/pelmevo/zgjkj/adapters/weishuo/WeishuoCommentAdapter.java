package com.pelmevo.zgjkj.adapters.weishuo;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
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
import com.pelmevo.zgjkj.adapters.ListBaseAdapter;
import com.pelmevo.zgjkj.beans.zhuoshuo.weishuo.WeishuoDesBean.DatasBean;
import com.pelmevo.zgjkj.ui.ScrollViewWithListView;
import com.pelmevo.zgjkj.utils.HtmlUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.weight.CustomHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * Comments of a micro-post: one row per group, whose first bean is the comment and the rest its
 * replies. The replies of a group show when its head bean is checked (toggleItem). Reply, delete
 * and expand taps go to the screen through CommentActionCallback.
 */
public class WeishuoCommentAdapter extends BaseAdapter {
    /** Delete type of a whole group (the comment with its replies). */
    public static final int DELETE_GROUP = 1;
    /** Delete type of one reply. */
    public static final int DELETE_REPLY = 2;

    private final Context context;
    private final List<List<DatasBean>> groups = new ArrayList<>();
    private CommentActionCallback callback;

    public WeishuoCommentAdapter(Context context) {
        this.context = context;
    }

    public void setCommentActionCallback(CommentActionCallback callback) {
        this.callback = callback;
    }

    /** append false replaces the groups (first page), true adds a further page. */
    public void setData(List<List<DatasBean>> data, boolean append) {
        // The screen may hand back the same list object it gave before; copy before clearing.
        List<List<DatasBean>> copy = data == null ? new ArrayList<List<DatasBean>>() : new ArrayList<>(data);
        if (!append) {
            groups.clear();
        }
        groups.addAll(copy);
        notifyDataSetChanged();
    }

    public void clearData() {
        groups.clear();
        notifyDataSetChanged();
    }

    /**
     * check is the group's state before the tap: true folds its replies, false unfolds them.
     */
    public void toggleItem(boolean check, int index) {
        if (index >= 0 && index < groups.size() && !groups.get(index).isEmpty()) {
            groups.get(index).get(0).setCheck(!check);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return groups.size();
    }

    @Override
    public Object getItem(int position) {
        return groups.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    static class GroupHolder {
        CustomHeader avatar;
        TextView titleText;
        TextView labelText;
        TextView timeText;
        TextView likeText;
        ImageView likeIcon;
        TextView deleteText;
        LinearLayout replyLayout;
        TextView contentText;
        LinearLayout headParentLayout;
        ScrollViewWithListView replyList;
        RelativeLayout openLayout;
        RelativeLayout bottomLayout;
        TextView openText;
        ImageView openIcon;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final GroupHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_new_comment, null);
            holder = new GroupHolder();
            holder.avatar = convertView.findViewById(R.id.customheader);
            holder.titleText = convertView.findViewById(R.id.tv_title);
            holder.labelText = convertView.findViewById(R.id.tv_label);
            holder.timeText = convertView.findViewById(R.id.tv_time);
            holder.likeText = convertView.findViewById(R.id.tv_like);
            holder.likeIcon = convertView.findViewById(R.id.iv_like);
            holder.deleteText = convertView.findViewById(R.id.tv_delete);
            holder.replyLayout = convertView.findViewById(R.id.ll_reply);
            holder.contentText = convertView.findViewById(R.id.tv_content);
            holder.headParentLayout = convertView.findViewById(R.id.ll_head_parent);
            holder.replyList = convertView.findViewById(R.id.lv_comment);
            holder.openLayout = convertView.findViewById(R.id.rl_open);
            holder.bottomLayout = convertView.findViewById(R.id.rl_bottom);
            holder.openText = convertView.findViewById(R.id.tv_open);
            holder.openIcon = convertView.findViewById(R.id.iv_open);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }

        final List<DatasBean> group = groups.get(position);
        final DatasBean head = group.get(0);
        head.setPosition(position);

        holder.avatar.loadImages(head.getHeadimg(), head.getAuthIcon());
        holder.titleText.setText(head.getNickname());
        if (!TextUtils.isEmpty(head.getProperty())) {
            holder.labelText.setVisibility(View.VISIBLE);
            holder.labelText.setText(head.getProperty());
        } else {
            holder.labelText.setVisibility(View.GONE);
        }
        holder.timeText.setText(head.getPublishedtimestr());
        holder.contentText.setText(HtmlUtils.parseContent(head.getContent()));
        holder.likeText.setText(head.getSupport() <= 0 ? "赞" : String.valueOf(head.getSupport()));
        holder.likeIcon.setImageResource(head.isZan() ? R.drawable.icon_wzxq_up_after_s : R.drawable.icon_up_before_s);
        holder.deleteText.setVisibility(isOwn(head) ? View.VISIBLE : View.GONE);
        holder.headParentLayout.setVisibility(View.GONE);

        View.OnClickListener openUser = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUserCenter(head.getReviewer());
            }
        };
        holder.avatar.setOnClickListener(openUser);
        holder.titleText.setOnClickListener(openUser);
        holder.replyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onReplyClick(head);
                }
            }
        });
        holder.deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onDeleteClick(position, 0, DELETE_GROUP, head.getId());
                }
            }
        });

        final List<DatasBean> replies = group.size() > 1 ? group.subList(1, group.size()) : new ArrayList<DatasBean>();
        if (replies.isEmpty()) {
            holder.bottomLayout.setVisibility(View.GONE);
        } else {
            holder.bottomLayout.setVisibility(View.VISIBLE);
            boolean open = head.isCheck();
            holder.replyList.setVisibility(open ? View.VISIBLE : View.GONE);
            holder.openText.setText(open ? "收起" : "展开" + replies.size() + "条回复");
            holder.openIcon.setImageResource(open ? R.drawable.icon_open : R.drawable.icon_stop);
            holder.openLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.onToggleCheck(head);
                    }
                }
            });
            ReplyAdapter replyAdapter = new ReplyAdapter(position);
            replyAdapter.setItems(replies);
            holder.replyList.setAdapter(replyAdapter);
        }
        return convertView;
    }

    private boolean isOwn(DatasBean bean) {
        return UserSession.getInstance().isLogined()
                && UserSession.getInstance().getMemcard() != null
                && UserSession.getInstance().getMemcard().equals(bean.getReviewer());
    }

    private void openUserCenter(String memCard) {
        Intent intent = new Intent(context, UserCenterActivity.class);
        intent.putExtra("memCard", memCard);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    static class ReplyHolder {
        CustomHeader avatar;
        TextView nameText;
        TextView nicknameText;
        TextView timeText;
        TextView contentText;
        TextView likeCountText;
        LinearLayout replyLayout;
        TextView deleteText;
    }

    /** The replies of one group; a reply's position in it is passed on with a delete. */
    private class ReplyAdapter extends ListBaseAdapter<DatasBean> {
        private final int groupPosition;

        ReplyAdapter(int groupPosition) {
            this.groupPosition = groupPosition;
        }

        @Override
        public View getView(final int childPosition, View convertView, ViewGroup parent) {
            final ReplyHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_new_comment_list, null);
                holder = new ReplyHolder();
                holder.avatar = convertView.findViewById(R.id.iv_head_list);
                holder.nameText = convertView.findViewById(R.id.tv_name_list);
                holder.nicknameText = convertView.findViewById(R.id.tv_nickname_list);
                holder.timeText = convertView.findViewById(R.id.tv_time_list);
                holder.contentText = convertView.findViewById(R.id.tv_content_list);
                holder.likeCountText = convertView.findViewById(R.id.tv_like_list);
                holder.replyLayout = convertView.findViewById(R.id.ll_reply_list);
                holder.deleteText = convertView.findViewById(R.id.tv_delete2);
                convertView.setTag(holder);
            } else {
                holder = (ReplyHolder) convertView.getTag();
            }
            final DatasBean reply = (DatasBean) getItem(childPosition);
            if (reply == null) {
                return convertView;
            }
            reply.setPosition(groupPosition);
            holder.avatar.loadImages(reply.getHeadimg(), reply.getAuthIcon());
            holder.nameText.setText(reply.getNickname() + " ");
            holder.nicknameText.setText(TextUtils.isEmpty(reply.getAtNickname()) ? "" : "回复@" + reply.getAtNickname());
            holder.timeText.setText(reply.getPublishedtimestr());
            holder.contentText.setText(HtmlUtils.parseContent(reply.getContent()));
            holder.likeCountText.setText(reply.getSupport() <= 0 ? "赞" : String.valueOf(reply.getSupport()));
            holder.deleteText.setVisibility(isOwn(reply) ? View.VISIBLE : View.GONE);
            holder.avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openUserCenter(reply.getReviewer());
                }
            });
            holder.replyLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.onReplyClick(reply);
                    }
                }
            });
            holder.deleteText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.onDeleteClick(groupPosition, childPosition, DELETE_REPLY, reply.getId());
                    }
                }
            });
            return convertView;
        }
    }

    /** What the comment rows ask of the screen. */
    public interface CommentActionCallback {
        /** The expand control of the group whose head is data was tapped. */
        void onToggleCheck(DatasBean data);

        /** Reply to data (a comment or a reply). */
        void onReplyClick(DatasBean data);

        /**
         * Delete: type 1 (DELETE_GROUP) the comment heading group groupPosition, type 2
         * (DELETE_REPLY) the reply at childPosition in it; commentId is the one sent to the server.
         */
        void onDeleteClick(int groupPosition, int childPosition, int type, int commentId);
    }
}
