/*
 * Shows an e-book category browser: a vertical list of first-level categories on the left, a
 * horizontal strip of that category's second-level entries, and a pager with one list fragment per
 * second-level entry. onCreate reads the launch extras, builds the views, then loadData fetches
 * the category tree for pid and fills all three. Tapping a left entry replaces the strip and
 * rebuilds the fragments, and tapping a strip entry moves the pager to the same index. The select
 * flags on the beans are the shared state that both adapters draw from, and the loading view
 * covers the content until data arrives.
 */
package com.pelmevo.zgjkj.activitys.college;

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
import android.widget.TextView;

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
import com.pelmevo.zgjkj.fragments.xueyuan.EbookClassificationListFragment;
import com.pelmevo.zgjkj.nohttp.net4001.ApiRequest;
import com.pelmevo.zgjkj.nohttp.net4001.HttpResponse;
import com.pelmevo.zgjkj.nohttp.net4001.ItemCallback;
import com.pelmevo.zgjkj.ui.anim.followrecommend.FollowRecommendRecyclerAnimator;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.FilePaths;
import com.pelmevo.zgjkj.weight.MyViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 在线阅览的列表页面
 */
public class EbookClassificationListActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    private RecyclerView leftRecyclerView, rightRecyclerView;
    private LinearLayoutManager leftLayoutManager, rightLayoutManager;
    private HealthNumMoreAdapter leftAdapter;
    private HealthNumHorAdapter rightAdapter;
    /**
     * Both item lists are handed to their adapters by reference, so they are changed in place and
     * each change is followed by a notify call.
     */
    private List<ZhongshuoHaoColumBean.DatasBean> leftItems = new ArrayList<>();
    private List<ZhongshuoHaoColumBean.DatasBean.DatasSecondBean> rightItems = new ArrayList<>();
    private LinearLayout backLayout, shareLayout;
    private MyViewPager viewPager;
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentTabAdapter fragmentAdapter;
    private RelativeLayout contentLayout;
    private LoadingView loadingView;
    /**
     * Raw first-level list from the last successful response; onItemClick indexes it with the left
     * adapter position.
     */
    private List<ZhongshuoHaoColumBean.DatasBean> datas;
    private TextView moreItemView;
    /**
     * Second-level entries of the currently selected first-level category; the fragments list is
     * built from it in the same order.
     */
    private List<ZhongshuoHaoColumBean.DatasBean.DatasSecondBean> secondLevelCates;
    private int pid;
    /**
     * fromType, classId and source are not used here except to be copied into every fragment's
     * arguments in addFragment.
     */
    private int fromType = 0;
    private int classId = -1;
    private int source = 0;
    private RelativeLayout rightContainer;

    /**
     * FLAG_ACTIVITY_NEW_TASK is added only for a non-Activity context, which Android requires when
     * starting an activity from outside an activity; source is not put, so it reads as 0.
     */
    public static void start(Context context, int pid) {
        Intent intent = new Intent(context, EbookClassificationListActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("pid",pid);
        context.startActivity(intent);
    }

    /**
     * Same as start but also puts source, which each fragment later receives under the key
     * "source".
     */
    public static void startWithSource(Context context, int pid, int source) {
        Intent intent = new Intent(context, EbookClassificationListActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("pid",pid);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_classification);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        // Missing extras fall back to pid 0, fromType 0, classId -1 and source 0; neither start
        // helper puts "fromTye" or "classId", so those keep their defaults unless a caller builds
        // its own intent.
        pid = getIntent().getIntExtra("pid", 0);
        fromType = getIntent().getIntExtra("fromTye", 0);
        classId = getIntent().getIntExtra("classId", -1);
        source = getIntent().getIntExtra("source", 0);
        datas = new ArrayList<>();
        // initViews must run before loadData, because the response callback uses the adapters,
        // pager and loading view it creates.
        initViews();
        loadData();
        initListeners();
    }

    private void initViews() {
        contentLayout = (RelativeLayout) findViewById(R.id.rl_content);
        loadingView = new LoadingView(this);
        loadingView.setLoadingViewState(1);
        // Tapping the loading view on a failure state simply repeats the whole request.
        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
            @Override
            public void load() {
                loadData();
            }
        });

        // Added on top of the content layout so it hides the lists until loadData sets it to GONE.
        contentLayout.addView(loadingView);
        leftRecyclerView = (RecyclerView) findViewById(R.id.recyclerView_left);
        leftLayoutManager = new LinearLayoutManager(this);
        leftLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        leftRecyclerView.setLayoutManager(leftLayoutManager);
        leftAdapter = new HealthNumMoreAdapter(this, leftItems);
        leftAdapter.setOnItemClickListener(this);
        leftRecyclerView.setAdapter(leftAdapter);
        leftRecyclerView.setItemAnimator(new FollowRecommendRecyclerAnimator());
        rightContainer = (RelativeLayout) findViewById(R.id.recyclerView_right_rl);
        rightRecyclerView = (RecyclerView) findViewById(R.id.recyclerView_right);
        rightLayoutManager = new LinearLayoutManager(this);
        rightLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rightRecyclerView.setLayoutManager(rightLayoutManager);
        rightAdapter = new HealthNumHorAdapter(this, rightItems);
        // The pager is moved to the tapped index directly, which works because fragments are built
        // in the same order as rightItems.
        rightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                viewPager.setCurrentItem(position);
                // Sets the select flag on the tapped entry and clears it on all others, so exactly
                // one strip entry shows selected.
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
        rightRecyclerView.setAdapter(rightAdapter);
        rightRecyclerView.setItemAnimator(new FollowRecommendRecyclerAnimator());
        viewPager = (MyViewPager) findViewById(R.id.viewpager);
        viewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {

            }
        });
        // The share button in the action bar opens the search screen instead of sharing.
        shareLayout = (LinearLayout) findViewById(R.id.actionbar_share);

        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainSearchActivity.start(EbookClassificationListActivity.this, 2, "请输入关键词");
            }
        });
        backLayout = (LinearLayout) findViewById(R.id.activity_detail_back);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        moreItemView = (TextView) findViewById(R.id.actionbar_moreitem);
    }

    /**
     * Requests the category tree for catelogId = pid and parses the body as ZhongshuoHaoColumBean;
     * withCancelSign tags the request with 199.
     */
    private void loadData() {
        new ApiRequest(FilePaths.ApiUrls.ebookCategoryUrl)
                .withCancelSign(199)
                .setCallback(new ItemCallback() {

                    @Override
                    protected void onItemBound(int responseCode, HttpResponse o) {
                        // Content is shown only for HTTP 200, a parsed result and a body code of
                        // 0; each other case sets loading state 2.
                        if (o.getResponseCode() == 200 && o.getResult() != null) {
                            ZhongshuoHaoColumBean responseObj = (ZhongshuoHaoColumBean) o.getResult();
                            if (responseObj.getCode() == 0) {
                                // The more button is visible only when getConnerDatas has two or
                                // more entries.
                                if (responseObj.getConnerDatas() != null && responseObj.getConnerDatas().size() > 1) {
                                    moreItemView.setVisibility(View.VISIBLE);
                                } else {
                                    moreItemView.setVisibility(View.GONE);
                                }
                                datas = responseObj.getDatas();
                                // The server chooses the first and second level to open on, as
                                // indices into datas and into that entry's second-level list; one
                                // out of range falls back to the first.
                                int firstPosition = responseObj.getFirstPosition();
                                int secPostion = responseObj.getSecPostion();
                                // These scrolls use the raw server indices, before they are
                                // clamped below.
                                leftRecyclerView.scrollToPosition(firstPosition);
                                rightRecyclerView.scrollToPosition(secPostion);
                                if (datas != null && datas.size() > 0) {
                                    // The left list is appended to, not replaced; the loading view
                                    // is hidden after this success, so its retry does not run a
                                    // second time.
                                    leftItems.addAll(datas);
                                    // Example: with 3 first-level entries and firstPosition 5, the
                                    // index falls back to 0 and entry 0 is selected.
                                    if (firstPosition < 0 || firstPosition >= leftItems.size()) firstPosition = 0;
                                    ZhongshuoHaoColumBean.DatasBean datasBean = leftItems.get(firstPosition);
                                    datasBean.setSelect(true);
                                    secondLevelCates = datasBean.getSecLevelCates();
                                    // A missing second-level list is treated as empty so the size
                                    // checks and loops below work.
                                    if (secondLevelCates == null) secondLevelCates = new ArrayList<>();
                                    if (secPostion < 0 || secPostion >= secondLevelCates.size()) secPostion = 0;
                                    // With no second-level entries nothing is selected, the strip
                                    // collapses to height 0 and the pager gets an adapter with no
                                    // pages.
                                    if (!secondLevelCates.isEmpty()) {
                                        ZhongshuoHaoColumBean.DatasBean.DatasSecondBean datasSecondBean = secondLevelCates.get(secPostion);
                                        datasSecondBean.setSelect(true);
                                        secondLevelCates.set(secPostion, datasSecondBean);
                                    }
                                    rightItems.addAll(secondLevelCates);
                                    updateRightContainerHeight();
                                    // Writes the possibly replaced list back onto the bean and the
                                    // bean back into leftItems.
                                    datasBean.setSecLevelCates(secondLevelCates);
                                    leftItems.set(firstPosition, datasBean);
                                    loadingView.setVisibility(View.GONE);
                                    leftAdapter.notifyDataSetChanged();
                                    rightAdapter.notifyDataSetChanged();
                                    // One fragment per second-level entry, in list order, so pager
                                    // index and strip index stay equal.
                                    for (int i = 0; i < secondLevelCates.size(); i++) {
                                        addFragment(secondLevelCates.get(i));
                                    }
                                    fragmentAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments);
                                    viewPager.setAdapter(fragmentAdapter);
                                    viewPager.setCurrentItem(secPostion);
                                    // Makes the offscreen limit equal to the page count, so the
                                    // pager keeps every page.
                                    updateOffscreenLimit(true);
                                } else {
                                    // State 3 is used only when the request succeeded but returned
                                    // no first-level entries.
                                    loadingView.setLoadingViewState(3);
                                }
                            } else {
                                loadingView.setLoadingViewState(2);
                            }
                        } else {
                            loadingView.setLoadingViewState(2);
                        }
                    }

                    @Override
                    public void onItemAction(int responseCode, HttpResponse o, int what) {
                        loadingView.setLoadingViewState(2);
                        loadingView.setTvReloadtip(what);
                    }

                })
                .setResponseType(ZhongshuoHaoColumBean.class)
                .addParam("catelogId", pid)
                .execute();
    }

    /**
     * Wraps one second-level entry's id and name in a label bean and puts it, with the shared
     * launch values, in the bundle the fragment reads. It only appends to fragments; the caller
     * must notify or create the pager adapter afterwards.
     */
    private void addFragment(ZhongshuoHaoColumBean.DatasBean.DatasSecondBean datasSecondBean) {

        ZhikuDocItemBean.LabelBean bean = new ZhikuDocItemBean.LabelBean();
        bean.setCid(datasSecondBean.getId());
        bean.setTitle(datasSecondBean.getName());
        Bundle bundle = new Bundle();
        bundle.putSerializable("LableBean", bean);
        bundle.putBoolean("IsViewPager", true);
        bundle.putInt("ChildItemType", 1);
        bundle.putInt("IsXuanXiuOrBiXiu", fromType);
        bundle.putInt("source", source);
        bundle.putInt("BanjiId", classId);
        EbookClassificationListFragment fragment = new EbookClassificationListFragment();
        fragment.setArguments(bundle);
        fragments.add(fragment);
    }

    /**
     * The parameter is not read; the limit is always the current fragment count.
     */
    private void updateOffscreenLimit(boolean Pageloading) {
        viewPager.setOffscreenPageLimit(fragments.size());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ZhongshuoHaoColumBean.DatasBean data = datas.get(position);
        if (!data.isSelect()) {
            secondLevelCates = data.getSecLevelCates();
            for (int i = 0; i < secondLevelCates.size(); i++) {
                if (i == 0) {
                    ZhongshuoHaoColumBean.DatasBean.DatasSecondBean datasSecondBean = secondLevelCates.get(i);
                    datasSecondBean.setSelect(true);
                    secondLevelCates.set(i, datasSecondBean);
                } else {
                    ZhongshuoHaoColumBean.DatasBean.DatasSecondBean datasSecondBean = secondLevelCates.get(i);
                    datasSecondBean.setSelect(false);
                    secondLevelCates.set(i, datasSecondBean);
                }
            }
            // Clears and refills instead of reassigning, because rightAdapter holds this list
            // object.
            rightItems.clear();
            rightItems.addAll(secondLevelCates);
            updateRightContainerHeight();
            rightAdapter.notifyDataSetChanged();
            fragments.clear();
            for (int i = 0; i < secondLevelCates.size(); i++) {
                addFragment(secondLevelCates.get(i));
            }
            fragmentAdapter.notifyDataSetChanged();
            viewPager.setCurrentItem(0);

            // Moves the left select flag to the tapped entry only; the earlier isSelect check
            // depends on this flag.
            for (int i = 0; i < leftItems.size(); i++) {
                if (i == position) {
                    ZhongshuoHaoColumBean.DatasBean datasBean = leftItems.get(i);
                    datasBean.setSelect(true);
                    leftItems.set(i, datasBean);
                } else {
                    ZhongshuoHaoColumBean.DatasBean datasBean = leftItems.get(i);
                    datasBean.setSelect(false);
                    leftItems.set(i, datasBean);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows the strip at 54dp only when there are at least two second-level entries; with zero or
     * one it gets height 0, since a single entry needs no switching. The cast requires the
     * container's parent to be a LinearLayout.
     */
    public void updateRightContainerHeight() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rightContainer.getLayoutParams();
        if (rightItems != null && rightItems.size() > 1) {
            layoutParams.height = DeviceInfo.dpToPx(this, 54.0F);
        } else {
            layoutParams.height = 0;
        }
        rightContainer.setLayoutParams(layoutParams);
    }

    private void initListeners() {
    }
}
