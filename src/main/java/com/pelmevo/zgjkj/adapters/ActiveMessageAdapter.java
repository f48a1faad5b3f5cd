/*
 * Backs a list of activity messages, each row showing an author's avatar and nickname plus a news
 * item with a thumbnail, HTML content and a publish time. updateData either appends a page or
 * replaces the whole list, then tells the view to refresh. getView reuses rows through an
 * ActiveViewHolder stored in the row's tag and rebinds every field on each call. The item's
 * news_type picks both the overlay on the thumbnail and which detail screen a content tap opens.
 * Avatar and nickname taps open the author's user center, and every tap does nothing unless the
 * user is logged in.
 */
package com.pelmevo.zgjkj.adapters;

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
import com.pelmevo.zgjkj.beans.ActiveMessageBean;
import com.pelmevo.zgjkj.ui.MyTextView;
import com.pelmevo.zgjkj.utils.HtmlUtils;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.weight.CustomHeader;

import java.util.ArrayList;
import java.util.List;

public class ActiveMessageAdapter extends BaseAdapter {
    /**
     * Backing list owned by the adapter. updateData copies the caller's items into it with addAll,
     * so later changes to the caller's list do not reach the rows.
     */
    List<ActiveMessageBean.Datas> datas = new ArrayList<>();
    private Context context;
    private View.OnClickListener clickListener;

    @Override
    public Object getItem(int arg0) {
        return getItemData(arg0);
    }

    /**
     * context inflates the rows, loads thumbnails through Glide and starts every activity opened
     * from a click handler.
     */
    public ActiveMessageAdapter(Context context, View.OnClickListener clickListener) {
        super();
        this.context = context;
        this.clickListener = clickListener;
    }

