/*
 * Shows one category's documents in a paged ListView and lets a logged-in user toggle each one's
 * collected state. onCreate reads the category id and name from the intent, builds the views and
 * requests the first page. Request callbacks turn each reply or error into a Message for handler,
 * which runs on the main thread and either parses a page, updates the loading view and footer, or
 * confirms or reverts a collect toggle. The paging fields are reset by the reload button and
 * onRefreshData and advanced by the scroll listener. requesting and footerLoading keep a second
 * page request from starting while one is pending.
 */
package com.pelmevo.zgjkj.activitys.wk;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.activitys.my.QuicklyLoginActivity;
import com.pelmevo.zgjkj.adapters.FileListAdapter;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.beans.shareku.FileListBean;
import com.healthcare.app.request.ResponseHandler;
import com.healthcare.app.request.ApiRequests;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.List;

/**
 * Lists the documents of one category page by page and lets a logged-in user collect or uncollect
 * each one. The collect state is kept as id strings in appData.contentList.
 */
public class FileListClassificationActivity extends BaseActivity implements View.OnClickListener {
    private ListView listView;
    /**
     * Footer with a spinner, attached to listView only while a later page loads; handler removes
     * it on message 1 or 1001.
     */
    private View footerView;
    /**
     * State view placed over the list: state 1 while the first page loads, 2 on failure, 3 when a
     * page comes back empty.
     */
    private LoadingView loadingView;

    private FileListAdapter adapter;
    private SmartRefreshLayout refreshLayout;

    private Animation collectAnim;

    private FileListBean fileListBean;
    /**
     * Items of the most recently parsed page only, not the whole list; the scroll listener checks
     * its size before asking for more.
     */
    private List<FileListBean.DatasBean> datas;

    /**
     * Becomes false once a page returns fewer than 20 items.
     */
    private boolean hasMore = true;
    /**
     * Zero-based page counter; loadList sends pageIndex + 1, so the first request asks for page 1.
     */
    private int pageIndex = 0;
    /**
     * Fetch time from the last reply, sent back with the next request and reset to 0 whenever
     * paging restarts.
     */
    private long lastGetTime = 0;
    /**
     * Passed to adapter.setData to say whether the page continues the list; the reset paths set it
     * false.
     */
    private boolean isLoadMore = false;
    /**
     * Set by loadList and cleared by handler on message 1 or 1001.
     */
    private boolean requesting = false;
    private int lastVisiblePosition = 0;
    /**
     * Set when a scroll starts the next page and cleared after message 1, so the footer is not
     * added twice.
     */
    private boolean footerLoading = false;
    private int classifyId;
    private String classifyName;
    private Gson gson;

