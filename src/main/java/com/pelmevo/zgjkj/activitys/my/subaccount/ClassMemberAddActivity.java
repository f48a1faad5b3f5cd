/*
 * Shows the members returned for one class id in a list, lets the user narrow them by phone
 * number, and posts the checked ones back to the server. onCreate reads the class id from the
 * intent, wires the views, then calls loadMembers. Each successful load replaces memberData and
 * refills the members list in place, since the adapter holds that list by reference. Event code 29
 * recolours the add action from the checked items, and a tap on actionbar_search joins the checked
 * ids and submits them, then reloads. Reloads also follow pull-to-refresh, the overlay's retry,
 * event code 26 and one matching activity result.
 */
package com.pelmevo.zgjkj.activitys.my.subaccount;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.adapters.zhiku.ZhikuSecondListAdapter;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.SubAccountMemberManagerBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.ui.MyEditText;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.utils.DeepLinkRouter;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.event.EventBusHelper;
import com.pelmevo.zgjkj.utils.event.EventMessage;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * One listener instance serves the header, search, tip and add views; onClick tells them apart by
 * view id.
 */
public class ClassMemberAddActivity extends BaseActivity implements View.OnClickListener {

    private   SwipeMenuRecyclerView recyclerView;
    private ZhikuSecondListAdapter listAdapter;
    private SmartRefreshLayout refreshLayout;
    private LoadingView loadingView;
    private RelativeLayout parentLayout;
    private   String classId;
    private TextView addActionText;
    private InputMethodManager inputMethodManager;
    private LinearLayout actionbarSearch;
    private LoadingView noDataView;
    /**
     * Last successful response and the unfiltered source read by filterMembers and joinCheckedIds;
     * it stays null until the first load succeeds.
     */
    private SubAccountMemberManagerBean<ZhikuSecondListBean> memberData;
    private LinearLayout searchParent;
    private LinearLayout searchClear;
    private MyEditText searchInput;
    private MyEditText searchInputAlt;

    /**
     * Handed to the adapter at construction, so it is only cleared and refilled, never reassigned,
     * and each change is followed by notifyDataSetChanged.
     */
    private final List<ZhikuSecondListBean> members = new ArrayList<>();

