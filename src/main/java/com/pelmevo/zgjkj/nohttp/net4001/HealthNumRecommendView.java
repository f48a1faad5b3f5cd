/*
 * Builds a titled horizontal strip of recommended health-number items and routes a tap on one item
 * to the screen that fits it. The host calls the constructor, which inflates and configures the
 * view, and then calls bindData, which stores the item list and the column number and attaches a
 * NewsHeathNumAdapter that reports taps back to this view. onItemClick picks the target in a fixed
 * order: login, then the item's URL, then the topic flag, then the numeric type. Each branch that
 * opens a screen also writes a read-history entry and asks the adapter to redraw the tapped row.
 */
package com.pelmevo.zgjkj.nohttp.net4001;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.zixun.NewsDetailActivity;
import com.pelmevo.zgjkj.activitys.zixun.NewsPhotosDetailActivity;
import com.pelmevo.zgjkj.activitys.zixun.ShortVideoDetailsActivity;
import com.pelmevo.zgjkj.activitys.zixun.ZhuanTiActivity;
import com.pelmevo.zgjkj.adapters.NewsHeathNumAdapter;
import com.pelmevo.zgjkj.beans.ReadHistoryBean;
import com.pelmevo.zgjkj.beans.bean4001.NewTopBean4001;
import com.pelmevo.zgjkj.data.AppDataManager;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.weight.videoplayer.TxVideoPlayerController;

import java.util.List;

/**
 * Acts as its own item-click listener, so taps on the adapter's rows come back into onItemClick
 * with the adapter's position.
 */
public class HealthNumRecommendView extends RelativeLayout implements BaseQuickAdapter.OnItemClickListener{
    private RecyclerView recyclerView;
    private ImageView iconView;
    private TextView titleView;
    private NewsHeathNumAdapter adapter;
    /**
     * The same list the adapter shows, so an adapter position indexes it directly; it stays null
     * until bindData runs.
     */
    private List<NewTopBean4001.DatasBean> items;
    /**
     * Forms the "viewfrom" extra as "column_" plus this value; for example, column 2 sends
     * "column_2".
     */
    private int column;

    public HealthNumRecommendView(Context context) {
        super(context);
        initViews();
    }


    /**
     * Inflates the item layout into this view itself, then sets the fixed icon and title and gives
     * the list a horizontal LinearLayoutManager so items scroll sideways.
     */
    public void initViews() {
        View.inflate(getContext(), R.layout.item_news__health_number, this);
        iconView = (ImageView) findViewById(R.id.item_news_health_number_icon);
        iconView.setImageResource(R.drawable.icon_zx_jxtj);
        titleView = (TextView) findViewById(R.id.item_news_health_number_title);
        titleView.setText("健康号精选推荐");
        recyclerView = (RecyclerView) findViewById(R.id.item_news_health_number_listView);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.requestFocus();
    }


