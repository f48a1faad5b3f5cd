/*
 * Shows a topic block as a horizontally paged carousel of news cards with an optional "more" link,
 * and opens the matching detail screen when a card is tapped. setData stores the topic and
 * switches between the more text and the bottom divider. It also installs a new TopicPagerAdapter
 * built from the topic's news list. onClick(int) reads that same list to find the tapped item, so
 * both clicks rely on setData having run first. TopicPagerAdapter inflates one card per page and
 * sets each card's labels and icons by news type.
 */
package com.pelmevo.zgjkj.nohttp.net4001;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.Main;
import com.pelmevo.zgjkj.activitys.zixun.NewsDetailActivity;
import com.pelmevo.zgjkj.activitys.zixun.NewsPhotosDetailActivity;
import com.pelmevo.zgjkj.activitys.zixun.ShortVideoDetailsActivity;
import com.pelmevo.zgjkj.activitys.zixun.ZhuanTiActivity;
import com.pelmevo.zgjkj.beans.ColumnBean;
import com.pelmevo.zgjkj.beans.bean4001.NewTopBean4001;
import com.pelmevo.zgjkj.ui.views.TouchDispatchViewPager;
import com.pelmevo.zgjkj.utils.DeepLinkRouter;
import com.pelmevo.zgjkj.utils.EventReporter;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.ScreenUtils;

import java.util.List;

/**
 * Serves both as the click listener for the more text and as the pager's tap callback, so taps on
 * cards arrive as page positions rather than views.
 */
public class NewsHotNewsPageView extends RelativeLayout implements View.OnClickListener, TouchDispatchViewPager.IClick {

    private TouchDispatchViewPager viewPager;
    private TextView moreText;
    /**
     * Items of the current topic; its indices match the adapter's pages because both come from the
     * same topic.getNews() call in setData.
     */
    private List<NewTopBean4001.DatasBean> newsList;
    private ColumnBean column;
    /**
     * Topic last passed to setData; its type decides the more link, the card title row and which
     * click event name is reported.
     */
    private NewTopBean4001.DatasBean topic;
    private View bottomLine;

    public NewsHotNewsPageView(@NonNull Context context) {
        this(context, null);
    }

