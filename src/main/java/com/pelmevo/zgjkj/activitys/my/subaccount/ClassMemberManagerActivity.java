/*
 * Shows a class's member list fetched from the server, with a search overlay that filters the
 * already loaded members by phone number on every keystroke. loadMembers is the only path that
 * reloads. It runs on creation, pull-to-refresh, loading-view retry, a matching activity result
 * and an EventMessage with code 26. Each success refills the shared members list in place and
 * redraws the header texts. The search overlay reads only members, so its results always come from
 * the latest load. setLoading and updateLoadingState bracket every request: the first disables
 * search and drives the refresh spinner, the second removes the full-screen loading view or
 * switches it to its reload tip.
 */
package com.pelmevo.zgjkj.activitys.my.subaccount;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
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

import com.bumptech.glide.Glide;
import com.githang.statusbar.StatusBarCompat;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.adapters.zhiku.ZhikuSecondListAdapter;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.SubAccountMemberManagerBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.ui.MyEditText;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.utils.DeepLinkRouter;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.event.EventBusHelper;
import com.pelmevo.zgjkj.utils.event.EventMessage;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

public class ClassMemberManagerActivity extends BaseActivity implements View.OnClickListener {

    private TextView titleText;
    private LinearLayout backLayout;
    private LinearLayout searchLayout;
    private SwipeRefreshLayout refreshLayout;
    private SwipeMenuRecyclerView memberRecyclerView;
    private ZhikuSecondListAdapter memberAdapter;
    private TextView tipOneText;
    private LinearLayout tipTwoLayout;
    private ImageView tipTwoImage;
    private TextView tipTwoText;
    private TextView addButton;
    private LinearLayout searchParent;
    private MyEditText searchInput;
    private LinearLayout clearSearchLayout;
    private TextView cancelSearchText;
    private SwipeMenuRecyclerView searchRecyclerView;
    private ZhikuSecondListAdapter searchAdapter;
    /**
     * Full member list from the last successful load; cleared and refilled in place on each
     * success and only read by filterMembers, never edited by the search.
     */
    private List<ZhikuSecondListBean> members = new ArrayList<>();
    /**
     * Subset of members shown in the search overlay; rebuilt from scratch on every text change.
     */
    private List<ZhikuSecondListBean> searchResults = new ArrayList<ZhikuSecondListBean>();
    private RelativeLayout rootLayout;

    private LoadingView loadingView, noDataView;
    private InputMethodManager inputMethodManager;
    private LinearLayout emptySearchLayout;
    private TextView addTextView, emptyMessageText;
    /**
     * Sent as-is with the member request and to the add screen; null if the launching intent
     * carried no classId extra.
     */
    private String classId;
    private StringBuffer searchBuffer = new StringBuffer();



    /**
     * The id travels under the "classId" extra that onCreate reads back with getStringExtra, so
     * callers must pass it as a String.
     */
    public static void start(Context context, String classId) {
        Intent intent = new Intent(context, ClassMemberManagerActivity.class);
        intent.putExtra("classId", classId);
        context.startActivity(intent);
    }

