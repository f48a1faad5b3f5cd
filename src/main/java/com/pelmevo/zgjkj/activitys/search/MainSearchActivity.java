/*
 * Runs a search screen with a text field, a suggestion list, a hot-keyword and history panel, and
 * a pager of seven result fragments, one per content type. The fragments are built once in
 * initTabs. Typing requests suggestions. A search from the keyboard action, a suggestion tap, a
 * keyword tap in any panel, a bus message or a start-up keyword ends in performSearch.
 * performSearch gives the keyword to every fragment, selects the tab chosen by searchType and
 * makes that fragment load. Suggestion subscriptions go into the base activity's disposables,
 * which are cleared before each new request and after each search. The bus registration made in
 * onCreate is removed in onDestroy.
 */
package com.pelmevo.zgjkj.activitys.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.githang.statusbar.StatusBarCompat;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.adapters.zhiku.ZhikuSecondListAdapter;
import com.pelmevo.zgjkj.beans.AudioTabsBean;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.SearchForecastBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.eventbusclick.UserUpdateEvent;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.ui.MyEditText;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.ScreenUtils;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.event.EventBusHelper;
import com.pelmevo.zgjkj.utils.event.EventMessage;
import com.pelmevo.zgjkj.weight.SearchHotkeyAndHistoryView;
import com.pelmevo.zgjkj.weight.SearchViewPager;
import com.pelmevo.zgjkj.weight.tablayout.MyTabLayout;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * As OnKeyWordClickListener it receives keyword taps from its own panel and, through
 * setKeyWordListener, from the panel inside each fragment.
 */
public class MainSearchActivity extends BaseActivity implements View.OnClickListener, SearchHotkeyAndHistoryView.OnKeyWordClickListener{
    /**
     * 这个是搜索类型，0代表全部搜索，否则就是对应需求搜索的类型
     */
    private int searchType = 0;
    /**
     * Comes from the "classNAME" extra and is used only as the input's hint.
     */
    private String className = "";

    private SearchHotkeyAndHistoryView hotkeyAndHistory;
    /**
     * Last searched keyword. It starts from the "keyword" extra, becomes "" when that extra is
     * empty, and is then replaced by each performSearch.
     */
    private String keyword;
    private MyEditText searchInput;
    private InputMethodManager inputMethodManager;

    private SearchViewPager viewPager;
    private MyTabLayout tabLayout;
    private RecyclerView forecastRecycler;
    private ZhikuSecondListAdapter forecastAdapter;

    /**
     * While false, onTextChanged sends no suggestion request. It is cleared only around setText
     * calls that fill in a keyword already being searched, so that change doesn't bring the
     * suggestion list back over the results.
     */
    private boolean isEditTextChangeListener = true;
    /**
     * fragments and tabs are filled in step by initTabs, so index i of one matches index i of the
     * other; the pager adapter holds both lists.
     */
    private final List<MainSearchFragment> fragments = new ArrayList<>();
    private final List<AudioTabsBean> tabs = new ArrayList<>();
    /**
     * Backing list of forecastAdapter. It is cleared and refilled in place on each suggestion
     * response, so the adapter keeps the same list.
     */
    private final List<ZhikuSecondListBean> forecastItems = new ArrayList<>();

    private RelativeLayout searchBar;
    private LinearLayout clearButton;

