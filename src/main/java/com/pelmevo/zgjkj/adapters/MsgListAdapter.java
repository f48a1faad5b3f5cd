package com.pelmevo.zgjkj.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.MsgInfo;
import com.pelmevo.zgjkj.ui.MyTextView;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表适配器
 */
public class MsgListAdapter extends BaseAdapter {
    private Context context;
    private List<MsgInfo> messages;
    private ImageLoader imageLoader;

    public MsgListAdapter(Context context, List<MsgInfo> messages) {
        this.context = context;
        imageLoader = ImageLoader.getInstance();
        // Goes through setMessages so the null-to-empty rule also covers the constructor.
        setMessages(messages);
    }

    public void setMessages(List<MsgInfo> messages) {
        // A null list becomes an empty one, so getCount and getMsgInfo never see null. A non-null
        // list is kept by reference, so the caller's later changes show up after the next
        // notifyDataSetChanged.
        this.messages = messages == null ? new ArrayList<MsgInfo>() : messages;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    public MsgInfo getMsgInfo(int position) {
        return messages.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getMsgInfo(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MsgItemViewHolder holder = null;
        // Inflates and looks up the row views only once per new row. Recycled rows get their
        // holder back from the tag.
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_sixin_item, null);
            holder = new MsgItemViewHolder();
            holder.headImg = (ImageView) convertView.findViewById(R.id.layout_sixin_item_head_img);
            holder.nameView = (MyTextView) convertView.findViewById(R.id.layout_sixin_item_name_tv);
            holder.msgView = (MyTextView) convertView.findViewById(R.id.layout_sixin_item_msg_tv);
            holder.timeView = (MyTextView) convertView.findViewById(R.id.layout_sixin_item_time_tv);
            holder.noReadView = (MyTextView) convertView.findViewById(R.id.layout_sixin_item_msg_noread);
            holder.userTypeView = (TextView) convertView.findViewById(R.id.user_type);
            holder.bottomView = convertView.findViewById(R.id.view_bottom);
            convertView.setTag(holder);
        } else {
            holder = (MsgItemViewHolder) convertView.getTag();
        }
        MsgInfo msg = getMsgInfo(position);
        // The last row hides its bottom divider.
        if (position == messages.size() - 1) {
            holder.bottomView.setVisibility(View.GONE);
        }
        imageLoader.displayImage(msg.getHeadimg(), holder.headImg, true, 0);
        holder.nameView.setText(msg.getFromName());
        // Content is trimmed, so it must be non-null for every message.
        holder.msgView.setText(msg.getContent().trim());
        if (StringUtils.isNotEmpty(msg.getFinalTime()))
            holder.timeView.setText(msg.getFinalTime());
        holder.noReadView.setText("" + msg.getNoReadCount());

        // Badge radius and red fill are set on every bind.
        holder.noReadView.setBackground(12, Color.parseColor("#FF3C41"));
        // The badge is hidden first and shown only for a positive unread count. A count of zero or
        // below shows no badge, and a recycled row does not keep an earlier row's badge.
        holder.noReadView.setVisibility(View.GONE);
        if (msg.getNoReadCount() > 0) {
            holder.noReadView.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    public class MsgItemViewHolder {
        public ImageView headImg;
        public MyTextView nameView, msgView, timeView, noReadView;
        TextView userTypeView;
        View bottomView;
    }

}
