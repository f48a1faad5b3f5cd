/*
 * Shows two switchable lists of the current member's college courses: a study tab filled from
 * locally stored lessons looked up by the session memcard, and a buy tab filled page by page from
 * a network request. Tab clicks go through onClick to showStudyTab or showBuyTab, which swap the
 * two refresh layouts and loading views, recolour the tabs and record the choice in currentTab.
 * The buy list is fetched whenever the buy tab is shown while its list is empty, and is then
 * extended by the recycler's load-more callback. Both fetch paths share buyCourses, pageIndex and
 * lastPushTime, so a refresh resets the paging before later pages are requested. EventBus
 * registration in onCreate, undone in onDestroy, lets other screens close this one or make it
 * reload the study list.
 */
package com.pelmevo.zgjkj.activitys.college;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.adapters.MyCollegeCurriculumListAdapter;
import com.pelmevo.zgjkj.adapters.MyCollegeStudyListAdapter;
import com.pelmevo.zgjkj.beans.CollegeListBean;
import com.pelmevo.zgjkj.beans.CollegeMainBean;
import com.pelmevo.zgjkj.beans.CollegeMyStudyLessonBean;
import com.pelmevo.zgjkj.data.AppDataManager;
import com.pelmevo.zgjkj.eventbusclick.MyCollegeEvent;
import com.pelmevo.zgjkj.nohttp.net4001.ApiRequest;
import com.pelmevo.zgjkj.nohttp.net4001.HttpResponse;
import com.pelmevo.zgjkj.nohttp.net4001.ItemCallback;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.utils.FilePaths;
import com.pelmevo.zgjkj.utils.SoundPoolManager;
import com.pelmevo.zgjkj.utils.UserSession;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.ypy.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MyCollegeCurriculumActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout studyTab;
    private TextView studyTabText;
    private View studyIndicator;
    private LinearLayout buyTab;
    private TextView buyTabText;
    private View buyIndicatorView;

    private ViewGroup contentContainer2;

    private LoadingView studyLoadingView;
    private LoadingView buyLoadingView;

    /**
     * 0 while the study tab is shown and 1 for the buy tab; the refresh callback reads it so an
     * empty-result placeholder appears only if the buy tab is still the one on screen.
     */
    private int currentTab;

    private SwipeMenuRecyclerView studyRecyclerView;
    private SwipeMenuRecyclerView buyRecyclerView;

    private SwipeRefreshLayout studyRefreshLayout;
    private SwipeRefreshLayout buyRefreshLayout;

    private LinearLayoutManager layoutManager;
    private LoadMoreFooter loadMoreFooter;
    /**
     * May be null after onCreate if the data manager returns nothing; the refresh paths create a
     * list when it is null, and the study adapter is bound to this same list object, which is why
     * it is cleared and refilled instead of replaced.
     */
    private List<CollegeMyStudyLessonBean> studyLessons;

    private MyCollegeCurriculumListAdapter buyAdapter;
    /**
     * The buy adapter holds this exact list, so it is only ever cleared and appended to; replacing
     * it would leave the adapter showing a stale list.
     */
    private List<CollegeMainBean.CollegeMainListBean.Courses> buyCourses = new ArrayList<>();
    private MyCollegeStudyListAdapter studyAdapter;

    /**
     * Next page to request; it starts at 1 and each successful page moves it on, so after a
     * refresh and one load-more it is 3.
     */
    private int pageIndex = 1;
    /**
     * Server time from the last successful page, sent back as the pushtime parameter; a refresh
     * resets it to 0 before requesting page 1.
     */
    private long lastPushTime = 0l;

    private boolean isPullRefresh;//是否是通过下拉刷新刷新数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_college_curriculum);
        EventBus.getDefault().register(this);
        // The study list comes from local storage keyed by the current session's memcard, not from
        // the network.
        studyLessons = AppDataManager.getInstance().getMyStudyLessonByMemcard(UserSession.getInstance().getMemcard());
        initViews();
    }

    /**
     * Reloads the buy list from page 1, replacing its contents on success, and is called from the
     * swipe refresh, the buy loading view's retry listener and the first showing of an empty buy
     * tab.
     */
    private void refreshBuyCourses() {
        // Resetting before the request is built matters because addParam reads lastPushTime and
        // pageIndex when the chain runs, so this request always sends pushtime 0 and page 1.
        lastPushTime = 0l;
        pageIndex = 1;
        FilePaths.ApiUrls mApiUrls = null;
        ApiRequest apiRequest = new ApiRequest(mApiUrls.cn);
        // The refresh and load-more requests both use cancel sign 194 and the same response type.
        apiRequest.withCancelSign(194).setResponseType(CollegeListBean.class).setCallback(new ItemCallback() {
            @Override
            protected void onItemBound(int what, final HttpResponse response) {
                // A non-200 response counts as failure: the loading view, if showing, gets state
                // 2, otherwise a toast is shown; either way the refresh spinner stops and the
                // paging fields stay reset.
                if (response.getResponseCode() != 200) {
                    if (buyLoadingView.getVisibility() == View.VISIBLE) {
                        buyLoadingView.setLoadingViewState(2);
                    } else {
                        showToast("刷新失败，请重试");
                    }
                    buyRefreshLayout.setRefreshing(false);
                    return;
                }
                final CollegeListBean body = (CollegeListBean) response.getResult();
                // Only a parsed body with a non-null list replaces the contents; a null body or
                // list leaves buyCourses untouched.
                if (body != null && body.getDatas() != null) {
                    buyCourses.clear();
                    // Sounds are unloaded only on a successful swipe-triggered refresh; the flag
                    // is cleared here, so a refresh started from the tab or the retry listener
                    // skips this.
                    if (isPullRefresh) {
                        SoundPoolManager.getInstance().unloadSounds();
                        isPullRefresh = false;
                    }
                    buyCourses.addAll(body.getDatas());
                    // A non-empty first page tells the recycler more may follow and hides the
                    // loading view; an empty one marks the end of data.
                    if (body.getDatas().size() > 0) {
                        buyRecyclerView.loadMoreFinish(false, true);
                        buyLoadingView.setVisibility(View.GONE);
                    } else {
                        buyRecyclerView.loadMoreFinish(true, false);
                        // The no-data placeholder is shown only when the buy tab is the current
                        // tab, so a reply arriving after switching back to study does not cover
                        // the study list.
                        if (currentTab == 1) {
                            buyLoadingView.setLoadingViewState(3);
                            buyLoadingView.setNoData(10);
                            buyLoadingView.setVisibility(View.VISIBLE);
                        }
                    }
                    buyAdapter.notifyDataSetChanged();
                    // After a successful page 1, lastPushTime takes the server time and pageIndex
                    // becomes 2, ready for the first load-more.
                    lastPushTime = body.getGettime();
                    pageIndex++;
                } else {
                    // The body was missing: the view is set to state 2 only if already visible; no
                    // toast is shown in this case.
                    if (buyLoadingView.getVisibility() == View.VISIBLE) {
                        buyLoadingView.setLoadingViewState(2);
                    }
                }
                buyRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onItemAction(int what, HttpResponse response, int statucode) {
                if (buyLoadingView.getVisibility() == View.VISIBLE) {
                    buyLoadingView.setLoadingViewState(2);
                    buyLoadingView.setTvReloadtip(statucode);
                } else {
                    showToast("请求失败，请重试");
                }
                buyRefreshLayout.setRefreshing(false);
            }

            @Override
            @RequiresApi(api = 21)
            protected void onPositionChanged(int what) {
                super.onPositionChanged(what);
            }
        }).addParam("pushtime", lastPushTime).addParam("page", pageIndex)
                .execute();
    }

    /**
     * Appends the next page to the buy list using the current pageIndex and lastPushTime, which a
     * previous successful refresh or load-more has advanced.
     */
    private void loadMoreBuyCourses() {
        FilePaths.ApiUrls mApiUrls = null;
        ApiRequest apiRequest = new ApiRequest(mApiUrls.cn);
        apiRequest.withCancelSign(194).setResponseType(CollegeListBean.class).setCallback(new ItemCallback() {
            @Override
            protected void onItemBound(int what, final HttpResponse response) {
                // On any failure the footer is armed with a retry listener; since pageIndex and
                // lastPushTime were not advanced, a retry requests the same page again.
                if (response.getResponseCode() != 200) {
                    // The retry listener first detaches itself and shows the loading state so a
                    // second tap cannot start a duplicate request while this one runs.
                    loadMoreFooter.onWaitToLoadMore(new SwipeMenuRecyclerView.LoadMoreListener() {
                        @Override
                        public void onLoadMore() {
                            loadMoreFooter.onWaitToLoadMore(null);
                            loadMoreFooter.onLoading();
                            loadMoreBuyCourses();
                        }
                    });
                    buyRecyclerView.loadMoreError(404, "加载失败,点击重试");
                    showToast("加载失败，点击底部重试");
                    return;
                }
                final CollegeListBean body = (CollegeListBean) response.getResult();
                // A successful page is appended, never replacing earlier pages; an empty page ends
                // paging with a "no more data" message on the footer.
                if (body != null && body.getDatas() != null) {
                    buyCourses.addAll(body.getDatas());
                    if (body.getDatas().size() > 0) {
                        buyRecyclerView.loadMoreFinish(false, true);
                    } else {
                        buyRecyclerView.loadMoreFinish(true, false);
                        buyRecyclerView.loadMoreError(400, "没有更多数据了");
                    }
                    buyAdapter.notifyDataSetChanged();
                    // The loading view is hidden here as well, so a page arriving by load-more
                    // also clears any placeholder left over from an empty refresh.
                    buyLoadingView.setVisibility(View.GONE);
                    // Paging advances only on success, e.g. a page-2 reply sets pageIndex to 3 and
                    // lastPushTime to that reply's server time.
                    lastPushTime = body.getGettime();
                    pageIndex++;
                } else {
                    // The body was missing: the same retry footer as a non-200 reply is installed,
                    // but no toast is shown.
                    loadMoreFooter.onWaitToLoadMore(new SwipeMenuRecyclerView.LoadMoreListener() {
                        @Override
                        public void onLoadMore() {
                            loadMoreFooter.onWaitToLoadMore(null);
                            loadMoreFooter.onLoading();
                            loadMoreBuyCourses();
                        }
                    });
                    buyRecyclerView.loadMoreError(404, "加载失败,点击重试");
                }
            }

            @Override
            public void onItemAction(int what, HttpResponse response, int statucode) {
                loadMoreFooter.onWaitToLoadMore(new SwipeMenuRecyclerView.LoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        loadMoreFooter.onWaitToLoadMore(null);
                        loadMoreFooter.onLoading();
                        loadMoreBuyCourses();
                    }
                });
                buyRecyclerView.loadMoreError(404, "加载失败,点击重试");
                showToast("加载失败，点击底部重试");
            }

            @Override
            @RequiresApi(api = 21)
            protected void onPositionChanged(int what) {
                super.onPositionChanged(what);
            }
        }).addParam("pushtime", lastPushTime).addParam("page", pageIndex)
                .execute();
    }

    /**
     * The title bar and the study loading view must exist before initBuyViews and initStudyViews
     * run, since initStudyViews sets that loading view's state; the tab views are looked up last.
     */
    private void initViews() {
        initTitleBar();
        contentContainer2 = findViewById(R.id.activity_my_college_content);
        // The study loading view is created eagerly and added to the content container, while the
        // buy loading view is created only on the first showBuyTab with an empty list.
        studyLoadingView = new LoadingView(this);
        studyLoadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
            @Override
            public void load() {

            }
        });
        contentContainer2.addView(studyLoadingView);

        initBuyViews();
        initStudyViews();
        studyTab = findViewById(R.id.ll_my_study);
        studyTab.setOnClickListener(this);
        studyTabText = findViewById(R.id.tv_my_study);
        studyIndicator = findViewById(R.id.view_my_study);
        buyTab = findViewById(R.id.ll_my_buy);
        buyTab.setOnClickListener(this);
        buyTabText = findViewById(R.id.tv_my_buy);
        buyIndicatorView = findViewById(R.id.view_my_buy);
    }

    /**
     * Posted by other screens through EventBus; flag 101 closes this screen and any other flag is
     * ignored.
     */
    public void onEventMainThread(MyCollegeEvent event) {
        if (event.getFlag() == 101) {
            finish();
        }
    }

    /**
     * Sets up the study list, showing either the adapter or the no-data placeholder depending on
     * what onCreate loaded.
     */
    private void initStudyViews() {
        studyRefreshLayout = findViewById(R.id.refreshLayout_study);
        studyRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.zixun_tab_select));
        studyRecyclerView = (SwipeMenuRecyclerView) findViewById(R.id.rv_my_curriculum);
        studyRecyclerView.setHasFixedSize(true);
        // Both lists turn off the extra off-screen view cache, so views leaving the screen go
        // straight back to the recycled pool.
        studyRecyclerView.setItemViewCacheSize(0);
        studyRecyclerView.setItemAnimator(new DefaultItemAnimator());
        layoutManager = new LinearLayoutManager(getApplicationContext());
        studyRecyclerView.setLayoutManager(layoutManager);
        // The study adapter is created only when there are lessons; with none, the placeholder is
        // shown and the adapter is left null until a reload finds data.
        if (studyLessons != null && studyLessons.size() > 0) {
            studyLoadingView.setVisibility(View.GONE);
            initStudyAdapter();
        } else {
            studyLoadingView.setLoadingViewState(3);
            studyLoadingView.setNoData(11);
            studyLoadingView.setVisibility(View.VISIBLE);
        }
        // Pull-to-refresh on the study tab waits one second on a background thread, then rereads
        // local storage on the UI thread, where the views and lists may be touched.
        studyRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1000);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                List<CollegeMyStudyLessonBean> lessons = AppDataManager.getInstance().getMyStudyLessonByMemcard(UserSession.getInstance().getMemcard());
                                // studyLessons may be null if onCreate found nothing; a list is
                                // created here and the adapter built below uses it from then on.
                                if (studyLessons == null) {
                                    studyLessons = new ArrayList<>();
                                }
                                studyLessons.clear();
                                if (lessons != null) {
                                    studyLessons.addAll(lessons);
                                }
                                if (studyAdapter != null) {
                                    studyAdapter.notifyDataSetChanged();
                                } else if (studyLessons.size() > 0) {
                                    initStudyAdapter();
                                }
                                // The placeholder is hidden when lessons now exist but is not
                                // reshown when the reload comes back empty.
                                if (studyLessons.size() > 0) {
                                    studyLoadingView.setVisibility(View.GONE);
                                }
                                studyRefreshLayout.setRefreshing(false);
                                SoundPoolManager.getInstance().unloadSounds();
                            }
                        });
                    }
                }).start();
            }
        });
        // The study list gets its own footer, separate from the buy tab's loadMoreFooter field.
        LoadMoreFooter studyLoadMoreFooter = new LoadMoreFooter(getApplicationContext());
        studyRecyclerView.addFooterView(studyLoadMoreFooter);
        studyRecyclerView.setLoadMoreView(studyLoadMoreFooter);
        studyRecyclerView.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {

            }
        });
    }

    /**
     * Builds the buy list with an adapter over buyCourses right away, so later refresh and
     * load-more calls only need to change the list and notify.
     */
    private void initBuyViews() {
        buyRefreshLayout = findViewById(R.id.refreshLayout_buy);
        buyRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.zixun_tab_select));
        buyRecyclerView = (SwipeMenuRecyclerView) findViewById(R.id.rv_buy_curriculum);
        buyRecyclerView.setHasFixedSize(true);
        buyRecyclerView.setItemViewCacheSize(0);
        buyRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // layoutManager is reassigned here and again in initStudyViews, so after initViews it
        // refers to the study list's manager.
        layoutManager = new LinearLayoutManager(getApplicationContext());
        buyRecyclerView.setLayoutManager(layoutManager);
        buyAdapter = new MyCollegeCurriculumListAdapter(this, buyCourses);
        buyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MyCollegeCurriculumActivity.this, CollegeCurriculumActivity.class);
                // The click position indexes buyCourses directly, so it depends on the adapter
                // showing this list in the same order.
                intent.putExtra("courseId", buyCourses.get(position).getCourseId());
                CollegeCurriculumActivity.launchActivity(MyCollegeCurriculumActivity.this, intent);
            }
        });
        buyRecyclerView.setAdapter(buyAdapter);
        buyRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Marks the refresh as swipe-triggered so the success path unloads sounds; the
                // spinner is stopped by the callback on success or failure.
                isPullRefresh = true;
                refreshBuyCourses();
            }
        });
        // Kept in a field because the load-more failure paths reattach retry listeners to this
        // footer.
        loadMoreFooter = new LoadMoreFooter(getApplicationContext());
        buyRecyclerView.addFooterView(loadMoreFooter);
        buyRecyclerView.setLoadMoreView(loadMoreFooter);
        buyRecyclerView.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMoreBuyCourses();
            }
        });
    }

    /**
     * The back icon shares this class's onClick, which finishes the screen.
     */
    private void initTitleBar() {
        findViewById(R.id.iv_library_title_back).setOnClickListener(this);
        TextView title = findViewById(R.id.tv_library_title);
        title.setText("课程表");
    }


    /**
     * Switches to the study tab; the buy loading view may still be null if the buy tab has never
     * been shown, hence the null check.
     */
    private void showStudyTab() {
        currentTab = 0;
        buyRefreshLayout.setVisibility(View.GONE);
        studyRefreshLayout.setVisibility(View.VISIBLE);
        if (buyLoadingView != null) {
            buyLoadingView.setVisibility(View.GONE);
        }
        // The no-data placeholder is reshown whenever the study list is empty at the moment of
        // switching.
        if(studyLessons==null||studyLessons.size()==0){
            studyLoadingView.setLoadingViewState(3);
            studyLoadingView.setNoData(11);
            studyLoadingView.setVisibility(View.VISIBLE);
        }
        studyTabText.setTextColor(Color.parseColor("#0C95FF"));
        studyIndicator.setBackgroundColor(Color.parseColor("#0C95FF"));
        buyTabText.setTextColor(Color.parseColor("#222222"));
        buyIndicatorView.setBackgroundColor(Color.parseColor("#ffffff"));
    }

    /**
     * Switches to the buy tab, fetching page 1 only while buyCourses is empty, so returning to a
     * filled tab makes no request.
     */
    private void showBuyTab() {
        currentTab = 1;
        if (buyCourses.size() == 0) {
            // The buy loading view is created once and added to the content container; its retry
            // listener reruns the page-1 fetch.
            if (buyLoadingView == null) {
                buyLoadingView = new LoadingView(this);
                buyLoadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
                    @Override
                    public void load() {
                        refreshBuyCourses();
                    }
                });
                contentContainer2.addView(buyLoadingView);
            }
            // State 1 is set before the request starts; the callback later hides the view or sets
            // state 2 or 3.
            buyLoadingView.setLoadingViewState(1);
            buyLoadingView.setVisibility(View.VISIBLE);
            refreshBuyCourses();
        }
        if (studyLoadingView != null) {
            studyLoadingView.setVisibility(View.GONE);
        }
        buyRefreshLayout.setVisibility(View.VISIBLE);
        studyRefreshLayout.setVisibility(View.GONE);
        studyTabText.setTextColor(Color.parseColor("#222222"));
        studyIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
        buyTabText.setTextColor(Color.parseColor("#0C95FF"));
        buyIndicatorView.setBackgroundColor(Color.parseColor("#0C95FF"));
    }

    /**
     * Reloads the study list from local storage when any screen posts the string
     * "is_refresh_progress"; other strings are ignored.
     */
    public void onEventMainThread (String event){
        if(event.equals("is_refresh_progress")){
            List<CollegeMyStudyLessonBean> lessons = AppDataManager.getInstance().getMyStudyLessonByMemcard(UserSession.getInstance().getMemcard());
            if(studyLessons==null){
                studyLessons = new ArrayList<>();
            }
            studyLessons.clear();
            if(lessons!=null){
                studyLessons.addAll(lessons);
            }
            // Same reload logic as the study pull-to-refresh, without the delay, spinner stop or
            // sound unload.
            if(studyAdapter!=null){
                studyAdapter.notifyDataSetChanged();
            }else if(studyLessons.size()>0){
                initStudyAdapter();
            }
            if(studyLessons.size()>0){
                studyLoadingView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Binds the adapter to the studyLessons list itself, so later clear-and-add calls plus
     * notifyDataSetChanged update what is shown.
     */
    private void initStudyAdapter(){
        studyAdapter = new MyCollegeStudyListAdapter(this, studyLessons);
        studyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MyCollegeCurriculumActivity.this, CollegeCurriculumActivity.class);
                // Opens the course screen at the chosen lesson, with from_my set to 1, unlike the
                // buy list, which passes only the course id.
                intent.putExtra("courseId", studyLessons.get(position).getCourseId());
                intent.putExtra("lessonId",studyLessons.get(position).getLessonId());
                intent.putExtra("from_my",1);
                CollegeCurriculumActivity.launchActivity(MyCollegeCurriculumActivity.this, intent);
            }
        });
        studyRecyclerView.setAdapter(studyAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering balances the registration in onCreate so EventBus stops delivering events
        // to a destroyed screen.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        // Ids other than the back icon and the two tabs fall through with no effect.
        switch (v.getId()) {
            case R.id.iv_library_title_back:
                finish();
                break;
            case R.id.ll_my_study:
                showStudyTab();
                break;
            case R.id.ll_my_buy:
                showBuyTab();
                break;
        }
    }
}
