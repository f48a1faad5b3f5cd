/*
 * Shows a horizontally paged carousel of recommended news cards and opens the matching screen when
 * a card is tapped. The constructor chain inflates the layout and sizes the ViewPager once.
 * setData then stores the parent bean, takes its recommend list and installs a
 * RecommendPagerAdapter over that list. Each page the adapter builds calls back into onItemClick
 * with its position, and onItemClick reads the same recommendList and currentData, so setData must
 * run before any page can be tapped. The check-more link on each page routes separately, by that
 * page bean's own type.
 */
package com.pelmevo.zgjkj.nohttp.net4001;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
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
import com.pelmevo.zgjkj.activitys.topic.TopicDetailsActivity;
import com.pelmevo.zgjkj.activitys.zixun.NewsDetailActivity;
import com.pelmevo.zgjkj.activitys.zixun.NewsPhotosDetailActivity;
import com.pelmevo.zgjkj.activitys.zixun.ShortVideoDetailsActivity;
import com.pelmevo.zgjkj.activitys.zixun.ZhuanTiActivity;
import com.pelmevo.zgjkj.beans.ColumnBean;
import com.pelmevo.zgjkj.beans.bean4001.NewTopBean4001;
import com.pelmevo.zgjkj.utils.DeepLinkRouter;
import com.pelmevo.zgjkj.utils.EventReporter;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.ScreenUtils;

import java.util.List;

public class NewsRecommendPageView extends RelativeLayout {

    private ViewPager viewPager;
    /**
     * Pages shown by the adapter and read again by onItemClick; null until setData runs, which
     * onItemClick checks for.
     */
    private List<NewTopBean4001.DatasBean> recommendList;
    /**
     * Parent bean whose type, 64 or 65, decides which click event onItemClick reports.
     */
    private NewTopBean4001.DatasBean currentData;

    public NewsRecommendPageView(@NonNull Context context) {
        this(context, null);
    }

