/*
 * Runs a keyword search over a list fetched with fetchZhikuListByTime, using the type and hint
 * text passed to start, and shows results in a swipe list backed by dataList. search resets paging
 * and replaces the list, while loadMore, fired by the list footer, appends the next page using the
 * pushTime and page saved from the previous response. A LoadingView overlay covers the content
 * during a fresh search, and its reload reruns search. Events with code 8 update the appointment
 * status of a matching course already in the list. onCreate reads the extras before initViews,
 * which uses className as the hint.
 */
package com.pelmevo.zgjkj.activitys.college;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.adapters.zhiku.ZhikuSecondListAdapter;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuHomeBaseBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.ui.MyEditText;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.utils.event.EventBusHelper;
import com.pelmevo.zgjkj.utils.event.EventMessage;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * 比较通用的搜索页面
 */
public class SimpleSearchActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Obtained in onCreate before initViews, so it is set before any editor action can reach
     * hideKeyboard.
     */
    private InputMethodManager inputMethodManager;
    /**
     * Trimmed text of the last submitted search; loadMore reuses it, so later pages follow that
     * query even if the input has changed since.
     */
    private String keyword;
    private MyEditText searchInput;
    private LinearLayout clearButton;
    private TextView cancelButton;
    private SwipeMenuRecyclerView recyclerView;
    private ZhikuSecondListAdapter adapter;
    private TextView noSearchTipView;
    /**
     * Handed to the adapter in initViews and changed only in place (clear, addAll) followed by
     * notifyDataSetChanged, so the adapter always holds this same instance.
     */
    private List<ZhikuSecondListBean> dataList = new ArrayList<>();

    /**
     * Paging cursor sent with each request: search resets it to 0 and page to 1, and every success
     * copies the response's pushtime and page for the next loadMore.
     */
    private long pushTime = 0;
    private int page = 1;
    //获取数据的类型
    private String type = "";
    //搜索框提示信息
    private String className = "";

    private LoadMoreFooter   loadMoreFooter;
    private LinearLayoutManager layoutManager;

    private LoadingView loadingView;

    /**
     * The extra keys "type" and "classNAME" must match those read in onCreate exactly, including
     * the case of "classNAME".
     */
    public static void start(final Context context, final String type, final String className) {
        Intent intent = new Intent(context, SimpleSearchActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("classNAME", className);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_search);
        StatusBarCompat.setStatusBarColor(this,getResources().getColor(R.color.white), true);
        setPageName("简单单项搜索界面");

        // If the Intent lacks these extras, getStringExtra returns null and replaces the
        // empty-string defaults; type goes into every request and className becomes the input
        // hint.
        type = getIntent().getStringExtra("type");
        className = getIntent().getStringExtra("classNAME");
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        initViews();

        // Registration lets onEventMainThread receive events; onDestroy unregisters it.
        EventBusHelper.register(this);
    }
    /**
     * For code 8, finds the first item whose course id equals the event's liveId, sets its
     * appointment status, refreshes the adapter and stops; items without course data are skipped,
     * and no match leaves the list unchanged. Both extras must be Integer values for the int casts
     * to unbox.
     */
    public void onEventMainThread(EventMessage event) {
        if (event.getCode() == 8){//通知需要更新数据列表
            int liveId = (int) event.getExtra("liveId");
            int appointmentStatus = (int) event.getExtra("liveAppointmentStatus");
            if (dataList == null) return;
            for (ZhikuSecondListBean datum : dataList) {
                if (datum == null || datum.getCourseData() == null){
                    continue;
                }
                if (datum.getCourseData().getCourseId() == liveId){
                    datum.getCourseData().setAppointmentStatus(appointmentStatus);
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }
    /**
     * 根据输入的关键字搜索数据
     */
    private void search(){
        // Input of only spaces trims to empty and gets the toast, with no request sent.
        keyword = searchInput.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            showToast("请输入关键字再点击搜索");
        }else {
            // The overlay is shown only for a fresh search; onFail uses its visibility to choose
            // between the overlay's reload tip and a toast.
            loadingView.setLoadingViewState(1);
            loadingView.setVisibility(View.VISIBLE);
            // Resetting to 0 and 1 makes the request fetch the first page rather than continue
            // from an earlier search.
            pushTime = 0;
            page = 1;
            ApiRepository.getInstance()
                    .fetchZhikuListByTime(type, keyword, pushTime, page)
                    .subscribe(new NetGenericityObserver(this) {
                        @Override
                        public void onSuccess(Object bean, String msg) {
                            // The observer delivers an Object; this cast relies on the repository
                            // producing this bean type.
                            handleSearchResult((ZhikuHomeBaseBean<ZhikuSecondListBean>)bean,msg);
                        }
                        @Override
                        public void onSubscribed(Disposable d) {
                            SimpleSearchActivity.this.addDisposable(d);
                        }
                        public void handleSearchResult(ZhikuHomeBaseBean<ZhikuSecondListBean> response, String msg){
                            // Clearing before adding makes a new search replace the old results
                            // instead of appending to them.
                            dataList.clear();
                            dataList.addAll(response.getDatas());
                            // A pushtime of 0 or more ends loading with more pages expected; a
                            // negative one marks the end and shows "没有更多数据了" in the footer with
                            // code 400. For example, pushtime 1700 is sent by the next loadMore,
                            // while -1 stops paging.
                            if (response.getPushtime() >= 0) {
                                recyclerView.loadMoreFinish(false,true);
                            }else {
                                recyclerView.loadMoreFinish(true,false);
                                recyclerView.loadMoreError(400, "没有更多数据了");
                            }
                            // The tip sits in the adapter's header, so it scrolls with the results
                            // and shows only when the server sends non-empty text.
                            if (TextUtils.isEmpty(response.getNoSearchTip())) {
                                noSearchTipView.setVisibility(View.GONE);
                            }else {
                                noSearchTipView.setText(response.getNoSearchTip());
                                noSearchTipView.setVisibility(View.VISIBLE);
                            }
                            adapter.notifyDataSetChanged();
                            // Saved so that the next loadMore continues from exactly this
                            // response.
                            pushTime = response.getPushtime();
                            page = response.getPage();
                            loadingView.setVisibility(View.GONE);
                        }
                        @Override
                        public void onFail(int errorCode, String errorMessage, NetResultBean response) {
                            // With the overlay showing, it switches to state 2 with the error
                            // code, and its reload listener runs search again.
                            if (loadingView.getVisibility() == View.VISIBLE) {
                                loadingView.setLoadingViewState(2);
                                loadingView.setTvReloadtip(errorCode);
                            }else {
                                SimpleSearchActivity.this.showToast("请求失败，请重试");
                            }
                        }
                    });
        }
    }


    /**
     * Fetches the next page for the saved keyword, pushTime and page and appends it; called by the
     * list's load-more listener and by the retry listener installed when a request fails.
     */
    private void loadMore(){
        ApiRepository.getInstance()
                .fetchZhikuListByTime(type, keyword, pushTime, page)
                .subscribe(new NetGenericityObserver(this) {
                    @Override
                    public void onSuccess(Object bean, String msg) {
                        handleLoadMoreResult((ZhikuHomeBaseBean<ZhikuSecondListBean>)bean, msg);
                    }
                    @Override
                    public void onSubscribed(Disposable d) {
                        SimpleSearchActivity.this.addDisposable(d);
                    }
                    public void handleLoadMoreResult(ZhikuHomeBaseBean<ZhikuSecondListBean> response,String msg){
                        // No clear here, so earlier pages stay and the new items follow them.
                        dataList.addAll(response.getDatas());
                        if (response.getPushtime() >= 0) {
                            recyclerView.loadMoreFinish(false,true);
                        }else {
                            recyclerView.loadMoreFinish(true,false);
                            recyclerView.loadMoreError(400, "没有更多数据了");
                        }
                        adapter.notifyDataSetChanged();
                        loadingView.setVisibility(View.GONE);
                        pushTime = response.getPushtime();
                        page = response.getPage();
                    }
                    @Override
                    public void onFail(int errorCode, String errorMessage, NetResultBean response) {
                        // After a failure the footer waits for a tap; the tap removes its own
                        // listener so it can't fire twice, shows loading and retries loadMore with
                        // the unchanged cursor.
                        loadMoreFooter.onWaitToLoadMore(new SwipeMenuRecyclerView.LoadMoreListener() {
                            @Override
                            public void onLoadMore() {
                                loadMoreFooter.onWaitToLoadMore(null);
                                loadMoreFooter.onLoading();
                                loadMore();
                            }
                        });
                        // Code 404 with "加载失败,点击重试" puts the footer into its tap-to-retry message.
                        recyclerView.loadMoreError(404, "加载失败,点击重试");
                        SimpleSearchActivity.this.showToast("加载失败，点击底部重试");
                    }
                });
    }
    /**
     * Builds the header tip, input, list, footer, adapter and overlay in that order; the header
     * must be set on the adapter before bindToRecyclerView attaches it to the list.
     */
    private void initViews(){
        ViewGroup content = (ViewGroup) findViewById(R.id.activity_msg_list_content);
        cancelButton = (TextView) findViewById(R.id.search_top_cancle);
        clearButton = (LinearLayout) findViewById(R.id.search_top_search_clear);
        clearButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        // Inflated with no parent and then used as the adapter header, not added to the layout
        // directly.
        LinearLayout headerView = (LinearLayout) View.inflate(this,R.layout.view_simple_search_nodata_text,null);
        noSearchTipView = headerView.findViewById(R.id.noSearchTip_text);
        noSearchTipView.setVisibility(View.GONE);

        searchInput = (MyEditText) findViewById(R.id.search_top_search_input);
        searchInput.setHint(className);
        searchInput.setInputType(InputType.TYPE_CLASS_TEXT);
        // Only the keyboard's search action runs search and hides the keyboard; other actions
        // return false so their default handling continues.
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    search();
                    hideKeyboard(searchInput);
                    return true;
                }
                return false;
            }
        });
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button shows only while there is text; INVISIBLE keeps its layout
                // space so the input does not shift.
                if (!TextUtils.isEmpty(s.toString())){
                    clearButton.setVisibility(View.VISIBLE);
                }else {
                    clearButton.setVisibility(View.INVISIBLE);
                }
            }
        });

        //实例化SwipeRecyclerView和关联它的适配器
        recyclerView = (SwipeMenuRecyclerView) findViewById(R.id.recyclerview);
        recyclerView.setBackgroundColor(Color.parseColor("#FFFFFF"));//设置背景颜色
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(0);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);

        // One footer serves as both the added footer and the load-more view, so loadMore's retry
        // path can drive it through onWaitToLoadMore and onLoading.
        loadMoreFooter = new LoadMoreFooter(getApplicationContext());
        recyclerView.addFooterView(loadMoreFooter);
        recyclerView.setLoadMoreView(loadMoreFooter);// 添加脚
        recyclerView.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
        adapter = new ZhikuSecondListAdapter(this,dataList);
        adapter.setHeaderView(headerView);
        adapter.bindToRecyclerView(recyclerView);

        // Added to the content container but hidden until search shows it; its reload calls
        // search, which re-reads the current input text.
        loadingView = new LoadingView(this);
        loadingView.setLoadingViewState(1);
        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
            @Override
            public void load() {
                search();
            }
        });
        content.addView(loadingView);
        loadingView.setVisibility(View.GONE);

        //默认获取焦点
        searchInput.requestFocus();
    }

    /**
     * Clearing the text also fires afterTextChanged, which hides the clear button.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.search_top_cancle){
            finish();

        }else if (id == R.id.search_top_search_clear) {
            searchInput.setText("");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboard(EditText edittext) {
        try {
            inputMethodManager.hideSoftInputFromWindow(edittext.getWindowToken(), 0);
            edittext.setFocusable(true);
            edittext.setFocusableInTouchMode(true);
            edittext.clearFocus();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
