/*
 * Shows a paged list of videos for the category named by the intent extras "name" and "id".
 * loadVideos sends each request, and its callback turns the result into a Handler message. The
 * Handler parses the JSON, feeds the adapter and updates the paging state. That state is held in
 * the page, lastGetTime, refreshing, canLoad, hasMore and loadingMore fields, which the scroll
 * listener, onRefreshData and the Handler all share. Scrolling near the end asks for the next page
 * with a footer spinner, and refreshing starts again from page 1.
 */
package com.pelmevo.zgjkj.activitys.wk;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.adapters.VideoListAdapter;
import com.pelmevo.zgjkj.beans.FragmentVideoListBean;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.healthcare.app.request.ResponseHandler;
import com.healthcare.app.request.ApiRequests;
import com.pelmevo.zgjkj.ui.MyTextView;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.nohttp.rest.Response;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoListClassesActivity extends BaseActivity implements View.OnClickListener {
    private LoadingView loadingView;
    private ListView listView;
    private String classId;
    private VideoListAdapter adapter;
    /**
     * Always passed as the act argument of loadVideos; the page number itself travels separately
     * in the page field.
     */
    private final String initialPage = "1";
    /**
     * Taken from each response's "gettime" and sent with the next request; 0 means the list is
     * being loaded from the start.
     */
    private long lastGetTime = 0;
    private int page = 1;
    private SmartRefreshLayout refreshLayout;
    /**
     * Starts true, so scroll loading stays blocked until a first page has been handled.
     */
    private boolean refreshing = true;
    private boolean canLoad = true;
    /**
     * Starts false and is only set true by a full page of 20 or by onRefreshData, so scrolling
     * cannot page before data arrives.
     */
    private boolean hasMore = false;
    /**
     * Tells the Handler whether the response is a next page; it is also passed as the second
     * argument of adapter.setData.
     */
    private boolean loadingMore = false;
    /**
     * Index just past the last visible row, updated in onScroll and read when scrolling stops.
     */
    private int lastVisibleItem = 0;
    private View footerView;
    /**
     * Reassigned to each parsed page, so after a response it holds only that page's items.
     */
    private List<FragmentVideoListBean> videoList = new ArrayList<FragmentVideoListBean>();
    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Runs for every message, so the refresh indicator always ends, with a 1000 ms delay,
            // whether the load worked or not.
            refreshLayout.finishRefresh(1000);
            switch (msg.what) {
                case 1:
                    // The "datas" string holds a JSON object with its own "datas" list and a
                    // "gettime" stamp.
                    String datas = msg.getData().getString("datas");
                    if (StringUtils.isNotEmpty(datas)) {
                        Gson gson = new Gson();
                        JSONObject jsonObject;
                        String videoListStr = null;
                        Type type = new TypeToken<ArrayList<FragmentVideoListBean>>() {
                        }.getType();
                        loadingView.setVisibility(View.GONE);
                        // If parsing fails, videoListStr stays null, Gson then returns null, and
                        // the null branch below ends paging.
                        try {
                            jsonObject = new JSONObject(datas);
                            videoListStr = jsonObject.getString("datas");
                            // Kept and sent with the next request, and reset to 0 by onRefreshData.
                            lastGetTime = Long
                                    .parseLong(jsonObject.getString("gettime"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        videoList = gson.fromJson(videoListStr, type);
                        // For an empty first page this returns early, so the footer removal and
                        // flag resets below do not run; an empty next page just ends paging.
                        if (videoList != null && videoList.size() == 0) {
                            if (loadingMore) {
                                hasMore = false;
                            } else {
                                loadingView.setVisibility(View.VISIBLE);
                                loadingView.setLoadingViewState(3);
                                return;
                            }
                        } else if (videoList != null) {
                            adapter.setData(videoList, loadingMore);
                            // The page size is 20. For example, 20 items move page from 1 to 2 and
                            // allow more loading, while 13 items end paging. More than 20 items
                            // leave hasMore as it was.
                            if (videoList.size() < 20) {
                                hasMore = false;
                            } else if (videoList.size() == 20) {
                                page++;
                                hasMore = true;
                            }
                        } else {
                            // A null list ends paging in both branches.
                            if (lastGetTime == 0) {
                                hasMore = false;
                            } else {
                                hasMore = false;
                            }

                        }
                        // Removing the footer and restoring canLoad lets the scroll listener
                        // request again.
                        listView.removeFooterView(footerView);
                        loadingView.setVisibility(View.GONE);
                        refreshing = false;
                        canLoad = true;
                    } else {
                        listView.removeFooterView(footerView);
                        canLoad = true;
                        loadingView.setLoadingViewState(2);
                        loadingView.setVisibility(View.VISIBLE);
                    }

                    break;
                case 2:
                    // A nonzero response code shows the server's errorMsg as a toast and puts the
                    // loading view in its error state.
                    listView.removeFooterView(footerView);
                    canLoad = true;
                    ToastUtils.showToast(getApplicationContext(), msg.getData()
                            .getString("errorMsg"));
                    loadingView.setLoadingViewState(2);
                    loadingView.setVisibility(View.VISIBLE);
                    break;
                case 1001:
                    // Network and request errors end up here; unlike case 2, the loading view is
                    // not made visible.
                    listView.removeFooterView(footerView);
                    canLoad = true;
                    loadingView.setLoadingViewState(2);
                    loadingView.setTvReloadtip(-2);
                    break;
                default:
                    break;
            }

        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_classes);
        initViews();
        setPageName("视频列表页面");
        initListeners();
        // The first request uses page 1 with lastGetTime 0.
        loadVideos(initialPage, page);
    }

    private void initListeners() {

        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {

            @Override
            public void load() {
                loadVideos(initialPage, page);
            }
        });

        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
            @Override
            public void load() {
                refresh();
            }
        });

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(
                    AbsListView view, int scrollState
            ) {
                // Only one request at a time: canLoad is cleared when a page is requested and set
                // again when its response arrives.
                if (refreshing) return;
                if (!canLoad || !hasMore) return;
                // Example: with 30 rows the last index is 29, so a request is made once scrolling
                // stops with lastVisibleItem above 19.
                int itemsLastIndex = adapter.getCount() - 1;
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    if (lastVisibleItem > itemsLastIndex - 10) {
                        loadingMore = true;
                        listView.addFooterView(footerView);
                        loadVideos(initialPage, page);
                        // Clearing canLoad stops a second request until the Handler answers this
                        // one.
                        canLoad = false;
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                lastVisibleItem = firstVisibleItem + visibleItemCount;
                // Pull-to-refresh is only allowed while the first row is the top visible row, so
                // it does not fight list scrolling.
                if (firstVisibleItem == 0) {
                    refreshLayout.setEnabled(true);
                } else {
                    refreshLayout.setEnabled(false);
                }

            }
        });
    }

    public void refresh() {
        // autoRefresh is posted to run later on the UI thread so the indicator shows, while
        // onRefreshData starts the load right away.
        refreshLayout.post(new Runnable() {

            @Override
            public void run() {
                refreshLayout.autoRefresh();
            }
        });
        onRefreshData();
    }

    @Override
    public void onRefreshData() {
        refreshing = true;
        hasMore = true;
        loadingMore = false;
        page = 1;
        lastGetTime = 0;
        loadVideos(initialPage, page);
    }

    private void initViews() {
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(refreshListener);
        final ImageView backImg = (ImageView) this.findViewById(R.id.actionbar_back_img);
        MyTextView title = (MyTextView) findViewById(R.id.actionbar_title);
        String name = getIntent().getStringExtra("name");
        // A missing "id" extra gives 0, so classId becomes "0".
        int id = getIntent().getIntExtra("id", 0);
        classId = String.valueOf(id);
        title.setText(name);
        backImg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listView = (ListView) findViewById(R.id.lv_video_classes);
        RelativeLayout parentLayout = (RelativeLayout) findViewById(R.id.layout_parent);
        loadingView = new LoadingView(getApplicationContext());
        loadingView.setLoadingViewState(1);
        parentLayout.addView(loadingView);
        // The footer is only inflated here; the scroll listener adds it when loading more, and the
        // Handler removes it.
        footerView = LayoutInflater.from(
                getApplicationContext()
        ).inflate(R.layout.layout_loading_footer, null);
        com.yanzhenjie.loading.LoadingView footerLoadingView =
                (com.yanzhenjie.loading.LoadingView) footerView.findViewById(R.id.loading_view);
        int Color = ContextCompat.getColor(
                this,
                R.color.viceo_desc_press_dwon
        );
        footerLoadingView.setCircleColors(Color, Color, Color);
        footerLoadingView.setVisibility(View.VISIBLE);
        // The adapter gets this activity, whose onClick handles taps on ll_contentview views.
        adapter = new VideoListAdapter(getApplicationContext(), videoList, VideoListClassesActivity.this);
        listView.setAdapter(adapter);
    }

    /**
     * The page parameter hides the field, but every caller passes the field, so the request uses
     * the current page.
     */
    private void loadVideos(String act, int page) {
        ApiRequests.loadClassifiedList(
                getApplicationContext(),
                new ResponseHandler(getApplicationContext(), handler) {

                    @Override
                    public void setNetError(String arg3) {
                        handler.sendEmptyMessage(1001);
                    }

                    @Override
                    public void setFaild(
                            int s, Response<BaseBean> arg2, int arg3
                    ) {

                    }

                    @Override
                    public void setError(String arg2) {
                        handler.sendEmptyMessage(1001);
                    }

                    @Override
                    public void setData(Message msg) {
                        // Code 0 is sent as message 1 for parsing; any other code is sent as
                        // message 2 with the same bundle.
                        int code = msg.getData().getInt("code");
                        if (code == 0) {
                            if (msg != null) {
                                msg.what = 1;
                                handler.sendMessage(msg);
                            }
                        } else {
                            msg.what = 2;
                            handler.sendMessage(msg);
                        }
                    }
                },
                "" + classId,
                act,
                lastGetTime,
                page
        );
    }

    @Override
    public void onClick(View v) {
        // Only ll_contentview is handled; its tag must be the row's FragmentVideoListBean, whose
        // id is sent to VideoActivity as "videoid".
        int id = v.getId();
        Intent intent;
        switch (id) {
            case R.id.ll_contentview:
                final FragmentVideoListBean data = (FragmentVideoListBean) v
                        .getTag();
                intent = new Intent(this, VideoActivity.class);
                intent.putExtra("videoid", data.getId());
                startActivity(intent);
                break;

        }

    }

}