    /**
     * Opens the screen without a keyword, so onCreate shows the keyboard and no result request is
     * sent. type 0 searches everything and 1 to 6 pick one tab.
     */
    public static void start(Context context, int type, String className) {
        Intent intent = new Intent(context, MainSearchActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("classNAME", className);
        context.startActivity(intent);
    }

    /**
     * Like start, but the keyword is searched right after creation. FLAG_ACTIVITY_NEW_TASK is
     * added when the context isn't an Activity, as Android requires for starting an activity from
     * such a context.
     */
    public static void startWithKeyword(Context context, int type, String className, String keyword) {
        Intent intent = new Intent(context, MainSearchActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("classNAME", className);
        intent.putExtra("keyword", keyword);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_search);
        //修改状态栏颜色
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);

        setPageName("搜索界面");

        // A missing "type" extra falls back to 0, the mixed search.
        searchType = getIntent().getIntExtra("type", 0);
        className = getIntent().getStringExtra("classNAME");
        keyword = getIntent().getStringExtra("keyword");
        inputMethodManager = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));

        // 初始化各种布局
        initViews();
        // Must follow initViews, because it uses the viewPager and tabLayout that initViews looks
        // up.
        initTabs();

        // Without a keyword, performSearch("") only selects the tab. setKeyword and loadOnVisible
        // both ignore an empty keyword, so no fragment loads.
        if (TextUtils.isEmpty(keyword)) {
            // 软键盘自动弹出
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

            //如果上个页面传递过来的是空字符串
            keyword = "";
            performSearch(keyword);
            searchInput.requestFocus();
        } else {
            // With a keyword, focus goes to the search bar rather than the input, so the focus
            // listener neither shows the keyboard nor requests suggestions. The search is posted
            // to run 10 ms later through onKeyWordClick, like a tapped keyword.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            searchBar.requestFocus();
            searchInput.postDelayed(new Runnable() {
                @Override
                public void run() {
                    onKeyWordClick(keyword);
                }
            }, 10L);
        }

        // The onEventMainThread methods below receive the bus messages.
        EventBusHelper.register(this);
    }

    private void initViews() {
        hotkeyAndHistory = findViewById(R.id.hotkey_and_history);

        findViewById(R.id.line_title_bottom).setVisibility(View.INVISIBLE);

        TextView cancleTextView = findViewById(R.id.search_top_cancle);
        searchBar = findViewById(R.id.search_top_search_rl);
        clearButton = findViewById(R.id.search_top_search_clear);
        clearButton.setOnClickListener(this);
        cancleTextView.setOnClickListener(this);

        searchInput = findViewById(R.id.search_top_search_input);
        searchInput.setHint(className);
        searchInput.setInputType(InputType.TYPE_CLASS_TEXT);
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only action id 3 is handled here. Any other id returns false, so the editor's
                // default handling goes on.
                if (actionId == 3) {
                    // A query that is blank after trimming only shows a toast, and the action is
                    // still consumed.
                    String query = searchInput.getText().toString().trim();
                    if (TextUtils.isEmpty(query)) {
                        ToastUtils.showToast("请输入搜索关键词");
                        return true;
                    }
                    performSearch(query);
                    hideKeyboard(searchInput);
                    // Disposes any pending suggestion request after the search, so its callback
                    // never reaches forecastItems.
                    clearDisposables();
                    return true;
                }
                return false;
            }
        });
        searchInput.addTextChangedListener(textWatcher);
        // Gaining focus requests suggestions again for the current text. Going back to the field
        // after a search therefore covers the results with suggestions, or with the hot-keyword
        // panel when the field is blank.
        searchInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                    requestForecast();
                } else {
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                }
            }
        });

        viewPager = findViewById(R.id.rl_pager);
        tabLayout = findViewById(R.id.zoom_custom_tab);
        // The indicator is one fifteenth of the screen width, e.g. 1080 px / 15 = 72 px.
        tabLayout.setIndicatorWidth((int) (DeviceInfo.getInstance(this).getScreenWidth() / 15f));
        tabLayout.setIndicatorColors(Color.parseColor("#FF0C95FF"), Color.parseColor("#FF02D191"));

        forecastRecycler = findViewById(R.id.search_forecase_recycle);
        forecastRecycler.setLayoutManager(new LinearLayoutManager(this));
        forecastAdapter = new ZhikuSecondListAdapter(this, forecastItems);
        forecastRecycler.setAdapter(forecastAdapter);

        forecastAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The keyword is the tapped row's tv_title text, not a field of the bound item in
                // forecastItems.
                TextView titleView = (TextView) view.findViewById(R.id.tv_title);
                String query = titleView.getText().toString();
                if (TextUtils.isEmpty(query)) {
                    ToastUtils.showToast("数据错误");
                    return;
                }
                isEditTextChangeListener = false;
                searchInput.setText(query.trim());
                isEditTextChangeListener = true;
                performSearch(query.trim());
                hideKeyboard(searchInput);
                clearDisposables();
            }
        });

        //显示热门关键词界面
        hotkeyAndHistory.setUiState(0);
        // The activity also listens to its own panel, so history and hot-keyword taps run
        // onKeyWordClick.
        hotkeyAndHistory.setOnKeyWordClickLinstener(this);
    }

    /**
     * Builds seven tabs with column types "0" to "6", the same values as searchType, so tab index,
     * column type and searchType agree. For example, searchType 2 selects index 2, whose fragment
     * requests type 2.
     */
    private void initTabs(){
        AudioTabsBean tabZongHe = new AudioTabsBean();
        tabZongHe.setColumnTitle("综合");
        tabZongHe.setColumnType("0");
        tabs.add(tabZongHe);

        AudioTabsBean tabZiXun = new AudioTabsBean();
        tabZiXun.setColumnTitle("资讯");
        tabZiXun.setColumnType("1");
        tabs.add(tabZiXun);

        AudioTabsBean tabCourse = new AudioTabsBean();
        tabCourse.setColumnTitle("课程");
        tabCourse.setColumnType("2");
        tabs.add(tabCourse);

        AudioTabsBean tabLive = new AudioTabsBean();
        tabLive.setColumnTitle("直播");
        tabLive.setColumnType("3");
        tabs.add(tabLive);

        AudioTabsBean tabDoc = new AudioTabsBean();
        tabDoc.setColumnTitle("文档");
        tabDoc.setColumnType("4");
        tabs.add(tabDoc);

        AudioTabsBean tabBook = new AudioTabsBean();
        tabBook.setColumnTitle("电子书");
        tabBook.setColumnType("5");
        tabs.add(tabBook);

        AudioTabsBean tabUser = new AudioTabsBean();
        tabUser.setColumnTitle("用户");
        tabUser.setColumnType("6");
        tabs.add(tabUser);

        // Each fragment gets its tab under "DATA" and this activity as its keyword listener. That
        // listener must be set before the fragment's initViews, which is the only place it is
        // passed on.
        for (int i = 0; i < tabs.size(); i++) {
            MainSearchFragment fragment = new MainSearchFragment();
            fragment.setKeyWordListener(this);
            Bundle bundle = new Bundle();
            bundle.putSerializable("DATA", tabs.get(i));
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }

        SearchPagerAdapter adapter = new SearchPagerAdapter(getSupportFragmentManager(), fragments, tabs);
        viewPager.setAdapter(adapter);
        // The pager adapter below takes the fragments and titles from the same two lists.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setmTabTextSize(ScreenUtils.dpToPx(this, 14.0F));
        tabLayout.setTabTextSelectedSize(ScreenUtils.dpToPx(this, 16.0F));
        // An offscreen limit of 7 is at least the six neighbours of any page, so every created
        // fragment stays attached while tabs change.
        viewPager.setOffscreenPageLimit(tabs.size());
    }

    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (isEditTextChangeListener) {
                // Each keystroke sends a request. requestForecast disposes the previous one first,
                // so a response that hasn't arrived yet never reaches the list.
                requestForecast();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The flag doesn't guard this check, so the clear button follows text set in code as
            // well as typed text.
            if (!TextUtils.isEmpty(s.toString())) {
                clearButton.setVisibility(View.VISIBLE);
            } else {
                clearButton.setVisibility(View.INVISIBLE);
            }
        }
    };

    @Override
    public void onKeyWordClick(String keyword) {
        // Used by every hot-keyword and history panel and by the delayed start-up search. An empty
        // keyword only shows a toast.
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.showToast("数据错误");
            return;
        }
        isEditTextChangeListener = false;
        searchInput.setText(keyword.trim());
        isEditTextChangeListener = true;
        performSearch(keyword.trim());
        hideKeyboard(searchInput);
        clearDisposables();
    }

    /**
     * Hides the suggestions and the hot-keyword panel only for a non-empty keyword, then stores
     * the keyword and hands it to every fragment. Each fragment ignores an empty keyword;
     * otherwise it resets to page 1 and marks itself for refresh. Only the selected tab is loaded
     * here. The other tabs load when they become visible.
     */
    private void performSearch(String keyword) {
        if (!"".equals(keyword)) {
            forecastRecycler.setVisibility(View.GONE);
            hotkeyAndHistory.setVisibility(View.GONE);
        }

        this.keyword = keyword;

        for (MainSearchFragment fragment : fragments) {
            fragment.setKeyword(this.keyword);
        }

        // Both branches show the tabs and lock swiping. searchType 0 opens index 0, and 1 to 6
        // open the tab with that index. A value outside 0 to 6 leaves the current tab and loads
        // nothing. loadFirstPage disposes any request already pending in that fragment, so a
        // second trigger leaves one request running.
        if (searchType == 0) {
            tabLayout.setVisibility(View.VISIBLE);
            viewPager.setCanScroll(false);
            viewPager.setCurrentItem(0);
            fragments.get(0).loadOnVisible();
        } else {
            tabLayout.setVisibility(View.VISIBLE);
            viewPager.setCanScroll(false);
            if (searchType == 1) {
                viewPager.setCurrentItem(1);
                fragments.get(1).loadOnVisible();
            } else if (searchType == 2) {
                viewPager.setCurrentItem(2);
                fragments.get(2).loadOnVisible();
            } else if (searchType == 3) {
                viewPager.setCurrentItem(3);
                fragments.get(3).loadOnVisible();
            } else if (searchType == 4) {
                viewPager.setCurrentItem(4);
                fragments.get(4).loadOnVisible();
            } else if (searchType == 5) {
                viewPager.setCurrentItem(5);
                fragments.get(5).loadOnVisible();
            } else if (searchType == 6) {
                viewPager.setCurrentItem(6);
                fragments.get(6).loadOnVisible();
            }
        }

        // Runs for every call, including the empty start-up search.
        hotkeyAndHistory.addHistory(this.keyword);
    }

    /**
     * For blank (trimmed) input, it clears pending requests, hides suggestions and shows hot
     * keywords and history. Otherwise the suggestions take the hot keywords' place, and it clears
     * the previous request before sending a new one. The blank check trims, but the text sent keeps
     * its spaces.
     */
    private void requestForecast() {
        if (!"".equals(searchInput.getText().toString().trim())) {
            if (forecastRecycler.getVisibility() == View.GONE) {
                forecastRecycler.setVisibility(View.VISIBLE);
            }
            hotkeyAndHistory.setVisibility(View.GONE);
            clearDisposables();
            // The text is sent untrimmed, together with searchType. A failure leaves the previous
            // suggestions in place.
            ApiRepository.getInstance().fetchSearchForecast(searchType, searchInput.getText().toString())
                    .subscribe(new NetGenericityObserver(this){

                        @Override
                        public void onSuccess(Object data, String msg) {
                            onForecastLoaded((SearchForecastBean) data, msg);
                        }

                        @Override
                        public void onFail(int code, String msg, NetResultBean rawData) {

                        }

                        @Override
                        public void onSubscribed(Disposable d) {
                            // Adding the subscription to the activity's disposables is what lets
                            // clearDisposables cancel it.
                            MainSearchActivity.this.addDisposable(d);
                        }

                        public void onForecastLoaded(SearchForecastBean<ZhikuSecondListBean> data, String msg) {
                            forecastItems.clear();
                            forecastItems.addAll(data.getDatas());
                            forecastAdapter.notifyDataSetChanged();
                        }
                    });
        } else {
            clearDisposables();
            forecastRecycler.setVisibility(View.GONE);
            hotkeyAndHistory.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_top_cancle:
                finish();
                break;
            case R.id.search_top_search_clear:
                // The text change goes through the watcher. requestForecast then sees a blank
                // field, hides the suggestions and shows the hot-keyword panel again.
                searchInput.setText("");
                break;
        }
    }

    /**
     * Clearing focus fires the focus listener with hasFocus false, which sets the hidden
     * soft-input mode. The focusable flags are set again so the field can take focus on the next
     * tap. Any exception is printed and swallowed.
     */
    public void hideKeyboard(EditText editText) {
        try {
            inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.clearFocus();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * eventbus处理
     *
     * @param msg 消息
     */
    public void onEventMainThread(EventMessage msg) {
        // Code 23 switches to the tab in the "tab_position" extra. The extra must be present,
        // because the cast Integer is unboxed to int. Code 24 runs the same steps as
        // onKeyWordClick with the "item_click_keyword" extra.
        if (msg != null && msg.getCode() == 23) {
            // 设置Fragment显示
            if (viewPager != null) {
                viewPager.setCurrentItem((Integer) msg.getExtra("tab_position"));
            }
        } else if (msg != null && msg.getCode() == 24) {
            // 热门关键词点击，事件处理
            String keyword = (String) msg.getExtra("item_click_keyword");
            if (TextUtils.isEmpty(keyword)) {
                ToastUtils.showToast("数据错误");
                return;
            }
            isEditTextChangeListener = false;
            searchInput.setText(keyword.trim());
            isEditTextChangeListener = true;
            performSearch(keyword.trim());
            hideKeyboard(searchInput);
            clearDisposables();
        } else if (msg != null) {
            switch (msg.getCode()) {

            }
        }
    }

    /**
     * Any user update event closes the search screen.
     */
    public void onEventMainThread(UserUpdateEvent event) {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration at the end of onCreate.
        EventBusHelper.unregister(this);
    }
}
