/*
 * Shows the sub-account member list fetched from ApiRepository, with pull-to-refresh, and lets the
 * user filter it by phone number in a search panel laid over the list. loadMembers starts the
 * refresh indicator and sends the request. On success, bindMembers fills the tip area, the apply
 * badge, the title counter, the list and the add-button state, then removes the loading overlay.
 * On failure, the overlay switches to its error state, and its retry calls loadMembers again.
 * filterMembers rebuilds searchResults from members, so search only ever sees the data from the
 * last successful load; reloads also come from an event-bus message and from an activity result.
 */
package com.pelmevo.zgjkj.activitys.my.subaccount;

import android.content.Context;
import android.content.Intent;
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
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.pelmevo.zgjkj.ui.pop.ShareMenuPop;
import com.pelmevo.zgjkj.utils.DeepLinkRouter;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.event.EventBusHelper;
import com.pelmevo.zgjkj.utils.event.EventMessage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

/**
 * All click handling for this screen goes through onClick, which branches on the clicked view's
 * id.
 */
public class SubAccountMemberManagerActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout parentLayout;
    private SmartRefreshLayout refreshLayout;//刷新布局
    private LinearLayout searchButton;//搜索切换按钮
    private TextView tipOneText;//提示
    private LinearLayout tipTwoLayout;
    private ImageView tipTwoImage;
    private TextView tipTwoText;
    private TextView bottomAddButton;//底部添加按钮
    private LinearLayout searchParent;//全局搜索父布局
    private MyEditText searchInput;//全局搜索输入框
    private LinearLayout searchClear;//全局搜索清除
    private LinearLayout searchNoDataLayout;//搜索无数据布局
    private TextView noDataAddText;//无数据的添加
    private TextView noDataMessage;//无数据说明
    private LoadingView loadingView;//加载动画
    private LoadingView noDataView;//无数据
    private ZhikuSecondListAdapter memberAdapter;//数据适合器
    /**
     * The adapter holds this exact list object, which is why it is final and only ever cleared and
     * refilled in place. It holds the rows of the last successful response and is the only source
     * filterMembers reads.
     */
    private final List<ZhikuSecondListBean> members = new ArrayList<>();//普通列表数据
    private ZhikuSecondListAdapter searchAdapter;//搜索数据适配器
    /**
     * A subset of members, holding the same element objects. It is rebuilt in place by
     * filterMembers because searchAdapter holds this list object.
     */
    private final List<ZhikuSecondListBean> searchResults = new ArrayList<>();//搜索列表数据
    /**
     * Null until the first successful load. Both the tip click and the invite share read it.
     */
    private SubAccountMemberManagerBean<ZhikuSecondListBean> currentData;//当前请求数据
    private InputMethodManager inputMethodManager;//键盘控制器
    private TextView applyCountText;//申请小红点
    private TextView titleText;//标题
    private ShareMenuPop sharePop;//分享弹框

    public static void start(Context context) {
        Intent intent = new Intent(context, SubAccountMemberManagerActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subaccount_membermanager);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        setPageName("机构会员学员学员管理");
        // Registration is paired with unregister in onDestroy. onEventMainThread is the receiver.
        EventBusHelper.register(this);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // initViews must run before loadMembers, because loadMembers calls setRefreshing, which
        // uses searchButton without a null check.
        initViews();
        loadMembers();
    }


    private void initViews() {
        titleText = findViewById(R.id.titleText);
        searchButton = findViewById(R.id.actionbar_search);
        tipOneText = findViewById(R.id.manager_tip_one_text);
        tipTwoLayout = findViewById(R.id.manager_tip_two_ll);
        tipTwoLayout.setOnClickListener(this);
        tipTwoImage = findViewById(R.id.manager_tip_two_img);
        tipTwoText = findViewById(R.id.manager_tip_two_text);
        bottomAddButton = findViewById(R.id.tv_bottom_add);
        searchParent = findViewById(R.id.search_parent);
        searchClear = findViewById(R.id.search_top_search_clear);
        TextView cancelView = findViewById(R.id.search_top_cancle);
        noDataAddText = findViewById(R.id.search_noadta_addtext);
        noDataMessage = findViewById(R.id.search_noadta_message);
        searchInput = findViewById(R.id.search_top_search_input);
        // The keyboard search action only hides the keyboard. Filtering already happens on every
        // text change, so pressing search sends no request.
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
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
                // The key is trimmed, so input made only of spaces counts as empty and clears the
                // results.
                String key = s.toString().trim();
                filterMembers(key);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This check uses the untrimmed text, so the clear button still shows for input
                // made only of spaces.
                if (!TextUtils.isEmpty(s.toString())) {
                    searchClear.setVisibility(View.VISIBLE);
                } else {
                    searchClear.setVisibility(View.INVISIBLE);
                }
            }
        });
        searchNoDataLayout = findViewById(R.id.search_noadta_ll);
        // Touching the no-data area hides the keyboard. Returning false lets the touch carry on to
        // other handlers.
        searchNoDataLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                inputMethodManager.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
                return false;
            }
        });
        LinearLayout finish = findViewById(R.id.ll_back);
        finish.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        bottomAddButton.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        noDataAddText.setOnClickListener(this);
        // Html.fromHtml underlines the add label.
        noDataAddText.setText(Html.fromHtml("<u>添加</u>"));
        searchClear.setOnClickListener(this);

        refreshLayout = findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshlayout) {
                loadMembers();
            }
        });
        SwipeMenuRecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(0);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // Each adapter is given its own list object. Both lists must therefore be changed in
        // place, never reassigned, or the adapters would keep showing the old list.
        memberAdapter = new ZhikuSecondListAdapter(this, members);
        memberAdapter.bindToRecyclerView(recyclerView);
        SwipeMenuRecyclerView search_recyclerView = findViewById(R.id.search_recyclerView);
        search_recyclerView.setHasFixedSize(true);
        search_recyclerView.setItemViewCacheSize(0);
        search_recyclerView.setItemAnimator(new DefaultItemAnimator());
        search_recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        searchAdapter = new ZhikuSecondListAdapter(this, searchResults);
        searchAdapter.bindToRecyclerView(search_recyclerView);
        search_recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                inputMethodManager.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
                return false;
            }
        });
        noDataView = findViewById(R.id.nodata_view);
        noDataView.setNoData(21);
        noDataView.setLoadingViewState(3);
        // The loading overlay is created in code and stacked on top of the parent layout. Its
        // retry listener reloads the list, and updateLoadingState(0, ...) takes it out after a
        // successful load.
        loadingView = new LoadingView(this);
        loadingView.setLoadingViewState(1);
        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
            @Override
            public void load() {
                loadMembers();
            }
        });
        parentLayout = findViewById(R.id.parent);
        parentLayout.addView(loadingView);
        searchInput.requestFocus();

        applyCountText =  findViewById(R.id.tv_jilu_nums);
        findViewById(R.id.ll_yaoqing).setOnClickListener(this);
        findViewById(R.id.ll_shenqing).setOnClickListener(this);
    }

    /**
     * Keeps each member whose phone number contains the key as a case-sensitive substring. For
     * example, key "138" matches "13800001111" but not "15913800000x"? No: it matches both, since
     * "138" also appears inside the second. A member whose sub-account data or phone number is
     * null throws, and the empty catch skips that member. An empty key leaves no results and hides
     * the no-data layout.
     */
    private void filterMembers(String key) {
        searchResults.clear();
        if (!TextUtils.isEmpty(key)) {
            for (ZhikuSecondListBean listBean : members) {
                try {
                    if (listBean.getSubAccountData().getPhoneNumber().contains(key)) {
                        searchResults.add(listBean);
                    }
                } catch (Exception e) {
                }
            }
            if (searchResults.size() > 0) {
                searchNoDataLayout.setVisibility(View.GONE);
            } else {
                searchNoDataLayout.setVisibility(View.VISIBLE);
            }
        } else {
            searchNoDataLayout.setVisibility(View.GONE);
        }
        // Notifying even on an empty key is what empties the search list after the clear above.
        searchAdapter.notifyDataSetChanged();
    }

    /**
     * Reloads the whole list. The subscription is stored through addDisposable. Success goes to
     * bindMembers, which ends the refresh itself; failure shows the overlay's error state and ends
     * the refresh here.
     */
    private void loadMembers() {
        setRefreshing(true);
        ApiRepository.getInstance().fetchSubAccountMembers("alluser", "")
                .subscribe(new NetGenericityObserver<SubAccountMemberManagerBean<ZhikuSecondListBean>>(this) {
                    @Override
                    public void onSubscribed(io.reactivex.disposables.Disposable d) {
                        SubAccountMemberManagerActivity.this.addDisposable(d);
                    }

                    @Override
                    public void onSuccess(SubAccountMemberManagerBean<ZhikuSecondListBean> subAccountMemberManagerBean, String msg) {
                        bindMembers(subAccountMemberManagerBean, msg);
                    }

                    @Override
                    public void onFail(int code, String msg, NetResultBean<SubAccountMemberManagerBean<ZhikuSecondListBean>> netResultBean) {
                        updateLoadingState(1, code);
                        setRefreshing(false);
                    }
                });
    }

    /**
     * State 0 hides the overlay and detaches it, state 1 shows the error state with the code, and
     * any other value does nothing. The null guard covers calls made before initViews has run.
     */
    public void updateLoadingState(int state, int errorCode) {
        if (loadingView != null && parentLayout != null) {
            if (state == 0) {
                loadingView.setVisibility(View.GONE);
                parentLayout.removeView(loadingView);
            } else if (state == 1) {
                loadingView.setLoadingViewState(2);
                loadingView.setTvReloadtip(errorCode);
            }
        }
    }

    /**
     * The search button is disabled for as long as a load runs. finishRefresh(300) closes the
     * refresh header after a 300 ms delay.
     */
    public void setRefreshing(boolean refresh) {
        searchButton.setEnabled(!refresh);
        if (refreshLayout != null) {
            if (refresh) {
                refreshLayout.autoRefresh();
            } else {
                refreshLayout.finishRefresh(300);
            }
        }
    }

    /**
     * Fills every part of the screen from one response, keeps the response in currentData, and
     * removes the loading overlay only at the end, once all views are set.
     */
    private void bindMembers(SubAccountMemberManagerBean<ZhikuSecondListBean> membersBean, String message) {
        currentData = membersBean;
        // Only the tip type "1" shows the image-and-text tip layout, which is the one that reacts
        // to clicks. Any other value, including null, shows the plain text tip.
        if ("1".equals(membersBean.getTipType())) {
            tipTwoText.setText(membersBean.getTipText());
            if (!TextUtils.isEmpty(membersBean.getTipImageUrl())) {
                com.bumptech.glide.Glide.with(this).load(membersBean.getTipImageUrl()).into(tipTwoImage);
            }
            tipTwoLayout.setVisibility(View.VISIBLE);
            tipOneText.setVisibility(View.INVISIBLE);
        } else {
            tipOneText.setText(membersBean.getTipText());
            tipOneText.setVisibility(View.VISIBLE);
            tipTwoLayout.setVisibility(View.INVISIBLE);
        }
        //小红点显示
        if (StringUtils.isNotEmpty(membersBean.getApplyNums())) {
            applyCountText.setVisibility(View.VISIBLE);
            applyCountText.setText(membersBean.getApplyNums());
        }else {
            applyCountText.setVisibility(View.GONE);
        }

        bottomAddButton.setText(membersBean.getButtonText());
        // The title is followed directly by the current and total counts. For example, title "T",
        // now 3 and total 10 give "T3/10".
        titleText.setText(String.format(Locale.CHINA, "%s%d/%d",
                membersBean.getTitle(), membersBean.getSubUserNowNum(), membersBean.getSubUserTotalNum()));
        // The list is cleared and refilled in place so that memberAdapter keeps the same list
        // object.
        members.clear();
        members.addAll(membersBean.getDatas());
        memberAdapter.notifyDataSetChanged();
        if (membersBean.getDatas().size() > 0) {
            noDataView.setVisibility(View.GONE);
        } else {
            noDataView.setVisibility(View.VISIBLE);
        }
        searchButton.setVisibility(View.VISIBLE);
        // The add controls appear only when getVip() returns 4. At capacity, for example 10 of 10,
        // the bottom button is disabled and the no-data add link is hidden. Below capacity, for
        // example 9 of 10, both are enabled.
        if (membersBean.getVip() == 4) {
            if (membersBean.getSubUserNowNum() >= membersBean.getSubUserTotalNum()) {
                bottomAddButton.setEnabled(false);
                noDataAddText.setVisibility(View.INVISIBLE);
                noDataMessage.setText("没有搜到该学员");
            } else {
                bottomAddButton.setEnabled(true);
                noDataAddText.setVisibility(View.VISIBLE);
                noDataMessage.setText("没有搜到该学员，先去添加吧");
            }
            bottomAddButton.setVisibility(View.VISIBLE);
        } else {
            bottomAddButton.setVisibility(View.GONE);
        }
        updateLoadingState(0, 0);
        setRefreshing(false);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_back) {
            finish();
        } else if (id == R.id.actionbar_search) {
            // The old key and results are cleared first, so the panel always opens empty.
            searchInput.setText("");
            filterMembers("");
            searchParent.setVisibility(View.VISIBLE);
            showKeyboard(searchInput);
        } else if (id == R.id.manager_tip_two_ll) {
            // The tip routes only after data has loaded and only if its action is non-empty.
            if (currentData != null && !TextUtils.isEmpty(currentData.getTipAction())) {
                DeepLinkRouter.route(this, currentData.getTipAction());
            }
        } else if (id == R.id.search_noadta_addtext) {
            // Focus is taken off the input before the keyboard is hidden. hideKeyboard then makes
            // the input focusable again, so the next search can focus it.
            searchInput.setFocusable(false);
            searchInput.setFocusableInTouchMode(false);
            searchInput.clearFocus();
            hideKeyboard(searchInput);
            searchParent.setVisibility(View.GONE);
            AddAndEditSubAccountActivity.start(this);
        } else if (id == R.id.tv_bottom_add) {
            AddAndEditSubAccountActivity.start(this);
        } else if (id == R.id.search_top_cancle) {
            searchInput.setFocusable(false);
            searchInput.setFocusableInTouchMode(false);
            searchInput.clearFocus();
            hideKeyboard(searchInput);
            searchParent.setVisibility(View.GONE);
        } else if (id == R.id.search_top_search_clear) {
            searchInput.setText("");
        }else if (id == R.id.ll_yaoqing) {
            //邀请
            initSharePop();
            sharePop.setShowButtom(false);
            sharePop.setVisibleChengYuan();
            // The share content comes from the fields of currentData, which bindMembers sets.
            sharePop.setShareParams(currentData.getShareTitle(), currentData.getShareImg(), currentData.getShareDesc(), currentData.getShareUrl());
            sharePop.setShareListener(new ShareMenuPop.ShareListener() {
                @Override
                public void shareSuccess(String platform) {
                    ToastUtils.showToast("分享成功");
                }
            });
            sharePop.show(getWindow().getDecorView());
        }else if (id == R.id.ll_shenqing) {
            //申请
            DeepLinkRouter.route(this,"native://xueyuan/morelist?moreid=jgxcysq&title=新学员申请");
        }
    }

    /**
     * The share pop is created and given its fixed settings once, then reused. Each invite click
     * sets its share content again.
     */
    private void initSharePop() {
        if (sharePop == null) {
            sharePop = new ShareMenuPop(this);
            sharePop.setTextSizeVisible(false);
            sharePop.setDownloadVisible(false);
        }
    }


    @Override
    public void onBackPressed() {
        // With the search panel open, Back only closes the panel; a second Back leaves the screen.
        if (searchParent.getVisibility() == View.VISIBLE) {
            searchParent.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only for request code 0 together with result code 2. Any other result is
        // ignored.
        if (requestCode == 0 && resultCode == 2) {
            loadMembers();
        }
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboard(EditText input) {
        //隐藏键盘
        try {
            // Hides the keyboard, then makes the input focusable again, undoing what the cancel
            // and add paths set, and clears its focus.
            inputMethodManager.hideSoftInputFromWindow(input.getWindowToken(), 0);
            //使EditText触发一次采集事件来隐藏输入键盘
            input.setFocusable(true);
            input.setFocusableInTouchMode(true);
            input.clearFocus();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onEventMainThread(EventMessage msg) {
        // Only code 26 triggers a reload. Any other message is ignored.
        if (msg.getCode() == 26) {
            loadMembers();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    /**
     * 弹出键盘
     */
    public void showKeyboard(EditText input) {
        try {  //弹出键盘
            // Focus is requested first so that showSoftInput opens the keyboard on this input.
            input.requestFocus();
            inputMethodManager.showSoftInput(input, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