    /**
     * Last server response, null until the first success; the tip click reads its action from here
     * after loading.
     */
    private SubAccountMemberManagerBean<ZhikuSecondListBean> memberManagerBean;
    private TextView recordNumsText;
    private LinearLayout inviteLayout, applyLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_membermanager);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);

        setPageName("机构班级学员管理");
        // Paired with the unregister in onDestroy so this screen stops receiving EventMessage
        // callbacks once destroyed.
        EventBusHelper.register(this);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // Must be read before loadMembers, which sends classId with the request.
        classId = getIntent().getStringExtra("classId");
        initViews();
        loadMembers();
    }

    private void initViews() {
        titleText = (TextView) findViewById(R.id.actionbar_title);
        searchLayout = (LinearLayout) findViewById(R.id.actionbar_search);
        tipOneText = (TextView) findViewById(R.id.manager_tip_one_text);
        tipTwoLayout = (LinearLayout) findViewById(R.id.manager_tip_two_ll);
        tipTwoImage = (ImageView) findViewById(R.id.manager_tip_two_img);
        tipTwoText = (TextView) findViewById(R.id.manager_tip_two_text);
        addButton = (TextView) findViewById(R.id.tv_bottom_add);

        searchParent = (LinearLayout) findViewById(R.id.search_parent);
        clearSearchLayout = (LinearLayout) findViewById(R.id.search_top_search_clear);
        cancelSearchText = (TextView) findViewById(R.id.search_top_cancle);
        addTextView = (TextView) findViewById(R.id.search_noadta_addtext);
        emptyMessageText = (TextView) findViewById(R.id.search_noadta_message);
        searchInput = (MyEditText) findViewById(R.id.search_top_search_input);
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key only closes the keyboard, because filtering already happens on
                // each text change; returning true consumes the action.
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
                // Filters with the trimmed text, so a query of only spaces becomes an empty key
                // and shows no results and no empty view.
                filterMembers(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checks the untrimmed text, so the clear button still appears for spaces-only
                // input that the filter treated as empty.
                if (!TextUtils.isEmpty(s.toString())) {
                    clearSearchLayout.setVisibility(View.VISIBLE);
                } else {
                    clearSearchLayout.setVisibility(View.INVISIBLE);
                }
            }
        });
        emptySearchLayout = (LinearLayout) findViewById(R.id.search_noadta_ll);
        emptySearchLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets the touch continue to the view after the keyboard is
                // hidden.
                inputMethodManager.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
                return false;
            }
        });
        backLayout = (LinearLayout) findViewById(R.id.actionbar_back);
        backLayout.setOnClickListener(this);
        searchLayout.setOnClickListener(this);
        tipTwoLayout.setOnClickListener(this);
        addButton.setOnClickListener(this);
        cancelSearchText.setOnClickListener(this);
        addTextView.setOnClickListener(this);
        addTextView.setText(Html.fromHtml("<u>添加</u>"));
        clearSearchLayout.setOnClickListener(this);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        refreshLayout.setColorSchemeColors(getResources().getColor(
                R.color.zixun_tab_select));
        // Pull-to-refresh re-runs the full load; setLoading inside loadMembers keeps the spinner
        // on until the request ends.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadMembers();
            }
        });

        memberRecyclerView = (SwipeMenuRecyclerView) findViewById(R.id.recyclerview);
        memberRecyclerView.setHasFixedSize(true);
        memberRecyclerView.setItemViewCacheSize(0);
        memberRecyclerView.setItemAnimator(new DefaultItemAnimator());
        memberRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // Each adapter is built around its own list field, and the code below only clears and
        // refills those same list objects before notifying the adapter.
        memberAdapter = new ZhikuSecondListAdapter(this, members);
        memberAdapter.bindToRecyclerView(memberRecyclerView);

        searchRecyclerView = (SwipeMenuRecyclerView) findViewById(R.id.search_recyclerView);
        searchRecyclerView.setHasFixedSize(true);
        searchRecyclerView.setItemViewCacheSize(0);
        searchRecyclerView.setItemAnimator(new DefaultItemAnimator());
        searchRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        searchAdapter = new ZhikuSecondListAdapter(this, searchResults);
        searchAdapter.bindToRecyclerView(searchRecyclerView);
        searchRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                inputMethodManager.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
                return false;
            }
        });

        noDataView = (LoadingView) findViewById(R.id.nodata_view);
        noDataView.setNoData(21);
        noDataView.setLoadingViewState(3);

        // Created in code and laid over the root layout until the first successful load removes
        // it; its retry callback re-runs loadMembers.
        loadingView = new LoadingView(this);
        loadingView.setLoadingViewState(1);
        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
            @Override
            public void load() {
                loadMembers();
            }
        });
        rootLayout = (RelativeLayout) findViewById(R.id.parent);
        rootLayout.addView(loadingView);

        //默认获取焦点
        searchInput.requestFocus();

        recordNumsText = (TextView) findViewById(R.id.tv_jilu_nums);
        inviteLayout = (LinearLayout) findViewById(R.id.ll_yaoqing);
        inviteLayout.setOnClickListener(this);
        applyLayout = (LinearLayout) findViewById(R.id.ll_shenqing);
        applyLayout.setOnClickListener(this);
    }

    /**
     * Rebuilds searchResults from members for the given key and toggles the empty-result view; the
     * search list is notified in every branch, so an empty key also empties the visible list.
     */
    private void filterMembers(String key) {
        searchResults.clear();
        if (!TextUtils.isEmpty(key)) {
            for (ZhikuSecondListBean member : members) {
                try {
                    // Substring match anywhere in the phone number: key "5678" matches
                    // "13812345678". A member whose sub-account data or phone lookup throws is
                    // skipped without notice.
                    if(member.getSubAccountData().getPhoneNumber().indexOf(key) != -1) {
                        searchResults.add(member);
                    }
                } catch (Exception e) {

                }
            }
            // The empty-result view appears only when the key is non-empty and nothing matched.
            if (searchResults.size() > 0) {
                emptySearchLayout.setVisibility(View.GONE);
            } else {
                emptySearchLayout.setVisibility(View.VISIBLE);
            }
        } else {
            emptySearchLayout.setVisibility(View.GONE);
        }
        searchAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the spinner, fetches every member of classId and, on success, refills members and the
     * header. On failure it switches the loading view to its reload tip. Either way the spinner is
     * released at the end.
     */
    private void loadMembers() {
        setLoading(true);
        ApiRepository.getInstance().fetchSubAccountMembers("alluser", classId).subscribe(new NetGenericityObserver<SubAccountMemberManagerBean<ZhikuSecondListBean>>(ClassMemberManagerActivity.this) {
            @Override
            public void onSuccess(SubAccountMemberManagerBean<ZhikuSecondListBean> data, String errorMsg) {
                handleSuccess(data, errorMsg);
            }

            @Override
            public void onSubscribed(Disposable d) {
                // The subscription is handed to addDisposable so it is tracked with the activity's
                // other requests.
                addDisposable(d);
            }

            public void handleSuccess(SubAccountMemberManagerBean<ZhikuSecondListBean> data, String errorMsg) {
                memberManagerBean = data;
                // Only tipType "1" changes the tip area: its text is set, the image loads when a
                // URL is present and the first tip is hidden. Any other value leaves the tip views
                // as they were.
                if ("1".equals(data.getTipType())) {
                    tipTwoText.setText(data.getTipText());
                    if (!TextUtils.isEmpty(data.getTipImageUrl())) {
                        Glide.with(ClassMemberManagerActivity.this).load(data.getTipImageUrl()).into(tipTwoImage);
                    }
                    tipOneText.setVisibility(View.INVISIBLE);
                }
                // The apply count shows only when non-empty, otherwise its view is removed from
                // layout.
                if (StringUtils.isNotEmpty(data.getApplyNums())) {
                    recordNumsText.setVisibility(View.VISIBLE);
                    recordNumsText.setText(data.getApplyNums());
                } else {
                    recordNumsText.setVisibility(View.GONE);
                }
                addButton.setText(data.getButtonText());
                titleText.setText(data.getTitle());
                // Refilled in place, so the next search works on this fresh list.
                members.clear();
                members.addAll(data.getDatas());
                memberAdapter.notifyDataSetChanged();
                // With zero members the no-data view covers the list.
                if (data.getDatas().size() > 0) {
                    noDataView.setVisibility(View.GONE);
                } else {
                    noDataView.setVisibility(View.VISIBLE);
                }
                // The search entry becomes visible only after a successful load.
                searchLayout.setVisibility(View.VISIBLE);
                // The loading overlay is removed first, then the spinner is released.
                updateLoadingState(0, 0);
                setLoading(false);
            }

            @Override
            public void onFail(int errorCode, String errorMsg, NetResultBean data) {
                // Keeps the loading view in place and shows the reload tip with the server's error
                // code.
                updateLoadingState(1, errorCode);
                setLoading(false);
            }
        });
    }

    // state 0 removes the loading view, state 1 shows the reload tip for the given code
    public void updateLoadingState(int state, int code) {
        if (loadingView == null || rootLayout == null) {
            return;
        }
        if (state == 0) {
            loadingView.setVisibility(View.GONE);
            rootLayout.removeView(loadingView);
        } else if (state == 1) {
            loadingView.setLoadingViewState(2);
            loadingView.setTvReloadtip(code);
        }
    }

    /**
     * While a request runs the search entry is disabled, so the overlay cannot open until
     * setLoading(false) is called from success or failure.
     */
    public void setLoading(boolean loading) {
        if (loading) {
            searchLayout.setEnabled(false);
        } else {
            searchLayout.setEnabled(true);
        }
        if (refreshLayout != null) {
            if (loading) {
                refreshLayout.setRefreshing(true);
            } else {
                // Stopping the spinner is posted 300 ms later rather than done at once.
                refreshLayout.postDelayed(new Runnable() {
                    public void run() {
                        refreshLayout.setRefreshing(false);
                    }
                }, 300);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_back:
                finish();
                break;
            case R.id.manager_tip_two_ll:
                // Routes only when a response exists and it carries a non-empty tip action.
                if(memberManagerBean != null && !TextUtils.isEmpty(memberManagerBean.getTipAction())) {
                    DeepLinkRouter.route(this, memberManagerBean.getTipAction());
                }
                break;
            case R.id.search_top_search_clear:
                searchInput.setText("");
                break;

            case R.id.tv_bottom_add:
                ClassMemberAddActivity.start(this, classId);
                break;
            // Opens search with an empty query, so the overlay starts with no results and no empty
            // view, then brings up the keyboard.
            case R.id.actionbar_search:
                searchInput.setText("");
                filterMembers("");
                searchParent.setVisibility(View.VISIBLE);
                showKeyboard(searchInput);
                break;
            case R.id.search_top_cancle:
                // Focusability is dropped first so the field loses focus, then hideKeyboard
                // restores it so the field can be tapped again later.
                searchInput.setFocusable(false);
                searchInput.setFocusableInTouchMode(false);
                searchInput.clearFocus();
                hideKeyboard(searchInput);
                searchParent.setVisibility(View.GONE);
                break;
            // Same exit as cancel, then opens the add screen for this class.
            case R.id.search_noadta_addtext:
                searchInput.setFocusable(false);
                searchInput.setFocusableInTouchMode(false);
                searchInput.clearFocus();
                hideKeyboard(searchInput);
                searchParent.setVisibility(View.GONE);
                ClassMemberAddActivity.start(this, classId);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open search overlay; the query text and results are kept for the
        // next time it opens.
        if (searchParent.getVisibility() == View.VISIBLE) {
            searchParent.setVisibility(View.GONE);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only for request code 0 returning result code 2; other results are ignored.
        if (requestCode == 0) {
            if (resultCode == 2) {
                loadMembers();
            }
        }
    }

    /**
     * Hides the keyboard, then makes the field focusable again and clears its focus; any exception
     * is printed and swallowed.
     */
    public void hideKeyboard(EditText editText) {
        try {
            inputMethodManager
                    .hideSoftInputFromWindow(editText.getWindowToken(), 0);
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.clearFocus();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only code 26 triggers a reload; every other code is ignored.
     */
    public void onEventMainThread(EventMessage message) {
        if (message.getCode() == 26) {
            loadMembers();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    public void showKeyboard(EditText editText) {
        try {
            // Focus is requested first because the input method shows for the focused view.
            editText.requestFocus();
            inputMethodManager.showSoftInput(editText,0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
