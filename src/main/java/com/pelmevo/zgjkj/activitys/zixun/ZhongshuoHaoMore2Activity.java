/*
 * Shows a two-level category browser: a vertical list of first-level columns, a horizontal strip
 * with the selected column's second-level categories, and a ViewPager with one
 * ZhongShuoHaoFragmentMore page per second-level category. loadColumns fetches the tree for the
 * "pid" extra, selects the server-given column and sub-category (or the first of each), and builds
 * the pages. Tapping a column replaces the strip items and the pages with that column's
 * second-level list. Tapping a strip item moves the pager to that index. While loading, and after
 * a failed load, a LoadingView covers the content, and its reload action calls loadColumns again.
 */
package com.pelmevo.zgjkj.activitys.zixun;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.githang.statusbar.StatusBarCompat;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.activitys.search.MainSearchActivity;
import com.pelmevo.zgjkj.adapters.HealthNumHorAdapter;
import com.pelmevo.zgjkj.adapters.HealthNumMoreAdapter;
import com.pelmevo.zgjkj.adapters.FragmentTabAdapter;
import com.pelmevo.zgjkj.beans.ColumnBean;
import com.pelmevo.zgjkj.beans.zixun.ZhongshuoHaoColumBean;
import com.pelmevo.zgjkj.fragments.zixun.ZhongShuoHaoFragmentMore;
import com.pelmevo.zgjkj.nohttp.net4001.ItemCallback;
import com.pelmevo.zgjkj.nohttp.net4001.ApiRequest;
import com.pelmevo.zgjkj.nohttp.net4001.HttpResponse;
import com.pelmevo.zgjkj.ui.anim.followrecommend.FollowRecommendRecyclerAnimator;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.utils.FilePaths.ApiUrls;
import com.pelmevo.zgjkj.weight.MyViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles taps on the left column list itself; taps on the right strip are handled by an anonymous
 * listener set in initViews.
 */
public class ZhongshuoHaoMore2Activity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener{

    private MyViewPager viewPager;
    private FragmentTabAdapter pagerAdapter;

    private LinearLayout backButton;
    private LinearLayout shareButton;

    private LoadingView loadingView;
    private RelativeLayout contentLayout;

    /**
     * Taken from the "pid" extra, 0 if absent, and sent as the catelogId parameter in every
     * loadColumns request.
     */
    private int categoryId;

    /**
     * The same list instance is given to horAdapter, so changes are made in place with
     * clear/addAll followed by notifyDataSetChanged instead of replacing the field.
     */
    private List<ZhongshuoHaoColumBean.DatasBean.DatasSecondBean> rightItems = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * The second-level list of the selected column, shared with that column's bean; its select
     * flags are changed in place.
     */
    private List<ZhongshuoHaoColumBean.DatasBean.DatasSecondBean> secondCates; //二级分类


    private RecyclerView leftRecyclerView;
    private LinearLayoutManager leftLayoutManager;
    private HealthNumMoreAdapter leftAdapter;
    /**
     * The list instance shown by leftAdapter, filled from columns; columns itself is replaced by
     * the list from the server reply.
     */
    private List<ZhongshuoHaoColumBean.DatasBean> leftItems;
    private List<ZhongshuoHaoColumBean.DatasBean> columns;



    private HealthNumHorAdapter horAdapter;
    private RecyclerView rightRecyclerView;
    private LinearLayoutManager rightLayoutManager;



    public static void start(Context context, int pid){
        Intent intent = new Intent(context, ZhongshuoHaoMore2Activity.class);
        // Starting an activity from a Context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK, for example when called with an application context.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("pid", pid);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhongshuohao_more2);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        categoryId = getIntent().getIntExtra("pid", 0);
        // The lists must exist before initViews, because the adapters are built with these
        // instances and later only see items added to them.
        leftItems = new ArrayList<>();
        columns = new ArrayList<>();
        initViews();
        // loadColumns only queues the request; the views from initViews must already exist because
        // the callback fills them.
        loadColumns();
        initData();
    }