    /**
     * Call this before any tap can arrive, because items and adapter are set only here. Each call
     * builds a new adapter rather than reusing the old one.
     */
    public void bindData(NewTopBean4001.DatasBean topBean, int column) {
        this.column = column;
        items = topBean.getNews();
        adapter = new NewsHeathNumAdapter(topBean.getNews(), getContext());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        // Position comes from the adapter, which was built from the same getNews() list, so the
        // two line up.
        NewTopBean4001.DatasBean healthBean = items.get(position);
        // If checkLogin returns false, the tap does nothing further here.
        if (LoginUtils.checkLogin()) {
            // A non-empty URL on a type outside 8, 7, 6 and 4 goes to DeviceInfo.handleUrl, and
            // nothing more happens. For example, type 3 with a URL never reaches
            // NewsDetailActivity. Type 6 with a URL stops outright. Types 8, 7 and 4 fall through
            // to the checks below, as does any item whose URL is empty.
            if (StringUtils.isNotEmpty(healthBean.getUrl())) {
                if (healthBean.getType() == 8 ||
                        healthBean.getType() == 7 ||
                        healthBean.getType() == 6 ||
                        healthBean.getType() == 4) {
                    if (healthBean.getType() == 6) {
                        return;
                    }
                } else {
                    DeviceInfo.handleUrl(getContext(), healthBean.getUrl(), 1);
                    return;
                }
            }
            // The topic flag is checked before the type, so a topic item opens ZhuanTiActivity
            // whatever its type is.
            if (healthBean.isZhuanti()) {
                Intent intent = new Intent(getContext(), ZhuanTiActivity.class);
                intent.putExtra("newsId", healthBean.getNewsid());
                getContext().startActivity(intent);
                // History is recorded after the activity starts, with a fixed type of 1 and the
                // current time. notifyItemChanged then makes the adapter rebind that single row.
                ReadHistoryBean bean = new ReadHistoryBean();
                bean.setId(healthBean.getNewsid());
                bean.setName(healthBean.getTitle());
                bean.setType(1);
                bean.setTime(System.currentTimeMillis());
                AppDataManager.getInstance().insertReadHistory(bean);
                adapter.notifyItemChanged(position);
                return;
            }
            // types 8 and 7 are short videos
            if (healthBean.getType() != 8 &&
                    healthBean.getType() != 7) {

                // Type 3 and type 4 both open NewsDetailActivity with a "newType" extra. Type 4
                // reaches here even when it has a URL, because the check above lets it fall
                // through.
                if (healthBean.getType() == 3) {
                    Intent intent = new Intent(getContext(), NewsDetailActivity.class);
                    intent.putExtra("viewfrom", "column_" + column);
                    intent.putExtra("newsId", healthBean.getNewsid());
                    intent.putExtra("newType", healthBean.getType());
                    intent.putExtra("methodId", healthBean.getMethodId());
                    getContext().startActivity(intent);
                    ReadHistoryBean bean = new ReadHistoryBean();
                    bean.setId(healthBean.getNewsid());
                    bean.setName(healthBean.getTitle());
                    bean.setType(1);
                    bean.setTime(System.currentTimeMillis());
                    AppDataManager.getInstance().insertReadHistory(bean);
                    adapter.notifyItemChanged(position);
                } else if (healthBean.getType() == 2) {
                    // Photo items use their own detail screen and send no "newType" extra.
                    Intent intent = new Intent(getContext(), NewsPhotosDetailActivity.class);
                    intent.putExtra("viewfrom", "column_" + column);
                    intent.putExtra("newsId", healthBean.getNewsid());
                    intent.putExtra("methodId", healthBean.getMethodId());
                    getContext().startActivity(intent);
                    ReadHistoryBean bean = new ReadHistoryBean();
                    bean.setId(healthBean.getNewsid());
                    bean.setName(healthBean.getTitle());
                    bean.setType(1);
                    bean.setTime(System.currentTimeMillis());
                    AppDataManager.getInstance().insertReadHistory(bean);
                    adapter.notifyItemChanged(position);
                } else if (healthBean.getType() == 4) {
                    Intent intent = new Intent(getContext(), NewsDetailActivity.class);
                    intent.putExtra("newType",healthBean.getType());
                    intent.putExtra("methodId", healthBean.getMethodId());
                    intent.putExtra("viewfrom", "column_" + column);
                    intent.putExtra("newsId", healthBean.getNewsid());
                    getContext().startActivity(intent);
                    ReadHistoryBean bean = new ReadHistoryBean();
                    bean.setId(healthBean.getNewsid());
                    bean.setName(healthBean.getTitle());
                    bean.setType(1);
                    bean.setTime(System.currentTimeMillis());
                    AppDataManager.getInstance().insertReadHistory(bean);
                    adapter.notifyItemChanged(position);
                } else if (healthBean.getType() == 20
                        || healthBean.getType() == 21
                        || healthBean.getType() == 31) {
                    // Types 20, 21 and 31 end the tap with no screen and no history entry.
                    return;
                } else {
                    // Any other type opens NewsDetailActivity without a "newType" extra.
                    Intent intent = new Intent(getContext(), NewsDetailActivity.class);
                    intent.putExtra("methodId", healthBean.getMethodId());
                    intent.putExtra("viewfrom", "column_" + column);
                    intent.putExtra("newsId", healthBean.getNewsid());
                    getContext().startActivity(intent);
                    ReadHistoryBean bean = new ReadHistoryBean();
                    bean.setId(healthBean.getNewsid());
                    bean.setName(healthBean.getTitle());
                    bean.setType(1);
                    bean.setTime(System.currentTimeMillis());
                    AppDataManager.getInstance().insertReadHistory(bean);
                    adapter.notifyItemChanged(position);
                }
            } else {
                // The player is looked up inside the tapped row view. It may be absent, and the
                // null check below covers that case.
                TxVideoPlayerController videoPlayerController = view.findViewById(R.id.short_video_news);
                Intent intent = new Intent(getContext(), ShortVideoDetailsActivity.class);
                intent.putExtra("methodId", healthBean.getMethodId());
                if (videoPlayerController != null) {
                    // A playing or paused player passes its state and its position, cast to int,
                    // so the detail screen receives both. Otherwise neither extra is sent.
                    if (videoPlayerController.isPlaying()) {
                        intent.putExtra("staus", "isplay");
                        intent.putExtra("progress", (int) videoPlayerController.getCurrentPosition());
                    } else if (videoPlayerController.isPaused()) {
                        intent.putExtra("staus", "ispause");
                        intent.putExtra("progress", (int) videoPlayerController.getCurrentPosition());
                    }
                }
                // The first image URL becomes the cover when the list has at least one entry. A
                // null or empty list sends no "imageurl".
                if (healthBean.getImgsurl() != null && healthBean.getImgsurl().size() > 0) {
                    intent.putExtra("imageurl", healthBean.getImgsurl().get(0));
                }
                // For video items, the item's URL is passed as the video address rather than used
                // for link handling.
                intent.putExtra("video_url", healthBean.getUrl());
                intent.putExtra("viewfrom", "column_" + column);
                intent.putExtra("newsId", healthBean.getNewsid());
                getContext().startActivity(intent);
                ReadHistoryBean bean = new ReadHistoryBean();
                bean.setId(healthBean.getNewsid());
                bean.setName(healthBean.getTitle());
                bean.setType(1);
                bean.setTime(System.currentTimeMillis());
                AppDataManager.getInstance().insertReadHistory(bean);
                adapter.notifyItemChanged(position);
            }
        }
    }
}
