/*
 * Shows a horizontally paged strip of special topics with a more link. initViews sizes the pager
 * from the screen width. setData stores the bean's specials and column id and installs a new
 * TopicPagerAdapter over the same list. The two onClick methods then read that stored state: the
 * link opens the topic list for the column, and a page tap opens that special by URL or by id.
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
import com.pelmevo.zgjkj.activitys.zixun.NewsTopicListActivity;
import com.pelmevo.zgjkj.activitys.zixun.ZhuanTiActivity;
import com.pelmevo.zgjkj.beans.ColumnBean;
import com.pelmevo.zgjkj.beans.bean4001.NewTopBean4001;
import com.pelmevo.zgjkj.beans.bean4001.NewTopBean4001.DatasBean.Special;
import com.pelmevo.zgjkj.ui.views.TouchDispatchViewPager;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.ScreenUtils;

import java.util.List;

public class NewsTopicPageView extends RelativeLayout implements View.OnClickListener, TouchDispatchViewPager.IClick {
    private TextView moreText;
    private TouchDispatchViewPager viewPager;
    private View paddingBottomLine;

    private List<Special> specials;
    private ColumnBean columnBean;

    public NewsTopicPageView(@NonNull Context context) {
        this(context, null);
    }

    public NewsTopicPageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public NewsTopicPageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Each page is the screen width minus 45dp, with a 330:187 aspect. On a 1080px screen at
        // density 3, 45dp is 135px, so the pager is 945px wide and 945*187/330 = 535px tall after
        // integer division.
        int screenWidth = ScreenUtils.getScreenWidth(getContext());
        int itemWidth = screenWidth - ScreenUtils.dpToPx(getContext(), 45);
        int itemHeight = itemWidth * 187 / 330;
        inflate(getContext(), R.layout.item_news_topic_page, this);
        paddingBottomLine = findViewById(R.id.padding_bottom_line);
        paddingBottomLine.setVisibility(GONE);
        moreText = (TextView) findViewById(R.id.tv_topic_more);
        moreText.setOnClickListener(this);
        viewPager = (TouchDispatchViewPager) findViewById(R.id.viewpager);
        // Two pages on each side stay attached, and a 20px margin separates neighbouring pages.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setPageMargin(20);
        viewPager.setiClick(this);
        // This cast requires the pager's parent in the inflated layout to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
        layoutParams.width = itemWidth;
        layoutParams.height = itemHeight;
        viewPager.setLayoutParams(layoutParams);
    }

    public void setData(NewTopBean4001.DatasBean bean) {
        moreText.setText(getContext().getString(R.string.find_more_topic, bean.getTitle()));
        specials = bean.getSpecials();
        columnBean = new ColumnBean();
        // Only the column id is copied into the ColumnBean, and that is all the more-link click
        // passes on.
        columnBean.setColumnid(bean.getColumn());
        // A new adapter on every bind replaces the pages of a reused view. It gets the same list
        // as the specials field, so pager positions match the indices used in onClick(int).
        viewPager.setAdapter(new TopicPagerAdapter(specials, getContext(), bean.getTitle()));
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        if (vid == R.id.tv_topic_more) {
            NewsTopicListActivity.start(getContext(), columnBean);
        }
    }

    @Override
    public void onClick(int position) {
        // Guards against an unbound or empty list before indexing.
        if (specials == null || specials.size() <= 0) {
            return;
        }
        Special special = specials.get(position);
        // A non-empty URL wins and goes to DeviceInfo.handleUrl. Otherwise a positive id opens
        // ZhuanTiActivity with it as newsId, and a special with neither does nothing.
        if (!TextUtils.isEmpty(special.getUrl())) {
            DeviceInfo.handleUrl(getContext(), special.getUrl(),1);
        } else if (special.getId() > 0) {
            Intent intent = new Intent(getContext(), ZhuanTiActivity.class);
            intent.putExtra("newsId", special.getId());
            getContext().startActivity(intent);
        }
    }

    static class TopicPagerAdapter extends PagerAdapter {
        private List<Special> specials;
        private Context context;
        private String pageTitle;

        public TopicPagerAdapter(List<Special> specials, Context context, String pageTitle) {
            this.specials = specials;
            this.context = context;
            this.pageTitle = pageTitle;
        }

        @Override
        public int getCount() {
            // A null list gives zero pages, so instantiateItem is never asked for one.
            return specials == null ? 0 : specials.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Special special = specials.get(position);
            View view = LayoutInflater.from(context).inflate(R.layout.item_topic_page_detail, container, false);
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_item);
            TextView desc = (TextView) view.findViewById(R.id.tv_des);
            TextView title = (TextView) view.findViewById(R.id.tv_title);

            // Images get corners of radius 10 with no margin, and the same drawable is shown while
            // loading and when the URL is null.
            com.bumptech.glide.Glide.with(context).load(special.getImgurl()).asBitmap()
                    .transform(new com.bumptech.glide.load.Transformation[]{new jp.wasabeef.glide.transformations.RoundedCornersTransformation(context, 10, 0)})
                    .placeholder(R.drawable.yujiazai_1).fallback(R.drawable.yujiazai_1).into(imageView);

            desc.setLines(1);
            desc.setText(special.getTitle());
            title.setText(pageTitle);
            container.addView(view);

            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so identity matches a view
            // to its page; destroyItem relies on the same to remove it.
            return view == object;
        }
    }
}
