/*
 * Adapts chat messages for a ListView. Each row uses a right-hand layout when the logged-in user's
 * memcard equals the sender card and a left-hand layout otherwise, and the holder is cached on the
 * row view under a separate key for each layout. The mode switches every row between the message
 * layout with a delete option and a system layout. Deleting posts a SixinDelete event with the
 * message and its position, and tapping the avatar opens the sender's user center.
 */
package com.pelmevo.zgjkj.adapters;

import android.content.Context;
import android.content.Intent;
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
import com.pelmevo.zgjkj.beans.MsgInfo;
import com.pelmevo.zgjkj.eventbusclick.SixinDelete;
import com.pelmevo.zgjkj.utils.DateUtils;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.weight.SelecetableTextView;

import java.util.ArrayList;
import java.util.List;

public class MsgInfoAdapter extends BaseAdapter {

    private List<MsgInfo> messages;
    /**
     * A value of 1 shows the message layout, the avatar and the delete option, and any other value
     * shows the system layout. setMode does not refresh the list, so callers must do that after
     * changing it.
     */
    private int mode = 0;
    private final Context context;
    /**
     * Fixed at construction and read by bindMessageView; getView computes its own per-row
     * viewType, which shadows this field.
     */
    private final int viewType;

    @Override
    public Object getItem(int i) {
        return getMessage(i);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public MsgInfoAdapter(Context context, List<MsgInfo> messages, int viewType) {
        this.context = context;
        this.viewType = viewType;
        // Computed once. For example, a 1080px screen at density 3 gives 1080 - 450 = 630px.
        maxBubbleWidth = DeviceInfo.getInstance(context).getScreenWidth() - DeviceInfo.dpToPx(context, 150.0F);
        setMessages(messages);
    }

    private final int maxBubbleWidth;

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setMessages(List<MsgInfo> messages) {
        // Null becomes an empty list, so getCount returns 0. A non-null list is kept as given, so
        // later changes to it need another setMessages or notifyDataSetChanged.
        this.messages = messages == null ? new ArrayList<MsgInfo>() : messages;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.messages.size();
    }

    public MsgInfo getMessage(int position) {
        return this.messages.get(position);
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        MsgViewHolder holder;
        final MsgInfo info = getMessage(position);
        int viewType = UserSession.getInstance().getMemcard().equals(info.getFromCard()) ? 0 : 1;//当前登录用户的Memcard和发给我的人的memcard相同
        // each layout type keeps its holder under its own tag key
        if (view == null || view.getTag(2131558400 + viewType) == null) {
            // Reached when no view is recycled, or when the recycled view only holds the other
            // layout type's holder, so a fresh layout is inflated.
            if (viewType == 0) {
                view = LayoutInflater.from(context).inflate(R.layout.layout_msg_item_right, null);
            } else {
                view = LayoutInflater.from(context).inflate(R.layout.layout_msg_item_left, null);
            }
            holder = createViewHolder(view);
            view.setTag(2131558400 + viewType, holder);
        } else {
            holder = (MsgViewHolder) view.getTag(2131558400 + viewType);
        }
        if (viewType == 0) {
            // Writes the user's own photo into the message itself, so bindMessageView loads it for
            // sent messages.
            info.setHeadimg(UserSession.getInstance().getPhoto());//用户自己的头像
        }
        if (mode == 1) {
            holder.contentText.setDeleteVisiable(View.VISIBLE);
            holder.headImage.setVisibility(View.VISIBLE);
            if (holder.msgLayout != null)
                holder.msgLayout.setVisibility(View.VISIBLE);
            if (holder.sysLayout != null)
                holder.sysLayout.setVisibility(View.GONE);
        } else {
            holder.contentText.setDeleteVisiable(View.GONE);
            holder.headImage.setVisibility(View.INVISIBLE);
            holder.msgLayout.setVisibility(View.GONE);
            holder.sysLayout.setVisibility(View.VISIBLE);
        }
        //删除
        holder.contentText.setmWindowLister(new SelecetableTextView.DeleteListener() {
            @Override
            public void onDelete() {
                // The listener is replaced on every bind, so a recycled row reports its current
                // message and position.
                com.ypy.eventbus.EventBus.getDefault().post(new SixinDelete(info, position));
            }
        });
        holder.contentText.setMaxWidth(maxBubbleWidth);

        bindMessageView(holder, info.getHeadimg(), info.getContent(), info.getCtime(), info.getFromCard());
        // The extra time label is visible only when getFinalTime is non-empty.
        if (StringUtils.isNotEmpty(info.getFinalTime())) {
            holder.finalTimeText.setVisibility(View.VISIBLE);
        } else {
            holder.finalTimeText.setVisibility(View.GONE);
        }
        holder.finalTimeText.setText(info.getFinalTime());
        return view;
    }

    private void bindMessageView(MsgInfoAdapter.MsgViewHolder holder, String headimg, String content,
                                 Long createtime, final String memCard) {
        // Uses the constructor's viewType, not the row's. With 1, the app logo is set first and
        // then replaced by Glide's placeholder and the loaded image.
        if (viewType == 1) {
            holder.headImage.setImageResource(R.mipmap.app_logo);
        }
        com.bumptech.glide.Glide.with(context).load(headimg).placeholder(R.drawable.icon_user_header).into(holder.headImage);
        holder.contentText.setText(content == null ? "" : content);
        // timeText and sysContentText are null-checked so that a layout lacking those ids still
        // binds.
        if (holder.timeText != null) {
            holder.timeText.setText(DateUtils.formatRelativeTime(createtime));
        }
        if (holder.sysContentText != null) {
            holder.sysContentText.setText(content == null ? "" : content);
        }
        holder.headImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, UserCenterActivity.class);
                intent.putExtra("memCard", memCard);
                // NEW_TASK allows starting the activity from a context that is not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }

    /**
     * findViewById returns null for ids absent from the inflated layout, so some holder fields can
     * be null.
     */
    private MsgViewHolder createViewHolder(View convertView) {
        MsgViewHolder holder = new MsgViewHolder();
        holder.headImage = (ImageView) convertView.findViewById(R.id.layout_msg_item_head);
        holder.contentText = (SelecetableTextView) convertView.findViewById(R.id.layout_msg_item_content);
        holder.sysLayout = (RelativeLayout) convertView.findViewById(R.id.rl_sys);
        holder.msgLayout = (LinearLayout) convertView.findViewById(R.id.ll_msg);
        holder.timeText = (TextView) convertView.findViewById(R.id.tv_time);
        holder.sysContentText = (SelecetableTextView) convertView.findViewById(R.id.tv_sys_content);
        holder.finalTimeText = (TextView) convertView.findViewById(R.id.layout_msg_item_time);
        return holder;
    }

    static class MsgViewHolder {
        ImageView headImage;
        SelecetableTextView contentText;
        TextView timeText;
        RelativeLayout sysLayout;
        LinearLayout msgLayout;
        SelecetableTextView sysContentText;
        TextView finalTimeText;
    }
}