    public NewsRecommendPageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // All three constructors end in initView; this one passes -1 as the default style
        // attribute.
        this(context, attrs, -1);
    }

    public NewsRecommendPageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Pager width is the screen width minus 45dp, and the height keeps a 330:187 ratio to it:
        // a 1080px screen at density 3 gives 1080 - 135 = 945px wide and 945 * 187 / 330 = 535px
        // high, with integer division dropping the fraction.
        int screenW = ScreenUtils.getScreenWidth(getContext()) - ScreenUtils.dpToPx(getContext(), 45);
        inflate(getContext(), R.layout.item_recommend_page, this);
        viewPager = findViewById(R.id.viewpager);
        // Keeps two pages on each side alive until setData raises the limit to the list size.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setPageMargin(20);
        // The cast requires the pager's parent in item_recommend_page to be a LinearLayout; any
        // other parent throws ClassCastException here.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
        params.width = screenW;
        int imageW = 330;
        params.height = screenW * 187 / imageW;
        viewPager.setLayoutParams(params);
    }

    public void setData(NewTopBean4001.DatasBean bean) {
        this.currentData = bean;
        recommendList = bean.getRecommendPositions();
        ColumnBean columnBean = new ColumnBean();
        columnBean.setColumnid(bean.getColumn());
        // Keeps every page built, so none is destroyed and re-inflated while swiping.
        // getRecommendPositions must return a non-null list or this line throws. ViewPager raises
        // a limit below 1, as for an empty list, to 1.
        viewPager.setOffscreenPageLimit(recommendList.size());
        // A new adapter on each call rebuilds all pages from the new list.
        viewPager.setAdapter(new RecommendPagerAdapter(recommendList, getContext()));
    }

    /**
     * Called by each page's click listener with the page position, which indexes recommendList
     * directly. The login check comes first, so nothing is reported or opened when it fails. The
     * checks run in order and the first match returns: zhuanti flag, then the video, article,
     * photo and type-4 groups, then types that route or do nothing, then type 10. Anything else
     * falls through to a plain news detail.
     */
    public void onItemClick(int p) {
        if (!LoginUtils.canProceed()) return;
        if (recommendList != null && recommendList.size() > 0) {
            NewTopBean4001.DatasBean bean = recommendList.get(p);
            // The click event is chosen from the parent bean's type, before routing by the tapped
            // item's type, and carries the position as its label.
            if (currentData.getType() == 64)
                EventReporter.reportEvent(getContext(), "JKJHotGroup_click", p + "");
            else if (currentData.getType() == 65)
                EventReporter.reportEvent(getContext(), "JKJUGCGroup_click", p + "");

            // Checked before any type, so a bean flagged as zhuanti opens ZhuanTiActivity whatever
            // its type.
            if (bean.isZhuanti()) {
                Intent intent = new Intent(getContext(), ZhuanTiActivity.class);
                intent.putExtra("newsId", bean.getNewsid());
                getContext().startActivity(intent);
                return;
            }

            if (bean.getType() == 8 || bean.getType() == 7 || bean.getType() == 46) {
                Intent intent = new Intent(getContext(), ShortVideoDetailsActivity.class);
                intent.putExtra("methodId", bean.getMethodId());
                // Only the first image URL is passed, and only when the list is non-empty.
                if (bean.getImgsurl() != null && bean.getImgsurl().size() > 0)
                    intent.putExtra("imageurl", bean.getImgsurl().get(0));
                intent.putExtra("video_url", bean.getUrl());
                intent.putExtra("viewfrom", "column_" + 2);
                intent.putExtra("newsId", bean.getNewsid());
                getContext().startActivity(intent);
                return;
            }

            if (bean.getType() == 3 || bean.getType() == 47) {
                Intent intent = new Intent(getContext(), NewsDetailActivity.class);
                intent.putExtra("viewfrom", "column_" + 2);
                intent.putExtra("newsId", bean.getNewsid());
                // Types 3 and 47 pass newType 3, while types 4 and 41 below open the same activity
                // with newType 4; the final fallback passes no newType.
                intent.putExtra("newType", 3);
                intent.putExtra("methodId", bean.getMethodId());
                getContext().startActivity(intent);
                return;
            }

            if ((bean.getType() == 2 || bean.getType() == 43 || bean.getType() == 44)) {
                Intent intent = new Intent(getContext(), NewsPhotosDetailActivity.class);
                intent.putExtra("viewfrom", "column_" + 2);
                intent.putExtra("newsId", bean.getNewsid());
                intent.putExtra("methodId", bean.getMethodId());
                getContext().startActivity(intent);
                return;
            }

            if ((bean.getType() == 4 || bean.getType() == 41)) {
                Intent intent = new Intent(getContext(), NewsDetailActivity.class);
                intent.putExtra("methodId", bean.getMethodId());
                intent.putExtra("viewfrom", "column_" + 2);
                intent.putExtra("newsId", bean.getNewsid());
                intent.putExtra("newType", 4);
                getContext().startActivity(intent);
                return;
            }

            // These types, and 36, 51, 64 and 65 below, are swallowed: the click event is still
            // reported but nothing opens.
            if (bean.getType() == 21 || bean.getType() == 31
                    || bean.getType() == 32 || bean.getType() == 33) {
                return;
            } else if (bean.getType() == 34) {
                // Types 34, 35 and 38 hand the bean's router URL to DeepLinkRouter instead of
                // starting an activity.
                DeepLinkRouter.route(getContext(), bean.getRouterUrl());
                return;
            } else if (bean.getType() == 35) {
                DeepLinkRouter.route(getContext(), bean.getRouterUrl());
                return;
            } else if (bean.getType() == 36 || bean.getType() == 51) {
                return;
            } else if (bean.getType() == 38) {
                DeepLinkRouter.route(getContext(), bean.getRouterUrl());
                return;
            } else if (bean.getType() == 64 || bean.getType() == 65)
                return;

            else if (bean.getType() == 10) {
                Intent intent = new Intent(getContext(), TopicDetailsActivity.class);
                // Topic details take the news id under the key ID rather than newsId.
                intent.putExtra("ID", bean.getNewsid());
                getContext().startActivity(intent);
                return;
            }
            // Every type not matched above, type 1 included, lands here.
            Intent intent = new Intent(getContext(), NewsDetailActivity.class);
            intent.putExtra("methodId", bean.getMethodId());
            intent.putExtra("viewfrom", "column_" + 2);
            intent.putExtra("newsId", bean.getNewsid());
            getContext().startActivity(intent);
        }
    }

    /**
     * Non-static inner class, so each page's listeners can call the outer onItemClick and
     * getContext.
     */
    class RecommendPagerAdapter extends PagerAdapter {
        private final List<NewTopBean4001.DatasBean> beans;
        private final Context context;

        public RecommendPagerAdapter(List<NewTopBean4001.DatasBean> beans, Context context) {
            this.beans = beans;
            this.context = context;
        }

        @Override
        public int getCount() {
            // A null list yields zero pages instead of throwing.
            return beans == null ? 0 : beans.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so an identity comparison
            // is enough.
            return view == object;
        }

        /**
         * Builds one page by inflating the card and filling its image, titles, meta line and
         * badges from the bean. It wires both click handlers, then adds the view to the container,
         * as the PagerAdapter contract requires before returning it.
         */
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            final NewTopBean4001.DatasBean bean = beans.get(position);
            View view = LayoutInflater.from(context).inflate(R.layout.item_recommend_page_detail, container, false);
            ImageView iv_item = view.findViewById(R.id.iv_item);
            TextView tv_des = view.findViewById(R.id.tv_des);
            TextView tv_bottom = view.findViewById(R.id.tv_bottom);
            TextView tv_title = view.findViewById(R.id.tv_title);
            ImageView iv_title = view.findViewById(R.id.iv_title);
            TextView tv_check_more = view.findViewById(R.id.tv_check_more);
            ImageView iv_bottom_yc= view.findViewById(R.id.iv_bottom_yc);
            ImageView iv_bottom_vip= view.findViewById(R.id.iv_bottom_vip);


            // Only type 1 gets the hot icon; every other type shows the topic icon.
            if(bean.getType() ==1){
                iv_title.setImageResource(R.drawable.icon_1zx_hot);
            }else {
                iv_title.setImageResource(R.drawable.icon_topic);
            }

            // The check-more link appears only when there is a router URL to follow.
            if(TextUtils.isEmpty(bean.getRouterUrl())){
                tv_check_more.setVisibility(GONE);
            }else {
                tv_check_more.setVisibility(View.VISIBLE);
            }

            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured when the page is built and is this page's index in
                    // beans, the same list onItemClick reads.
                    onItemClick(position);
                }
            });

            tv_check_more.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type 10 follows the bean's own router URL. Any other type opens Main at tab
                    // 0, column 1002, and reports a hot-group click.
                    if(bean.getType() == 10){//话题
                        DeepLinkRouter.route(context,bean.getRouterUrl());
                    }else {
                        Main.launchWithTabAndColumn(getContext(), 0, 1002);
                        EventReporter.reportEvent(getContext(), "JKJHotGroup_click", "查看更多");
                    }
                }
            });

            if (bean.getImgsurl() != null && bean.getImgsurl().size() > 0) {
                // first image, loaded with rounded corners
                com.bumptech.glide.Glide.with(context)
                        .load(bean.getImgsurl().get(0))
                        .asBitmap()
                        .transform(new com.bumptech.glide.load.Transformation[]{new jp.wasabeef.glide.transformations.RoundedCornersTransformation(context, 10, 0)})
                        .placeholder(R.drawable.yujiazai_1)
                        .fallback(R.drawable.yujiazai_1).into(iv_item);
            } else {
                iv_item.setImageResource(R.drawable.yujiazai_1);
            }

            tv_title.setText(bean.getRecommtype());

            tv_des.setText(bean.getTitle());

            // Joins source, read count and published time, putting the separator only between
            // non-empty parts. Source A, no read count and time 1h give A · 1h, while a read count
            // of 5 alone gives just 5.
            String s="";

            if (!TextUtils.isEmpty(bean.getNewsourse()))
                s+=bean.getNewsourse();

            if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(bean.getReadtimesstr()))
                s += " · ";

            // The read count is appended only when present, like the other parts.
            if (!TextUtils.isEmpty(bean.getReadtimesstr()))
                s+=bean.getReadtimesstr();

            if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(bean.getPublishedtimestr()))
                s += " · ";

            if (!TextUtils.isEmpty(bean.getPublishedtimestr()))
                s+=bean.getPublishedtimestr();

            tv_bottom.setText(s);

            // Any non-zero onlyvip value shows the VIP badge.
            if (bean.getOnlyvip() != 0) {//vip
                iv_bottom_vip.setImageResource(R.drawable.icon_vipzx);
                iv_bottom_vip.setVisibility(VISIBLE);
            }else {
                iv_bottom_vip.setVisibility(View.GONE);
            }

            // Original takes precedence over zhuanti, so a bean with both flags shows only the
            // original label.
            if (bean.isOriginal()) {//原创
                iv_bottom_yc.setImageResource(R.drawable.lable_yuanchuang);
                iv_bottom_yc.setVisibility(VISIBLE);
            } else if (bean.isZhuanti()) {//专题
                iv_bottom_yc.setImageResource(R.drawable.lable_zhuanti);
                iv_bottom_yc.setVisibility(VISIBLE);
            } else {
                iv_bottom_yc.setVisibility(View.GONE);
            }


            // destroyItem removes this same view again when the page leaves the offscreen window.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