    /**
     * Icon, item and id of the last row tapped in onClick, read by the icon helpers and by message
     * 12.
     */
    private ImageView collectIcon;
    private FileListBean.DatasBean selectedBean;
    private int selectedId;

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            // This overrides dispatchMessage, so every message arrives here. Only the list reply 1
            // and the error 1001 end the pending list request, remove the footer and close the
            // refresh.
            if (msg.what == 1 || msg.what == 1001) {
                requesting = false;
                if (listView.getFooterViewsCount() > 0) {
                    listView.removeFooterView(footerView);
                }
                refreshLayout.finishRefresh(1000);
            }
            switch (msg.what) {
                // onClick changed contentList before sending the request, so this undoes it; obj
                // is the file id, arg1 the operation. Example: collecting id 57 fails, so "57" is
                // removed again and the row redraws as uncollected.
                case 11:
                    if (msg.arg1 == 1) {//收藏失败，恢复未收藏
                        if (appData.contentList.contains(String.valueOf(msg.obj))) {
                            appData.contentList.remove(String.valueOf(msg.obj));
                        }
                    } else if (msg.arg1 == 2) {//取消失败，恢复已收藏
                        if (!appData.contentList.contains(String.valueOf(msg.obj))) {
                            appData.contentList.add(String.valueOf(msg.obj));
                        }
                    }
                    adapter.notifyDataSetChanged();
                    // The text comes from the server reply or, through sendCollectError, from the
                    // network error.
                    String errorMsg = msg.getData().getString("errorMsg");
                    Toast.makeText(getApplicationContext(), errorMsg, Toast.LENGTH_SHORT).show();
                    break;
                // Toggle success: contentList gets the final state again and a toast confirms it.
                case 12:
                    int code = msg.getData().getInt("code");
                    // Loaded once and reused by both icon helpers.
                    if (collectAnim == null) {
                        collectAnim = AnimationUtils.loadAnimation(FileListClassificationActivity.this, R.anim.balloonscale);
                    }
                    if (selectedId == selectedBean.getId() && code == 0) {
                        if (msg.arg1 == 1) {//收藏
                            ToastUtils.showToast(FileListClassificationActivity.this, "已收藏");
                            if (!appData.contentList.contains(String.valueOf(msg.obj))) {
                                appData.contentList.add(String.valueOf(msg.obj));
                            }
                        } else if (msg.arg1 == 2) {//移除
                            ToastUtils.showToast(FileListClassificationActivity.this, "已取消");
                            appData.contentList.remove(String.valueOf(msg.obj));
                        }
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case 1:
                    // A page reply whose JSON is read from the "datas" extra.
                    String data = msg.getData().getString("datas");

                    if (data != null) {

                        if (null == gson) {
                            gson = new Gson();
                        }
                        fileListBean = gson.fromJson(data.toString(), FileListBean.class);
                        if (null != fileListBean) {
                            int flag = fileListBean.getCode();
                            // Saved before the code check, so even an error reply sets the time
                            // used by the next request.
                            lastGetTime = fileListBean.getGettime();
                            if (flag == 0) {
                                if (null != fileListBean.getDatas()) {
                                    datas = fileListBean.getDatas();
                                    // An empty page leaves the adapter's rows unchanged.
                                    if (datas.size() > 0) {
                                        adapter.setData(datas, isLoadMore);
                                    }
                                }

                                // Only an empty list shows state 3; a null list or any non-empty
                                // one hides the loading view.
                                if (null != fileListBean.getDatas() && fileListBean.getDatas().size() < 1) {
                                    loadingView.setLoadingViewState(3);
                                } else {
                                    loadingView.setVisibility(View.GONE);
                                }

                                // A full page means another may exist: 20 items keeps hasMore
                                // true, 13 sets it false and stops paging.
                                hasMore = null != fileListBean.getDatas() && fileListBean.getDatas().size() >= 20;

                            } else {
                                ToastUtils.showToast(FileListClassificationActivity.this, fileListBean.getErrorMsg());
                                loadingView.setLoadingViewState(2);
                            }
                        }
                    }
                    // Cleared even when the body is missing or unparsable, so a later scroll can
                    // page again.
                    footerLoading = false;
                    break;
                case 1001:// 访问失败
                    // State 2 shows the failure view, whose reload action is set in initListeners.
                    loadingView.setLoadingViewState(2);
                    loadingView.setTvReloadtip(-2);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_list_classification);
        setPageName("文档分类页面");
        // A missing id defaults to 0; both extras must be read before initViews, which puts the
        // name in the title.
        classifyId = getIntent().getIntExtra("id", 0);
        classifyName = getIntent().getStringExtra("name");
        initViews();
        initListeners();
        // The first request goes out with pageIndex 0 and lastGetTime 0.
        loadList();
    }

