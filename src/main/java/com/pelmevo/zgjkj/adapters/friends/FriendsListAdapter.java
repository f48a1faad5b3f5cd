package com.pelmevo.zgjkj.adapters.friends;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.my.UserCenterActivity;
import com.pelmevo.zgjkj.activitys.zixun.NewsDetailActivity;
import com.pelmevo.zgjkj.activitys.zixun.NewsPhotosDetailActivity;
import com.pelmevo.zgjkj.activitys.zixun.ShortVideoDetailsActivity;
import com.pelmevo.zgjkj.beans.friends.NewMyFriendsBean;
import com.pelmevo.zgjkj.ui.MyTextView;
import com.pelmevo.zgjkj.utils.DateUtils;
import com.pelmevo.zgjkj.utils.HtmlUtils;
import com.pelmevo.zgjkj.weight.CustomHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * Friend-message list: who wrote, what they wrote and when, with the news it refers to. Tapping
 * the avatar or name opens that user's center; tapping the news opens its detail page.
 */
public class FriendsListAdapter extends BaseAdapter {
    private final List<NewMyFriendsBean.DatasEntity> datas = new ArrayList<>();
    private final Context context;
    private final View.OnClickListener clickListener;

    public FriendsListAdapter(Context context, View.OnClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    /**
     * refresh true replaces the rows with the first page; false appends a further page.
     */
    public void setData(List<NewMyFriendsBean.DatasEntity> list, boolean refresh) {
        if (refresh) {
            datas.clear();
        }
        if (list != null) {
            datas.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public NewMyFriendsBean.DatasEntity getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    static class ViewHolder {
        TextView nameText;
        CustomHeader avatar;
        RelativeLayout contentLayout;
        ImageView thumbnail;
        MyTextView contentText;
        TextView timeText;
        TextView newsTitleText;
        MyTextView extraText;
        TextView hiddenText;
        View bottomDivider;
        TextView photoCountText;
        ImageView typeIcon;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        final ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_new_my_friend, null);
            holder = new ViewHolder();
            holder.nameText = (TextView) view.findViewById(R.id.tv_content);
            holder.avatar = (CustomHeader) view.findViewById(R.id.imageView2);
            holder.contentLayout = (RelativeLayout) view.findViewById(R.id.rl_context);
            holder.contentText = (MyTextView) view.findViewById(R.id.textView6);
            holder.timeText = (TextView) view.findViewById(R.id.tv_time);
            holder.photoCountText = (TextView) view.findViewById(R.id.tv_photo_num);
            holder.newsTitleText = (TextView) view.findViewById(R.id.textView7);
            holder.extraText = (MyTextView) view.findViewById(R.id.textView8);
            holder.thumbnail = (ImageView) view.findViewById(R.id.imageView3);
            holder.hiddenText = (TextView) view.findViewById(R.id.textView3);
            holder.typeIcon = (ImageView) view.findViewById(R.id.iv_type);
            holder.bottomDivider = view.findViewById(R.id.new_my_friendslist_bottom);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final NewMyFriendsBean.DatasEntity item = datas.get(position);

        holder.bottomDivider.setVisibility(position == datas.size() - 1 ? View.GONE : View.VISIBLE);
        holder.nameText.setText(item.getNickname() == null ? "" : item.getNickname());
        holder.avatar.loadImages(item.getHeadimg(), item.getAuthIcon());
        holder.contentText.setText(HtmlUtils.fromHtml(item.getContent() == null ? "" : item.getContent()));
        holder.timeText.setText(item.getCtime() > 0 ? DateUtils.formatRelativeTime(item.getCtime()) : "");
        holder.extraText.setVisibility(View.GONE);
        holder.hiddenText.setVisibility(View.GONE);

        final NewMyFriendsBean.DatasEntity.WeiShuoNewsBean news = item.getNews();
        if (news != null) {
            holder.contentLayout.setVisibility(View.VISIBLE);
            holder.newsTitleText.setText(news.getTitle() == null ? "" : news.getTitle());
            com.bumptech.glide.Glide.with(context).load(news.getImgurl())
                    .placeholder(R.drawable.default_bg)
                    .fitCenter().dontAnimate()
                    .into(holder.thumbnail);
            if (news.getNewstype() == 2) {
                holder.photoCountText.setVisibility(View.VISIBLE);
                holder.photoCountText.setText(news.getLabel());
            } else {
                holder.photoCountText.setVisibility(View.GONE);
            }
            if (news.getNewstype() == 3 || news.getNewstype() == 7 || news.getNewstype() == 8) {
                holder.typeIcon.setVisibility(View.VISIBLE);
                holder.typeIcon.setImageResource(R.drawable.player);
            } else if (news.getNewstype() == 4) {
                holder.typeIcon.setVisibility(View.VISIBLE);
                holder.typeIcon.setImageResource(R.drawable.icon_ws_yp);
            } else {
                holder.typeIcon.setVisibility(View.GONE);
            }
        } else {
            holder.contentLayout.setVisibility(View.GONE);
        }

        View.OnClickListener openUser = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, UserCenterActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("memCard", item.getReviewer());
                context.startActivity(intent);
            }
        };
        holder.avatar.setOnClickListener(openUser);
        holder.nameText.setOnClickListener(openUser);
        holder.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (news == null) {
                    return;
                }
                Intent intent;
                if (news.getNewstype() == 7 || news.getNewstype() == 8) {
                    intent = new Intent(context, ShortVideoDetailsActivity.class);
                } else if (news.getNewstype() == 2) {
                    intent = new Intent(context, NewsPhotosDetailActivity.class);
                } else {
                    intent = new Intent(context, NewsDetailActivity.class);
                    if (news.getNewstype() == 3 || news.getNewstype() == 4) {
                        intent.putExtra("newType", news.getNewstype());
                    }
                }
                intent.putExtra("newsId", news.getId());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
        return view;
    }
}