    /**
     * Callers pass the class id that every fetch and submit on this screen sends.
     */
    public static void start(Context context, String classId){
        Intent intent = new Intent(context, ClassMemberAddActivity.class);
        intent.putExtra("classId", classId);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_memberadd);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        setPageName("机构班级添加学员");
        // Paired with unregister in onDestroy; messages arrive in onEventMainThread.
        EventBusHelper.register(this);
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Must be read before loadMembers runs, because the fetch sends it.
        classId=getIntent().getStringExtra("classId");
        initViews();
        loadMembers();

    }

    private void initViews() {
        actionbarSearch = (LinearLayout) findViewById(R.id.actionbar_search);
        LinearLayout managerTipTwoLL = (LinearLayout) findViewById(R.id.manager_tip_two_ll);
        searchParent = (LinearLayout) findViewById(R.id.search_parent);
        searchClear = (LinearLayout) findViewById(R.id.search_top_search_clear);
        TextView searchTopCancle = (TextView) findViewById(R.id.search_top_cancle);
        TextView searchNoadtaAddtext = (TextView) findViewById(R.id.search_noadta_addtext);
        searchInputAlt = (MyEditText) findViewById(R.id.search_top_search_input_1);
        // Action id 3 only hides the keyboard and consumes the event; no separate search runs,
        // because filtering already happens on every keystroke.
        searchInputAlt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == 3) {
                    hideKeyboard(searchInputAlt);
                    return true;
                }
                return false;
            }
        });
        // Each edit of either field refilters against the full data with the trimmed text.
        searchInputAlt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filterMembers(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        searchInput = (MyEditText) findViewById(R.id.search_top_search_input);
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == 3) {
                    hideKeyboard(searchInput);
                    return true;
                }
                return false;
            }
        });
        //输入框改变
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int i1, int i2) {
                filterMembers(charSequence.toString().trim());
            }

            // The clear button follows the untrimmed text, so a field holding only spaces still
            // shows it while the filter, given the trimmed empty string, shows every item.
            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString())) {
                    searchClear.setVisibility(View.VISIBLE);
                } else {
                    searchClear.setVisibility(View.INVISIBLE);
                }
            }
        });
        LinearLayout searchNoadtaLl = (LinearLayout) findViewById(R.id.search_noadta_ll);
        // Dismisses the keyboard for both fields; returning false lets the touch go on to the
        // views beneath.
        searchNoadtaLl.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                inputMethodManager.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
                inputMethodManager.hideSoftInputFromWindow(searchInputAlt.getWindowToken(), 0);
                return false;
            }
        });
        LinearLayout managerTipLLLeft = (LinearLayout) findViewById(R.id.manager_tip_ll_left);
        managerTipLLLeft.setOnClickListener(this);
        actionbarSearch.setOnClickListener(this);
        managerTipTwoLL.setOnClickListener(this);
        searchTopCancle.setOnClickListener(this);
        searchNoadtaAddtext.setOnClickListener(this);
        // Html.fromHtml turns the u tags into an underline on the label.
        searchNoadtaAddtext.setText(Html.fromHtml("<u>添加</u>"));
        searchClear.setOnClickListener(this);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        // Pull-to-refresh just refetches; showLoading(false) in the callbacks closes the header.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                loadMembers();
            }
        });

        recyclerView =  (SwipeMenuRecyclerView) this.findViewById(R.id.swipe_target);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(0);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // The adapter receives the members list itself, which is why later code mutates that list
        // and notifies rather than passing new data.
        listAdapter =	new ZhikuSecondListAdapter(this,members);
        listAdapter.bindToRecyclerView(recyclerView);
        noDataView = (LoadingView) this.findViewById(R.id.nodata_view);
        noDataView.setNoData(21);
        noDataView.setLoadingViewState(3);

        // The overlay is built in code and stacked on the parent layout; its retry callback
        // refetches, and updateLoadingState removes it after the first success.
        loadingView = new LoadingView(this);
        loadingView.setLoadingViewState(1);
        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
            @Override
            public void load() {
                loadMembers();
            }
        });
        parentLayout = (RelativeLayout) findViewById(R.id.parent);
        parentLayout.addView(loadingView);
        // Focus is requested on both fields in turn, so searchInputAlt, asked last, ends up
        // focused.
        searchInput.requestFocus();
        searchInputAlt.requestFocus();
        LinearLayout llyaoqing = (LinearLayout) findViewById(R.id.ll_yaoqing);
        llyaoqing.setOnClickListener(this);
        LinearLayout llshenqing = (LinearLayout) findViewById(R.id.ll_shenqing);
        llshenqing.setOnClickListener(this);
        addActionText = (TextView) findViewById(R.id.tv_actionbar_add);
    }

    /**
     * Rebuilds the shown list from memberData: an empty query restores every item, otherwise only
     * items whose phone number contains the query are kept. For example, "138" keeps "13800001111"
     * and "01380" but drops "1830". Before the first successful load it does nothing.
     */
    private void filterMembers(String params){
        if (memberData == null || memberData.getDatas() == null) {
            return;
        }
        members.clear();
        if(!TextUtils.isEmpty(params)){
            for(ZhikuSecondListBean bean:memberData.getDatas()){
                // An item whose sub-account data or phone number can't be read throws here and is
                // left out of the results.
                try {
                    if(bean.getSubAccountData().getPhoneNumber().contains(params)){
                        members.add(bean);
                    }
                }catch (Exception e){
                }
            }
            // With a query and no matches the list is hidden; the no-data view is not touched here
            // and still reflects the last load.
            if(members.size()>0){
                recyclerView.setVisibility(View.VISIBLE);
            }else {
                recyclerView.setVisibility(View.GONE);
            }
        }else {
            members.addAll(memberData.getDatas());
            recyclerView.setVisibility(View.VISIBLE);
        }
        listAdapter.notifyDataSetChanged();
    }


    /**
     * Starts the refresh indicator and fetches members for classId. Success goes to updateMembers;
     * failure puts the overlay into its error state with the returned code and stops the
     * indicator. The subscription is passed to addDisposable.
     */
    private void loadMembers() {
        showLoading(true);
        ApiRepository.getInstance().fetchSubAccountMembersByKey(classId)
                .subscribe(new NetGenericityObserver<SubAccountMemberManagerBean<ZhikuSecondListBean>>(this) {
                    @Override
                    public void onSuccess(SubAccountMemberManagerBean<ZhikuSecondListBean> data, String message) {
                        updateMembers(data, message);
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        ClassMemberAddActivity.this.addDisposable(d);
                    }

                    @Override
                    public void onFail(int code, String message, NetResultBean<SubAccountMemberManagerBean<ZhikuSecondListBean>> netResultBean) {
                        updateLoadingState(1, code);
                        showLoading(false);
                    }
                });
    }

    /**
     * Replaces memberData and the shown list with the full response, so any filtered view is
     * dropped even if a search field still holds text. An empty response shows the no-data view;
     * either way the overlay is removed and the indicator stopped.
     */
    private void updateMembers(SubAccountMemberManagerBean<ZhikuSecondListBean> data, String message) {
        memberData=data;
        members.clear();
        members.addAll(data.getDatas());
        listAdapter.notifyDataSetChanged();
        if (data.getDatas().size()>0){
            noDataView.setVisibility(View.GONE);
        }else {
            noDataView.setVisibility(View.VISIBLE);
        }
        actionbarSearch.setVisibility(View.VISIBLE);
        updateLoadingState(0,0);
        showLoading(false);
    }

    /**
     * 0：加载成功，移除加载视图；1：加载失败，显示重试提示
     */
    public void updateLoadingState(int loadingState,int reloadCode) {
        // Returns quietly if the views don't exist yet; state values other than 0 and 1 are
        // ignored.
        if (loadingView == null || parentLayout == null) {
            return;
        }
        switch (loadingState) {
            case 0:
                loadingView.setVisibility(View.GONE);
                // Once removed the overlay is not added back, so later loads show progress only
                // through the refresh header.
                parentLayout.removeView(loadingView);
                break;
            case 1:
                loadingView.setLoadingViewState(2);
                loadingView.setTvReloadtip(reloadCode);
                break;
        }
    }

    /**
     * While a request runs the actionbar_search view is disabled and the header refreshes; hiding
     * re-enables it and closes the header after a 300 ms delay.
     */
    public void showLoading(boolean isShow) {
        if (isShow) {
            actionbarSearch.setEnabled(false);
        } else {
            actionbarSearch.setEnabled(true);

        }
        if (refreshLayout != null) {
            if (isShow) {
                refreshLayout.autoRefresh();
            } else {
                refreshLayout.finishRefresh(300);
            }
        }

    }

        /**
         * 将选中项的 id 以逗号拼接
         */
        public String joinCheckedIds(List<ZhikuSecondListBean> actions){
            // Returns null for a null list and an empty string when nothing is checked; callers
            // test the result with TextUtils.isEmpty or "".equals.
            if(null == actions){
                return null;
            }
            // flag records that an id has already been written, so commas go only between ids:
            // checked ids 5, 9 and 12 give "5,9,12".
            boolean flag = false;
            StringBuilder result = new StringBuilder();
            for(ZhikuSecondListBean action : actions){
                if(action.getSubAccountData().isCheck()){
                    if(flag){
                        result.append(",");
                    }else{
                        flag = true;
                    }
                    result.append(action.getSubAccountData().getId());
                }
            }
            return result.toString();
        }

    /**
     * Set from the checked items on each submit tap that finds data, then read straight away to
     * decide whether to post.
     */
    private String selectedIds;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.manager_tip_ll_left:
                ClassMemberAddActivity.this.finish();
                break;
            case R.id.actionbar_search:
                // Checked state is read from the full memberData rather than the filtered list, so
                // items hidden by the current search still count.
                if (memberData.getDatas()!=null&&memberData.getDatas().size()>0){
                    selectedIds=joinCheckedIds(memberData.getDatas());
                }
                // An empty id string shows a toast instead of posting. On success the list is
                // refetched to show the server's new state; on failure the server message is
                // toasted.
                if (!TextUtils.isEmpty(selectedIds)){
                    //提交
                    ApiRepository.getInstance().submitPair(classId,selectedIds).subscribe(new NetGenericityObserver<Object>(ClassMemberAddActivity.this) {

                        @Override
                        public void onSubscribed(Disposable d) {
                            ClassMemberAddActivity.this.addDisposable(d);
                        }

                        @Override
                        public void onSuccess(Object ob, String message) {
                            loadMembers();
                        }

                        @Override
                        public void onFail(int error, String errorMsg, NetResultBean<Object> netResultBean) {
                            ToastUtils.showToast(errorMsg);
                        }
                    });
                }else {
                    ToastUtils.showToast("未选中");
                }


                break;
            case R.id.manager_tip_two_ll:
                // Routes only when the response carried a non-empty tip action.
                if (memberData != null && !TextUtils.isEmpty(memberData.getTipAction())) {
                    DeepLinkRouter.route(this, memberData.getTipAction());
                }
                break;
            case R.id.search_noadta_addtext:
            case R.id.tv_bottom_add://添加
                AddAndEditSubAccountActivity.start(ClassMemberAddActivity.this);
                break;
            case R.id.search_top_cancle:
                // Focusability is switched off before hiding the keyboard. hideKeyboard then
                // switches it back on and clears focus, so the field ends focusable but unfocused
                // while the search panel is hidden.
                searchInput.setFocusable(false);
                searchInput.setFocusableInTouchMode(false);
                searchInput.clearFocus();
                hideKeyboard(searchInput);
                searchParent.setVisibility(View.GONE);
                break;
            case R.id.search_top_search_clear:
                // Setting empty text fires the watcher, which hides this button and refilters to
                // the full list.
                searchInput.setText("");
                break;
        }
    }
    @Override
    public void onBackPressed() {
        // Back first closes an open search panel and leaves the screen only when the panel is
        // already hidden.
        if (searchParent.getVisibility() == View.VISIBLE) {
            searchParent.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 with result code 2 triggers a refetch; other results are ignored.
        if (requestCode==0&&resultCode==2){
            loadMembers();
        }
    }

    /**
     * Hides the soft keyboard for the given field and leaves the field focusable but without
     * focus; any exception is printed and swallowed.
     */
    public void hideKeyboard(EditText learnEdittext) {
        try {
            inputMethodManager.hideSoftInputFromWindow(learnEdittext.getWindowToken(), 0);
            learnEdittext.setFocusable(true);
            learnEdittext.setFocusableInTouchMode(true);
            learnEdittext.clearFocus();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Runs on the main thread. Code 26 refetches, and code 29 recomputes the add-action colour
     * from memberData each time it arrives; other codes are ignored.
     */
    public void onEventMainThread(EventMessage eventMessage) {
        switch (eventMessage.getCode()) {
            case 26:
                loadMembers();
                break;
            case 29://根据是否有选中项切换添加按钮颜色
                if (memberData.getDatas()!=null&&memberData.getDatas().size()>0){
                    String ids =joinCheckedIds(memberData.getDatas());
                    // joinCheckedIds returns "" when nothing is checked, which gives the grey
                    // colour; any checked id gives the blue one.
                    if (!"".equals(ids)){
                        addActionText.setTextColor(Color.parseColor("#0C95FF"));
                    }else {
                        addActionText.setTextColor(Color.parseColor("#999999"));
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

}
