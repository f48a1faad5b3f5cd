/*
 * Runs a search screen where a keyword can come from typing, the saved history grid, the stored
 * hot-word grid, prefix predictions or certain result rows, and each of these paths ends in
 * performSearch. A fresh search resets paging, shows a loading view and sends the keyword with a
 * one-based page, the last server timestamp, the search type and the sort label. Replies reach
 * messageHandler, which ignores any reply whose upload time differs from the latest requestTime,
 * then replaces or appends rows in ResultAdapter according to isLoadMore and treats 20 or more
 * rows as a sign that another page exists. The scroll listener requests the next page when the
 * last row comes into view, guarded by hasMoreData, isLoading and isLoadingMore. ResultAdapter and
 * SecondLevelAdapter choose a row layout from each item's retType and bind it, and follow taps on
 * account rows also report back through messageHandler.
 */
package com.pelmevo.zgjkj.activitys.faxian;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.activitys.college.CollegeCurriculumActivity;
import com.pelmevo.zgjkj.activitys.my.QuicklyLoginActivity;
import com.pelmevo.zgjkj.activitys.my.UserCenterActivity;
import com.pelmevo.zgjkj.activitys.wk.VideoActivity;
import com.pelmevo.zgjkj.activitys.wk.librarybrowse.ImagePagerActivity;
import com.pelmevo.zgjkj.activitys.zixun.NewsDetailActivity;
import com.pelmevo.zgjkj.activitys.zixun.NewsPhotosDetailActivity;
import com.pelmevo.zgjkj.activitys.zixun.ShortVideoDetailsActivity;
import com.pelmevo.zgjkj.activitys.zixun.ZhuanTiActivity;
import com.pelmevo.zgjkj.adapters.NewsSearchRelatedAdapter;
import com.pelmevo.zgjkj.adapters.SearchClassifyAdapter;
import com.pelmevo.zgjkj.adapters.SearchHistroyAdapter;
import com.pelmevo.zgjkj.adapters.CommonViewHolder;
import com.pelmevo.zgjkj.adapters.BaseListAdapter;
import com.pelmevo.zgjkj.adapters.zhiku.ZhikuSecondListAdapter;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.NewSearchBean;
import com.pelmevo.zgjkj.beans.ReSearchBean;
import com.pelmevo.zgjkj.beans.SearchForecastBean;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.beans.zhiku5000.UserAccuracyDataBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.eventbusclick.SearchPopEvent;
import com.pelmevo.zgjkj.eventbusclick.ZhongshuohaoEvent;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.push.PushAliasManager;
import com.pelmevo.zgjkj.interfaces.UniversalImageLoader;
import com.healthcare.app.request.ApiRequests;
import com.healthcare.app.request.ResponseHandler;
import com.pelmevo.zgjkj.ui.MyEditText;
import com.pelmevo.zgjkj.ui.SearchPopupWindow;
import com.pelmevo.zgjkj.ui.anim.followrecommend.FollowRecommendRecyclerAnimator;
import com.pelmevo.zgjkj.ui.pop.WeishuoPop;
import com.pelmevo.zgjkj.utils.IntegralHelper;
import com.pelmevo.zgjkj.utils.DeepLinkRouter;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.DateFormatUtils;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.utils.MediaTypeIconUtils;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.weight.ChildLiistView;
import com.pelmevo.zgjkj.weight.CustomGuanzhuView;
import com.pelmevo.zgjkj.weight.CustomHeader;
import com.pelmevo.zgjkj.weight.HorizontalRecyclerView;
import com.pelmevo.zgjkj.weight.MyRecycleView;
import com.pelmevo.zgjkj.weight.zixunitemview.ZixunRadioImageView;
import com.yanzhenjie.loading.LoadingView;
import com.yanzhenjie.nohttp.rest.Response;
import com.ypy.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.disposables.Disposable;

//搜索页面
public class NewSearchActivity2 extends BaseActivity implements View.OnClickListener {
    /**
     * Hot-word section: hidden when no stored hot words exist or when searchType is nonzero, and
     * shown again for type 0 when a reply says nothing was found.
     */
    private RelativeLayout hotWordsLayout;
    /**
     * Parent that the result loading view is added to the first time a search runs.
     */
    private RelativeLayout contentLayout;
    //搜索内容展示列表
    private ListView resultList;
    //搜索关键字
    private MyEditText searchInput;
    /**
     * History header row: visible while the history list has entries after a search, hidden once
     * the confirm dialog clears the history.
     */
    private RelativeLayout historyLayout;
    /**
     * Clear button inside clearFooterView; initFooter and performSearch both point its click at
     * this activity's onClick.
     */
    private ImageView clearButton;
    //搜索关键字展示列表
    private RecyclerView classifyRecycler;
    /**
     * Footer under historyList; initFooter inflates a new one whenever historyList has no footer
     * left, so this reference can change between searches.
     */
    private View clearFooterView;
    //搜索排序类别（综合、时间）
    private TextView searchTypeText;
    /**
     * Container for the history and hot-word views; it and resultList swap visibility between the
     * idle state and the results state.
     */
    private RelativeLayout historyContainer;
    /**
     * Clear-text button; the TextWatcher shows it while the input has text and hides it when the
     * input is empty.
     */
    private LinearLayout clearLayout;
    /**
     * Keywords with the most recent first. restoreSearchHistory may swap in a new list, so the
     * history adapter must be built after it has run.
     */
    private List<String> searchHistory;
    //"正在加载"时显示的View
    private View footerView;
    /**
     * Holds only the rows of the latest reply, not every page; the scroll listener checks that it
     * is non-empty before paging.
     */
    private ArrayList<NewSearchBean.Datas> resultData;
    /**
     * Created lazily by whichever of initHotKeywords or messageHandler needs it first.
     */
    private Gson gson;

    /**
     * Keyword of the latest fresh search; performSearch re-reads it from the input, so setting it
     * elsewhere does not change what is sent.
     */
    private String currentKeyword = "";
    //当前页数
    private int page = 0;

    // 搜索数据的时间戳
    private long serverTime = 0;

    // 判断是否加载更多数据
    private boolean isLoadMore = false;

    //正在加载footerView
    private boolean isLoading = false;

    /**
     * Position of the last visible list row, including header or footer positions, refreshed on
     * every onScroll call.
     */
    private int lastVisiblePosition = 0;

    // 是否加载更多结果
    private boolean isLoadingMore = false;

    //是否还有数据
    private boolean hasMoreData = true;

    //搜索页面搜索类型 0为综合搜索
    private int searchType = 0;

    //加载loading提示
    private com.pelmevo.zgjkj.ui.loading.LoadingView loadingView;