    private void initViews() {
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(refreshListener);

        ((TextView) findViewById(R.id.title_textview)).setText(classifyName);
        findViewById(R.id.goback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        RelativeLayout rl = (RelativeLayout) findViewById(R.id.fragment_zs_all_parent);
        listView = (ListView) findViewById(R.id.pull_refresh_list);

        loadingView = new LoadingView(this);
        loadingView.setLoadingViewState(1);
        rl.addView(loadingView);

        // Inflated once and reused for every later-page load.
        footerView = LayoutInflater.from(FileListClassificationActivity.this).inflate(R.layout.layout_loading_footer, null);
        // This local is the footer's spinner and shadows the loadingView field only inside this
        // method.
        com.yanzhenjie.loading.LoadingView loadingView = (com.yanzhenjie.loading.LoadingView) footerView.findViewById(R.id.loading_view);
        int color = ContextCompat.getColor(FileListClassificationActivity.this, R.color.viceo_desc_press_dwon);
        loadingView.setCircleColors(color, color, color);
        loadingView.setVisibility(View.VISIBLE);

        // The activity is passed as click listener, so taps on a row's collect area reach onClick.
        adapter = new FileListAdapter(this, this);
        listView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws rows on return so each collect icon matches the current appData.contentList.
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }
    }

