/*
 * Shows a two-level category browser: a vertical list of top-level categories on the left, a
 * horizontal strip of second-level tabs, and a pager holding one document-list fragment per tab.
 * onCreate wires the views, then loadData requests the category tree for the id passed in the
 * "pid" extra, and a successful response fills both lists, marks the starting selections and
 * builds the fragments. Clicking a left item swaps the tab strip and fragment list for that
 * category, and clicking a tab moves the pager to the same index. The adapters were given
 * leftItems, rightItems and fragments by reference, so these lists are refilled in place and each
 * change is followed by a notify call. A LoadingView covers the content until data arrives, and
 * its retry listener calls loadData again.
 */
package com.pelmevo.zgjkj.activitys.wk;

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
import com.pelmevo.zgjkj.adapters.FragmentTabAdapter;
import com.pelmevo.zgjkj.adapters.HealthNumHorAdapter;
import com.pelmevo.zgjkj.adapters.HealthNumMoreAdapter;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuDocItemBean;
import com.pelmevo.zgjkj.beans.zixun.ZhongshuoHaoColumBean;
import com.pelmevo.zgjkj.fragments.zhiku.ZhikuLabelDocListFragment;
import com.pelmevo.zgjkj.nohttp.net4001.ApiRequest;
import com.pelmevo.zgjkj.nohttp.net4001.HttpResponse;
import com.pelmevo.zgjkj.nohttp.net4001.ItemCallback;
import com.pelmevo.zgjkj.ui.anim.followrecommend.FollowRecommendRecyclerAnimator;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.utils.FilePaths;
import com.pelmevo.zgjkj.weight.MyViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件分类
 */