    private void initViews(){
        contentLayout = findViewById(R.id.rl_content);
        loadingView = new LoadingView(this);
        loadingView.setLoadingViewState(1);
        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
            @Override
            public void load() {
                loadColumns();
            }
        });
        // Added last to rl_content; it is hidden once data arrives and switched to an error or
        // empty state when loading fails.
        contentLayout.addView(loadingView);
        leftRecyclerView = findViewById(R.id.recyclerView_left);
        leftLayoutManager = new LinearLayoutManager(this);
        leftLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        leftRecyclerView.setLayoutManager(leftLayoutManager);
        leftAdapter = new HealthNumMoreAdapter(this, leftItems);
        leftAdapter.setOnItemClickListener(this);
        leftRecyclerView.setAdapter(leftAdapter);
        leftRecyclerView.setItemAnimator(new FollowRecommendRecyclerAnimator());

        rightRecyclerView = findViewById(R.id.recyclerView_right);
        rightLayoutManager = new LinearLayoutManager(this);
        rightLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rightRecyclerView.setLayoutManager(rightLayoutManager);
        horAdapter = new HealthNumHorAdapter(this, rightItems);
        horAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Keeps the pager and the strip in step: the page at the tapped index is shown and
                // only that strip item is marked selected. For example, tapping index 2 of 4 sets
                // item 2 to selected and items 0, 1 and 3 to not selected.
                viewPager.setCurrentItem(position);
                for (int i = 0; i < rightItems.size(); i++) {
                    if (i == position){
                        ZhongshuoHaoColumBean.DatasBean.DatasSecondBean datasSecondBean = rightItems.get(i);
                        datasSecondBean.setSelect(true);
                        rightItems.set(i, datasSecondBean);
                    }else {
                        ZhongshuoHaoColumBean.DatasBean.DatasSecondBean datasSecondBean = rightItems.get(i);
                        datasSecondBean.setSelect(false);
                        rightItems.set(i, datasSecondBean);
                    }

                }
                adapter.notifyDataSetChanged();
            }
        });
        rightRecyclerView.setAdapter(horAdapter);
        rightRecyclerView.setItemAnimator(new FollowRecommendRecyclerAnimator());
        viewPager = findViewById(R.id.viewpager);
        viewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
            }
        });
        shareButton = findViewById(R.id.actionbar_share);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The actionbar_share view opens the search screen with mode 6 and a hint text,
                // not a share action.
                MainSearchActivity.start(ZhongshuoHaoMore2Activity.this, 6, "\u8bf7\u8f93\u5165\u5173\u952e\u8bcd");
            }
        });
        backButton = findViewById(R.id.actionbar_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void loadColumns() {
        new ApiRequest(ApiUrls.ZHONGSHUOHAO_CATEGORY_URL)
                .withCancelSign(172)
                .setCallback(new ItemCallback() {
                    @Override
                    protected void onItemBound(int what, HttpResponse response) {
                        // A missing result counts as a failure, like a non-200 code; both lead to
                        // the reload state with tip -2.
                        if (response.getResponseCode() == 200 && response.getResult() != null) {
                            ZhongshuoHaoColumBean columBean = (ZhongshuoHaoColumBean) response.getResult();
                            if (columBean.getCode() == 0) {
                                columns = columBean.getDatas();
                                // Server-supplied indexes into columns and into that column's
                                // second-level list; one out of range falls back to the first.
                                int firstPosition = columBean.getFirstPosition();
                                int secPostion = columBean.getSecPostion();
                                // These scrolls use the server indexes before they are bounded
                                // below, at a point where leftItems and rightItems have not been
                                // filled by this reply.
                                leftRecyclerView.scrollToPosition(firstPosition);
                                rightRecyclerView.scrollToPosition(secPostion);
                                if (columns != null && columns.size() > 0) {
                                    leftItems.addAll(columns);
                                    // An out-of-range index falls back to 0: with three columns a
                                    // firstPosition of 5 selects column 0.
                                    if (firstPosition < 0 || firstPosition >= leftItems.size()) firstPosition = 0;
                                    ZhongshuoHaoColumBean.DatasBean cloumn = leftItems.get(firstPosition);
                                    cloumn.setSelect(true);
                                    secondCates = cloumn.getSecLevelCates();
                                    if (secondCates == null) secondCates = new ArrayList<>();
                                    if (secPostion < 0 || secPostion >= secondCates.size()) secPostion = 0;
                                    if (!secondCates.isEmpty()) {
                                        // Only one sub-category is marked selected here; the other
                                        // flags are left as the server sent them.
                                        ZhongshuoHaoColumBean.DatasBean.DatasSecondBean datasSecondBean = secondCates.get(secPostion);
                                        datasSecondBean.setSelect(true);
                                        secondCates.set(secPostion, datasSecondBean);
                                    }
                                    rightItems.addAll(secondCates);
                                    cloumn.setSecLevelCates(secondCates);
                                    leftItems.set(firstPosition, cloumn);
                                    // 加载内容
                                    loadingView.setVisibility(View.GONE);
                                    leftAdapter.notifyDataSetChanged();
                                    horAdapter.notifyDataSetChanged();
                                    for (int i = 0; i < secondCates.size(); i++) {
                                        addFragment(secondCates.get(i));
                                    }
                                    // One page per second-level category, in strip order, so a
                                    // strip index and a page index refer to the same category.
                                    pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments);
                                    viewPager.setAdapter(pagerAdapter);
                                    // secPostion has already been bounded, so this is the selected
                                    // strip item or 0 when the list is empty.
                                    viewPager.setCurrentItem(secPostion);
                                    updateOffscreenPageLimit();
                                } else {
                                    // 加载分类为空的界面
                                    loadingView.setLoadingViewState(3);
                                }
                            } else {
                                // 加载失败界面
                                loadingView.setLoadingViewState(2);
                                loadingView.setTvReloadtip(-2);
                            }
                        } else { // 加载失败界面
                            loadingView.setLoadingViewState(2);
                            loadingView.setTvReloadtip(-2);
                        }
                    }
                    @Override
                    public void onItemAction(int what, HttpResponse response, int exception) {
                        // 加载失败界面
                        loadingView.setLoadingViewState(2);
                        // Unlike the response-code failures, which pass -2, the tip here receives
                        // the value the callback supplies in its exception argument.
                        loadingView.setTvReloadtip(exception);
                    }
                })
                .setResponseType(ZhongshuoHaoColumBean.class)
                .addParam("catelogId", categoryId)
                .execute();
    }

    private void addFragment(ZhongshuoHaoColumBean.DatasBean.DatasSecondBean colum) {
        Bundle bundle = new Bundle();
        // The bean is stored under the fully qualified name of ColumnBean as its key, although its
        // type is DatasSecondBean.
        bundle.putSerializable(ColumnBean.class.getName(), colum);
        Fragment fragement = new ZhongShuoHaoFragmentMore();
        fragement.setArguments(bundle);
        fragments.add(fragement);
    }

    /**
     * 按一级分类数量设置ViewPager缓存页数
     */
    private void updateOffscreenPageLimit() {
        // Uses the number of first-level columns, for example 4 for four columns, even though the
        // pages belong to second-level categories; onItemClick instead sets the limit to the page
        // count.
        viewPager.setOffscreenPageLimit(columns.size() );
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Indexes columns with the adapter position; leftItems holds the same beans in the same
        // order after a single load. Tapping the column that is already selected does nothing.
        ZhongshuoHaoColumBean.DatasBean cloumn = columns.get(position);
        if (!cloumn.isSelect()){
            secondCates = cloumn.getSecLevelCates();
            // The first sub-category becomes selected and every other one is cleared, so the strip
            // always starts at index 0, which matches setCurrentItem(0) further down.
            for (int i = 0; i < secondCates.size(); i++) {
                 if (i== 0){
                     ZhongshuoHaoColumBean.DatasBean.DatasSecondBean datasSecondBean = secondCates.get(i);
                     datasSecondBean.setSelect(true);
                     secondCates.set(i, datasSecondBean);
                 }else {
                     ZhongshuoHaoColumBean.DatasBean.DatasSecondBean datasSecondBean = secondCates.get(i);
                     datasSecondBean.setSelect(false);
                     secondCates.set(i, datasSecondBean);
                 }
            }
            rightItems.clear();
            rightItems.addAll(secondCates);
            horAdapter.notifyDataSetChanged();
            // The fragments list is cleared and refilled with this column's pages before
            // pagerAdapter is notified and the pager is reset to page 0.
            fragments.clear();
            for (int i = 0; i < secondCates.size() ; i++) {
                addFragment(secondCates.get(i));
            }
            pagerAdapter.notifyDataSetChanged();
            viewPager.setCurrentItem(0);
            // Here the limit is the new page count, for example 3 for three second-level
            // categories.
            viewPager.setOffscreenPageLimit(fragments.size());
            // Moves the single selected flag in the left list to the tapped position before the
            // adapter redraws.
            for (int i = 0; i < leftItems.size(); i++) {
                ZhongshuoHaoColumBean.DatasBean datasBean = leftItems.get(i);
                if (i == position){
                    datasBean.setSelect(true);
                }else {
                    datasBean.setSelect(false);
                }
                leftItems.set(i,datasBean);
            }
            adapter.notifyDataSetChanged();
        }
    }

    private void initData() {
    }
}