    private void initListeners() {
        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
            @Override
            public void load() {
                // Reload restarts from page 1 with the same reset as onRefreshData.
                pageIndex = 0;
                isLoadMore = false;
                lastGetTime = 0;
                loadList();
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // No paging without a loaded page, while a request is pending, or while the footer
                // is already loading.
                if (datas == null || datas.size() < 1) {
                    return;
                }
                if (requesting) {
                    return;
                }
                if (footerLoading) {
                    return;
                }

                // Paging starts when scrolling stops within 10 rows of the end. Example: with 20
                // rows loadpos is 19, so a last visible index of 10 or more asks for the next
                // page.
                int loadthreshold = 10;
                int loadpos = adapter.getCount() - 1;

                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    // Because datas holds only the latest page, only a full last page of 20 allows
                    // another request.
                    if (lastVisiblePosition > loadpos - loadthreshold && hasMore
                            && datas.size() == 20) {
                        isLoadMore = true;
                        footerLoading = true;
                        listView.addFooterView(footerView);
                        pageIndex++;
                        loadList();
                    }
                }

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Pull-to-refresh works only while the first row is at the top; further down, a
                // downward drag scrolls the list.
                lastVisiblePosition = firstVisibleItem + visibleItemCount - 1;
                if (firstVisibleItem == 0) {
                    refreshLayout.setEnabled(true);
                } else {
                    refreshLayout.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void onRefreshData() {
        // Same reset as the reload button: page 1 again, lastGetTime 0, and setData told it is not
        // a continuation.
        pageIndex = 0;
        isLoadMore = false;
        lastGetTime = 0;
        loadList();
    }

    private void loadList() {
        // Set before sending so the scroll listener cannot start a second request.
        requesting = true;
        ApiRequests.loadClassifiedList(this, new ResponseHandler(FileListClassificationActivity.this, handler) {
            @Override
            public void setSucces(int what, Response<BaseBean> response) {

            }

            @Override
            public void setFaild(int what, Response<BaseBean> response, int resonseCode) {

            }

            @Override
            public void setNetError(String errorMsg) {
                handler.sendEmptyMessage(1001);
            }

            @Override
            public void setError(String errorMsg) {
                handler.sendEmptyMessage(1001);
            }

            @Override
            public void setData(Message msg) {
                if (msg != null) {
                    // The reply is relabelled 1 so handler parses it as a list page.
                    msg.what = 1;
                    handler.sendMessage(msg);
                }
            }
        }, classifyId + "", "1", lastGetTime, pageIndex + 1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_zambia:
                // When not logged in, the login screen opens and nothing is toggled.
                if (UserSession.getInstance().isLogined()) {
                    // The row item is the tag of the ImageView stored as the clicked view's tag.
                    selectedBean = (FileListBean.DatasBean) ((ImageView) (v.getTag())).getTag();
                    collectIcon = (ImageView) v.findViewById(R.id.layout_wk_item_btn_setting);
                    if (null != selectedBean) {
                        selectedId = selectedBean.getId();
                        if (collectAnim == null) {
                            collectAnim = AnimationUtils.loadAnimation(FileListClassificationActivity.this, R.anim.balloonscale);
                        }
                        // The toggle is optimistic: contentList and the icon change first, and a
                        // message 11 reverts the list entry.
                        if (appData.contentList.contains(String.valueOf(selectedBean.getId()))) {// 已收藏，取消收藏
                            appData.contentList.remove(String.valueOf(selectedId));
                            showUncollectedIcon();
                            // The operation code, 1 collect or 2 uncollect, comes back to handler
                            // in arg1.
                            collectFile(selectedBean.getId(), 2);//2:取消
                        } else {// 未收藏，收藏
                            if (!appData.contentList.contains(String.valueOf(selectedId))) {
                                appData.contentList.add(String.valueOf(selectedId));
                            }
                            showCollectedIcon();
                            collectFile(selectedBean.getId(), 1);//1:收藏
                        }
                    }
                } else {
                    QuicklyLoginActivity.startForResult(this, 1);
                }
                break;
        }
    }

    /**
     * Both icon helpers swap the drawable on the last tapped icon and play collectAnim, which
     * onClick loads before calling them.
     */
    private void showUncollectedIcon() {
        collectIcon.setImageResource(R.drawable.shareku_collect_white);
        collectIcon.startAnimation(collectAnim);
    }

    private void showCollectedIcon() {
        collectIcon.setImageResource(R.drawable.shareku_collect_selected);
        collectIcon.startAnimation(collectAnim);
    }

    /**
     * Sends a collect (1) or uncollect (2) request for fileId and turns the outcome into a handler
     * message: 12 when the reply code is 0, otherwise 11 with the server's errorMsg. Network and
     * other errors also become 11 through sendCollectError. fileId and optType ride in obj and
     * arg1, so handler knows which entry to confirm or revert.
     */
    public void collectFile(final int fileId, final int optType) {
        ApiRequests.loadDocFile(FileListClassificationActivity.this, new ResponseHandler(FileListClassificationActivity.this, this.handler) {
            @Override
            public void setSucces(int what, Response<BaseBean> response) {

            }

            @Override
            public void setFaild(int what, Response<BaseBean> response, int resonseCode) {

            }

            @Override
            public void setNetError(String errorMsg) {
                sendCollectError(fileId, optType, errorMsg);
            }

            @Override
            public void setError(String errorMsg) {
                sendCollectError(fileId, optType, errorMsg);
            }

            @Override
            public void setData(Message msg) {
                if (msg != null) {
                    // 0 means the server carried out the operation.
                    int code = msg.getData().getInt("code");
                    Message message = Message.obtain();
                    if (code == 0) {//操作成功
                        message.what = 12;
                        message.obj = fileId;
                        message.arg1 = optType;
                        Bundle bundle = new Bundle();
                        bundle.putInt("code", code);
                        message.setData(bundle);
                        handler.sendMessage(message);
                    } else {
                        String jsonMsg = msg.getData().getString("errorMsg");
                        message.what = 11;
                        message.obj = fileId;
                        message.arg1 = optType;
                        Bundle bundle = new Bundle();
                        bundle.putInt("code", code);
                        bundle.putString("errorMsg", jsonMsg);
                        message.setData(bundle);
                        handler.sendMessage(message);
                    }

                }
            }

            @Override
            public void setLocalData(Message msg) {
            }
        }, fileId, optType, 1);
    }

    /**
     * Builds the same failure message as a non-zero reply but without a code, so handler reverts
     * the optimistic change and shows errorMsg.
     */
    private void sendCollectError(int fileId, int optType, String errorMsg) {
        Message message = Message.obtain();
        message.what = 11;
        message.obj = fileId;
        message.arg1 = optType;
        Bundle bundle = new Bundle();
        bundle.putString("errorMsg", errorMsg);
        message.setData(bundle);
        handler.sendMessage(message);
    }
}