    /**
     * With isLoadMoreState true the page is appended after the existing rows, so 20 rows plus a
     * 10-item page gives 30. Otherwise the old rows are dropped first and the list holds exactly
     * the new items. A null list makes addAll throw a NullPointerException in both branches.
     */
    public void updateData(List<ActiveMessageBean.Datas> list, boolean isLoadMoreState) {
        if (isLoadMoreState) {
            datas.addAll(list);
        } else {
            datas.clear();
            datas.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    /**
     * getItem delegates here. A position outside 0 to getCount()-1 throws
     * IndexOutOfBoundsException.
     */
    public ActiveMessageBean.Datas getItemData(int position) {
        return datas.get(position);
    }

    /**
     * The row position serves as the id, so an id names a different item after updateData replaces
     * or shifts the list.
     */
    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    /**
     * Caches the row's child views so findViewById runs only when a row is first inflated, not on
     * every bind.
     */
    class ActiveViewHolder {
        private TextView contentTitleText; // 作者昵称
        private TextView hiddenText;
        private TextView timeText;

        private CustomHeader avatar; // 作者头像

        private RelativeLayout contentLayout; // 新闻详情布局
        private ImageView thumbnail; // 缩略图
        private MyTextView contentText; // 内容
        private TextView publishTimeText; // 发布时间
        private MyTextView extraText;
        private View bottomDivider; // 底部分割线
        private TextView photoCountText; // 图集图片个数
        private ImageView typeIcon; // 类型图标
    }

    @Override
    public View getView(int position, View view, ViewGroup arg2) {
        final ActiveViewHolder activeViewHolder;
        if (view == null) {
            // Inflated with a null parent, so the layout root's own XML layout params are not
            // applied. The holder is stored in the view's tag so recycled rows can reach it.
            view = LayoutInflater.from(context).inflate(R.layout.item_new_my_friend, null);
            activeViewHolder = new ActiveViewHolder();
            activeViewHolder.contentTitleText = (TextView) view.findViewById(R.id.tv_content); // 作者昵称
            // 作者头像
            activeViewHolder.avatar = (CustomHeader) view.findViewById(R.id.imageView2);

            // 新闻详情布局
            activeViewHolder.contentLayout = (RelativeLayout) view.findViewById(R.id.rl_context);
            activeViewHolder.contentText = (MyTextView) view.findViewById(R.id.textView6); // 内容
            activeViewHolder.timeText = (TextView) view.findViewById(R.id.tv_time);
            activeViewHolder.photoCountText = (TextView) view.findViewById(R.id.tv_photo_num); // 图集图片个数
            activeViewHolder.publishTimeText = (TextView) view.findViewById(R.id.textView7); // 发布时间
            activeViewHolder.extraText = (MyTextView) view.findViewById(R.id.textView8);
            activeViewHolder.thumbnail = (ImageView) view.findViewById(R.id.imageView3); // 缩略图
            activeViewHolder.hiddenText = (TextView) view.findViewById(R.id.textView3);
            activeViewHolder.typeIcon = (ImageView) view.findViewById(R.id.iv_type); // 类型图标
            activeViewHolder.bottomDivider = view.findViewById(R.id.new_my_friendslist_bottom); // 底部分割线
            view.setTag(activeViewHolder);
        } else {
            // A recycled row brings back the holder built when it was inflated. Every field below
            // is reset because the row may have shown another item before.
            activeViewHolder = (ActiveViewHolder) view.getTag();
        }
        // final so the click listeners created below capture this row's item. A recycled row gets
        // new listeners on its next bind, which replace the ones pointing at the old item.
        final ActiveMessageBean.Datas item = datas.get(position);
        // 初始化数据
        {

            // 设置列表最后一项底下分割线隐藏
            if (position == datas.size() - 1) {
                // Only the last row hides its divider, so with 5 items only position 4 loses it.
                // The else branch restores the divider on a recycled row that used to be last.
                activeViewHolder.bottomDivider.setVisibility(View.GONE);
            } else {
                activeViewHolder.bottomDivider.setVisibility(View.VISIBLE);
            }

            // 作者名
            if (StringUtils.isNotEmpty(item.getNickname())) {
                activeViewHolder.contentTitleText.setText(item.getNickname());
            } else {
                // Cleared explicitly so a recycled row does not keep the previous author's
                // nickname when this item has none.
                activeViewHolder.contentTitleText.setText("");
            }

            // extraText and hiddenText are hidden, and the thumbnail shown, for every item,
            // whatever its type.
            activeViewHolder.extraText.setVisibility(View.GONE);
            // The content is parsed as HTML, so markup in it is rendered rather than shown as
            // literal tags.
            activeViewHolder.contentText.setText(HtmlUtils.fromHtml(item.getContent()));
            // 发布时间
            activeViewHolder.publishTimeText.setText(item.getPublishedtimestr());
            // CustomHeader receives both the head image and the auth icon address in one call.
            activeViewHolder.avatar.loadImages(item.getHeadimg(), item.getAuthIcon());
            activeViewHolder.hiddenText.setVisibility(View.GONE);

            // Glide shows default_bg until the image arrives. Binding the request to the ImageView
            // replaces any earlier load on a recycled row.
            activeViewHolder.thumbnail.setVisibility(View.VISIBLE);
            // 图片
            com.bumptech.glide.Glide.with(context).load(item.getImgurl())
                .placeholder(R.drawable.default_bg)
                .fitCenter().dontAnimate()
                .priority(com.bumptech.glide.Priority.HIGH)
                .into(activeViewHolder.thumbnail);

            // 图集显示图片个数
            if (item.getNews_type() == 2) {
                // Only type 2 items show the label text as a photo count. Other types hide the
                // count so a recycled row does not keep a stale one.
                activeViewHolder.photoCountText.setVisibility(View.VISIBLE);
                activeViewHolder.photoCountText.setText(item.getLabel());
            } else {
                activeViewHolder.photoCountText.setVisibility(View.GONE);
            }
            // 类型图标
            if (item.getNews_type() == 3 || item.getNews_type() == 7 || item.getNews_type() == 8) {
                // Types 3, 7 and 8 share the player icon and type 4 gets its own icon. Every other
                // type hides the icon, so a type 2 item shows only its photo count.
                activeViewHolder.typeIcon.setVisibility(View.VISIBLE);
                activeViewHolder.typeIcon.setImageResource(R.drawable.player);
            } else if (item.getNews_type() == 4) {
                activeViewHolder.typeIcon.setVisibility(View.VISIBLE);
                activeViewHolder.typeIcon.setImageResource(R.drawable.icon_ws_yp);
            } else {
                activeViewHolder.typeIcon.setVisibility(View.GONE);
            }
        }
        {
            // 作者头像点击事件
            activeViewHolder.avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Logged-in users open the user center for the item's reviewer, passed as
                    // memCard. FLAG_ACTIVITY_NEW_TASK lets the start work even when context is not
                    // an Activity.
                    if (LoginUtils.isLoggedIn()) {
                        Intent intent = new Intent(context, UserCenterActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("memCard", item.getReviewer());
                        context.startActivity(intent);
                    }
                }
            });
            // 详情点击事件
            activeViewHolder.contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (LoginUtils.isLoggedIn()) {
                        // Routing by news_type: 7 and 8 open the short video screen, and 2 opens
                        // the photo gallery. 3 and 4 open the news detail with newType added. Any
                        // other type opens the news detail with only newsId.
                        if (item.getNews_type() == 8 || item.getNews_type() == 7) {

                            // 短视频
                            Intent intent = new Intent(context, ShortVideoDetailsActivity.class);
                            intent.putExtra("newsId", item.getNewsid());
                            context.startActivity(intent);

                        } else if (item.getNews_type() == 2) {
                            // 图集
                            Intent intent = new Intent(context, NewsPhotosDetailActivity.class);
                            intent.putExtra("newsId", item.getNewsid());
                            context.startActivity(intent);
                        } else if (item.getNews_type() == 4) {
                            Intent intent = new Intent(context, NewsDetailActivity.class);
                            intent.putExtra("newType", item.getNews_type());
                            intent.putExtra("newsId", item.getNewsid());
                            context.startActivity(intent);

                        } else if (item.getNews_type() == 3) {
                            Intent intent = new Intent(context, NewsDetailActivity.class);
                            intent.putExtra("newsId", item.getNewsid());
                            intent.putExtra("newType", item.getNews_type());
                            context.startActivity(intent);
                        } else {
                            // 详情
                            Intent intent = new Intent(context, NewsDetailActivity.class);
                            intent.putExtra("newsId", item.getNewsid());
                            context.startActivity(intent);
                        }
                    }
                }
            });
            // 作者昵称
            activeViewHolder.contentTitleText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Behaves the same as the avatar tap: a logged-in user opens the reviewer's
                    // user center.
                    if (LoginUtils.isLoggedIn()) {
                        Intent intent = new Intent(context, UserCenterActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("memCard", item.getReviewer());
                        context.startActivity(intent);
                    }
                }
            });
        }
        // The same row view is returned whether it was just inflated or recycled.
        return view;
    }
}
