/*
 * Shows collected courses in a ListView, with pull-to-refresh and paging that starts when
 * scrolling stops. initViews builds the views, starts the first request, wires the listeners and
 * then attaches the adapter. loadData8 sends lastGetTime as its cursor. The shared flags loading,
 * loadingMore and hasMore, set by the scroll listener and by the response, decide whether a result
 * replaces or appends rows and whether another page may be fetched. A LoadingView overlay shows
 * loading, empty and error states, and tapping it reloads from the start.
 */
package com.pelmevo.zgjkj.fragments.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.college.CollegeCurriculumActivity;
import com.pelmevo.zgjkj.adapters.CollegeCommonAdapter;
import com.pelmevo.zgjkj.beans.college.CollegeOtherBean;
import com.pelmevo.zgjkj.beans.college.MyCollCourseBean;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.fragments.BaseFragment;
import com.pelmevo.zgjkj.nohttp.ApiRequests;
import com.healthcare.app.request.ResponseHandler;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.utils.SoundPoolManager;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.List;

public class MyCollectionCourse extends BaseFragment implements View.OnClickListener {
    private LoadingView loadingView;
    private SmartRefreshLayout refreshLayout;
    private ListView listView;
    private CollegeCommonAdapter adapter;
    /**
     * The cursor sent with every request: 0 asks for the start, and each non-empty page replaces
     * it with the response's gettime.
     */
    private long lastGetTime = 0;
    private boolean loading;   //是否加载中
    private boolean loadingMore; //是否加载更多
    private int lastVisiblePosition; //最后显示的item位置
    /**
     * This becomes true only when a page returns more than 20 rows.
     */
    private boolean hasMore;  //是否还有更多数据
    /**
     * The spinner row is attached only while a scroll-triggered page loads; setFinish removes it.
     */
    private View footerView;


    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        inflateLayout(R.layout.fragment_coll_course);
        initViews();
        loadData8();
        setListeners();
        adapter = new CollegeCommonAdapter(getAppContext(), R.layout.item_college_video);
        listView.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        // Resetting the cursor and the append flag makes the next response replace the whole list.
        lastGetTime = 0;
        loadingMore = false;
        loadData8();
    }

    private void setListeners() {
        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
            @Override
            public void load() {
                // A tap on the overlay does the same full reset as loadData.
                lastGetTime = 0;
                loadingMore = false;
                loadData8();
            }
        });

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // While a request is in flight, scroll stops trigger nothing, so only one page
                // request runs at a time.
                if (loading) {
                    return;
                }
                int itemsLastIndex = adapter.getCount() - 1;//数据集最后一项的索引
                int lastIndex = itemsLastIndex + 0;
                if (hasMore && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    // Prefetch threshold example: with 30 rows lastIndex is 29, so a stop with the
                    // last visible position above 19 fetches the next page.
                    if (lastVisiblePosition > (lastIndex - 10)) {
                        listView.addFooterView(footerView);
                        loadingMore = true;
                        loadData8();
                    }
                }

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The last visible position is stored for onScrollStateChanged, which does not get
                // it as an argument.
                lastVisiblePosition = (firstVisibleItem + visibleItemCount) - 1;
                // Pull-to-refresh is allowed only while the first row is at the top, so drags
                // elsewhere scroll the list.
                if (firstVisibleItem == 0) {
                    refreshLayout.setEnabled(true);
                } else {
                    refreshLayout.setEnabled(false);
                }
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions past the adapter's rows, such as the footer, are ignored.
                if (position >= adapter.getCount()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), CollegeCurriculumActivity.class);
                intent.putExtra("courseId", adapter.getItem(position).getCourseId());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                CollegeCurriculumActivity.launchActivity(activity,intent);
            }
        });
    }

    private void loadData8() {
        // The flag is cleared in setFinish.
        loading = true;
        ApiRequests.loadCollectedCourses(getAppContext(), new ResponseHandler() {

            @Override
            public void setStart(int callbackType) {
                super.setStart(callbackType);
            }

            @Override
            public void setFinish(int callbackType) {
                // This clears the busy flag so scrolling can page again, ends the refresh
                // indicator and detaches the footer if it is attached.
                loading = false;
                refreshLayout.finishRefresh();
                if (listView.getFooterViewsCount() > 0) {
                    listView.removeFooterView(footerView);
                }
            }

            @Override
            public void setSucces(int callbackType, Response response) {
                // A result is used only for callback type 142 with HTTP 200; anything else shows
                // the error state and a toast.
                if (callbackType == 142 && response.getHeaders().getResponseCode() == 200) {
                    MyCollCourseBean responses = (MyCollCourseBean) response.get();
                    if (responses != null && responses.getCode() == 0) {
                        List<CollegeOtherBean.DatasBean> mList = responses.getDatas();
                        if (mList.size() > 0) {
                            loadingView.setVisibility(View.GONE);
                            // Advances the cursor so the next scroll-triggered request continues
                            // after this page.
                            lastGetTime = responses.getGettime();
                            // Scroll-triggered loads append. First loads, refreshes and retries
                            // replace the rows.
                            if (loadingMore) {
                                adapter.append(mList);
                            } else {
                                // isRefreshing is an inherited flag; sounds are unloaded once per
                                // pull refresh, and the flag is then cleared.
                                if (isRefreshing) {
                                    SoundPoolManager.getInstance().unloadSounds();
                                    isRefreshing = false;
                                }
                                adapter.setData2(mList);
                            }
                            // For example, a page of 21 rows keeps paging on, while 20 or fewer
                            // stops it.
                            if (responses.getDatas().size() > 20) {
                                hasMore = true;
                            } else {
                                hasMore = false;
                            }
                        } else {
                            // An empty page stops paging and switches the overlay to its empty
                            // variant.
                            hasMore = false;
                            loadingView.setLoadingViewState(3);
                        }
                    } else {
                        loadingView.setVisibility(View.VISIBLE);
                        loadingView.setLoadingViewState(2);
                        // The server's own message is shown when a body exists; otherwise a
                        // generic text is shown.
                        ToastUtils.showToast(getAppContext(),
                                responses != null ? responses.getErrorMsg() : "服务器异常");
                    }
                } else {
                    loadingView.setVisibility(View.VISIBLE);
                    loadingView.setLoadingViewState(2);
                    ToastUtils.showToast(getAppContext(), "服务器异常");
                }
            }

            @Override
            public void setFaild(int callbackType, Response<BaseBean> response, int faileCount) {
                loadingView.setVisibility(View.VISIBLE);
                loadingView.setLoadingViewState(2);
                ToastUtils.showToast(getAppContext(), "服务器异常");
            }
        }, lastGetTime);
    }

    private void initViews() {
        refreshLayout = (SmartRefreshLayout) findView(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(refreshListener);
        // The overlay is built in code and added as the last child of the RelativeLayout, so it
        // draws above the list.
        loadingView = new LoadingView(getAppContext());
        loadingView.setNoData(3);
        RelativeLayout parent = (RelativeLayout) findView(R.id.parent);
        parent.addView(loadingView);
        loadingView.setVisibility(View.VISIBLE);
        loadingView.setLoadingViewState(1);
        // The footer is inflated without a parent and attached to the list only while a page
        // loads.
        footerView = LayoutInflater.from(getActivity()).inflate(
                R.layout.layout_loading_footer, null);
        listView = (ListView) findView(R.id.lv_college_list);
        // This local shadows the field name: it is the spinner inside the footer, a different
        // LoadingView class from the overlay.
        com.yanzhenjie.loading.LoadingView loadingView = (com.yanzhenjie.loading.LoadingView) footerView.findViewById(R.id.loading_view);
        final int color = ContextCompat.getColor(requireContext(), R.color.viceo_desc_press_dwon);
        loadingView.setCircleColors(color, color, color);
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void handleMessage(Message msg) {

    }
}