public class FileClassificationActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    private RecyclerView leftRecyclerView;
    private LinearLayoutManager leftLayoutManager;
    private HealthNumMoreAdapter leftAdapter;
    /**
     * Backs leftAdapter. It holds the same bean objects as datas after loading, so selection flags
     * set through either list are seen by both.
     */
    private List<ZhongshuoHaoColumBean.DatasBean> leftItems = new ArrayList<>();
    /**
     * Backs horAdapter and is cleared and refilled in place. Replacing the list object would leave
     * the adapter showing the old list.
     */
    private List<ZhongshuoHaoColumBean.DatasBean.DatasSecondBean> rightItems = new ArrayList<>();
    private List<ZhongshuoHaoColumBean.DatasBean> datas;
    /**
     * Tabs of the currently selected top-level category. After loading or a left click this is the
     * same list object the category bean returns.
     */
    private List<ZhongshuoHaoColumBean.DatasBean.DatasSecondBean> secondLevelCates;
    private RecyclerView rightRecyclerView;
    private LinearLayoutManager rightLayoutManager;
    private HealthNumHorAdapter horAdapter;
    private MyViewPager viewPager;//ViewPager控件
    private FragmentTabAdapter pagerAdapter;
    /**
     * One fragment per entry in rightItems, added in the same order, so pager page i always
     * belongs to tab i.
     */
    private List<Fragment> fragments = new ArrayList<>();

    private int categoryId;
    private LinearLayout searchButton;
    private LinearLayout backButton;
    private LoadingView loadingView;
    private RelativeLayout contentLayout;

    /**
     * Passes the category id under the "pid" key that onCreate reads. FLAG_ACTIVITY_NEW_TASK is
     * added for non-Activity contexts because Android requires a new task when starting an
     * activity from such a context.
     */
    public static void start(Context context, int id) {
        Intent starter = new Intent(context, FileClassificationActivity.class);
        if (!(context instanceof Activity)) {
            starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        starter.putExtra("pid", id);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_classification);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        // A missing extra gives 0, which is still sent as catelogId.
        categoryId = getIntent().getIntExtra("pid", 0);
        datas = new ArrayList<>();
        // initViews must run before loadData, because the response callback uses the adapters,
        // recycler views and pager created there.
        initViews();
        loadData();
        initPlaceholder();
    }


    private void initViews() {
        contentLayout = (RelativeLayout) findViewById(R.id.rl_content);
        loadingView = new LoadingView(this);
        loadingView.setLoadingViewState(1);
        // The retry action repeats the whole request with the same categoryId.
        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
            @Override
            public void load() {
                loadData();
            }
        });
        contentLayout.addView(loadingView);
        leftRecyclerView = (RecyclerView) findViewById(R.id.recyclerView_left);
        leftLayoutManager = new LinearLayoutManager(this);
        leftLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        leftRecyclerView.setLayoutManager(leftLayoutManager);
        leftAdapter = new HealthNumMoreAdapter(this, leftItems);
        leftAdapter.setOnItemClickListener(this);
        leftRecyclerView.setAdapter(leftAdapter);
        leftRecyclerView.setItemAnimator(new FollowRecommendRecyclerAnimator());

        rightRecyclerView = (RecyclerView) findViewById(R.id.recyclerView_right);
        rightLayoutManager = new LinearLayoutManager(this);
        rightLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rightRecyclerView.setLayoutManager(rightLayoutManager);
        horAdapter = new HealthNumHorAdapter(this, rightItems);
        horAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Keeps the pager and the strip in step. For example, tapping tab 2 of 4 shows
                // page 2, sets the flag on tab 2 only and clears it on tabs 0, 1 and 3. The set
                // calls store back the same object they read.
                viewPager.setCurrentItem(position);
                for (int i = 0; i < rightItems.size(); i++) {
                    if (i == position) {
                        ZhongshuoHaoColumBean.DatasBean.DatasSecondBean datasSecondBean = rightItems.get(i);
                        datasSecondBean.setSelect(true);
                        rightItems.set(i, datasSecondBean);
                    } else {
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

        viewPager = (MyViewPager) findViewById(R.id.vp_pager);
        viewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {

            }
        });
        searchButton = (LinearLayout) findViewById(R.id.actionbar_share);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the search screen with a fixed mode value and a hint text.
                MainSearchActivity.start(FileClassificationActivity.this, 6, "请输入关键词");
            }
        });

        backButton = (LinearLayout) findViewById(R.id.btn_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void loadData() {
        // The request carries categoryId as catelogId, and its result is parsed into
        // ZhongshuoHaoColumBean before onItemBound runs.
        ApiRequest request = new ApiRequest(FilePaths.ApiUrls.ct)
                .withCancelSign(197)
                .setCallback(new ItemCallback() {

                    @Override
                    protected void onItemBound(int index, HttpResponse response) {
                        // Success needs HTTP 200, a non-null parsed result and code 0 in the body.
                        // Every other outcome puts the loading view in state 2.
                        if (response.getStatusCode() == 200 && response.getResult() != null) {
                            ZhongshuoHaoColumBean bean = (ZhongshuoHaoColumBean) response.getResult();
                            if (bean.getCode() == 0) {
                                datas = bean.getDatas();
                                // The server picks the starting category and tab, as indexes into
                                // the returned lists; one out of range falls back to the first.
                                int position = bean.getFirstPosition();
                                int secPosition = bean.getSecPostion();
                                // These scrolls use the server's raw indexes before they are
                                // range-checked below.
                                leftRecyclerView.scrollToPosition(position);
                                rightRecyclerView.scrollToPosition(secPosition);
                                // A null or empty category list is shown with state 3, which is
                                // kept apart from the state 2 used for failures.
                                if (datas != null && datas.size() > 0) {
                                    leftItems.addAll(datas);
                                    // Example: with 3 categories, a server position of 5 or -1
                                    // becomes 0.
                                    if (position < 0 || position >= leftItems.size()) position = 0;
                                    ZhongshuoHaoColumBean.DatasBean datasBean = leftItems.get(position);
                                    datasBean.setSelect(true);
                                    secondLevelCates = datasBean.getSecLevelCates();
                                    // A null tab list becomes an empty one, which forces
                                    // secPosition to 0 (0 >= size 0), adds no tabs and builds a
                                    // pager with no pages.
                                    if (secondLevelCates == null) secondLevelCates = new ArrayList<>();
                                    if (secPosition < 0 || secPosition >= secondLevelCates.size()) secPosition = 0;
                                    if (!secondLevelCates.isEmpty()) {
                                        ZhongshuoHaoColumBean.DatasBean.DatasSecondBean secondBean = secondLevelCates.get(secPosition);
                                        secondBean.setSelect(true);
                                        secondLevelCates.set(secPosition, secondBean);
                                    }
                                    rightItems.addAll(secondLevelCates);
                                    // Stores the normalised list back into the bean, so a later
                                    // left click on this category reads a non-null list with the
                                    // flags set here.
                                    datasBean.setSecLevelCates(secondLevelCates);
                                    leftItems.set(position, datasBean);
                                    loadingView.setVisibility(View.GONE);
                                    leftAdapter.notifyDataSetChanged();
                                    horAdapter.notifyDataSetChanged();
                                    for (int j = 0; j < secondLevelCates.size(); j++) {
                                        addFragment(secondLevelCates.get(j));
                                    }
                                    // The pager adapter is created only on this path. The left
                                    // items become clickable only after this same callback fills
                                    // them, so pagerAdapter exists before onItemClick can call
                                    // notifyDataSetChanged on it.
                                    pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments);
                                    viewPager.setAdapter(pagerAdapter);
                                    viewPager.setCurrentItem(secPosition);
                                    updateOffscreenLimit(true);
                                } else {
                                    loadingView.setLoadingViewState(3);
                                }
                            }else {
                                loadingView.setLoadingViewState(2);
                            }
                        } else {
                            loadingView.setLoadingViewState(2);
                        }
                    }

                    @Override
                    public void onItemAction(int index, HttpResponse response, int statusCode) {
                        // Failures outside the parsed response land here. The error state is shown
                        // with a reload tip chosen from the status code.
                        loadingView.setLoadingViewState(2);
                        loadingView.setTvReloadtip(statusCode);
                    }
                })
                .setResponseType(ZhongshuoHaoColumBean.class)
                .addParam("catelogId", categoryId);
        request.execute();
    }

    /**
     * addFragment 添加一个Fragment
     */
    private void addFragment(ZhongshuoHaoColumBean.DatasBean.DatasSecondBean datas) {
        // Wraps the tab's id and name as a LabelBean for the fragment's arguments. Each call
        // appends to the end of fragments, so pages follow the order of the calls.
        ZhikuDocItemBean.LabelBean zhikuDocItemBean = new ZhikuDocItemBean.LabelBean();
        zhikuDocItemBean.setCid(datas.getId());
        zhikuDocItemBean.setTitle(datas.getName());
        Bundle bundle = new Bundle();
        bundle.putSerializable("LableBean", zhikuDocItemBean);
        bundle.putBoolean("IsViewPager",true);
        bundle.putInt("ChildItemType", 1);
        ZhikuLabelDocListFragment fragment = new ZhikuLabelDocListFragment();
        fragment.setArguments(bundle);
        fragments.add(fragment);
    }

    /**
     * updateOffscreenLimit 更新预加载Fragment数量
     */
    private void updateOffscreenLimit(boolean reset) {
        // The limit equals the page count, and ViewPager keeps that many pages alive on each side
        // of the current one, so every tab's fragment is kept once it has been created.
        viewPager.setOffscreenPageLimit(fragments.size());
    }

    /**
     * 点击左侧item响应
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Looks the bean up in datas while the flags are read from it. This works because
        // leftItems holds the same objects. Clicking the category that is already selected does
        // nothing.
        ZhongshuoHaoColumBean.DatasBean datasBean = datas.get(position);
        if (!datasBean.isSelect()) {
            secondLevelCates = datasBean.getSecLevelCates();
            // Selects the first tab and clears the rest. For example, 3 tabs become [true, false,
            // false], which matches the pager being reset to page 0 below.
            for (int i = 0; i < secondLevelCates.size(); i++) {
                if (i == 0) {
                    ZhongshuoHaoColumBean.DatasBean.DatasSecondBean secondBean = secondLevelCates.get(i);
                    secondBean.setSelect(true);
                    secondLevelCates.set(i, secondBean);
                } else {
                    ZhongshuoHaoColumBean.DatasBean.DatasSecondBean secondBean = secondLevelCates.get(i);
                    secondBean.setSelect(false);
                    secondLevelCates.set(i, secondBean);
                }
            }
            rightItems.clear();
            rightItems.addAll(secondLevelCates);
            horAdapter.notifyDataSetChanged();
            // Refills the list the adapter was built with and then notifies it. The pager
            // therefore shows one fresh fragment per new tab, in the same order as rightItems.
            fragments.clear();
            for (int j = 0; j < secondLevelCates.size(); j++) {
                addFragment(secondLevelCates.get(j));
            }
            pagerAdapter.notifyDataSetChanged();//刷新ViewPager
            viewPager.setCurrentItem(0);
            //处理左侧选中效果
            for (int i = 0; i < leftItems.size(); i++) {
                // Clearing every other flag keeps exactly one category marked. That is what lets
                // the isSelect check above skip a repeated click and still allow switching back to
                // a category later.
                if (i == position) {
                    ZhongshuoHaoColumBean.DatasBean datasBean1 = leftItems.get(i);
                    datasBean1.setSelect(true);
                    leftItems.set(i, datasBean1);
                } else {
                    ZhongshuoHaoColumBean.DatasBean datasBean1 = leftItems.get(i);
                    datasBean1.setSelect(false);
                    leftItems.set(i, datasBean1);
                }
            }
            adapter.notifyDataSetChanged();//刷新左边列表
        }
    }

    private void initPlaceholder() {
    }
}