    public NewsHotNewsPageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public NewsHotNewsPageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Pager width is the screen width less 45 dp, and the height keeps a 330:187 ratio; e.g. a
        // 990 px wide pager gets 990 * 187 / 330 = 561 px, with integer division dropping any
        // fraction.
        int viewWidth = ScreenUtils.getScreenWidth(getContext()) - ScreenUtils.dpToPx(getContext(), 30 + 15);
        int viewHeight = viewWidth * 187 / 330;
        inflate(getContext(), R.layout.item_news_topic_page, this);
        bottomLine = findViewById(R.id.padding_bottom_line);
        // The divider starts hidden; setData shows it only when it hides the more text, so exactly
        // one of the two is visible.
        bottomLine.setVisibility(GONE);
        moreText = (TextView) findViewById(R.id.tv_topic_more);
        moreText.setOnClickListener(this);
        //  获取控件对象
        viewPager = (TouchDispatchViewPager) findViewById(R.id.viewpager);
        // Keeps up to two pages on either side attached, and the 20 px margin separates
        // neighbouring cards while paging.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setPageMargin(20);
        // Registers this view so card taps reach onClick(int) with the page position.
        viewPager.setiClick(this);
        // The cast assumes the pager's parent in the inflated layout is a LinearLayout; any other
        // parent type would throw ClassCastException here.
        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
        p.width = viewWidth;
        p.height = viewHeight;
        viewPager.setLayoutParams(p);
    }

    public void setData(NewTopBean4001.DatasBean topic) {
        this.topic = topic;
        // The more text is formatted from a string resource with the topic title as its argument,
        // even when it is then hidden.
        moreText.setText(getContext().getString(R.string.find_more_topic, topic.getTitle()));
        // Type 65 swaps the more text for the bottom line; any other type shows the more text and
        // hides the line.
        if (topic.getType() == 65) {
            moreText.setVisibility(GONE);
            bottomLine.setVisibility(VISIBLE);
        } else {
            bottomLine.setVisibility(GONE);
            moreText.setVisibility(VISIBLE);
        }
        newsList = topic.getNews();
        column = new ColumnBean();
        column.setColumnid(topic.getColumn());
        // A fresh adapter replaces any earlier one on every call, so the pager rebuilds its pages
        // from the new list.
        viewPager.setAdapter(new TopicPagerAdapter(topic, newsList, getContext(), topic.getTitle()));
    }

    @Override
    public void onClick(View v) {
        // Only type 64 topics react to the more text; for other types the tap does nothing.
        if (v.getId() == R.id.tv_topic_more && topic.getType() == 64) {
            Main.launchWithTabAndColumn(getContext(), 0, 1002);
            EventReporter.reportEvent(getContext(), "JKJHotGroup_click", "查看更多");
        }
    }

    @Override
    public void onClick(int position) {
        // Taps rejected by LoginUtils.isClickAllowed are dropped before any event is reported or
        // screen opened.
        if (!LoginUtils.isClickAllowed()) {
            return;
        }
        // position indexes newsList directly, so it must come from the adapter built from this
        // same list in setData.
        if (newsList != null && newsList.size() > 0) {
            NewTopBean4001.DatasBean news = newsList.get(position);
            // The event name depends on the topic type and carries the position as its label;
            // other topic types report nothing but still navigate.
            if (topic.getType() == 64) {
                EventReporter.reportEvent(getContext(), "JKJHotGroup_click", position + "");
            } else if (topic.getType() == 65) {
                EventReporter.reportEvent(getContext(), "JKJUGCGroup_click", position + "");
            }
            // Branches are checked in order, so an item flagged as a topic opens ZhuanTiActivity
            // whatever its type.
            if (news.isZhuanti()) {
                Intent intent = new Intent(getContext(), ZhuanTiActivity.class);
                intent.putExtra("newsId", news.getNewsid());
                getContext().startActivity(intent);
            } else if (news.getType() == 8 || news.getType() == 7 || news.getType() == 46) {
                //短视频
                Intent intent = new Intent(getContext(), ShortVideoDetailsActivity.class);
                intent.putExtra("methodId", news.getMethodId());
                // The image extra is added only when there is at least one image URL, and only the
                // first is used.
                if (news.getImgsurl() != null && news.getImgsurl().size() > 0)
                    intent.putExtra("imageurl", news.getImgsurl().get(0));
                intent.putExtra("video_url", news.getUrl());
                intent.putExtra("viewfrom", "column_2");
                intent.putExtra("newsId", news.getNewsid());
                getContext().startActivity(intent);
            } else if (news.getType() == 3 || news.getType() == 47) {
                Intent intent = new Intent(getContext(), NewsDetailActivity.class);
                intent.putExtra("viewfrom", "column_2");
                intent.putExtra("newsId", news.getNewsid());
                // Types 3 and 47 pass newType 3, types 4 and 41 below pass newType 4, and the
                // general article branch passes none.
                intent.putExtra("newType", 3);
                intent.putExtra("methodId", news.getMethodId());
                getContext().startActivity(intent);

            } else if (news.getType() == 2 || news.getType() == 43 || news.getType() == 44) {
                //组图
                Intent intent = new Intent(getContext(), NewsPhotosDetailActivity.class);
                intent.putExtra("viewfrom", "column_2");
                intent.putExtra("newsId", news.getNewsid());
                intent.putExtra("methodId", news.getMethodId());
                getContext().startActivity(intent);

            } else if (news.getType() == 4 || news.getType() == 41) {
                Intent intent = new Intent(getContext(), NewsDetailActivity.class);
                intent.putExtra("methodId", news.getMethodId());
                intent.putExtra("viewfrom", "column_2");
                intent.putExtra("newsId", news.getNewsid());
                intent.putExtra("newType", 4);
                getContext().startActivity(intent);
            } else if (news.getType() == 34 || news.getType() == 35 || news.getType() == 38) {
                // These types navigate through the item's router URL instead of an explicit
                // activity.
                DeepLinkRouter.route(getContext(), news.getRouterUrl());
            } else if (news.getType() != 21 && news.getType() != 31 && news.getType() != 32 && news.getType() != 33
                    && news.getType() != 36 && news.getType() != 51 && news.getType() != 64 && news.getType() != 65) {
                // 文章；上面排除的类型在此不做跳转
                Intent intent = new Intent(getContext(), NewsDetailActivity.class);
                intent.putExtra("methodId", news.getMethodId());
                intent.putExtra("viewfrom", "column_2");
                intent.putExtra("newsId", news.getNewsid());
                getContext().startActivity(intent);
            }
        }
    }

    /**
     * Builds one card view per news item on demand; each page is keyed by its own view, which
     * destroyItem removes and isViewFromObject compares by identity.
     */
    static class TopicPagerAdapter extends PagerAdapter {
        private final List<NewTopBean4001.DatasBean> items;
        private final Context context;
        private final String title;
        private final NewTopBean4001.DatasBean topic;


        public TopicPagerAdapter(NewTopBean4001.DatasBean topic, List<NewTopBean4001.DatasBean> items, Context context, String title) {
            this.topic = topic;
            this.items = items;
            this.context = context;
            this.title = title;
        }

        @Override
        public int getCount() {
            // A null list gives zero pages instead of failing.
            return items == null ? 0 : items.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            NewTopBean4001.DatasBean news = items.get(position);
            View view = LayoutInflater.from(context).inflate(R.layout.item_topic_page_detail, container, false);
            ImageView ivItem = view.findViewById(R.id.iv_item);
            TextView desc = view.findViewById(R.id.tv_des);
            LinearLayout llTitle = view.findViewById(R.id.ll_title);
            // Type 65 topics hide the title row on every card.
            if (topic.getType() == 65) {
                llTitle.setVisibility(GONE);
            }
            TextView bottom = view.findViewById(R.id.tv_bottom);
            bottom.setVisibility(VISIBLE);
            ImageView bottomYC = view.findViewById(R.id.iv_bottom_yc);
            ImageView bottomVIP = view.findViewById(R.id.iv_bottom_vip);
            TextView bottomRight = view.findViewById(R.id.tv_bottom_right);
            TextView titleTv = view.findViewById(R.id.tv_title);
            ImageView titleIcon = view.findViewById(R.id.iv_title);
            ImageView ivPlay = view.findViewById(R.id.media_icon);
            titleIcon.setImageResource(R.drawable.icon_1zx_hot);
            // Only the first image URL is loaded, with corners rounded by 10 and no margin; the
            // placeholder covers loading, and an empty or null list shows it directly.
            if (news.getImgsurl() != null && news.getImgsurl().size() > 0) {
                com.bumptech.glide.Glide.with(context).load(news.getImgsurl().get(0)).asBitmap()
                        .transform(new com.bumptech.glide.load.Transformation[]{new jp.wasabeef.glide.transformations.RoundedCornersTransformation(context, 10, 0)})
                        .placeholder(R.drawable.yujiazai_1).fallback(R.drawable.yujiazai_1).into(ivItem);
            } else {
                ivItem.setImageResource(R.drawable.yujiazai_1);
            }
            titleTv.setText(title);
            desc.setText(news.getTitle());
            // Joins source, read count and publish time, with a separator only between non-empty
            // parts; e.g. an empty source with read count R and time T gives "R · T", and three
            // empty parts give an empty line.
            String bottomText = "";
            if (!TextUtils.isEmpty(news.getNewsourse())) {
                bottomText += news.getNewsourse();
            }
            if (!TextUtils.isEmpty(bottomText) && !TextUtils.isEmpty(news.getReadtimesstr())) {
                bottomText += " · ";
            }
            if (!TextUtils.isEmpty(news.getReadtimesstr())) {
                bottomText += news.getReadtimesstr();
            }
            if (!TextUtils.isEmpty(bottomText) && !TextUtils.isEmpty(news.getPublishedtimestr())) {
                bottomText += " · ";
            }
            if (!TextUtils.isEmpty(news.getPublishedtimestr())) {
                bottomText += news.getPublishedtimestr();
            }

            bottom.setText(bottomText);
            if (news.getOnlyvip() != 0) {
                bottomVIP.setImageResource(R.drawable.icon_vipzx);
                bottomVIP.setVisibility(VISIBLE);
            } else {
                bottomVIP.setVisibility(GONE);
            }
            // 原创和专题统一显示
            if (news.isOriginal()) {
                bottomYC.setImageResource(R.drawable.lable_yuanchuang);
                bottomYC.setVisibility(VISIBLE);
            } else {
                if (news.isZhuanti()) {
                    bottomYC.setImageResource(R.drawable.lable_zhuanti);
                    bottomYC.setVisibility(VISIBLE);
                } else {
                    bottomYC.setVisibility(GONE);
                }

            }
            // 媒体类型图标
            if (news.getType() == 3 || news.getType() == 6 || news.getType() == 7 || news.getType() == 8 || news.getType() == 901) {
                ivPlay.setImageResource(R.drawable.icon_wzxq_50play);
                ivPlay.setVisibility(VISIBLE);
            } else if (news.getType() == 4) {
                ivPlay.setImageResource(R.drawable.icon_1zx_yp_371);
                ivPlay.setVisibility(VISIBLE);
            } else {
                ivPlay.setVisibility(GONE);
            }

            // 右侧的图片数和播放时长
            String bottomRightText = "";
            // Type 2 shows the share count followed by a fixed suffix; type 4 gets an icon above
            // but no right-hand text.
            if (news.getType() == 2) {
                bottomRightText += news.getSharecount() + "图片";
                bottomRight.setText(bottomRightText);
                bottomRight.setVisibility(VISIBLE);
            } else if (news.getType() == 3 || news.getType() == 6 || news.getType() == 7 || news.getType() == 8 || news.getType() == 901) {
                bottomRightText += news.getPlaytimestr();
                bottomRight.setText(bottomRightText);
                bottomRight.setVisibility(VISIBLE);
            } else {
                bottomRight.setVisibility(GONE);
            }
            // The view must be added to the container before it is returned as the page key.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
