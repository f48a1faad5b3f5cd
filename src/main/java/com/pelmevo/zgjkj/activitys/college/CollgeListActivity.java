/*
 * Shows a two-level course category browser: a vertical list of top-level categories, a horizontal
 * strip with the selected category's sub categories, and a pager holding one course-list fragment
 * per sub category. The start helpers put ids into intent extras. onCreate reads them, builds the
 * views and calls loadData, which fetches the column tree and rebuilds all three lists from the
 * response. Tapping a top-level row swaps the sub categories and fragments in place, and tapping a
 * sub category moves the pager. Picking an action-sheet entry changes the filter fields and
 * reloads. The left and right lists, the fragment list and the select flags on the beans are
 * shared state that these paths keep in step.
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

import com.bitter.copyiosdialog.ActionSheetDialog;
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
import com.pelmevo.zgjkj.fragments.college.XueyuanClassCourseListFragment;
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
 * The activity is itself the click listener of the left adapter (onItemClick below), while the
 * right adapter gets an anonymous listener.
 */
public class CollgeListActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    private RelativeLayout contentLayout;
    private LoadingView loadingView;
    private TextView categoryTitle;
    private TextView moreButton;

    /**
     * These lists are cleared and refilled in place, never reassigned, so the instances given to
     * the adapter constructors stay the ones being changed.
     */
    private List<ZhongshuoHaoColumBean.DatasBean> leftItems = new ArrayList<>();
    private List<ZhongshuoHaoColumBean.DatasBean.DatasSecondBean> rightItems = new ArrayList<>();

    private RecyclerView leftRecyclerView;
    private LinearLayoutManager leftLayoutManager;
    private HealthNumMoreAdapter leftAdapter;

    private RelativeLayout rightContainer;
    private RecyclerView rightRecyclerView;
    private LinearLayoutManager rightLayoutManager;
    private HealthNumHorAdapter rightAdapter;
    private MyViewPager viewPager;
    private FragmentTabAdapter pagerAdapter;
    private LinearLayout backButton;
    private LinearLayout searchButton;


    /**
     * Holds the top-level list from the last code-0 response. onItemClick indexes it by left-list
     * position, which lines up with leftItems because leftItems is filled from it.
     */
    private List<ZhongshuoHaoColumBean.DatasBean> topLevelDatas;
    /**
     * Holds the sub categories of the top-level item currently shown in the right strip.
     */
    private List<ZhongshuoHaoColumBean.DatasBean.DatasSecondBean> secondLevelCates;
    /**
     * Holds one fragment per sub category in the same order as rightItems, so a right-list
     * position is also a pager page index.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Read from the "pid" extra and sent as the catelogId request parameter.
     */
    private int categoryId;
    private int fromType = 0;
    /**
     * Stays -1 unless the three-argument start overload supplied it; it is forwarded to each
     * fragment as BanjiId.
     */
    private int classId = -1;
    /**
     * activitiesFlag, hospitalId and topPage start at 0 and change only through the action sheet.
     * They are sent with every request and copied into each new fragment's arguments.
     */
    private int activitiesFlag = 0;
    private int hospitalId = 0;
    private int topPage = 0;
    /**
     * Non-null only while the last response had more than one corner entry; the more button does
     * nothing when it is null.
     */
    private ZhongshuoHaoColumBean columnBean;
    private ActionSheetDialog dialog;

    /**
     * FLAG_ACTIVITY_NEW_TASK is added only for non-Activity contexts, because Android needs a new
     * task to start an activity from those.
     */
    public static void start(Context context, int pid) {
        Intent intent = new Intent(context, CollgeListActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("pid", pid);
        context.startActivity(intent);
    }

    /**
     * The extra key "fromTye" must match the one read in onCreate; if either changes alone,
     * fromType silently stays 0.
     */
    public static void start(Context context, int pid, int fromType) {
        Intent intent = new Intent(context, CollgeListActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("pid", pid);
        intent.putExtra("fromTye", fromType);
        context.startActivity(intent);
    }

    /**
     * Same as the overload above, plus classId, which later reaches the fragments as BanjiId.
     */
    public static void start(Context context, int pid, int fromType, int classId) {
        Intent intent = new Intent(context, CollgeListActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("pid", pid);
        intent.putExtra("fromTye", fromType);
        intent.putExtra("classId", classId);
        context.startActivity(intent);
    }

    /**
     * The extras must be read before loadData because it sends categoryId. initViews must also run
     * first, since loadData touches loadingView at once and its callback uses the recycler views
     * and pager.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_classification);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        categoryId = getIntent().getIntExtra("pid", 0);
        fromType = getIntent().getIntExtra("fromTye", 0);
        classId = getIntent().getIntExtra("classId", -1);
        topLevelDatas = new ArrayList<>();
        initViews();
        loadData();
        initData();
    }

    /**
     * The loading view is laid over the content layout, and its reload callback reruns loadData so
     * a failed request can be retried from the screen.
     */
    private void initViews() {
        contentLayout = (RelativeLayout) findViewById(R.id.rl_content);
        loadingView = new LoadingView(this);
        loadingView.setLoadingViewState(1);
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
        rightContainer = (RelativeLayout) findViewById(R.id.recyclerView_right_rl);
        rightRecyclerView = (RecyclerView) findViewById(R.id.recyclerView_right);
        rightLayoutManager = new LinearLayoutManager(this);
        rightLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rightRecyclerView.setLayoutManager(rightLayoutManager);
        rightAdapter = new HealthNumHorAdapter(this, rightItems);
        // Moves the pager to the tapped page and leaves only that sub category selected; tapping
        // position 2 of 4 gives flags false, false, true, false.
        rightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                viewPager.setCurrentItem(position);
                for (int i = 0; i < rightItems.size(); i++) {
                    if (i == position) {
                        ZhongshuoHaoColumBean.DatasBean.DatasSecondBean secondBean = rightItems.get(i);
                        secondBean.setSelect(true);
                        rightItems.set(i, secondBean);
                    } else {
                        ZhongshuoHaoColumBean.DatasBean.DatasSecondBean secondBean = rightItems.get(i);
                        secondBean.setSelect(false);
                        rightItems.set(i, secondBean);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        rightRecyclerView.setAdapter(rightAdapter);
        rightRecyclerView.setItemAnimator(new FollowRecommendRecyclerAnimator());
        viewPager = (MyViewPager) findViewById(R.id.viewPager);
        // The transformer leaves every page untouched, so pages move without any extra effect.
        viewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View view, float position) {
            }
        });
        searchButton = (LinearLayout) findViewById(R.id.actionbar_share);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainSearchActivity.start(CollgeListActivity.this, 2 , "请输入关键词");
            }
        });
        backButton = (LinearLayout) findViewById(R.id.back_button);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        moreButton = (TextView) findViewById(R.id.actionbar_moreitem);
        categoryTitle = (TextView) findViewById(R.id.actionbar_title);
        // A new sheet is built on each tap with one entry per corner item. Picking one copies that
        // entry's activitiesFlag, hospitalId and topPage into the fields, shows its title and
        // reloads, so the choice reaches both the request and the new fragments.
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (columnBean != null && columnBean.getConnerDatas().size() > 0) {

                    dialog = new ActionSheetDialog(CollgeListActivity.this).builder();
                    for (int i = 0; i < columnBean.getConnerDatas().size(); i++) {
                        // A final copy of i is needed because the anonymous listener captures it.
                        final int pos = i;
                        dialog.addSheetItem(columnBean.getConnerDatas().get(i).getButtomTitle(), ActionSheetDialog.SheetItemColor.Black,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        activitiesFlag = columnBean.getConnerDatas().get(pos).getActivitiesFlag();
                                        hospitalId = columnBean.getConnerDatas().get(pos).getHospitalId();
                                        topPage = columnBean.getConnerDatas().get(pos).getTopPage();
                                        categoryTitle.setText("" + columnBean.getConnerDatas().get(pos).getButtomTitle());
                                        loadData();
                                    }
                                });
                    }
                    dialog.show();
                }
            }
        });
    }

    /**
     * Shows the loading view, then posts the column request with the current filter fields.
     * Because the parameters are added when loadData runs, every reload carries the latest
     * action-sheet choice.
     */
    private void loadData() {
        loadingView.setLoadingViewState(1);
        loadingView.setVisibility(View.VISIBLE);
        ApiRequest req = new ApiRequest(FilePaths.ApiUrls.collegeColumnUrl);
        req.withCancelSign(197)
                .setCallback(new ItemCallback() {
                    @Override
                    protected void onItemBound(int position, HttpResponse res) {
                        // A non-200 status, missing data or a nonzero code all end in loading
                        // state 2.
                        if (res.getStatusCode() == 200 && res.getData() != null) {
                            ZhongshuoHaoColumBean professordepart = (ZhongshuoHaoColumBean) res.getData();
                            if (professordepart.getCode() == 0) {
                                topLevelDatas = professordepart.getDatas();
                                // Both positions come from the response and are list indexes
                                // below; one outside its list falls back to the first.
                                int firstPostion = professordepart.getFirstPosition();
                                final int secPostion = professordepart.getSecPostion();
                                leftRecyclerView.scrollToPosition(firstPostion);
                                rightRecyclerView.scrollToPosition(secPostion);
                                // With an empty list the loading view switches to state 3, the
                                // previously shown lists are kept, and updateMoreButton still runs
                                // below.
                                if (topLevelDatas == null || topLevelDatas.size() <= 0) {
                                    loadingView.setLoadingViewState(3);
                                } else {
                                    // The lists are emptied and the adapters notified before
                                    // refilling, so rows and fragments from an earlier load are
                                    // dropped.
                                    leftItems.clear();
                                    rightItems.clear();
                                    fragments.clear();
                                    if (pagerAdapter != null) {
                                        pagerAdapter.notifyDataSetChanged();
                                    }
                                    rightAdapter.notifyDataSetChanged();
                                    leftAdapter.notifyDataSetChanged();
                                    leftItems.addAll(topLevelDatas);
                                    // For example, a first position of 5 with 3 top-level items
                                    // becomes 0.
                                    if (firstPostion < 0 || firstPostion >= leftItems.size()) firstPostion = 0;
                                    ZhongshuoHaoColumBean.DatasBean topBean = leftItems.get
                                            (firstPostion);
                                    topBean.setSelect(true);
                                    secondLevelCates = topBean.getSecLevelCates();
                                    // A missing sub list becomes an empty one, so the loops and
                                    // updateRightContainerHeight below see size 0 instead of null.
                                    if (secondLevelCates == null) {
                                        secondLevelCates = new ArrayList<>();
                                    }
                                    // When the index is outside the list, no sub category is
                                    // marked selected.
                                    if (secPostion >= 0 && secPostion < secondLevelCates.size()) {
                                        ZhongshuoHaoColumBean.DatasBean.DatasSecondBean secondBean =
                                                secondLevelCates.get(secPostion);
                                        secondBean.setSelect(true);
                                        secondLevelCates.set(secPostion, secondBean);
                                    }
                                    rightItems.addAll(secondLevelCates);
                                    updateRightContainerHeight();
                                    // The bean keeps the non-null list, so a later onItemClick on
                                    // this row finds a list to iterate.
                                    topBean.setSecLevelCates(secondLevelCates);
                                    leftItems.set(firstPostion, topBean);
                                    loadingView.setVisibility(View.GONE);
                                    leftAdapter.notifyDataSetChanged();
                                    rightAdapter.notifyDataSetChanged();
                                    for (int i = 0; i < secondLevelCates.size(); i++) {
                                        addFragment(secondLevelCates.get(i));
                                    }
                                    // Each load builds a new pager adapter over the refilled
                                    // fragment list.
                                    pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments);
                                    viewPager.setAdapter(pagerAdapter);
                                    viewPager.setCurrentItem(secPostion);
                                    // Sets the offscreen limit to the fragment count; the argument
                                    // is ignored.
                                    updateOffscreenPageLimit(true);
                                }
                                // Runs for every code-0 response, including an empty one, so the
                                // title and more button follow the latest corner data.
                                updateMoreButton(professordepart);
                            } else {
                                loadingView.setLoadingViewState(2);
                            }
                        } else {
                            loadingView.setLoadingViewState(2);
                        }
                    }

                    @Override
                    public void onItemAction(int position, HttpResponse res, int pref) {
                        loadingView.setLoadingViewState(2);
                        loadingView.setTvReloadtip(pref);
                    }
                }).setResponseType(ZhongshuoHaoColumBean.class)
                .addParam("catelogId", categoryId)
                .addParam("topPage", topPage)
                .addParam("activitiesFlag", activitiesFlag)
                .addParam("hospitalId", hospitalId)
                .execute();
    }

    /**
     * If the title still shows the default literal, it becomes the first corner entry's title, but
     * a title already picked from the sheet survives reloads. An empty corner list resets the
     * title to the default, and a null list leaves it unchanged. The more button shows only when
     * there are at least two entries.
     */
    private void updateMoreButton(ZhongshuoHaoColumBean columBean) {
        if (columBean.getConnerDatas() != null) {
            if (columBean.getConnerDatas().size() > 0) {
                if ("分类".equals(categoryTitle.getText().toString())) {
                    categoryTitle.setText("" + columBean.getConnerDatas().get(0).getButtomTitle());
                }
            } else {
                categoryTitle.setText("分类");
            }
        }
        if (columBean.getConnerDatas() != null && columBean.getConnerDatas().size() > 1) {
            columnBean = columBean;
            moreButton.setVisibility(View.VISIBLE);
        } else {
            columnBean = null;
            moreButton.setVisibility(View.GONE);
        }
    }

    private void initData() {

    }

    /**
     * Wraps the sub category id and name in a LabelBean and passes it with fromType, classId and
     * the filter fields as arguments. The ints are copied into the Bundle, so a fragment keeps the
     * values it was built with until a reload replaces it.
     */
    private void addFragment(ZhongshuoHaoColumBean.DatasBean.DatasSecondBean cate) {
        ZhikuDocItemBean.LabelBean labelBean = new ZhikuDocItemBean.LabelBean();
        labelBean.setCid(cate.getId());
        labelBean.setTitle(cate.getName());
        Bundle bundle = new Bundle();
        bundle.putSerializable("LableBean", labelBean);
        bundle.putBoolean("IsViewPager", true);
        bundle.putInt("ChildItemType", 1);
        bundle.putInt("IsXuanXiuOrBiXiu", fromType);
        bundle.putInt("BanjiId", classId);
        bundle.putInt("activitiesFlag", activitiesFlag);
        bundle.putInt("hospitalId", hospitalId);
        bundle.putInt("topPage", topPage);

        Fragment myCurriculumListFragment = new XueyuanClassCourseListFragment();
        myCurriculumListFragment.setArguments(bundle);
        fragments.add(myCurriculumListFragment);
    }

    /**
     * With 4 fragments the limit is 4, which keeps every page alive, so switching pages does not
     * recreate fragments.
     */
    private void updateOffscreenPageLimit(boolean notify) {
        int fragCount = fragments.size();
        viewPager.setOffscreenPageLimit(fragCount);
    }

    /**
     * Tapping the already selected row returns at once. Otherwise the tapped row's sub categories
     * replace the right strip and fragments, the first one is selected, and the pager goes back to
     * page 0. This needs a loadData response first, because it uses pagerAdapter and
     * topLevelDatas.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ZhongshuoHaoColumBean.DatasBean topDatasBean = topLevelDatas.get(position);
        if (topDatasBean.isSelect()) {
            return;
        }
        secondLevelCates = topDatasBean.getSecLevelCates();
        for (int i = 0; i < secondLevelCates.size(); i++) {
            if (i == 0) {
                ZhongshuoHaoColumBean.DatasBean.DatasSecondBean secondBean =
                        secondLevelCates.get(i);
                secondBean.setSelect(true);
                secondLevelCates.set(i, secondBean);
            } else {
                ZhongshuoHaoColumBean.DatasBean.DatasSecondBean secondBean =
                        secondLevelCates.get(i);
                secondBean.setSelect(false);
                secondLevelCates.set(i, secondBean);
            }
        }
        // rightItems is refilled before the container height is recomputed, because
        // updateRightContainerHeight reads its size.
        rightItems.clear();
        rightItems.addAll(secondLevelCates);
        updateRightContainerHeight();
        rightAdapter.notifyDataSetChanged();
        fragments.clear();
        for (int i = 0; i < secondLevelCates.size(); i++) {
            addFragment(secondLevelCates.get(i));
        }
        pagerAdapter.notifyDataSetChanged();
        viewPager.setCurrentItem(0);
        // Moves the select flag to the tapped row, so tapping row 1 of 3 gives false, true, false;
        // that flag is what the early return above checks.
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

    // The horizontal second-level bar is only shown when there is more than one sub category.
    public void updateRightContainerHeight() {
        // The cast needs the container's parent to be a LinearLayout. Collapsing to height 0
        // rather than GONE keeps the view in the layout, and the strip is 54dp tall when shown.
        LinearLayout.LayoutParams leftParams = (LinearLayout.LayoutParams) rightContainer.getLayoutParams();
        if (rightItems != null && rightItems.size() > 1) {
            leftParams.height = DeviceInfo.dpToPx(this, 54.0F);
        } else {
            leftParams.height = 0;
        }
        rightContainer.setLayoutParams(leftParams);
    }
}