    //搜索匹配适配器
    private SearchClassifyAdapter classifyAdapter;
    /**
     * Anchor the sort popup drops down from.
     */
    private View searchView;
    //搜索历史适配
    private SearchHistroyAdapter historyAdapter;
    //加载更多view
    private LoadingView footerLoading;
    private TextView footerText;
    /**
     * Adapter of the main result list, shared by the item click handler, the scroll listener and
     * messageHandler.
     */
    private ResultAdapter resultAdapter;
    /**
     * Adapter of the most recently bound "H" row's article strip.
     */
    private NewsSearchRelatedAdapter relatedAdapter;
    /**
     * Article last tapped in an "H" row's strip, read while routing that tap.
     */
    private NewSearchBean.Datas.Articles selectedArticle;
    private boolean isTouchScrolling;//是否是人手指按着滑动
    private boolean isScrollingUp;//是否向上滑动
    /**
     * These view fields point at the views of the most recently bound "H" row, since convert
     * reassigns them each time it binds one.
     */
    private TextView titleNameText;
    private TextView userTypeText;
    private TextView fansCountText;
    private CustomGuanzhuView followButton;
    private CustomHeader avatarHeader;
    private TextView errorTitleText;
    private TextView errorContentText;
    private LinearLayout errorLayout;
    private WeishuoPop clearHistoryPop;
    /**
     * Time stamp of the latest request, sent with it; messageHandler drops a reply whose
     * "searchNetUploadTime" differs from this value.
     */
    private long requestTime = 0;
    /**
     * Backing list shared by reference with forecastAdapter, so the reply handler clears and
     * refills it in place and then notifies the adapter.
     */
    private final List<ZhikuSecondListBean> forecastData = new ArrayList<>();
    private RecyclerView forecastRecycler;
    private ZhikuSecondListAdapter forecastAdapter;
    /**
     * Keyword from the launching intent; when present initViews runs a search at once.
     */
    private String initialKeyword;
    InputMethodManager inputMethodManager;
    /**
     * First visible position from the previous touch scroll, compared against the next one to set
     * isScrollingUp.
     */
    private int lastFirstVisible = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_search);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        setPageName("搜索页面");
        // Registration lets onEventMainThread receive SearchPopEvent; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // 搜索类型， 0为综合搜索
        searchType = getIntent().getIntExtra("type", 0);
        // Neither intent value is required: the type falls back to 0 and a missing keyword leaves
        // the screen in its history view.
        initialKeyword = getIntent().getStringExtra("keyword");
        // Starts empty so the history adapter has a list even when nothing is stored;
        // restoreSearchHistory replaces it when stored keywords exist.
        searchHistory = new ArrayList<>();
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // 恢复搜索历史
        restoreSearchHistory();
        // initViews runs after the history is restored so the history adapter wraps the restored
        // list and the footer and header checks see its size; it may also start a search, which
        // relies on the views it has just found.
        initViews();
        // 初始化热门搜索词
        initHotKeywords();
        // 初始化监听器
        initListeners();
    }

    //设置控件
    @SuppressLint("CutPasteId")
    private void initViews() {
        //清空历史的脚布
        initFooter();
        // Views of the "no result" panel that messageHandler fills from the reply's title and
        // content.
        errorTitleText = findViewById(R.id.tv_error_titel);
        errorContentText = findViewById(R.id.tv_error_content);
        errorLayout = findViewById(R.id.ll_error);
        classifyRecycler = findViewById(R.id.search_recyclerView);
        // Two-column grid for the hot words; the history grid below uses the same layout.
        GridLayoutManager searchGridLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
        searchGridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        classifyRecycler.setLayoutManager(searchGridLayoutManager);
        hotWordsLayout = findViewById(R.id.rl_remen);
        searchInput = findViewById(R.id.layout_search_bar_input);
        RelativeLayout inputLayout = findViewById(R.id.rl_search_bar_input);
        // The wrapper around the input is made focusable and asked to take focus as the screen
        // opens.
        inputLayout.setFocusable(true);
        inputLayout.setFocusableInTouchMode(true);
        inputLayout.requestFocus();
        searchTypeText = findViewById(R.id.layout_search_bar_search);
        historyContainer = findViewById(R.id.activity_search_history);
        historyList = findViewById(R.id.activity_search_history_list);
        RecyclerView history_recyclerView = findViewById(R.id.history_recyclerView);
        GridLayoutManager searchGridLayoutManager1 = new GridLayoutManager(getApplicationContext(), 2);
        searchGridLayoutManager1.setOrientation(GridLayoutManager.VERTICAL);
        history_recyclerView.setLayoutManager(searchGridLayoutManager1);
        TextView cancle = findViewById(R.id.text_cancle);
        cancle.setOnClickListener(this);
        forecastRecycler = findViewById(R.id.search_forecase_recycle);
        forecastRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given forecastData itself, so the reply handler's clear and addAll reach
        // it without a new adapter.
        forecastAdapter = new ZhikuSecondListAdapter(this, forecastData);
        forecastRecycler.setAdapter(forecastAdapter);

        ImageView delete_lishi = findViewById(R.id.iv_lishi);
        delete_lishi.setOnClickListener(this);
        historyLayout = findViewById(R.id.rl_lishi);
        historyContainer.setVisibility(View.VISIBLE);
        resultList = findViewById(R.id.lv_new_search);
        clearLayout = findViewById(R.id.layout_search_bar_clear);
        clearLayout.setVisibility(View.VISIBLE);

        ImageView outImage = findViewById(R.id.search_back);
        outImage.setOnClickListener(this);
        //搜索loadingView
        contentLayout = findViewById(R.id.parent);

        //下面弹出popuWindow控件
        searchView = findViewById(R.id.search_view);
        // The sort selector and its anchor start hidden; a click on the selector opens
        // SearchPopupWindow through onClick.
        LinearLayout search_bar_search = findViewById(R.id.ll_ayout_search_bar_search_child);
        search_bar_search.setOnClickListener(this);
        searchView.setVisibility(View.GONE);
        search_bar_search.setVisibility(View.GONE);
        //搜索历史，以及历史列表
        //搜索历史展示
        historyAdapter = new SearchHistroyAdapter(searchHistory);
        // A history tap copies the keyword into the input and runs a fresh search; performSearch
        // reads the keyword back from the input.
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                searchInput.setText(searchHistory.get(position));
                DeviceInfo.getInstance(getApplicationContext()).hideKeyboard(searchInput);
                isLoadMore = false;
                performSearch();
            }
        });
        // The history header shows only when restored history has entries.
        if (searchHistory.size() == 0) {
            historyLayout.setVisibility(View.GONE);
        }else{
            historyLayout.setVisibility(View.VISIBLE);
        }
        history_recyclerView.setAdapter(historyAdapter);
        //loading脚布
        footerView = LayoutInflater.from(this).inflate(R.layout.layout_loading_footer, null);
        // footerView serves the result list both as the "正在加载" spinner during paging and as the
        // "没有更多数据" notice after the last page.
        footerLoading = footerView.findViewById(R.id.loading_view);
        footerText = footerView.findViewById(R.id.tv_buttom_text);
        // All three loader circles get the same color.
        int color = ContextCompat.getColor(this, R.color.viceo_desc_press_dwon);
        footerLoading.setCircleColors(color, color, color);
        footerLoading.setVisibility(View.VISIBLE);
        //有历史记录时添加清空脚布
        if (searchHistory.size() > 0) {
            // The clear footer is attached only when history exists; performSearch attaches it
            // later once a keyword has been saved.
            historyList.addFooterView(clearFooterView);
        }

        //设置适配器
        resultAdapter = new ResultAdapter(this, R.layout.item_new_search);
        // ResultAdapter picks each row's layout itself, so the layout passed to its constructor is
        // a base value.
        resultList.setAdapter(resultAdapter);
        //有传入关键词时直接搜索
        if (!"".equals(initialKeyword)) {
            // Both a null and an empty keyword skip the automatic search. The TextWatcher is
            // attached later in initListeners, so this setText does not start a forecast request.
            if (initialKeyword != null) {
                searchInput.setText(initialKeyword);
                performSearch();
            }
        }
        // Typed searches, such as those opened from a "查看全部" row, show no hot words.
        if (searchType != 0) {
            hotWordsLayout.setVisibility(View.GONE);
        }
        // Confirmation dialog for clearing history; its button listener is set each time the
        // history delete icon is clicked.
        clearHistoryPop = new WeishuoPop(this);
        clearHistoryPop.setContent("是否要清空历史记录？");
        clearHistoryPop.setthem();
    }

    /**
     * Inflates a new clear footer and wires its button; performSearch calls this again when
     * historyList has no footer, so a removed footer is replaced by a new view.
     */
    private void initFooter() {
        clearFooterView = LayoutInflater.from(this).inflate(R.layout.layout_loading_foote_remen, null);
        clearButton = clearFooterView.findViewById(R.id.vt_qingchu);
        clearButton.setOnClickListener(this);
    }

    /**
     * List that carries the clear footer; its item click listener does nothing.
     */
    private ListView historyList;

    /**
     * 初始化监听器
     */
    private void initListeners() {
        // This method can run more than once: messageHandler calls it again after a reply of 20 or
        // more rows for any search type other than 10, which re-attaches the scroll listener.
        clearLayout.setOnClickListener(this);
        // Only an action id of IME_NULL starts a search; returning false leaves the event to the
        // default handling as well.
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_NULL) {
                    currentKeyword = searchInput.getText().toString();
                    DeviceInfo.getInstance(getApplicationContext()).hideKeyboard(searchInput);
                    isLoadMore = false;
                    performSearch();
                }
                return false;
            }
        });

        // Rows route by retType, and within "I" and "A" by type; ids are parsed as integers, so a
        // non-numeric id throws NumberFormatException in those branches.
        resultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NewSearchBean.Datas info = resultAdapter.getItem(position);
                if (info != null) {

                    Intent intent = new Intent();
                    // A row with no retType does nothing when tapped.
                    String resType = info.getRetType();
                    if (resType == null) {
                        return;
                    }
                    switch (resType) {
                        case "I":
                            String type = info.getType();
                            // Types 8 and 7 go to the short video page; 2 to the photo page; 4 and
                            // 3 to the detail page with newType; 9 to the topic page; anything
                            // else to the detail page without newType.
                            if ("8".equals(type) || "7".equals(type)) {
                                Intent intnalType = new Intent(NewSearchActivity2.this, ShortVideoDetailsActivity.class);
                                //统计
                                intnalType.putExtra("viewfrom", "column_search");
                                // The "viewfrom" extra marks the open as coming from search on
                                // every path that sets it.
                                intnalType.putExtra("newsId", Integer.valueOf(info.getId()).intValue());
                                startActivity(intnalType);
                            } else if ("2".equals(type)) {//图片新闻
                                intent = new Intent(NewSearchActivity2.this, NewsPhotosDetailActivity.class);

                                //统计
                                intent.putExtra("viewfrom", "column_search");
                                intent.putExtra("newsId", Integer.valueOf(info.getId()).intValue());
                                startActivity(intent);
                            } else if ("4".equals(type)) {//图文新闻
                                intent = new Intent(NewSearchActivity2.this, NewsDetailActivity.class);

                                //统计
                                intent.putExtra("viewfrom", "column_search");
                                intent.putExtra("newsId", Integer.valueOf(info.getId()).intValue());
                                intent.putExtra("newType", Integer.valueOf(type).intValue());
                                startActivity(intent);

                            } else if ("3".equals(type)) {//视频新闻
                                intent = new Intent(NewSearchActivity2.this, NewsDetailActivity.class);

                                //统计
                                intent.putExtra("viewfrom", "column_search");
                                intent.putExtra("newsId", Integer.valueOf(info.getId()).intValue());
                                intent.putExtra("newType", Integer.valueOf(type).intValue());
                                startActivity(intent);
                            } else if ("9".equals(type)) {//专题
                                intent = new Intent(NewSearchActivity2.this, ZhuanTiActivity.class);
                                intent.putExtra("newsId", Integer.valueOf(info.getId()).intValue());
                                startActivity(intent);
                            } else {
                                intent = new Intent(NewSearchActivity2.this, NewsDetailActivity.class);

                                //统计
                                intent.putExtra("viewfrom", "column_search");
                                intent.putExtra("newsId", Integer.valueOf(info.getId()).intValue());
                                startActivity(intent);
                            }
                            break;
                        // Account rows pass the raw string id as "memCard" to the user center.
                        case "M":
                            intent.putExtra("memCard", info.getId());
                            intent.setClass(NewSearchActivity2.this, UserCenterActivity.class);
                            startActivity(intent);
                            break;
                        case "S":
                            // Types 0 and 2 open the image pager with "docid", and type 2 also
                            // adds the "peri" flag; every other type opens the video page.
                            if ("0".equals(info.getType()) || "2".equals(info.getType())) {//文档
                                intent.putExtra("docid", Integer.valueOf(info.getId()));
                                if ("2".equals(info.getType())) {
                                    intent.putExtra("peri", "peri");
                                }
                                intent.setClass(NewSearchActivity2.this, ImagePagerActivity.class);
                            } else {//视频
                                // Integer.parseInt needs a numeric id.
                                intent.putExtra("videoid", Integer.parseInt(info.getId()));
                                intent.setClass(NewSearchActivity2.this, VideoActivity.class);
                            }
                            startActivity(intent);
                            break;
                        // Course rows start the course page through its launchActivity helper with
                        // a parsed "courseId".
                        case "X":
                            Intent intnalType = new Intent(NewSearchActivity2.this, CollegeCurriculumActivity.class);
                            intnalType.putExtra("courseId", Integer.parseInt(info.getId()));
                            CollegeCurriculumActivity.launchActivity(NewSearchActivity2.this, intnalType);
                            break;
                        // "A" rows use the same type routing as "I" rows.
                        case "A":
                            String type1 = info.getType();
                            if ("8".equals(type1) || "7".equals(type1)) {
                                Intent intnalType1 = new Intent(NewSearchActivity2.this, ShortVideoDetailsActivity.class);
                                //统计
                                intnalType1.putExtra("viewfrom", "column_search");
                                intnalType1.putExtra("newsId", Integer.valueOf(info.getId()).intValue());
                                startActivity(intnalType1);
                            } else if ("2".equals(type1)) {//图片新闻
                                intent = new Intent(NewSearchActivity2.this, NewsPhotosDetailActivity.class);

                                //统计
                                intent.putExtra("viewfrom", "column_search");
                                intent.putExtra("newsId", Integer.valueOf(info.getId()).intValue());
                                startActivity(intent);
                            } else if ("4".equals(type1)) {//图文新闻
                                intent = new Intent(NewSearchActivity2.this, NewsDetailActivity.class);

                                //统计
                                intent.putExtra("viewfrom", "column_search");
                                intent.putExtra("newsId", Integer.valueOf(info.getId()).intValue());
                                intent.putExtra("newType", Integer.valueOf(type1).intValue());
                                startActivity(intent);

                            } else if ("3".equals(type1)) {//视频新闻
                                intent = new Intent(NewSearchActivity2.this, NewsDetailActivity.class);

                                //统计
                                intent.putExtra("viewfrom", "column_search");
                                intent.putExtra("newsId", Integer.valueOf(info.getId()).intValue());
                                intent.putExtra("newType", Integer.valueOf(type1).intValue());
                                startActivity(intent);
                            } else if ("9".equals(type1)) {//专题
                                intent = new Intent(NewSearchActivity2.this, ZhuanTiActivity.class);
                                intent.putExtra("newsId", Integer.valueOf(info.getId()).intValue());
                                startActivity(intent);
                            } else {
                                intent = new Intent(NewSearchActivity2.this, NewsDetailActivity.class);

                                //统计
                                intent.putExtra("viewfrom", "column_search");
                                intent.putExtra("newsId", Integer.valueOf(info.getId()).intValue());
                                startActivity(intent);
                            }
                            break;
                        // Correction rows put their suggested word into the input and run a fresh
                        // search for it.
                        case "C":
                            searchInput.setText(info.getSearchWord());
                            DeviceInfo.getInstance(getApplicationContext()).hideKeyboard(searchInput);
                            isLoadMore = false;
                            performSearch();
                            break;
                        default:
                            break;
                    }
                }
            }
        });

        // Taps on history list rows are handled by the history grid's adapter, not here.
        historyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        // The forecast tap reads the text shown in the tapped row's title view rather than looking
        // up forecastData.
        forecastAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                searchInput.setText(((TextView)view.findViewById(R.id.tv_title)).getText().toString());
                DeviceInfo.getInstance(getApplicationContext()).hideKeyboard(searchInput);
                isLoadMore = false;
                performSearch();
            }
        });
        // With the input emptied the screen returns to history and hides the loader, the clear
        // button and the predictions. With text, predictions are fetched only for type 0 and three
        // or more characters: "ab" cancels and hides, "abc" sends a request.
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (searchInput.getText().toString().equals("")) {
                    if (loadingView != null) {
                        loadingView.setVisibility(View.GONE);
                    }
                    historyContainer.setVisibility(View.VISIBLE);
                    resultList.setVisibility(View.GONE);
                    if (clearLayout.getVisibility() == View.VISIBLE) {
                        clearLayout.setVisibility(View.GONE);
                    }
                    forecastRecycler.setVisibility(View.GONE);
                } else {
                    if (clearLayout.getVisibility() == View.GONE) {
                        clearLayout.setVisibility(View.VISIBLE);
                    }
                    if (searchType == 0 && searchInput.getText().toString().length() >= 3) {
                        // clearDisposables runs before each new forecast request, and the request
                        // registers itself through addDisposable in onSubscribed.
                        clearDisposables();
                        ApiRepository.getInstance().fetchSearchForecast(searchType, searchInput.getText().toString())
                                .subscribe(new NetGenericityObserver<SearchForecastBean<ZhikuSecondListBean>>(NewSearchActivity2.this) {
                                    @Override
                                    public void onSuccess(SearchForecastBean<ZhikuSecondListBean> data, String message) {
                                        // The list is cleared before the size check, so an empty
                                        // reply leaves no stale predictions and hides the list.
                                        forecastData.clear();
                                        if (data.getDatas().size() > 0) {
                                            if (forecastRecycler.getVisibility() == View.GONE) {
                                                forecastRecycler.setVisibility(View.VISIBLE);
                                            }
                                            forecastData.addAll(data.getDatas());
                                        } else {
                                            if (forecastRecycler.getVisibility() == View.VISIBLE) {
                                                forecastRecycler.setVisibility(View.GONE);
                                            }
                                        }
                                        forecastAdapter.notifyDataSetChanged();
                                    }

                                    @Override
                                    public void onSubscribed(Disposable disposable) {
                                        addDisposable(disposable);
                                    }

                                    // A failed forecast leaves the list and its visibility as they
                                    // were.
                                    @Override
                                    public void onFail(int retCode, String error, NetResultBean data) {

                                    }
                                });
                    } else {
                        clearDisposables();
                        if (forecastRecycler.getVisibility() == View.VISIBLE) {
                            forecastRecycler.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        /**
         * 滚动监听
         */
        resultList.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Paging is checked on every scroll state change, idle included, after recording
            // whether this is a finger drag.
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                //当前滑动状态
                // OnScrollListener.SCROLL_STATE_TOUCH_SCROLL(触摸滚动)
                // OnScrollListener.SCROLL_STATE_FLING(滑翔，用力抛，手指离开屏幕前，用力滑了一下 )
                // OnScrollListener.SCROLL_STATE_IDLE（停止滚动）
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    isTouchScrolling = true;//是人为了的滚动
                } else {
                    isTouchScrolling = false;
                }
                // The guards stop paging after the last page, before any rows exist, during a
                // fresh search, and while a page is already loading.
                if (!hasMoreData) {
                    return;
                }
                if (resultData == null || resultData.size() < 1) {
                    return;
                }

                if (isLoading) {
                    return;
                }
                if (isLoadingMore) {
                    return;
                }

                // 计算最后一个条目的索引
                int lastVisibleItemPosition = resultAdapter.getCount() - 1;
                // 判断滚动到底部
                if (lastVisiblePosition > lastVisibleItemPosition - 1) {
                    Log.i("aaaaa", "" + (lastVisiblePosition + lastVisibleItemPosition));
                    // Reaching here means the last visible position is at or past the adapter's
                    // last row: with 20 rows the adapter count is 20, the limit is 18, so paging
                    // starts once position 19 is on screen.
                    isLoadMore = true;
                    isLoadingMore = true;

                    footerLoading.setVisibility(View.VISIBLE);
                    footerText.setText("正在加载");
                    // The footer is added before the request, and messageHandler removes it at the
                    // start of whatever message comes back.
                    resultList.addFooterView(footerView);
                    // page is raised before the request so it goes out as page + 1; a network
                    // failure lowers it again.
                    page++;
                    performSearch();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {

                // Example: with the first visible row at 10 and 6 rows on screen, the last visible
                // position is 15.
                lastVisiblePosition = firstVisibleItem + visibleItemCount - 1;
                // Direction is tracked only for finger drags; moving from a first visible row of 3
                // to 5 counts as scrolling up, which later decides whether a reply's errorMsg is
                // toasted.
                if (isTouchScrolling) {//只有在人为 触摸滑动的时候才去做处理
                    if (firstVisibleItem > lastFirstVisible) {
                        isScrollingUp = true;//向上滚动
                    }
                    if (firstVisibleItem < lastFirstVisible) {
                        isScrollingUp = false;//向下滚动
                    }
                    // With no change in the first visible row, lastFirstVisible keeps its old
                    // value.
                    if (firstVisibleItem == lastFirstVisible) {
                        return;
                    }
                    lastFirstVisible = firstVisibleItem;
                }
            }
        });
    }

    /**
     * Reads a JSON list of ReSearchBean from the "hotKeyWords" preference; a missing or empty
     * string, or a list with no entries, hides the hot-word section. Malformed JSON makes Gson's
     * fromJson throw.
     */
    private void initHotKeywords() {
        String hotWords = prefs.getString("hotKeyWords", "");
        if (!TextUtils.isEmpty(hotWords)) {
            if (gson == null) {
                gson = new Gson();
            }
            List<ReSearchBean> hotWordsList = gson.fromJson(hotWords, new TypeToken<List<ReSearchBean>>() {
            }.getType());
            if (hotWordsList != null && hotWordsList.size() > 0) {
                SearchClassifyAdapter searchClassifyAdapter = new SearchClassifyAdapter(hotWordsList);
                // The click handler reads the keyword from the parsed list captured by this
                // closure.
                searchClassifyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        searchInput.setText(hotWordsList.get(position).getKeyword());
                        DeviceInfo.getInstance(getApplicationContext()).hideKeyboard(searchInput);
                        isLoadMore = false;
                        performSearch();
                    }
                });
                // Focus is taken away from touch on the grid and requested on it as the grid is
                // set up.
                classifyRecycler.setAdapter(searchClassifyAdapter);
                classifyRecycler.setItemAnimator(new FollowRecommendRecyclerAnimator());
                classifyRecycler.setFocusableInTouchMode(false);
                classifyRecycler.requestFocus();
            } else {
                hotWordsLayout.setVisibility(View.GONE);
            }
        } else {
            hotWordsLayout.setVisibility(View.GONE);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onClick(View view) {
        // Clicks from every view that uses this activity as its listener arrive here and are told
        // apart by view id.
        switch (view.getId()) {
            //清空搜素内容
            case R.id.layout_search_bar_clear:
                // Emptying the input fires the TextWatcher, which puts the history view back.
                searchInput.setText("");
                break;
            case R.id.iv_lishi:
                // The dialog's listener is replaced on each click; the right button clears the
                // stored string, the list, the footer and the header.
                clearHistoryPop.setListener(new WeishuoPop.Listener() {
                    @Override
                    public void leftBtnClick(Button btn) {
                        clearHistoryPop.close();
                    }

                    @Override
                    public void rightBtnClick(Button btn) {
                        prefs.put("searchkeys", "");
                        currentKeyword = "";
                        searchHistory.clear();
                        historyAdapter.notifyDataSetChanged();
                        historyList.removeFooterView(clearFooterView);
                        clearHistoryPop.close();
                        historyLayout.setVisibility(View.GONE);
                    }
                });
                clearHistoryPop.show(view);
                break;
            //清空搜索列表
            case R.id.vt_qingchu:
                // This footer button clears history without asking and without hiding the history
                // header.
                prefs.put("searchkeys", "");
                currentKeyword = "";
                searchHistory.clear();
                historyAdapter.notifyDataSetChanged();
                historyList.removeFooterView(clearFooterView);
                break;
            //搜索类别
            case R.id.ll_ayout_search_bar_search_child:
                // The popup is built with the current sort label, and its choice arrives later as
                // a SearchPopEvent.
                final SearchPopupWindow popup = new SearchPopupWindow(this, searchTypeText.getText().toString());
                // Posting waits for layout so getWidth returns the measured width; the popup is
                // shifted left by half of it.
                searchTypeText.post(new Runnable() {
                    @Override
                    public void run() {
                        final int width = searchTypeText.getWidth() / 2;
                        popup.showAsDropDown(searchView, -width, 0);
                    }
                });
                break;
            case R.id.search_back:
                // Both the back arrow and the cancel text close the screen.
                finish();
                break;
            case R.id.text_cancle:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 搜索内容 - 无搜索词时不搜索
     */
    private void performSearch() {
        // Pending forecast work is dropped and the prediction list hidden before any search, fresh
        // or paged.
        clearDisposables();
        forecastRecycler.setVisibility(View.GONE);
        // 翻页处理
        if (!isLoadMore) {
            // When the clear footer was removed, a new one is inflated so it can be attached again
            // below.
            if (historyList.getFooterViewsCount() == 0) {
                initFooter();
            }
            // A fresh search resets the page to the first page, re-enables paging and marks
            // loading; these resets run before the empty-keyword check.
            hasMoreData = true;
            page = 0;
            isLoading = true;
            currentKeyword = searchInput.getText().toString();
            // A blank or whitespace-only keyword only shows a toast and sends nothing.
            if (currentKeyword == null || "".equals(currentKeyword.trim())) {
                Toast.makeText(this, "搜索内容不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            // The results list replaces the history view and the no-result panel.
            errorLayout.setVisibility(View.GONE);
            // 显示搜索内容
            historyContainer.setVisibility(View.GONE);
            resultList.setVisibility(View.VISIBLE);
            // The keyword is saved before the request is sent, so it enters history even if the
            // request fails.
            saveSearchKeyword(currentKeyword);
            // The footer is re-added only when history has entries and the list has no footer, so
            // repeated searches never add it twice.
            if (searchHistory.size() > 0 && historyList.getFooterViewsCount() <= 0) {
                historyList.addFooterView(clearFooterView);
                clearButton.setOnClickListener(this);
                historyLayout.setVisibility(View.VISIBLE);
            }
            historyAdapter.notifyDataSetChanged();
            // 显示loading
            if (loadingView != null && page == 0) {
                // page was just set to 0, so this branch runs whenever loadingView exists; the
                // first search takes the else path, which creates the view and adds it to
                // contentLayout.
                loadingView.setLoadingViewState(1);
                loadingView.setVisibility(View.VISIBLE);
            } else {
                loadingView = new  com.pelmevo.zgjkj.ui.loading.LoadingView(this);
                loadingView.setLoadingViewState(1);
                contentLayout.addView(loadingView);
            }
            // Retrying from the loading view runs a fresh search with whatever the input holds
            // then.
            loadingView.setLoadingListener(new com.pelmevo.zgjkj.ui.loading.LoadingView.LoadingViewListener() {
                @Override
                public void load() {
                    currentKeyword = searchInput.getText().toString();
                    DeviceInfo.getInstance(getApplicationContext()).hideKeyboard(searchInput);
                    isLoadMore = false;
                    performSearch();
                }
            });
        }

        // A new stamp per request means an older reply carries a different stamp and is ignored by
        // messageHandler.
        requestTime = System.currentTimeMillis();
        // Arguments are keyword, one-based page, server timestamp, search type, sort label and
        // request stamp; page 0 goes out as 1, and after two scroll loads page 2 goes out as 3.
        ApiRequests.searchNews(this,new ResponseHandler(this, messageHandler) {
            @Override
            public void setFaild(int retCode, Response<BaseBean> response, int position) {
            }

            @Override
            public void setNetError(String error) {
                // Network and general errors both reach messageHandler as what == -1.
                messageHandler.sendEmptyMessage(-1);
            }

            @Override
            public void setError(String error) {
                messageHandler.sendEmptyMessage(-1);
            }

            @Override
            public void setData(Message msg) {
                // Fresh results scroll the list back to the top; a paged reply keeps the position.
                // what is set to 1 so messageHandler treats the message as a search reply.
                if (msg != null) {
                    // 滚动到顶部
                    if (!isLoadingMore) {
                        resultList.smoothScrollToPositionFromTop(0, 0);
                    }
                    msg.what = 1;
                    messageHandler.sendMessage(msg);
                }
            }
        }, currentKeyword,  page + 1, serverTime, searchType, searchTypeText.getText().toString(),requestTime);
    }

    @SuppressLint("HandlerLeak")
    protected Handler messageHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            // Every message, follow results included, clears isLoading and removes the paging
            // footer before its own branch runs.
            isLoading = false;
            if (resultList.getFooterViewsCount() > 0) {
                resultList.removeFooterView(footerView);
            }
            switch (msg.what) {
                //搜索框的搜索信息
                case 1:
                    // The reply body arrives as a JSON string under "datas" and is parsed into
                    // NewSearchBean.
                    String datas = msg.getData().getString("datas");
                    //判断请求时间如果不是同一个请求直接返回 时间戳不停变化
                    long uploadTime = msg.getData().getLong("searchNetUploadTime");
                    // Example: a search at stamp 100 followed by one at 200 makes the reply tagged
                    // 100 return here without touching the list.
                    if (requestTime != uploadTime) {
                        return;
                    }
                    if (datas != null) {
                        if (gson == null) {
                            gson = new Gson();
                        }
                        // The message is a search reply with the current stamp, so it is parsed
                        // here.
                        final NewSearchBean newSearchBean = gson.fromJson(datas.toString(), NewSearchBean.class);
                        if (newSearchBean != null) {
                            int respCode = newSearchBean.getCode();
                            // The server time is stored from every parsed reply, whatever its
                            // code.
                            serverTime = newSearchBean.getGettime();
                            // 解析成功
                            if (respCode == 0) {
                                // A code of 0 means success; rows are appended for a paged reply
                                // and replace the list for a fresh one, and an empty page leaves
                                // the list unchanged.
                                if (newSearchBean.getDatas() != null) {
                                    resultData = newSearchBean.getDatas();
                                    if (resultData.size() > 0) {
                                        if (isLoadMore) {
                                            resultAdapter.append(resultData);
                                        } else {
                                            resultAdapter.setData2(resultData);
                                        }
                                    }
                                }
                                if (newSearchBean.getDatas() != null) {
                                    // No rows switches the loading view to state 3; rows hide it,
                                    // and the reply's errorMsg is toasted only after a touch
                                    // scroll in the up direction.
                                    if (newSearchBean.getDatas().size() < 1) {
                                        loadingView.setLoadingViewState(3);
                                    } else {
                                        loadingView.setVisibility(View.GONE);
                                        if (isScrollingUp) {
                                            if (StringUtils.isNotEmpty(newSearchBean.getErrorMsg())) {
                                                ToastUtils.showToast(NewSearchActivity2.this, newSearchBean.getErrorMsg());
                                            }
                                        }
                                    }
                                } else {
                                    loadingView.setLoadingViewState(3);

                                }
                                //类型10时去掉滚动加载监听
                                if (searchType == 10) {
                                    // For type 10 the scroll listener is removed, so no page past
                                    // the first is requested.
                                    resultList.setOnScrollListener(null);
                                }
                                // Twenty or more rows count as a full page: 20 keeps paging on, 19
                                // ends it with the "没有更多数据" footer.
                                if (newSearchBean.getDatas() != null && newSearchBean.getDatas().size() >= 20) {
                                    //返回20条及以上时可加载更多
                                    if (searchType != 10) {
                                        // Re-running initListeners sets every listener again,
                                        // which puts the scroll listener back.
                                        initListeners();
                                    }
                                } else {
                                    hasMoreData = false;
                                    footerLoading.setVisibility(View.GONE);
                                    footerText.setText("没有更多数据");
                                    // The footer now shows only the end text with the spinner
                                    // hidden, and is added for type 10 as well.
                                    resultList.addFooterView(footerView);
                                }

                                //找到沒有搜索信息
                                if (newSearchBean.isSearchNoResult()) {
                                    //显示错误提示，热门搜索
                                    errorLayout.setVisibility(View.VISIBLE);
                                    // The no-result panel shows the server's title and content,
                                    // and the history view replaces the list.
                                    errorTitleText.setText(newSearchBean.getTitle());
                                    errorContentText.setText(newSearchBean.getContent());
                                    //找不到搜索内容的情况下
                                    if (searchType == 0) {
                                        // Hot words come back only for the plain search type 0.
                                        hotWordsLayout.setVisibility(View.VISIBLE);
                                    }
                                    historyContainer.setVisibility(View.VISIBLE);
                                    resultList.setVisibility(View.GONE);
                                }
                                // 解析失败
                            } else {
                                // A nonzero code shows the server's message and switches the
                                // loading view to state 2.
                                ToastUtils.showToast(NewSearchActivity2.this, newSearchBean.getErrorMsg());
                                loadingView.setLoadingViewState(2);
                            }
                        }
                    }
                    // Reached by every current-stamp search reply, parsed or not, so paging can
                    // start again.
                    isLoadingMore = false;
                    break;
                case -1:
                    // Network and server errors show a toast and set loading state 2. A failed
                    // load-more rolls back its page and re-enables load-more.
                    ToastUtils.showToast(NewSearchActivity2.this, "您的网络不太给力阿!");
                    // State 2 lets the user retry through the loading view's listener.
                    loadingView.setLoadingViewState(2);
                    if (isLoadingMore) {
                        // Example: a scroll raised page from 1 to 2; the failure returns it to 1
                        // so the next scroll requests the same page again.
                        page--;
                        isLoadingMore = false;
                    }
                    break;
                //关注
                case 2:
                    // msg.obj is the tapped row and arg1 the status from the reply; the row still
                    // holds its status from before the request, so 0 here means the request was a
                    // follow.
                    final NewSearchBean.Datas datas1 = (NewSearchBean.Datas) msg.obj;
                    String uid = datas1.getId();
                    //关注状态
                    int Status = msg.arg1;
                    // A follow shows a toast, posts ZhongshuohaoEvent, offers the award dialog
                    // from the reply's score fields and updates the push follow list; an unfollow
                    // does the same except for the award dialog.
                    if (datas1.getFollowStatus() == 0) {
                        msg.getData().getString("errorMsg");
                        ToastUtils.showToast(NewSearchActivity2.this.getApplicationContext(), "关注成功");
                        EventBus.getDefault().post(new ZhongshuohaoEvent(1));
                        // Missing score fields default to -1 before being handed to the award
                        // dialog.
                        int iscoreChange = msg.getData().getInt("iscoreChange", -1);
                        String scoreTitle = msg.getData().getString("scoreTitle");
                        int UIType = msg.getData().getInt("UIType", -1);
                        IntegralHelper.showAwardDialog(getSupportFragmentManager(),scoreTitle, iscoreChange,UIType);
                        PushAliasManager.getInstance().updateFollow(UserSession.getInstance().getMemcard(), uid, true);
                    } else {
                        Toast.makeText(NewSearchActivity2.this.getApplicationContext(), "取消关注", Toast.LENGTH_SHORT).show();
                        EventBus.getDefault().post(new ZhongshuohaoEvent(1));
                        // Refreshes the adapter of the last bound "B" row.
                        classifyAdapter.notifyDataSetChanged();
                        PushAliasManager.getInstance().updateFollow(UserSession.getInstance().getMemcard(), uid, false);
                    }
                    //同步列表中同一用户的关注状态
                    for (int i = 0; i < resultAdapter.getCount(); i++) {
                        // Every shown row with the same id receives the new status, so
                        // duplicate entries for one account stay consistent.
                        NewSearchBean.Datas row = resultAdapter.getItem(i);
                        if (row != null && datas1.getId().equals(row.getId())) {
                            row.setFollowStatus(Status);
                        }
                    }
                    // Rebinding redraws each follow button from the statuses just written.
                    resultAdapter.notifyDataSetChanged();
                    break;
                // 关注失败
                case 5:
                    // Failure path for follows: the toast wording depends on whether the row was
                    // followed before the request.
                    final NewSearchBean.Datas datas11 = (NewSearchBean.Datas) msg.obj;
                    if (datas11 != null) {
                        if (datas11.getFollowStatus() == 0) {
                            ToastUtils.showToast(NewSearchActivity2.this.getApplicationContext(), "关注失败");
                        } else {
                            ToastUtils.showToast(NewSearchActivity2.this.getApplicationContext(), "取消失败");
                        }
                    }
                    // The row's status was never changed, so rebinding puts the button back from
                    // the optimistic state set on tap to the stored one.
                    resultAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 保存关键词
     *
     * @param keyword 要保存的关键词
     */
    @SuppressWarnings("UseBulkOperation")
    protected void saveSearchKeyword(String keyword) {
        // A repeated keyword moves to the front without growing the list; a new one goes to the
        // front and, past ten entries, the last is dropped: ten entries plus "x" become eleven,
        // then ten again.
        if (searchHistory.contains(keyword)) {
            searchHistory.remove(keyword);
            searchHistory.add(0, keyword);
        } else {
            searchHistory.add(0, keyword);
            if (searchHistory.size() > 10) {
                searchHistory.remove(searchHistory.size() - 1);
            }
        }
        /**
         *保存搜索历史
         */

        String searchHistoryStr = "";
        // Entries are joined with "|" in list order, so ["b", "a"] becomes "b|a|" before the
        // trailing separator is cut.
        for (int i = 0; i < searchHistory.size(); i++) {
            searchHistoryStr += searchHistory.get(i) + "|";
        }
        // An empty list stores an empty string, and the length check keeps substring from running
        // on it.
        if (searchHistoryStr.length() > 0) {
            searchHistoryStr = searchHistoryStr.substring(0, searchHistoryStr.lastIndexOf("|"));
        }
        // The joined string replaces whatever "searchkeys" held before.
        prefs.put("searchkeys", searchHistoryStr);
    }

    /**
     * 从偏好文件恢复搜索历史
     */
    private void restoreSearchHistory() {
        // An empty stored string leaves the list created in onCreate in place.
        String account = prefs.getString("searchkeys", "");
        if (account.equals("")) {
            return;
        }
        // The "[|]" class matches a literal bar, since a bare "|" would be a regex alternation;
        // "b|a" gives ["b", "a"].
        String[] searchkeys = account.split("[|]");
        // A new list replaces the field here, which is why onCreate restores history before
        // initViews builds the adapter around searchHistory.
        searchHistory = new ArrayList<String>();
        for (int i = 0; i < searchkeys.length; i++) {
            searchHistory.add(searchkeys[i]);
        }
    }

    /**
     * pop广播
     *
     * @param event
     */
    public void onEventMainThread(final SearchPopEvent event) {
        // A sort choice always starts a fresh search: "1" sets the label to 时间 and any other value
        // to 综合, and the label is sent as the sort argument.
        isLoadMore = false;
        if (event.getMag().equals("0")) {
            searchTypeText.setText("综合");
        } else if (event.getMag().equals("1")) {
            searchTypeText.setText("时间");
        } else {
            searchTypeText.setText("综合");
        }
        performSearch();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the registration in onCreate so events stop reaching a finished screen.
        EventBus.getDefault().unregister(this);
    }


    /**
     * 给字体颜色设置拼串
     */
    public SpannableString highlightKeyword(final int color, final String targetString, final String s) {
        // 创建一个 SpannableString对象
        SpannableString sp = new SpannableString(targetString);
        // 设置高亮样式一
        //按关键词原文匹配
        Pattern p = Pattern.compile(Pattern.quote(s));
        // Pattern.quote makes the keyword match literally, so characters such as "." or "+" are
        // not treated as regex; matching is case-sensitive.
        Matcher m = p.matcher(sp);
        while (m.find()) { //循环的意思就是遇到相同的字符串都给他标示出来
            int start = m.start();
            int end = m.end();
            // Example: target "abcab" with keyword "ab" gets two spans, 0 to 2 and 3 to 5;
            // exclusive flags keep text inserted at either edge uncolored.
            sp.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sp;
    }

    /**
     * Writes the fan count, followed by " ∙ " only when a unit is also present, then the unit into
     * the title view: fans "120" and unit "Org" give "120 ∙ " and "Org". fansCountTv may be null,
     * objTitleTv may not.
     */
    public static void bindFansUnit(TextView fansCountTv, TextView objTitleTv, NewSearchBean.Datas objModel) {
        String fans = TextUtils.isEmpty(objModel.getFans()) ? "" : objModel.getFans();
        if (!TextUtils.isEmpty(objModel.getUnit()) && !TextUtils.isEmpty(objModel.getFans()) && fansCountTv != null) {
            fans += " ∙ ";
        }
        if (fansCountTv != null) {
            fansCountTv.setText(fans);
        }
        // The unit is set even when empty, which clears any earlier text in a reused view.
        objTitleTv.setText(objModel.getUnit());
    }

    /**
     * Adapter for the main list; getItemLayout maps retType to a row layout and convert fills that
     * layout, so both must agree on the codes.
     */
    public class ResultAdapter extends BaseListAdapter<NewSearchBean.Datas> {

        public ResultAdapter(Context context, int itemLayoutId) {
            super(context, itemLayoutId);
        }

        @Override
        public int getItemLayout(NewSearchBean.Datas item, int position) {
            // Each branch below overwrites this value; retType values not listed fall to the empty
            // row layout.
            int id = R.layout.item_new_search_type_s;
            String retType = item.getRetType();
            //B:含检索词的分类
            //I:新闻
            //M：会员
            if ("M".equals(retType)) {
                id = R.layout.item_zhongshuo_search;
            } else if ("I".equals(retType)) {
                id = R.layout.item_zuixin_news_search;
            } else if ("F".equals(retType)) {
                id = R.layout.item_new_search;
            } else if ("S".equals(retType)) {
                // For "S", types 0 and 2 share the document layout, 1 uses the video layout and
                // any other type the empty one.
                if ("0".equals(item.getType()) || "2".equals(item.getType())) {//文档
                    id = R.layout.item_new_search_type_s;
                } else if ("1".equals(item.getType())) {// 视频
                    id = R.layout.item_video_search;
                } else {
                    id = R.layout.item_null_search;
                }
            } else if ("X".equals(retType)) {
                id = R.layout.item_college_common;
            } else if ("G".equals(retType)) {
                id = R.layout.item_college_search;
            } else if ("R".equals(retType)) {
                id = R.layout.item_new_related_titel;
            } else if ("A".equals(retType)) {
                id = R.layout.item_news_search_related_single;
            } else if ("B".equals(retType)) {
                id = R.layout.item_search_classify;
            } else if ("H".equals(retType)) {
                id = R.layout.item_zhongshuo_search_list;
            } else if ("C".equals(retType)) {
                id = R.layout.item_news_search_error;
            } else {
                id = R.layout.item_null_search;
            }
            return id;
        }

        @Override
        public void convert(CommonViewHolder holder, final NewSearchBean.Datas item, int position) {
            // Only the branch matching retType binds views, and the shared background step at the
            // end runs for every row.
            String retType = item.getRetType();
            if ("M".equals(retType)) {
             //中说号
                CustomHeader customHeader = holder.getConvertView().findViewById(R.id.customheader);
                // Account rows load the avatar and badge, then hide the type label when the reply
                // gave no type text.
                customHeader.loadImages(item.getImage(), item.getAuthIcon());
                holder.setText2(R.id.tv_counts, item.getSummary())
                        .setText2(R.id.tv_user_type, item.getOrgPropty());
                TextView userType = (TextView) holder.findView(R.id.tv_user_type);
                if(TextUtils.isEmpty(userType.getText().toString())){
                    holder.findView(R.id.tv_user_type).setVisibility(View.GONE);
                }else{
                    holder.findView(R.id.tv_user_type).setVisibility(View.VISIBLE);
                }
                // The title is highlighted only when both it and the current input have text, so a
                // cleared input leaves a reused view's title as it was.
                if (StringUtils.isNotEmpty(item.getTitle()) && StringUtils.isNotEmpty(searchInput.getText().toString())) {
                    SpannableString spannableString = highlightKeyword(Color.parseColor("#0C95FF"), item.getTitle(), searchInput.getText().toString());
                    TextView textView = (TextView) holder.findView(R.id.tv_zhongyue_name);
                    textView.setText(spannableString);
                }
            } else if ("I".equals(retType)) {
                //最新资讯
                ZixunRadioImageView singleTextImgImageView = (ZixunRadioImageView) holder.getConvertView().findViewById(R.id.single_text_img);
                // The play icon, image count and flag views are toggled per type below so a reused
                // row never keeps another type's badges.
                ImageView playImg = (ImageView) holder.getConvertView().findViewById(R.id.play_flag);
                LinearLayout numImg = (LinearLayout) holder.getConvertView().findViewById(R.id.ll_weishuo_item_count);
                TextView newsImageCount = (TextView) holder.getConvertView().findViewById(R.id.image_count);
                // Glide shows the placeholder while loading and the fallback image on error; no
                // image URL sets the fallback directly.
                if (StringUtils.isNotEmpty(item.getImage())) {
                    Glide.with(getApplicationContext())
                            .load(item.getImage())
                            .placeholder(R.drawable.image_defaul_bg)
                            .error(R.drawable.image_zx_wztqs)
                            .into(singleTextImgImageView);
                } else {
                    singleTextImgImageView.setImageResource(R.drawable.image_zx_wztqs);
                }
                if (StringUtils.isNotEmpty(item.getTitle())) {
                    TextView titleNews = (TextView) holder.findView(R.id.titel_text_news);
                    titleNews.setText(Html.fromHtml(item.getTitle()));
                }

                // Titles are parsed as HTML so markup in them renders rather than showing as text.
                holder.setText2(R.id.text_news_from, item.getPublishedtimestr());
                // Types 7, 8 and 3 show the player icon; 4 shows a different icon plus the extra
                // flag; 2 shows the image count from labels; anything else hides all three.
                ImageView zuixunmei = (ImageView) holder.getConvertView().findViewById(R.id.iv_zaoxunmei_flag);
                //资讯
                if ("7".equals(item.getType()) || "8".equals(item.getType())) {
                    //视频
                    playImg.setVisibility(View.VISIBLE);
                    zuixunmei.setVisibility(View.GONE);
                    numImg.setVisibility(View.GONE);
                    playImg.setImageResource(R.drawable.player);
                } else if ("4".equals(item.getType())) {
                    playImg.setVisibility(View.VISIBLE);
                    zuixunmei.setVisibility(View.VISIBLE);
                    numImg.setVisibility(View.GONE);
                    playImg.setImageResource(R.drawable.icon_ws_yp);
                } else if ("3".equals(item.getType())) {
                    //视频
                    playImg.setVisibility(View.VISIBLE);
                    zuixunmei.setVisibility(View.GONE);
                    numImg.setVisibility(View.GONE);
                    playImg.setImageResource(R.drawable.player);
                } else if ("2".equals(item.getType())) {
                    //图组
                    playImg.setVisibility(View.GONE);
                    zuixunmei.setVisibility(View.GONE);
                    numImg.setVisibility(View.VISIBLE);
                    newsImageCount.setText(item.getLabels());
                } else {
                    playImg.setVisibility(View.GONE);
                    zuixunmei.setVisibility(View.GONE);
                    numImg.setVisibility(View.GONE);
                }
                View bottom = holder.getConvertView().findViewById(R.id.view_buttom1);
                View bottom1 = holder.getConvertView().findViewById(R.id.view_buttom);
                // hasLine == 1 shows view_buttom1 and hides view_buttom; any other value swaps
                // them, so each row shows exactly one of the two.
                if (item.getHasLine() == 1) {
                    bottom.setVisibility(View.VISIBLE);
                    bottom1.setVisibility(View.GONE);
                } else {
                    bottom.setVisibility(View.GONE);
                    bottom1.setVisibility(View.VISIBLE);
                }
            } else if ("F".equals(retType)) {
                //知识中心资讯
                holder.setText2(R.id.tv_title, item.getTitle())
                        .setText2(R.id.tv_content, item.getSummary())
                        .setText2(R.id.tv_time, DateFormatUtils.formatTimestamp(item.getCtime()))
                        .setText2(R.id.tv_label, "资讯");
                // Knowledge-center rows use the same two-divider choice as news rows.
                View bottom = holder.getConvertView().findViewById(R.id.view_buttom1);
                View bottom1 = holder.getConvertView().findViewById(R.id.view_buttom);
                if (item.getHasLine() == 1) {
                    bottom.setVisibility(View.VISIBLE);
                    bottom1.setVisibility(View.GONE);
                } else {
                    bottom.setVisibility(View.GONE);
                    bottom1.setVisibility(View.VISIBLE);
                }
            } else if ("S".equals(retType)) {
                //共享库
                View bottom = holder.getConvertView().findViewById(R.id.view_buttom1);
                // Only document types 0, 2 and 1 are bound here; other types leave the layout
                // untouched.
                View bottom1 = holder.getConvertView().findViewById(R.id.view_buttom);
                if ("0".equals(item.getType())) {//文档
                    if (item.getHasLine() == 1) {
                        bottom.setVisibility(View.VISIBLE);
                        bottom1.setVisibility(View.GONE);
                    } else {
                        bottom.setVisibility(View.GONE);
                        bottom1.setVisibility(View.VISIBLE);
                    }
                    // For documents the image field holds a file type: "doc", "ppt", "pdf" map to
                    // their icons, "txt" and an empty string to the text icon, and anything else
                    // keeps the table icon.
                    String image = item.getImage();
                    int icon = R.drawable.new_icon_shareku_table;
                    if (image.equals("doc")) {
                        icon = R.drawable.new_icon_shareku_word;
                    } else if (image.equals("ppt")) {
                        icon = R.drawable.new_icon_shareku_ppt;
                    } else if (image.equals("pdf")) {
                        icon = R.drawable.new_icon_shareku_pdf;
                    } else if (image.equals("txt")) {
                        icon = R.drawable.new_icon_shareku_t;
                    } else if (image.equals("")) {
                        icon = R.drawable.new_icon_shareku_t;
                    }
                    if (StringUtils.isNotEmpty(item.getTitle())) {
                        TextView title = (TextView) holder.findView(R.id.tv_title);
                        title.setText(Html.fromHtml(item.getTitle()));
                    }
                    if (StringUtils.isNotEmpty(item.getSummary())) {
                        TextView summary = (TextView) holder.findView(R.id.tv_content);
                        summary.setText(Html.fromHtml(item.getSummary()));
                    }

                    // The label reads 文档 and the head image is the icon chosen above.
                    holder.setText2(R.id.tv_time, DateFormatUtils.formatTimestamp(item.getCtime()))
                            .setText2(R.id.tv_label, "文档")
                            .setImageResource2(R.id.iv_head, icon);


                } else if ("2".equals(item.getType())) {//期刊
                    if (item.getHasLine() == 1) {
                        bottom.setVisibility(View.VISIBLE);
                        bottom1.setVisibility(View.GONE);
                    } else {
                        bottom.setVisibility(View.GONE);
                        bottom1.setVisibility(View.VISIBLE);
                    }
                    if (StringUtils.isNotEmpty(item.getTitle())) {
                        TextView title = (TextView) holder.findView(R.id.tv_title);
                        title.setText(Html.fromHtml(item.getTitle()));
                    }
                    // The journal branch first sets the raw summary, then overwrites title and
                    // summary with their HTML-parsed forms when they are non-empty.
                    holder.setText2(R.id.tv_content, item.getSummary())
                            .setText2(R.id.tv_time, DateFormatUtils.formatTimestamp(item.getCtime()))
                            .setText2(R.id.tv_label, "期刊")
                            .setImageLoader(new UniversalImageLoader())
                            .loadImage(R.id.iv_head, item.getImage());

                    if (StringUtils.isNotEmpty(item.getTitle())) {
                        TextView title = (TextView) holder.findView(R.id.tv_title);
                        title.setText(Html.fromHtml(item.getTitle()));
                    }
                    if (StringUtils.isNotEmpty(item.getSummary())) {
                        TextView summary = (TextView) holder.findView(R.id.tv_content);
                        summary.setText(Html.fromHtml(item.getSummary()));
                    }
                } else if ("1".equals(item.getType())) { // 视频
                    // The video branch binds the same way as the journal branch with the label 视频.
                    if (item.getHasLine() == 1) {
                        bottom.setVisibility(View.VISIBLE);
                        bottom1.setVisibility(View.GONE);
                    } else {
                        bottom.setVisibility(View.GONE);
                        bottom1.setVisibility(View.VISIBLE);
                    }
                    if (StringUtils.isNotEmpty(item.getTitle())) {
                        TextView title = (TextView) holder.findView(R.id.tv_title);
                        title.setText(Html.fromHtml(item.getTitle()));
                    }
                    holder.setText2(R.id.tv_content, item.getSummary())
                            .setText2(R.id.tv_time, DateFormatUtils.formatTimestamp(item.getCtime()))
                            .setText2(R.id.tv_label, "视频")
                            .setImageLoader(new UniversalImageLoader())
                            .loadImage(R.id.iv_head, item.getImage());

                    if (StringUtils.isNotEmpty(item.getTitle())) {
                        TextView title = (TextView) holder.findView(R.id.tv_title);
                        title.setText(Html.fromHtml(item.getTitle()));
                    }
                    if (StringUtils.isNotEmpty(item.getSummary())) {
                        TextView summary = (TextView) holder.findView(R.id.tv_content);
                        summary.setText(Html.fromHtml(item.getSummary()));
                    }
                }

            } else if ("X".equals(retType)) {
                //课程
                ImageView imageView = (ImageView) holder.findView(R.id.iv_imageview);
                // Course covers are center-cropped with no fade, and the placeholder stays on
                // screen while loading.
                Glide.with(getApplicationContext())
                        .load(item.getImage()).placeholder(R.drawable.image_defaul_bg)
                        .centerCrop()
                        .dontAnimate()
                        .into(imageView);
                if (StringUtils.isNotEmpty(item.getTitle()) && StringUtils.isNotEmpty(searchInput.getText().toString())) {
                    SpannableString spannableString = highlightKeyword(Color.parseColor("#0C95FF"), item.getTitle(), searchInput.getText().toString());
                    TextView textView = (TextView) holder.findView(R.id.tv_title);
                    textView.setText(spannableString);
                }
                //人数
                if (StringUtils.isNotEmpty(item.getPayNumberText()) && StringUtils.isNotEmpty(item.getLessonNumberText())) {
                    // Both counts present give "a ∙ b", one present gives that one alone, and with
                    // neither the view is left as it was.
                    holder.setText2(R.id.tv_number, item.getPayNumberText() + " ∙ " + item.getLessonNumberText());
                } else if (StringUtils.isEmpty(item.getPayNumberText()) && StringUtils.isNotEmpty(item.getLessonNumberText())) {
                    holder.setText2(R.id.tv_number, item.getLessonNumberText());
                } else if (StringUtils.isNotEmpty(item.getPayNumberText()) && StringUtils.isEmpty(item.getLessonNumberText())) {
                    holder.setText2(R.id.tv_number, item.getPayNumberText());
                }
                //vip的价格
                holder.setText2(R.id.tv_video_vipprice, item.getPriceText());
                // The VIP price and the original price come as ready-made text from the row.
                final TextView vipPrice = (TextView) holder.findView(R.id.tv_video_vipprice);
                holder.setText2(R.id.tv_money, item.getOriginPriceText());
                //原价
                TextView priceMianfei = (TextView) holder.findView(R.id.tv_money);
                // The original price is always drawn struck through; the VIP branches below only
                // decide whether it is visible.
                priceMianfei.setPaintFlags(priceMianfei.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                //vip的标签
                ImageView vipLable = (ImageView) holder.findView(R.id.iv_vipprice);
                //判断用户登录状态，
                if (UserSession.getInstance().isLogined()) {
                    // Logged-in users see pricing by vip level for paid courses: 0 hides the
                    // original price, 1, 2 and 3 show it, and 5 strikes the VIP price and shows
                    // the free-viewing label.
                    if (item.getPrice() > 0) {
                        if (item.getVip() == 0) {
                            // STRIKE_THRU_TEXT_FLAG ^ 0xffffffff flips every bit of the flag, so
                            // ANDing with it clears only strike-through and leaves the other paint
                            // flags.
                            vipPrice.setPaintFlags(vipPrice.getPaintFlags() & (Paint.STRIKE_THRU_TEXT_FLAG ^ 0xffffffff));
                            vipLable.setVisibility(View.GONE);
                            priceMianfei.setVisibility(View.GONE);
                        } else if (item.getVip() == 1) {
                            vipPrice.setPaintFlags(vipPrice.getPaintFlags() & (Paint.STRIKE_THRU_TEXT_FLAG ^ 0xffffffff));
                            vipLable.setVisibility(View.GONE);
                            priceMianfei.setVisibility(View.VISIBLE);
                        } else if (item.getVip() == 2) {
                            vipPrice.setPaintFlags(vipPrice.getPaintFlags() & (Paint.STRIKE_THRU_TEXT_FLAG ^ 0xffffffff));
                            vipLable.setVisibility(View.GONE);
                            priceMianfei.setVisibility(View.VISIBLE);
                        } else if (item.getVip() == 3) {
                            vipPrice.setPaintFlags(vipPrice.getPaintFlags() & (Paint.STRIKE_THRU_TEXT_FLAG ^ 0xffffffff));
                            vipLable.setVisibility(View.GONE);
                            priceMianfei.setVisibility(View.VISIBLE);
                        } else if (item.getVip() == 5) {//免费
                            vipPrice.setPaintFlags(vipPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            priceMianfei.setVisibility(View.GONE);
                            vipLable.setVisibility(View.VISIBLE);
                            vipLable.setImageResource(R.drawable.jgvip_mianfeiguankan);
                        }
                    } else {
                        // A price of 0 or less clears strike-through and hides both the label and
                        // the original price.
                        vipPrice.setPaintFlags(vipPrice.getPaintFlags() & (Paint.STRIKE_THRU_TEXT_FLAG ^ 0xffffffff));
                        vipLable.setVisibility(View.GONE);
                        priceMianfei.setVisibility(View.GONE);
                    }
                } else {
                    // Logged-out users only lose the original price; the VIP label and
                    // strike-through are left as they were.
                    priceMianfei.setVisibility(View.GONE);
                    item.getPrice();
                }
                // The course type is passed as a string to choose the media-type icon.
                ImageView mediaTypeJb = (ImageView) holder.findView(R.id.xy_type_jb);
                int courseType = item.getCourseType();
                MediaTypeIconUtils.setMediaIcon(mediaTypeJb, String.valueOf(courseType));
            } else if ("G".equals(retType)) {
                //讲座
                holder.setText2(R.id.tv_colelge_titel, item.getTitle());
                //判断更多不可见
                if (item.getMore() == 0) {
                    // The "查看全部" link shows unless the row's more value is 0.
                    holder.setVisible(R.id.ll_item_search_all, false);
                } else {
                    holder.setVisible(R.id.ll_item_search_all, true);
                }
                // Each bind creates a new SecondLevelAdapter for the nested list and fills it with
                // the row's child items.
                ChildLiistView chileList = (ChildLiistView) holder.getConvertView().findViewById(R.id.item_college_main_list);
                List<NewSearchBean.Datas.SearchSecondBean> datas2 = item.getDatas();
                final SecondLevelAdapter secondAdapter = new SecondLevelAdapter(NewSearchActivity2.this, R.layout.item_new_search);
                chileList.setAdapter(secondAdapter);
                if (datas2.size() > 0) {
                    secondAdapter.append(datas2);
                }
                // Nested rows handle only "S" and "X" taps, routed like the same types in the main
                // list.
                chileList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        NewSearchBean.Datas.SearchSecondBean info = secondAdapter.getItem(i);
                        if (info != null) {
                            Intent intent = new Intent();
                            String resType = info.getRetType();
                            if (resType == null) {
                                return;
                            }
                            switch (resType) {
                                case "S":
                                    if ("0".equals(info.getType()) || "2".equals(info.getType())) {//文档
                                        intent.putExtra("docid", Integer.valueOf(info.getId()));
                                        if ("2".equals(info.getType())) {
                                            intent.putExtra("peri", "peri");
                                        }
                                        intent.setClass(NewSearchActivity2.this, ImagePagerActivity.class);
                                    } else {
                                        //视频
                                        intent.putExtra("videoid", Integer.valueOf(info.getId()));
                                        intent.setClass(NewSearchActivity2.this, VideoActivity.class);
                                    }
                                    startActivity(intent);
                                    break;
                                case "X":
                                    Intent intnalType = new Intent(NewSearchActivity2.this, CollegeCurriculumActivity.class);
                                    intnalType.putExtra("courseId", Integer.parseInt(info.getId()));
                                    CollegeCurriculumActivity.launchActivity(NewSearchActivity2.this, intnalType);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                });
                holder.findView(R.id.ll_item_search_all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //查看全部，重新搜索
                        Intent intent = new Intent(NewSearchActivity2.this, NewSearchActivity2.class);
                        // "查看全部" opens a new search screen with the row's search type and the
                        // current input, which initViews searches at once with hot words hidden.
                        intent.putExtra("type", item.getSearchType());
                        intent.putExtra("keyword", searchInput.getText().toString());
                        startActivity(intent);
                    }
                });

            } else if ("R".equals(retType)) {
                //相关标题
                if (StringUtils.isNotEmpty(item.getTitle())) {
                    // Related-title rows only set their HTML title.
                    TextView title = (TextView) holder.findView(R.id.tv_search_related_titel);
                    title.setText(Html.fromHtml(item.getTitle()));
                }
            } else if ("A".equals(retType)) {
                //搜索相关文章
                if (StringUtils.isNotEmpty(item.getTitle())) {
                    TextView title = (TextView) holder.findView(R.id.titel_text_news);
                    title.setText(Html.fromHtml(item.getTitle()));
                }
                // Related-article rows show the published time and use the two-divider rule.
                holder.setText2(R.id.text_news_time_before, item.getPublishedtimestr());
                View bottom = holder.getConvertView().findViewById(R.id.view_buttom1);
                View bottom1 = holder.getConvertView().findViewById(R.id.view_buttom);
                if (item.getHasLine() == 1) {
                    bottom.setVisibility(View.VISIBLE);
                    bottom1.setVisibility(View.GONE);
                } else {
                    bottom.setVisibility(View.GONE);
                    bottom1.setVisibility(View.VISIBLE);
                }
            } else if ("B".equals(retType)) {
                //含检索的分类
                View bottom = holder.getConvertView().findViewById(R.id.view_buttom1);
                // Category rows turn each search word into a ReSearchBean for a two-column grid;
                // with no words the title and divider are hidden and the grid gets an empty list.
                TextView titleView = (TextView) holder.findView(R.id.tv_titel);
                titleView.setText(item.getDesc());
                final List<ReSearchBean> hotWordsList = new ArrayList<>();
                if (item.getSearchWords() != null && item.getSearchWords().length > 0) {
                    titleView.setVisibility(View.VISIBLE);
                    bottom.setVisibility(View.VISIBLE);
                    for (int i = 0; i < item.getSearchWords().length; i++) {
                        ReSearchBean reSearchBean = new ReSearchBean();
                        reSearchBean.setKeyword(item.getSearchWords()[i]);
                        hotWordsList.add(reSearchBean);
                    }
                } else {
                    titleView.setVisibility(View.GONE);
                    bottom.setVisibility(View.GONE);
                }
                MyRecycleView searchClassify = (MyRecycleView) holder.getConvertView().findViewById(R.id.search_classify_resycewview);
                GridLayoutManager searchGridLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
                searchGridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
                searchClassify.setLayoutManager(searchGridLayoutManager);
                // The new adapter replaces the classifyAdapter field, and its clicks search the
                // tapped word as a fresh search.
                classifyAdapter = new SearchClassifyAdapter(hotWordsList);
                classifyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        searchInput.setText(hotWordsList.get(position).getKeyword());
                        DeviceInfo.getInstance(getApplicationContext()).hideKeyboard(searchInput);
                        isLoadMore = false;
                        performSearch();
                    }
                });
                searchClassify.setAdapter(classifyAdapter);
                searchClassify.setItemAnimator(new FollowRecommendRecyclerAnimator());
                searchClassify.setFocusableInTouchMode(false);
                searchClassify.requestFocus();
            } else if ("H".equals(retType)) {
                //中说号列表
                titleNameText = (TextView) holder.getConvertView().findViewById(R.id.tv_zhongyue_name);
                // These fields are reassigned to the current row's views on each bind.
                fansCountText = (TextView) holder.getConvertView().findViewById(R.id.tv_counts);
                TextView tvBefor = (TextView) holder.getConvertView().findViewById(R.id.tv_before);
                followButton = (CustomGuanzhuView) holder.getConvertView().findViewById(R.id.cgv_follow);
                avatarHeader = (CustomHeader) holder.getConvertView().findViewById(R.id.customheader);
                // Avatar taps open the user center only when LoginUtils.checkLogin passes.
                avatarHeader.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(LoginUtils.checkLogin()){
                            Intent intent = new Intent(NewSearchActivity2.this, UserCenterActivity.class);
                            intent.putExtra("memCard", item.getId());
                            startActivity(intent);
                        }
                    }
                });
                avatarHeader.loadImages(item.getImage(), item.getAuthIcon());
                userTypeText = (TextView) holder.getConvertView().findViewById(R.id.tv_user_type);
                if (StringUtils.isNotEmpty(item.getTitle())) {
                    titleNameText.setText(Html.fromHtml(item.getTitle()));
                }
                // bindFansUnit fills the fan count and puts the unit in the tv_before view.
                bindFansUnit(fansCountText, tvBefor, item);
                if (StringUtils.isNotEmpty(item.getOrgPropty())) {
                    userTypeText.setVisibility(View.VISIBLE);
                    userTypeText.setText(item.getOrgPropty());
                } else {
                    userTypeText.setVisibility(View.GONE);
                }
                // The button shows the row's status, and the row is kept as the button's tag for
                // the click handler.
                followButton.setData(item.getFollowStatus());
                followButton.setTag(item);
                followButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // After the login checks, a row not yet followed makes the button show the
                        // followed state at once, before the request returns.
                        if (LoginUtils.checkLogin()) {
                            //判断是否登陆
                            if (!UserSession.getInstance().isLogined()) {
                                QuicklyLoginActivity.startLogin(NewSearchActivity2.this);
                                return;
                            }
                            //关注状态
                            final int followStatus;
                            //如果未关注，
                            if (item.getFollowStatus() == 0) {
                                ((CustomGuanzhuView) view).setData(1);
                            }
                            final NewSearchBean.Datas tag = (NewSearchBean.Datas) view.getTag();
                            //已关注则进入用户中心
                            if (tag.getFollowStatus() != 0) {
                                // An account already followed opens its user center instead of
                                // sending a request.
                                UserCenterActivity.start4(NewSearchActivity2.this, tag.getId());
                                return;
                            }
                            if (!UserSession.getInstance().isLogined()) {
                                QuicklyLoginActivity.startLogin(NewSearchActivity2.this);
                                return;
                            }
                            // A nonzero status returned above, so this always yields 1 here, the
                            // follow action.
                            followStatus = tag.getFollowStatus() != 0 ? 2 : 1;
                            // Both outcomes go back to messageHandler with the row as msg.obj:
                            // what 2 with the reply's status in arg1 on success, what 5 on
                            // failure.
                            ApiRequests.followUser(NewSearchActivity2.this,new ResponseHandler(NewSearchActivity2.this, messageHandler) {

                                @Override
                                public void setFaild(int retCode, Response<BaseBean> response, int position) {
                                }

                                @Override
                                public void setNetError(String error) {
                                    Message msg = new Message();
                                    msg.what = 5;
                                    msg.obj = tag;
                                    messageHandler.sendMessage(msg);
                                }

                                @Override
                                public void setError(String error) {
                                    // General errors take the same path as network errors and
                                    // report as a failed follow.
                                    setNetError(error);
                                }

                                @Override
                                public void setData(Message msg) {
                                    // A nonzero code in the reply counts as failure even though
                                    // the request completed.
                                    if (msg.getData().getInt("code") != 0) {
                                        msg.what = 5;

                                    } else {
                                        msg.what = 2;
                                        msg.arg1 = msg.getData().getInt("followStatus");
                                    }
                                    msg.obj = tag;
                                    messageHandler.sendMessage(msg);
                                }
                            }, tag.getId(), followStatus);
                        }
                    }
                });
                //推荐文章列表
                HorizontalRecyclerView recyclerViewList = (HorizontalRecyclerView) holder.getConvertView().findViewById(R.id.recyclerView_list);
                // The strip scrolls horizontally; the row's articles are converted to the strip
                // adapter's type by a Gson round trip.
                LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerViewList.setLayoutManager(manager);
                // The row's articles as the cards the strip's adapter draws; the row's id (the account's)
                // opens its page from the strip's "more".
                relatedAdapter = new NewsSearchRelatedAdapter(new Gson().<List<UserAccuracyDataBean.Articles>>fromJson(new Gson().toJson(item.getArticles()),
                        new TypeToken<List<UserAccuracyDataBean.Articles>>() {}.getType()), NewSearchActivity2.this, item.getId());
                recyclerViewList.setAdapter(relatedAdapter);
                // Taps open nothing unless LoginUtils.isLogin is true. An article with a URL and a
                // retType other than 8, 7, 6 or 4 opens the URL; with a URL, 6 stops there, while
                // 8, 7 and 4 fall through to the routing below.
                relatedAdapter.setClickListener(new NewsSearchRelatedAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        if (LoginUtils.isLogin()) {
                            selectedArticle = item.getArticles().get(position);
                            if (StringUtils.isNotEmpty(selectedArticle.getUrl())) {
                                if (selectedArticle.getRetType() == 8 ||
                                        selectedArticle.getRetType() == 7 ||
                                        selectedArticle.getRetType() == 6 ||
                                        selectedArticle.getRetType() == 4) {
                                    if (selectedArticle.getRetType() == 6) {
                                        return;
                                    }
                                } else {
                                    DeviceInfo.handleUrl(NewSearchActivity2.this, selectedArticle.getUrl(), 1);
                                    return;
                                }
                            }
                            // Topics go first; then 8, 7 and 46 open the short video page, 3 and
                            // 47 the detail page with newType, 2, 43 and 44 the photo page, 4 and
                            // 41 the detail page with newType.
                            if (selectedArticle.isZhuanti()) {
                                Intent intent = new Intent(NewSearchActivity2.this, ZhuanTiActivity.class);
                                intent.putExtra("newsId", selectedArticle.getId());
                                NewSearchActivity2.this.startActivity(intent);
                            } else if (selectedArticle.getRetType() == 8 ||
                                    selectedArticle.getRetType() == 7 || selectedArticle.getRetType() == 46) {
                                Intent intent = new Intent(NewSearchActivity2.this, ShortVideoDetailsActivity.class);
                                //统计
                                intent.putExtra("viewfrom", "column_search");
                                intent.putExtra("newsId", selectedArticle.getId());
                                NewSearchActivity2.this.startActivity(intent);
                            } else if (selectedArticle.getRetType() == 3 || selectedArticle.getRetType() == 47) {
                                Intent intent = new Intent(NewSearchActivity2.this, NewsDetailActivity.class);

                                //统计
                                intent.putExtra("viewfrom", "column_search");
                                intent.putExtra("newsId", selectedArticle.getId());
                                intent.putExtra("newType", selectedArticle.getRetType());
                                NewSearchActivity2.this.startActivity(intent);
                            } else if (selectedArticle.getRetType() == 2 || selectedArticle.getRetType() == 43 || selectedArticle.getRetType() == 44) {
                                //图片新闻
                                Intent intent = new Intent(NewSearchActivity2.this, NewsPhotosDetailActivity.class);

                                //统计
                                intent.putExtra("viewfrom", "column_search");
                                intent.putExtra("newsId", selectedArticle.getId());
                                NewSearchActivity2.this.startActivity(intent);
                            } else if (selectedArticle.getRetType() == 4 || selectedArticle.getRetType() == 41) {
                                Intent intent = new Intent(NewSearchActivity2.this, NewsDetailActivity.class);

                                //统计
                                intent.putExtra("viewfrom", "column_search");
                                intent.putExtra("newsId", selectedArticle.getId());
                                intent.putExtra("newType", selectedArticle.getRetType());
                                NewSearchActivity2.this.startActivity(intent);
                            } else if (selectedArticle.getRetType() == 20 || selectedArticle.getRetType() == 21 ||
                                    selectedArticle.getRetType() == 31 || selectedArticle.getRetType() == 32 || selectedArticle.getRetType() == 33) {
                                // 这些类型不做跳转
                            } else if (selectedArticle.getRetType() == 34) {
                                // 34, 35 and 38 route by the article's router URL; 20, 21, 31 to
                                // 33, 36 and 51 do nothing; anything else opens the detail page
                                // without newType.
                                DeepLinkRouter.route(NewSearchActivity2.this, selectedArticle.getRouterUrl());
                            } else if (selectedArticle.getRetType() == 35) {
                                DeepLinkRouter.route(NewSearchActivity2.this, selectedArticle.getRouterUrl());
                            } else if (selectedArticle.getRetType() == 36 || selectedArticle.getRetType() == 51) {
                                // 这些类型不做跳转
                            } else if (selectedArticle.getRetType() == 38) {
                                DeepLinkRouter.route(NewSearchActivity2.this, selectedArticle.getRouterUrl());
                            }else{
                                Intent intent = new Intent(NewSearchActivity2.this, NewsDetailActivity.class);
                                //统计
                                intent.putExtra("viewfrom", "column_search");
                                intent.putExtra("newsId", selectedArticle.getId());
                                NewSearchActivity2.this.startActivity(intent);
                            }
                        }
                    }
                });
                // This layout has only the one divider, shown when hasLine == 1.
                View bottom = holder.getConvertView().findViewById(R.id.view_buttom1);
                if (item.getHasLine() == 1) {
                    bottom.setVisibility(View.VISIBLE);
                } else {
                    bottom.setVisibility(View.GONE);
                }
            } else if ("C".equals(retType)) {
                if (StringUtils.isNotEmpty(item.getTitle())) {
                    TextView title = (TextView) holder.findView(R.id.titel_text_news);
                    title.setText(Html.fromHtml(item.getTitle()));
                }
            }
            // Color.parseColor throws IllegalArgumentException for a string it cannot read; the
            // catch only logs, so that row keeps its earlier background. An empty value also
            // leaves a reused row's background unchanged.
            try{
            if (StringUtils.isNotEmpty(item.getBackgroundColor())) {
                holder.getConvertView().setBackgroundColor(Color.parseColor(item.getBackgroundColor()));
            }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Adapter for the nested list in "G" rows; it binds only "S" and "X" items and leaves other
     * types with an unfilled layout.
     */
    public class SecondLevelAdapter extends BaseListAdapter<NewSearchBean.Datas.SearchSecondBean> {
        public SecondLevelAdapter(Context context, int itemLayoutId) {
            super(context, itemLayoutId);
        }

        @Override
        public int getItemLayout(NewSearchBean.Datas.SearchSecondBean item, int position) {
            // Covers fewer codes than ResultAdapter; anything outside M, I, F, S, X and G gets the
            // empty row layout.
            int id = R.layout.item_new_search_type_s;
            String retType = item.getRetType();
            //I:新闻
            //M：会员
            if ("M".equals(retType)) {
                id = R.layout.item_zhongshuo_search;
            } else if ("I".equals(retType)) {
                id = R.layout.item_zuixin_news_search;
            } else if ("F".equals(retType)) {
                id = R.layout.item_new_search;
            } else if ("S".equals(retType)) {
                if ("0".equals(item.getType()) || "2".equals(item.getType())) {//文档
                    id = R.layout.item_new_search_type_s;
                } else if ("1".equals(item.getType())) {// 视频
                    id = R.layout.item_video_search;
                } else {
                    id = R.layout.item_null_search;
                }
            } else if ("X".equals(retType)) {
                id = R.layout.item_college_common;
            } else if ("G".equals(retType)) {
                id = R.layout.item_college_search;
            } else {
                id = R.layout.item_null_search;
            }
            return id;
        }

        @Override
        public void convert(CommonViewHolder holder, NewSearchBean.Datas.SearchSecondBean item, int position) {
            // Only "S" and "X" children are bound; other retTypes keep whatever their layout
            // holds.
            String retType = item.getRetType();
            if ("S".equals(retType)) {
                //共享库
                if ("0".equals(item.getType())) {//文档
                    // Same file-type icon choice as in ResultAdapter: doc, ppt and pdf have their
                    // own icons, txt and empty use the text icon, the rest the table icon.
                    String image = item.getImage();
                    int icon = R.drawable.new_icon_shareku_table;
                    if (image.equals("doc")) {
                        icon = R.drawable.new_icon_shareku_word;
                    } else if (image.equals("ppt")) {
                        icon = R.drawable.new_icon_shareku_ppt;
                    } else if (image.equals("pdf")) {
                        icon = R.drawable.new_icon_shareku_pdf;
                    } else if (image.equals("txt")) {
                        icon = R.drawable.new_icon_shareku_t;
                    } else if (image.equals("")) {
                        icon = R.drawable.new_icon_shareku_t;
                    }
                    if (StringUtils.isNotEmpty(item.getTitle())) {
                        TextView title = (TextView) holder.findView(R.id.tv_title);
                        title.setText(Html.fromHtml(item.getTitle()));
                    }
                    // Document children show the raw summary, not HTML-parsed text.
                    holder.setText2(R.id.tv_content, item.getSummary())
                            .setText2(R.id.tv_time, DateFormatUtils.formatTimestamp(item.getCtime()))
                            .setText2(R.id.tv_label, "文档")
                            .setImageResource2(R.id.iv_head, icon);

                } else if ("2".equals(item.getType())) {
                    //高亮关键词
                    if (StringUtils.isNotEmpty(item.getTitle()) && StringUtils.isNotEmpty(searchInput.getText().toString())) {
                        // Journal and video children highlight the keyword in the title rather
                        // than parsing it as HTML.
                        SpannableString spannableString = highlightKeyword(Color.parseColor("#0C95FF"), item.getTitle(), searchInput.getText().toString());
                        TextView textView = (TextView) holder.findView(R.id.tv_title);
                        textView.setText(spannableString);
                    }
                    holder.setText2(R.id.tv_content, item.getSummary())
                            .setText2(R.id.tv_time, DateFormatUtils.formatTimestamp(item.getCtime()))
                            .setText2(R.id.tv_label, "期刊")
                            .setImageLoader(new UniversalImageLoader())
                            .loadImage(R.id.iv_head, item.getImage());
                } else if ("1".equals(item.getType())) { // 视频
                    //高亮关键词
                    if (StringUtils.isNotEmpty(item.getTitle()) && StringUtils.isNotEmpty(searchInput.getText().toString())) {
                        SpannableString spannableString = highlightKeyword(Color.parseColor("#0C95FF"), item.getTitle(), searchInput.getText().toString());
                        TextView textView = (TextView) holder.findView(R.id.tv_title);
                        textView.setText(spannableString);
                    }
                    holder.setText2(R.id.tv_content, item.getSummary())
                            .setText2(R.id.tv_time, DateFormatUtils.formatTimestamp(item.getCtime()))
                            .setText2(R.id.tv_label, "视频")
                            .setImageLoader(new UniversalImageLoader())
                            .loadImage(R.id.iv_head, item.getImage());
                }

            } else if ("X".equals(retType)) {
                //课程
                ImageView imageView = (ImageView) holder.findView(R.id.iv_imageview);
                // Course children follow the same image, count and pricing rules as course rows in
                // ResultAdapter.
                Glide.with(getApplicationContext())
                        .load(item.getImage()).placeholder(R.drawable.image_defaul_bg)
                        .centerCrop()
                        .dontAnimate()
                        .into(imageView);
                if (StringUtils.isNotEmpty(item.getTitle()) && StringUtils.isNotEmpty(searchInput.getText().toString())) {
                    SpannableString spannableString = highlightKeyword(Color.parseColor("#0C95FF"), item.getTitle(), searchInput.getText().toString());
                    TextView textView = (TextView) holder.findView(R.id.tv_title);
                    textView.setText(spannableString);
                }
                //人数
                if (StringUtils.isNotEmpty(item.getPayNumberText()) && StringUtils.isNotEmpty(item.getLessonNumberText())) {
                    holder.setText2(R.id.tv_number, item.getPayNumberText() + " ∙ " + item.getLessonNumberText());
                } else if (StringUtils.isEmpty(item.getPayNumberText()) && StringUtils.isNotEmpty(item.getLessonNumberText())) {
                    holder.setText2(R.id.tv_number, item.getLessonNumberText());
                } else if (StringUtils.isNotEmpty(item.getPayNumberText()) && StringUtils.isEmpty(item.getLessonNumberText())) {
                    holder.setText2(R.id.tv_number, item.getPayNumberText());
                }
                //vip的价格
                holder.setText2(R.id.tv_video_vipprice, item.getPriceText());
                final TextView vipPrice = (TextView) holder.findView(R.id.tv_video_vipprice);
                holder.setText2(R.id.tv_money, item.getOriginPriceText());
                //原价
                TextView priceMianfei = (TextView) holder.findView(R.id.tv_money);
                priceMianfei.setPaintFlags(priceMianfei.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                //vip的标签
                ImageView vipLable = (ImageView) holder.findView(R.id.iv_vipprice);
                //判断用户登录状态，
                if (UserSession.getInstance().isLogined()) {
                    // Pricing by vip level matches ResultAdapter: 0 hides the original price, 1 to
                    // 3 show it, 5 strikes the VIP price and shows the free label, a price of 0 or
                    // less hides both.
                    if (item.getPrice() > 0) {
                        if (item.getVip() == 0) {
                            vipPrice.setPaintFlags(vipPrice.getPaintFlags() & (Paint.STRIKE_THRU_TEXT_FLAG ^ 0xffffffff));
                            vipLable.setVisibility(View.GONE);
                            priceMianfei.setVisibility(View.GONE);
                        } else if (item.getVip() == 1) {
                            vipPrice.setPaintFlags(vipPrice.getPaintFlags() & (Paint.STRIKE_THRU_TEXT_FLAG ^ 0xffffffff));
                            vipLable.setVisibility(View.GONE);
                            priceMianfei.setVisibility(View.VISIBLE);
                        } else if (item.getVip() == 2) {
                            vipPrice.setPaintFlags(vipPrice.getPaintFlags() & (Paint.STRIKE_THRU_TEXT_FLAG ^ 0xffffffff));
                            vipLable.setVisibility(View.GONE);
                            priceMianfei.setVisibility(View.VISIBLE);
                        } else if (item.getVip() == 3) {
                            vipPrice.setPaintFlags(vipPrice.getPaintFlags() & (Paint.STRIKE_THRU_TEXT_FLAG ^ 0xffffffff));
                            vipLable.setVisibility(View.GONE);
                            priceMianfei.setVisibility(View.VISIBLE);
                        } else if (item.getVip() == 5) {//免费
                            vipPrice.setPaintFlags(vipPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            priceMianfei.setVisibility(View.GONE);
                            vipLable.setVisibility(View.VISIBLE);
                            vipLable.setImageResource(R.drawable.jgvip_mianfeiguankan);
                        }
                    } else {
                        vipPrice.setPaintFlags(vipPrice.getPaintFlags() & (Paint.STRIKE_THRU_TEXT_FLAG ^ 0xffffffff));
                        vipLable.setVisibility(View.GONE);
                        priceMianfei.setVisibility(View.GONE);
                    }
                } else {
                    priceMianfei.setVisibility(View.GONE);
                    item.getPrice();
                }
            }
        }
    }
}
