/*
 * Runs the search screen: a keyword typed, picked from history, hot words or suggestions starts
 * doSearch, which sends a paged request through ApiRequests.searchNews whose callbacks post
 * Messages to handler. The handler parses the JSON reply with Gson, replaces or appends rows in
 * SearchResultAdapter, and sets the loading, empty and no-result views. Scrolling onto the last
 * row sets loadMore and loadingMore, bumps pageIndex and calls doSearch again; the handler clears
 * the flags and rolls the page back on a network error. searchNetUploadTime stamps each request so
 * only the reply to the latest one is shown. Rows render and route their taps by retType, and
 * follow requests report back through the same handler.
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
import com.pelmevo.zgjkj.adapters.BaseListAdapter;
import com.pelmevo.zgjkj.adapters.CommonViewHolder;
import com.pelmevo.zgjkj.adapters.NewsSearchRelatedAdapter;
import com.pelmevo.zgjkj.adapters.SearchClassifyAdapter;
import com.pelmevo.zgjkj.adapters.SearchHistroyAdapter;
import com.pelmevo.zgjkj.adapters.zhiku.ZhikuSecondListAdapter;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.NewSearchBean;
import com.pelmevo.zgjkj.beans.ReSearchBean;
import com.pelmevo.zgjkj.beans.SearchForecastBean;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.beans.zhiku5000.UserAccuracyDataBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.eventbusclick.SearchPopEvent;
import com.pelmevo.zgjkj.eventbusclick.ZhongshuohaoEvent;
import com.pelmevo.zgjkj.interfaces.UniversalImageLoader;
import com.pelmevo.zgjkj.push.PushAliasManager;
import com.healthcare.app.request.ApiRequests;
import com.healthcare.app.request.ResponseHandler;
import com.pelmevo.zgjkj.ui.MyEditText;
import com.pelmevo.zgjkj.ui.SearchPopupWindow;
import com.pelmevo.zgjkj.ui.anim.followrecommend.FollowRecommendRecyclerAnimator;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.ui.pop.WeishuoPop;
import com.pelmevo.zgjkj.utils.DateFormatUtils;
import com.pelmevo.zgjkj.utils.DeepLinkRouter;
import com.pelmevo.zgjkj.utils.IntegralHelper;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.MediaTypeIconUtils;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.weight.ChildLiistView;
import com.pelmevo.zgjkj.weight.CustomGuanzhuView;
import com.pelmevo.zgjkj.weight.CustomHeader;
import com.pelmevo.zgjkj.weight.HorizontalRecyclerView;
import com.pelmevo.zgjkj.weight.MyRecycleView;
import com.pelmevo.zgjkj.weight.zixunitemview.ZixunRadioImageView;
import com.yanzhenjie.nohttp.rest.Response;
import com.ypy.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Hosts the search UI and is the click listener for the back, cancel, clear-input, sort and both
 * history-clearing views, all dispatched by id in onClick.
 */
public class NewSearchActivity extends BaseActivity implements View.OnClickListener {

	private ListView lv;
	private View footer;
	/**
	 * Keyword sent with each request; doSearch reloads it from the input only on a fresh search,
	 * so later pages keep the keyword of page one even if the input text has changed since.
	 */
	private String currentKeyword = "";
	/**
	 * Zero-based page counter; the request sends pageIndex + 1, so a fresh search asks for page 1
	 * and the first scroll-triggered load asks for page 2.
	 */
	private int pageIndex = 0;
	/**
	 * Search history, newest first and capped at ten by saveHistory; loadHistory may swap in a new
	 * list, so it must run before initView hands this reference to historyAdapter.
	 */
	private List<String> keys;
	InputMethodManager imm;
	/**
	 * Server time from the latest parsed reply (getGettime), sent back with the next request; it
	 * stays 0 until a reply arrives.
	 */
	private long searchTime = 0L;
	/**
	 * True only for a scroll-triggered page; doSearch then skips its reset block and the handler
	 * appends instead of replacing. Every fresh-search entry point sets it to false first.
	 */
	private boolean loadMore = false;
	/**
	 * Set on the fresh-search path and cleared by the handler on any message; while it is true the
	 * scroll listener starts no page request.
	 */
	private boolean loading = false;
	/**
	 * Index of the last visible list row, kept by onScroll and read by onScrollStateChanged once
	 * the scroll state changes.
	 */
	private int visibleLastIndex = 0;
	private SearchResultAdapter adapter;
	/**
	 * Keeps the scroll trigger to one outstanding page request; cleared when a SEARCH_RESULT or
	 * NET_ERROR is handled.
	 */
	private boolean loadingMore = false;
	/**
	 * Holds only the most recent page, not the accumulated rows; the scroll listener starts paging
	 * only when it is non-empty.
	 */
	private ArrayList<NewSearchBean.Datas> searchResults;
	private RelativeLayout parent;
	private View v;
	/**
	 * Intent extra "type", default 0. Zero enables suggestions and shows hot words on a no-result
	 * reply, any non-zero value hides the hot-word block, and 10 also removes the scroll listener
	 * so no further pages load.
	 */
	private int type = 0;
	/**
	 * Keyword passed in by the caller; when non-empty, initView puts it in the input and searches
	 * at once.
	 */
	private String keyword;
	/**
	 * Timestamp of the most recent request, sent with it and echoed back in the reply bundle; the
	 * handler drops any SEARCH_RESULT whose echoed value differs.
	 */
	private long searchNetUploadTime = 0L;
	private ImageView vt_qingchu;
	private LoadingView lv_loading;
	private TextView tv_error_titel, tv_error_content;
	private LinearLayout ll_error;
	private WeishuoPop weishuoPop;
	private RelativeLayout rl_remen, rl_lishi;
	private RecyclerView search_recyclerView, searchForecastRecyclerView;
	private RelativeLayout rl_history;
	private LinearLayout layout_search_bar_clear;
	private ListView lv_history;
	private MyEditText layout_search_bar_input;
	private TextView layout_search_bar_search;
	private CustomGuanzhuView cgv_follow;
	private CustomHeader customheader;
	private SearchClassifyAdapter searchClassifyAdapter;
	private NewsSearchRelatedAdapter relatedAdapter;
	/**
	 * Backing list shared with searchForecastAdapter; bindForecast clears and refills this same
	 * instance, so notifyDataSetChanged is enough to redraw it.
	 */
	private final List<ZhikuSecondListBean> forecastDatas = new ArrayList<>();
	/**
	 * Created lazily by initHotWord or the handler, whichever parses JSON first.
	 */
	private Gson gson;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_search);
		com.githang.statusbar.StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
		setPageName("搜索页面");
		// Needed for onEventMainThread to receive SearchPopEvent; onDestroy unregisters.
		EventBus.getDefault().register(this);
		type = getIntent().getIntExtra("type", 0);
		keyword = getIntent().getStringExtra("keyword");
		keys = new ArrayList<>();
		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Runs before initView because historyAdapter and the history visibility checks read keys,
		// which loadHistory may replace.
		loadHistory();
		initView();
		initHotWord();
		// initListen uses searchForecastAdapter and the views found in initView, so it has to come
		// last.
		initListen();
	}


	/**
	 * Finds and wires the views, builds the history, suggestion and result adapters, and starts a
	 * search when a keyword came in with the intent.
	 */
	private void initView() {
		// Must run before history_footer is added below and before onClick can match vt_qingchu.
		initFooter();
		tv_error_titel = (TextView) findViewById(R.id.tv_error_titel);
		tv_error_content = (TextView) findViewById(R.id.tv_error_content);
		ll_error = (LinearLayout) findViewById(R.id.ll_error);

		search_recyclerView = (RecyclerView) findViewById(R.id.search_recyclerView);
		// Two-column vertical grid for the hot-word chips; the history grid below uses the same
		// shape.
		GridLayoutManager manager = new GridLayoutManager(getApplicationContext(), 2);
		manager.setOrientation(RecyclerView.VERTICAL);
		search_recyclerView.setLayoutManager(manager);
		rl_remen = (RelativeLayout) findViewById(R.id.rl_remen);

		layout_search_bar_input = (MyEditText) findViewById(R.id.layout_search_bar_input);
		layout_search_bar_search = (TextView) findViewById(R.id.layout_search_bar_search);
		rl_history = (RelativeLayout) findViewById(R.id.activity_search_history);
		lv_history = (ListView) findViewById(R.id.activity_search_history_list);
		RecyclerView history_recyclerView = (RecyclerView) findViewById(R.id.history_recyclerView);
		GridLayoutManager manger = new GridLayoutManager(getApplicationContext(), 2);
		manger.setOrientation(RecyclerView.VERTICAL);
		history_recyclerView.setLayoutManager(manger);


		TextView cancle = (TextView) findViewById(R.id.text_cancle);
		cancle.setOnClickListener(this);

		searchForecastRecyclerView = (RecyclerView) findViewById(R.id.search_forecase_recycle);
		searchForecastRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		// Created here so that initListen, which runs later, can attach its click listener.
		searchForecastAdapter = new ZhikuSecondListAdapter(this, forecastDatas);
		searchForecastRecyclerView.setAdapter(searchForecastAdapter);


		ImageView iv_lishi = (ImageView) findViewById(R.id.iv_lishi);
		iv_lishi.setOnClickListener(this);
		rl_lishi = (RelativeLayout) findViewById(R.id.rl_lishi);
		rl_history.setVisibility(View.VISIBLE);
		lv = (ListView) findViewById(R.id.lv_new_search);
		layout_search_bar_clear = (LinearLayout) findViewById(R.id.layout_search_bar_clear);


		ImageView search_back = (ImageView) findViewById(R.id.search_back);
		search_back.setOnClickListener(this);
		parent = (RelativeLayout) findViewById(R.id.parent);
		v = findViewById(R.id.search_view);
		LinearLayout ll_ayout_search_bar_search_child = (LinearLayout) findViewById(R.id.ll_ayout_search_bar_search_child);
		ll_ayout_search_bar_search_child.setOnClickListener(this);
		// The sort bar and its trigger start hidden; nothing in this class shows them again.
		v.setVisibility(View.GONE);
		ll_ayout_search_bar_search_child.setVisibility(View.GONE);
		// The adapter holds the keys list itself; saveHistory and the clear actions edit it in
		// place and then call notifyDataSetChanged.
		historyAdapter = new SearchHistroyAdapter(keys);
		historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

				// The text must be set first because doSearch reads the query from the input.
				// setText also fires the text watcher, which may start a suggestion request;
				// doSearch then calls clearDisposables and hides the suggestion list.
				layout_search_bar_input.setText(keys.get(position));
				DeviceInfo.getInstance(getApplicationContext()).hideKeyboard(layout_search_bar_input);
				loadMore = false;
				lv.smoothScrollToPositionFromTop(0, 0);
				doSearch();
			}

		});
		// The history header row shows only when there is history.
		if (keys.size() == 0) {
			rl_lishi.setVisibility(View.GONE);
		} else {
			rl_lishi.setVisibility(View.VISIBLE);
		}
		history_recyclerView.setAdapter(historyAdapter);
		// Pagination footer for the result list; the scroll listener adds it before each page
		// request and the handler removes it on any message.
		footer = LayoutInflater.from(this).inflate(R.layout.layout_loading_footer, null);

		com.yanzhenjie.loading.LoadingView boatView = (com.yanzhenjie.loading.LoadingView) footer
				.findViewById(R.id.loading_view);
		int color = ContextCompat.getColor(this, R.color.viceo_desc_press_dwon);
		boatView.setCircleColors(color, color, color);
		boatView.setVisibility(View.VISIBLE);
		// history_footer is attached only when history exists; otherwise doSearch attaches it
		// after the first keyword is saved.
		if (keys.size() > 0) {
			lv_history.addFooterView(history_footer);
		}

		adapter = new SearchResultAdapter(this, R.layout.item_new_search);
		lv.setAdapter(adapter);

		// Because initListen has not run yet, setting the text here fires no text watcher and so
		// no suggestion request.
		if (!"".equals(keyword) && keyword != null) {
			layout_search_bar_input.setText(keyword);
			doSearch();
		}
		// Any non-zero type hides the hot-word block; initHotWord may also hide it when no hot
		// words are stored.
		if (type != 0) {
			rl_remen.setVisibility(View.GONE);
		}
		// The confirmation popup is built once; onClick sets its button listener each time the
		// history-clear icon is tapped.
		weishuoPop = new WeishuoPop(this);
		weishuoPop.setContent("是否要清空历史记录？");
		weishuoPop.setthem();

	}

	/**
	 * Inflates a fresh history footer and rebinds vt_qingchu on each call; doSearch calls it again
	 * when lv_history has no footer, replacing the previous footer view.
	 */
	private void initFooter() {
		history_footer = LayoutInflater.from(this).inflate(R.layout.layout_loading_foote_remen, null);
		vt_qingchu = (ImageView) history_footer.findViewById(R.id.vt_qingchu);
		vt_qingchu.setOnClickListener(this);
	}

	/**
	 * Wires the input, result list, suggestion list and scroll behaviour. It runs from onCreate
	 * and again from the handler after a full page, and each setter-style registration replaces
	 * the listener set before.
	 */
	private void initListen() {
		layout_search_bar_clear.setOnClickListener(this);

		layout_search_bar_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Searches only when actionId equals KeyEvent.ACTION_DOWN; returning false leaves
				// the editor's default action handling in place.
				if (actionId == KeyEvent.ACTION_DOWN) {
					currentKeyword = layout_search_bar_input.getText().toString();
					DeviceInfo.getInstance(getApplicationContext()).hideKeyboard(layout_search_bar_input);
					// Clearing loadMore makes doSearch take the fresh-search path and reset
					// pageIndex, and the list is scrolled back to its first row.
					loadMore = false;
					lv.smoothScrollToPositionFromTop(0, 0);
					doSearch();
				}
				return false;
			}
		});

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				NewSearchBean.Datas bean = adapter.getItem(position);
				if (bean != null) {
					Intent intent = new Intent();
					String format = bean.getRetType();
					if ("I".equals(format)) {
						String type = bean.getType();
						// Types 7 and 8 open the short-video screen, 2 the photo screen, 3 and 4
						// the news detail with newType, 9 the topic screen, and any other type the
						// news detail without newType.
						if ("8".equals(type) || "7".equals(type)) {
							Intent intent2 = new Intent(NewSearchActivity.this, ShortVideoDetailsActivity.class);
							intent2.putExtra("viewfrom", "column_search");
							// The id must be a decimal integer string; Integer.valueOf throws
							// NumberFormatException for anything else, and the same holds in the
							// branches below.
							intent2.putExtra("newsId", Integer.valueOf(bean.getId()).intValue());
							startActivity(intent2);
						} else if ("2".equals(type)) {
							Intent intent2 = new Intent(NewSearchActivity.this, NewsPhotosDetailActivity.class);
							intent2.putExtra("viewfrom", "column_search");
							intent2.putExtra("newsId", Integer.valueOf(bean.getId()).intValue());
							startActivity(intent2);
						} else if ("4".equals(type)) {
							Intent intent2 = new Intent(NewSearchActivity.this, NewsDetailActivity.class);
							intent2.putExtra("viewfrom", "column_search");
							intent2.putExtra("newsId", Integer.valueOf(bean.getId()).intValue());
							// Passed only for types 3 and 4; the value is the parsed type, so "4"
							// gives newType 4.
							intent2.putExtra("newType", Integer.valueOf(type).intValue());
							startActivity(intent2);
						} else if ("3".equals(type)) {
							Intent intent2 = new Intent(NewSearchActivity.this, NewsDetailActivity.class);
							intent2.putExtra("viewfrom", "column_search");
							intent2.putExtra("newsId", Integer.valueOf(bean.getId()).intValue());
							intent2.putExtra("newType", Integer.valueOf(type).intValue());
							startActivity(intent2);
						} else if ("9".equals(type)) {
							Intent intent2 = new Intent(NewSearchActivity.this, ZhuanTiActivity.class);
							intent2.putExtra("newsId", Integer.valueOf(bean.getId()).intValue());
							startActivity(intent2);
						} else {
							Intent intent2 = new Intent(NewSearchActivity.this, NewsDetailActivity.class);
							intent2.putExtra("viewfrom", "column_search");
							intent2.putExtra("newsId", Integer.valueOf(bean.getId()).intValue());
							startActivity(intent2);
						}

					} else if ("M".equals(format)) {
						// Unlike the other branches, the id is passed as a String.
						intent.putExtra("memCard", bean.getId());
						intent.setClass(NewSearchActivity.this, UserCenterActivity.class);
						startActivity(intent);
					} else if ("S".equals(format)) {
						// Types 0 and 2 open ImagePagerActivity with docid, and 2 is also marked
						// "peri". Other types open VideoActivity with videoid.
						if("0".equals(bean.getType()) || "2".equals(bean.getType()))
						{
							intent.putExtra("docid",Integer.valueOf(bean.getId()));
							if("2".equals(bean.getType()))
								intent.putExtra("peri", "peri");		//标记为期刊
							intent.setClass(NewSearchActivity.this, ImagePagerActivity.class);
						} else {
							intent.putExtra("videoid", Integer.valueOf(bean.getId()));
							intent.setClass(NewSearchActivity.this, VideoActivity.class);
						}
						startActivity(intent);
					} else if ("X".equals(format)) {

						Intent intent2 = new Intent(NewSearchActivity.this, CollegeCurriculumActivity.class);
						// Routed through CollegeCurriculumActivity.launchActivity rather than a
						// direct startActivity.
						intent2.putExtra("courseId", Integer.parseInt(bean.getId()));
						CollegeCurriculumActivity.launchActivity(NewSearchActivity.this, intent2);
					} else if ("A".equals(format)) {
						String type = bean.getType();
						if ("8".equals(type) || "7".equals(type)) {
							Intent intent2 = new Intent(NewSearchActivity.this, ShortVideoDetailsActivity.class);
							intent2.putExtra("viewfrom", "column_search");
							intent2.putExtra("newsId", Integer.valueOf(bean.getId()).intValue());
							startActivity(intent2);
						} else if ("2".equals(type)) {
							Intent intent2 = new Intent(NewSearchActivity.this, NewsPhotosDetailActivity.class);
							intent2.putExtra("viewfrom", "column_search");
							intent2.putExtra("newsId", Integer.valueOf(bean.getId()).intValue());
							startActivity(intent2);
						} else if ("4".equals(type)) {
							Intent intent2 = new Intent(NewSearchActivity.this, NewsDetailActivity.class);
							intent2.putExtra("viewfrom", "column_search");
							intent2.putExtra("newsId", Integer.valueOf(bean.getId()).intValue());
							intent2.putExtra("newType", Integer.valueOf(type).intValue());
							startActivity(intent2);
						} else if ("3".equals(type)) {
							Intent intent2 = new Intent(NewSearchActivity.this, NewsDetailActivity.class);
							intent2.putExtra("viewfrom", "column_search");
							intent2.putExtra("newsId", Integer.valueOf(bean.getId()).intValue());
							intent2.putExtra("newType", Integer.valueOf(type).intValue());
							startActivity(intent2);
						} else if ("9".equals(type)) {
							Intent intent2 = new Intent(NewSearchActivity.this, ZhuanTiActivity.class);
							intent2.putExtra("newsId", Integer.valueOf(bean.getId()).intValue());
							startActivity(intent2);
						} else {
							Intent intent2 = new Intent(NewSearchActivity.this, NewsDetailActivity.class);
							intent2.putExtra("viewfrom", "column_search");
							intent2.putExtra("newsId", Integer.valueOf(bean.getId()).intValue());
							startActivity(intent2);
						}
					} else if ("C".equals(format)) {
						// Replaces the query with the word carried by the row and runs a fresh
						// search; unlike the other search triggers, the list is not scrolled back
						// here.
						layout_search_bar_input.setText(bean.getSearchWord());
						DeviceInfo.getInstance(getApplicationContext()).hideKeyboard(layout_search_bar_input);
						loadMore = false;
						doSearch();
					}
				}
			}
		});

		// The query is taken from the tapped row's tv_title view rather than from forecastDatas.
		searchForecastAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
				TextView titleText = (TextView) view.findViewById(R.id.tv_title);
				layout_search_bar_input.setText(titleText.getText().toString());
				DeviceInfo.getInstance(getApplicationContext()).hideKeyboard(layout_search_bar_input);
				loadMore = false;
				doSearch();
			}
		});

		// Shows history and hides results when the input is emptied; otherwise shows the clear
		// button and fetches or hides suggestions.
		layout_search_bar_input.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// An emptied input returns the screen to its history view: results, loading view,
				// clear button and suggestion list are all hidden.
				if (layout_search_bar_input.getText().toString().equals("")) {
					if (lv_loading != null) {
						lv_loading.setVisibility(View.GONE);
					}
					rl_history.setVisibility(View.VISIBLE);
					lv.setVisibility(View.GONE);

					if (layout_search_bar_clear.getVisibility() == View.VISIBLE) {
						layout_search_bar_clear.setVisibility(View.GONE);
					}
					searchForecastRecyclerView.setVisibility(View.GONE);
				} else {
					if (layout_search_bar_clear.getVisibility() == View.GONE) {
						layout_search_bar_clear.setVisibility(View.VISIBLE);
					}

					// 输入至少3个字时请求联想词
					if (type == 0 && layout_search_bar_input.getText().toString().length() >= 3) {
						// Called before every new suggestion request; the new subscription is
						// handed to addDisposable in onSubscribed.
						clearDisposables();

						// Example: typing "a" and then "ab" only hides the list; the third
						// character, "abc", sends a request with the current type and text.
						ApiRepository.getInstance().fetchSearchForecast(type, layout_search_bar_input.getText().toString()).subscribe(new NetGenericityObserver(NewSearchActivity.this) {
							@Override
							public void onSuccess(Object data, String msg) {
								bindForecast((SearchForecastBean) data, msg);
							}

							@Override
							public void onSubscribed(io.reactivex.disposables.Disposable disposable) {
								addDisposable(disposable);
							}

							// Clears first, so a reply with an empty list empties the suggestions;
							// the list is shown only when the reply has at least one entry.
							public void bindForecast(SearchForecastBean<ZhikuSecondListBean> bean, String msg) {
								forecastDatas.clear();
								if (bean.getDatas().size() > 0) {
									if (searchForecastRecyclerView.getVisibility() == View.GONE) {
										searchForecastRecyclerView.setVisibility(View.VISIBLE);
									}
									forecastDatas.addAll(bean.getDatas());
								} else if (searchForecastRecyclerView.getVisibility() == View.VISIBLE) {
									searchForecastRecyclerView.setVisibility(View.GONE);
								}
								searchForecastAdapter.notifyDataSetChanged();
							}

							// Failures change nothing, so the suggestion list keeps whatever it
							// showed before.
							@Override
							public void onFail(int errorCode, String errorMsg, NetResultBean error) {

							}
						});
					} else {
						// Reached with fewer than three characters or a non-zero type; suggestions
						// are hidden.
						clearDisposables();
						if(searchForecastRecyclerView.getVisibility() == View.VISIBLE) {
							searchForecastRecyclerView.setVisibility(View.GONE);
						}
					}
				}
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		// Loads the next page when the scroll state changes with the last row on screen, and
		// tracks drag direction for showErrorToast.
		lv.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Only a finger drag counts as scrolling, so onScroll tracks direction only while
				// the user drags.
				scrolling = scrollState == SCROLL_STATE_TOUCH_SCROLL;

				// No paging until a non-empty page has arrived, nor while a fresh search or
				// another page is in flight.
				if (searchResults == null || searchResults.size() < 1) {
					return;
				}
				if (loading) {
					return;
				}
				if (loadingMore) {
					return;
				}
				int itemsLastIndex = adapter.getCount() - 1;
				// Fires once the last adapter row is on screen. With 20 rows, itemsLastIndex is 19
				// and visibleLastIndex must reach 19. loadingMore then blocks further triggers
				// until the handler receives a SEARCH_RESULT or NET_ERROR.
				if (visibleLastIndex > itemsLastIndex - 1) {
					Log.i("aaaaa", (visibleLastIndex + itemsLastIndex) + "");
					loadMore = true;
					loadingMore = true;
					// The footer shows a spinner under the rows; the handler removes it when any
					// message arrives.
					lv.addFooterView(footer);
					// Advanced before doSearch so the request asks for pageIndex + 1; a NET_ERROR
					// during this load takes it back.
					pageIndex++;
					doSearch();
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// Example: first visible row 12 with 8 rows on screen gives 12 + 8 - 1 = 19.
				visibleLastIndex = firstVisibleItem + visibleItemCount - 1;
				// Moving down sets showErrorToast and moving up clears it; the handler shows a
				// reply's errorMsg toast only while it is set.
				if (scrolling) {
					if (firstVisibleItem > lastFirstVisible) {
						showErrorToast = true;
					}
					if (firstVisibleItem < lastFirstVisible) {
						showErrorToast = false;
					}
					// An unchanged first row returns before lastFirstVisible is written, which
					// would store the same value anyway.
					if (firstVisibleItem == lastFirstVisible) {
						return;
					}

					lastFirstVisible = firstVisibleItem;
				}
			}
		});
	}

	/**
	 * Fills the hot-word grid from a JSON list stored under "hotKeyWords" in prefs, hiding the
	 * block when the entry is empty or parses to an empty list. Tapping a word runs a fresh search
	 * with it.
	 */
	private void initHotWord() {
		String json = prefs.getString("hotKeyWords", "");
		if (!TextUtils.isEmpty(json)) {
			if (gson == null) {
				gson = new Gson();
			}
			// The anonymous TypeToken subclass carries the generic List<ReSearchBean> type that
			// Gson needs to build the list.
			final List<ReSearchBean> list = gson.fromJson(json, new TypeToken<List<ReSearchBean>>() {
			}.getType());
			if (list != null && list.size() > 0) {
				// A local adapter that shadows the result-list field adapter inside this method.
				SearchClassifyAdapter adapter = new SearchClassifyAdapter(list);
				adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
					@Override
					public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

						// Uses the final list captured from the parse, indexed by the tapped
						// position.
						layout_search_bar_input.setText(list.get(position).getKeyword());
						DeviceInfo.getInstance(getApplicationContext()).hideKeyboard(layout_search_bar_input);
						loadMore = false;
						lv.smoothScrollToPositionFromTop(0, 0);
						doSearch();
					}
				});
				search_recyclerView.setAdapter(adapter);
				search_recyclerView.setItemAnimator(new FollowRecommendRecyclerAnimator());
				search_recyclerView.setFocusableInTouchMode(false);
				search_recyclerView.requestFocus();
			} else {
				rl_remen.setVisibility(View.GONE);
			}
		} else {
			rl_remen.setVisibility(View.GONE);
		}
	}


	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.layout_search_bar_clear:
				layout_search_bar_input.setText("");
				break;
			case R.id.search_back:
				finish();
				break;
			case R.id.text_cancle:
				finish();
				break;
			// The footer icon clears history at once, without the confirmation popup used by
			// iv_lishi.
			case R.id.vt_qingchu:
				// An empty string makes loadHistory return early on the next launch, leaving keys
				// empty.
				prefs.put("searchkeys", "");
				currentKeyword = "";
				keys.clear();
				historyAdapter.notifyDataSetChanged();
				lv_history.removeFooterView(history_footer);
				break;
			case R.id.ll_ayout_search_bar_search_child:
					// The popup is built with the current sort label.
					SearchPopupWindow panel = new SearchPopupWindow(this,layout_search_bar_search.getText().toString());
					// Posting defers the measurement until the bar is laid out, so getWidth
					// returns its real width; a width of 120 shifts the popup 60 pixels left of
					// the search view it drops from.
					layout_search_bar_search.post(new Runnable(){
						@Override
						public void run(){
							int  offsetX = layout_search_bar_search.getWidth()/2;
							panel.showAsDropDown(v,-offsetX,0);
						}
					});
				break;
			case R.id.iv_lishi:
				// The right button wipes stored and in-memory history, drops the footer and hides
				// the header row; the left button only closes the popup.
				weishuoPop.setListener(new WeishuoPop.Listener() {

					@Override
					public void rightBtnClick(Button btn) {
						prefs.put("searchkeys", "");
						currentKeyword = "";
						keys.clear();
						historyAdapter.notifyDataSetChanged();
						lv_history.removeFooterView(history_footer);
						weishuoPop.close();
						rl_lishi.setVisibility(View.GONE);
					}

					@Override
					public void leftBtnClick(Button btn) {
						weishuoPop.close();
					}
				});
				weishuoPop.show(view);
				break;
		}

	}


	/**
	 * Sends one search request. A fresh search (loadMore false) first resets paging, reads and
	 * validates the input, saves it to history and shows the loading view; a page load skips all
	 * of that and reuses currentKeyword.
	 */
	private void doSearch() {
		// Runs for both paths, and the suggestion list is hidden so it does not cover the results.
		clearDisposables();
		searchForecastRecyclerView.setVisibility(View.GONE);
		if (!loadMore) {
			// lv_history has no footer before the first saved keyword or after history is cleared,
			// so a fresh one is inflated for re-adding below.
			if (lv_history.getFooterViewsCount() == 0) {
				initFooter();
			}
			// Reset before the empty check, so a rejected query still leaves the page counter at
			// 0.
			pageIndex = 0;
			currentKeyword = layout_search_bar_input.getText().toString();
			// Whitespace-only input such as "   " trims to empty and is refused with a toast; no
			// request is sent and loading stays false.
			if ("".equals(currentKeyword.trim())) {
				Toast.makeText(this, "搜索内容不能为空", Toast.LENGTH_SHORT).show();
				return;
			}
			loading = true;
			ll_error.setVisibility(View.GONE);
			rl_history.setVisibility(View.GONE);
			lv.setVisibility(View.VISIBLE);

			// Saves before the footer check so that the first search ever makes keys non-empty and
			// the footer and header appear.
			saveHistory(currentKeyword);
			if (keys.size() > 0 && lv_history.getFooterViewsCount() <= 0) {
				lv_history.addFooterView(history_footer);
				vt_qingchu.setOnClickListener(this);
				rl_lishi.setVisibility(View.VISIBLE);
			}
			historyAdapter.notifyDataSetChanged();


			// pageIndex was just set to 0, so this only tests whether the loading view exists; the
			// first search creates it and adds it to parent, later ones reuse it.
			if (lv_loading != null && pageIndex == 0) {

				lv_loading.setLoadingViewState(1);
				lv_loading.setVisibility(View.VISIBLE);
			} else {
				lv_loading = new LoadingView(this);
				lv_loading.setLoadingViewState(1);
				parent.addView(lv_loading);
			}
			// The loading view's retry action re-reads the input and runs a fresh search.
			lv_loading.setLoadingListener(new LoadingView.LoadingViewListener() {

				@Override
				public void load() {
					currentKeyword = layout_search_bar_input.getText().toString();
					DeviceInfo.getInstance(getApplicationContext()).hideKeyboard(
							layout_search_bar_input);
					loadMore = false;
					doSearch();// 调用搜索
				}
			});
		}
		// Stamped on both paths. Example: a search sent at 1000 ms followed by another at 1500 ms
		// means the reply echoing 1000 is dropped in the handler.
		searchNetUploadTime = System.currentTimeMillis();
		// Every callback but setFaild becomes a handler message: both error callbacks post
		// NET_ERROR, and a data message is retagged SEARCH_RESULT before it is sent. The arguments
		// are the keyword, the one-based page, the server time, type, the sort label text and the
		// timestamp.
		ApiRequests.searchNews(this, new ResponseHandler(NewSearchActivity.this,
				handler) {

			@Override
			public void setNetError(String message) {
				handler.sendEmptyMessage(NET_ERROR);
			}

			@Override
			public void setError(String message) {
				handler.sendEmptyMessage(NET_ERROR);
			}

			@Override
			public void setData(Message message) {
				if (message != null) {
					message.what = SEARCH_RESULT;
					handler.sendMessage(message);
				}
			}

			@Override
			public void setFaild(int code, Response<BaseBean> response, int whichApi) {

			}
		}, currentKeyword, pageIndex + 1, searchTime, type, layout_search_bar_search.getText().toString(), searchNetUploadTime);
	}



	/**
	 * Moves a repeated keyword to the front, or prepends a new one and trims the list to ten, then
	 * stores the list joined with "|".
	 */
	protected void saveHistory(String search) {
		// Example: keys [b, a] and a search for "a" give [a, b], stored as "a|b"; an eleventh new
		// keyword pushes out the oldest at the end.
		if (keys.contains(search)) {
			keys.remove(search);
			keys.add(0, search);
		} else {
			keys.add(0, search);// 将搜索过的内容放到第一位
			if (keys.size() > 10) {
				keys.remove(keys.size() - 1);
			}
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < keys.size(); i++) {
			sb.append(keys.get(i));// 存入历史记录
			sb.append("|");
		}
		// Drops the separator after the last entry; keys always holds at least the current keyword
		// here, so the builder is never empty.
		if (sb.length() > 0) {
			StringBuilder sRet = new StringBuilder(sb.substring(0,
					sb.lastIndexOf("|")));
			sb = sRet;
		}
		prefs.put("searchkeys", sb.toString());
	}

	/**
	 * Restores history from prefs; an empty stored string leaves the empty list made in onCreate.
	 */
	private void loadHistory() {
		String history = prefs.getString("searchkeys", "");

		if (history.equals("")) {
			return;
		}
		// The bracket form is needed because a bare | in a regex is alternation and would split
		// between every character.
		String[] arr = history.split("[|]");
		keys = new ArrayList<String>();
		keys.addAll(Arrays.asList(arr));
	}

	/**
	 * EventBus delivers the sort choice on the main thread by this method name. "1" sets the time
	 * label and "0" or any other value the combined label; the label text is sent with the fresh
	 * search that follows.
	 */
	public void onEventMainThread(SearchPopEvent event) {
		loadMore = false;
		if (event.getMag().equals("0")) {
			layout_search_bar_search.setText("综合");
		} else if (event.getMag().equals("1")) {
			layout_search_bar_search.setText("时间");
		} else {
			layout_search_bar_search.setText("综合");
		}
		doSearch();
	}

	// handler 消息类型
	private static final int NET_ERROR = -1, SEARCH_RESULT = 1, FOLLOW_CHANGED = 2;
	/**
	 * Posted when a follow request fails or returns a non-zero code.
	 */
	private static final int REMOVE_LOD_VH = 5;
	/**
	 * Written by the scroll listener: scrolling while the user drags, showErrorToast after the
	 * last direction moved.
	 */
	private boolean scrolling, showErrorToast;
	/**
	 * First visible row at the previous drag step, used for direction detection.
	 */
	private int lastFirstVisible = 0;
	/**
	 * Footer under the history list holding vt_qingchu; replaced whenever initFooter runs.
	 */
	private View history_footer;
	/**
	 * Article tapped in an H row's horizontal strip.
	 */
	private NewSearchBean.Datas.Articles selectData;
	/**
	 * Assigned on each H row bind, so these fields point at the views of the last bound row.
	 */
	private TextView zhongyueNameText;
	private TextView userTypeText;
	private TextView countText;
	/**
	 * Created in initView over keys.
	 */
	private SearchHistroyAdapter historyAdapter;
	private ZhikuSecondListAdapter searchForecastAdapter;

	/**
	 * Overrides dispatchMessage, so every message, follow results included, passes through the
	 * shared preamble before the switch.
	 */
	@SuppressLint("HandlerLeak")
	protected Handler handler = new Handler() {
		@Override
		public void dispatchMessage(Message msg) {
			// Clearing loading lets scroll paging resume, and removing the footer hides the page
			// spinner.
			loading = false;
			if (lv.getFooterViewsCount() > 0) {
				lv.removeFooterView(footer);
			}
			switch (msg.what) {
				case NET_ERROR:
					// A network failure shows a toast and puts the loading view into state 2, the
					// same state used for a non-zero reply code.
					ToastUtils.showToast(NewSearchActivity.this,
							"您的网络不太给力阿!");
					// A failed load-more rolls back its page.
					if (loadingMore) {
						pageIndex--;
					}
					loadingMore = false;
					lv_loading.setLoadingViewState(2);
					break;
				case SEARCH_RESULT:
					// The reply JSON and the echoed request timestamp travel in the message
					// bundle.
					String json = msg.getData().getString("datas");
					long uploadTime = msg.getData().getLong("searchNetUploadTime");
					// 只处理最后一次发出的搜索请求
					if (searchNetUploadTime != uploadTime) {
						// Returning here also skips the loadingMore reset below; the newer
						// request's own reply clears it.
						return;
					}
					if (json != null) {
						if (gson == null) {
							gson = new Gson();
						}
						NewSearchBean searchDatas = gson.fromJson(json, NewSearchBean.class);

						if (searchDatas != null) {
							int code = searchDatas.getCode();
							// Taken from any parsed reply, whatever its code, and sent with the
							// next request.
							searchTime = searchDatas.getGettime();
							if (code == 0) {
								if (searchDatas.getDatas() != null) {
									searchResults = searchDatas.getDatas();
									if (searchResults.size() > 0) {
										// A page load appends to the rows shown and a fresh search
										// replaces them; an empty page leaves the adapter as it
										// was.
										if (loadMore) {
											adapter.append(searchResults);
										} else {
											adapter.setData2(searchResults);
										}
									}
								}
								// An empty list gives state 3 of the loading view; a non-empty or
								// missing list hides the loading view.
								if (searchDatas.getDatas() != null && searchDatas.getDatas().size() < 1) {
									lv_loading.setLoadingViewState(3);
								} else {
									lv_loading.setVisibility(View.GONE);
									if (showErrorToast && StringUtils.isNotEmpty(searchDatas.getErrorMsg())) {
										ToastUtils.showToast(NewSearchActivity.this,searchDatas.getErrorMsg());
									}

								}
								// Type 10 gets no paging: its scroll listener is removed on every
								// successful reply.
								if (type == 10) {
									lv.setOnScrollListener(null);
								}
								// A page of 20 or more, or a missing list, calls initListen again,
								// which re-registers every listener, the scroll listener included,
								// except for type 10, whose scroll listener stays removed. A shorter
								// page leaves the listeners as they are.
								if (type != 10 && (searchDatas.getDatas() == null || searchDatas.getDatas().size() >= 20)) {
									initListen();
								}

								// A no-result reply shows the server's title and text, the history
								// and, for type 0, the hot words, while the result list is hidden.
								if (searchDatas.isSearchNoResult()) {
									ll_error.setVisibility(View.VISIBLE);
									tv_error_titel.setText(searchDatas.getTitle());
									tv_error_content.setText(searchDatas.getContent());
									if (type == 0) {
										rl_remen.setVisibility(View.VISIBLE);
									}
									rl_history.setVisibility(View.VISIBLE);
									lv.setVisibility(View.GONE);
								}
							} else {
								// A non-zero code shows the server's message and state 2 of the
								// loading view.
								ToastUtils.showToast(NewSearchActivity.this,
										searchDatas.getErrorMsg());
								lv_loading.setLoadingViewState(2);
							}
						}
					}
					// Reached on every SEARCH_RESULT that passes the timestamp check, parsed or
					// not, so scrolling can trigger the next page.
					loadingMore = false;
					break;

				case FOLLOW_CHANGED:
					// msg.obj is the tapped row and arg1 the follow status returned by the server.
					NewSearchBean.Datas data = (NewSearchBean.Datas) msg.obj;
					String memCard = data.getId();
					int followFlag = msg.arg1;
					// The row has not been updated yet, so status 0 here means the request was a
					// follow; any other value is treated as an unfollow.
					if (data.getFollowStatus() == 0) {
						ToastUtils.showToast(getApplicationContext(), "关注成功");
						EventBus.getDefault().post(new ZhongshuohaoEvent(1));
						// The bundle values default to -1 when absent and are passed on to the
						// award dialog.
						int iscoreChange = msg.getData().getInt("iscoreChange", -1);
						String scoreTitle = msg.getData().getString("scoreTitle");
						int UIType = msg.getData().getInt("UIType", -1);
						IntegralHelper.showAwardDialog(getSupportFragmentManager(), scoreTitle, iscoreChange, UIType);
						PushAliasManager.getInstance().updateFollow(UserSession.getInstance().getMemcard(), memCard, true);
					} else {
						Toast.makeText(getApplicationContext(), "取消关注", Toast.LENGTH_SHORT).show();
						EventBus.getDefault().post(new ZhongshuohaoEvent(1));
						searchClassifyAdapter.notifyDataSetChanged();
						PushAliasManager.getInstance().updateFollow(UserSession.getInstance().getMemcard(), memCard, false);
					}
					// Every row whose id matches gets the new status, since the same account can
					// appear in more than one row.
					for (int i = 0; i < adapter.getCount(); i++) {
						NewSearchBean.Datas row = adapter.getItem(i);
						if (row != null) {
							String did = row.getId();
							if (data.getId().equals(did)) {
								row.setFollowStatus(followFlag);
							}
						}
					}
					adapter.notifyDataSetChanged();
					break;
				case REMOVE_LOD_VH:
					// msg.obj is the row whose request failed; its status is unchanged, so 0 means
					// a follow failed.
					NewSearchBean.Datas item = (NewSearchBean.Datas) msg.obj;
					if (item != null) {
						if (item.getFollowStatus() == 0) {
							ToastUtils.showToast(getApplicationContext(),
									"关注失败");
						} else
							ToastUtils.showToast(getApplicationContext(),
									"取消失败");
					}
					// Rebinding redraws the follow view from the row's unchanged status, undoing
					// the button state set when it was tapped.
					adapter.notifyDataSetChanged();
					break;
			}
		}
	};


	/**
	 * Pairs with the register call in onCreate.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);

	}

	/**
	 * 把文本中与关键字相同的部分着色
	 *
	 * @param colorValue 需要显示的颜色值
	 * @param context 需要显示的文本内容
	 * @param keyWord 关键字
	 * @return 着色后的文本
	 */
	public SpannableString highlight(int colorValue, String context, String keyWord) {
		SpannableString spannableString = new SpannableString(context);
		// Pattern.quote makes the keyword match literally: keyword "c++" in "c++ guide" colors
		// characters 0 to 3 instead of being read as a regex. Matching is case-sensitive and each
		// non-overlapping hit gets its own span.
		Pattern p = Pattern.compile(Pattern.quote(keyWord));
		Matcher m = p.matcher(spannableString);
		while (m.find()) {
			int start = m.start();
			int end = m.end();
			spannableString.setSpan(new ForegroundColorSpan(colorValue), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return spannableString;
	}

	/**
	 * Shows the fan count in countText, followed by " ∙ " when a unit is also present, and the
	 * unit in bofore. Example: fans "120" and a non-empty unit give "120 ∙ "; an empty fans value
	 * leaves countText empty. countText may be null, bofore may not.
	 */
	public static void bindFans(TextView countText,TextView bofore,NewSearchBean.Datas itemData) {
		String hou = "";
		if(TextUtils.isEmpty(itemData.getFans())) {
			hou = "";
		} else {
			hou = itemData.getFans();
		}
		if(!TextUtils.isEmpty(itemData.getUnit()) && !TextUtils.isEmpty(itemData.getFans()) && countText != null){
			hou = hou + " ∙ ";
		}

		if(countText!=null) {
			countText.setText(hou);
		}
		bofore.setText(itemData.getUnit());
	}
	//课程的垂直adapter
	public class CollegeSearchAdapter extends BaseListAdapter<NewSearchBean.Datas.SearchSecondBean> {

		/**
		 * Adapter for the nested rows inside a G group row; only X and S rows get bound data.
		 */
		public CollegeSearchAdapter(Context context, int resLayoutId) {
			super(context, resLayoutId);
		}

		@Override
		public int getItemLayout(NewSearchBean.Datas.SearchSecondBean type, int position) {
			// Same layout choice as SearchResultAdapter for M, I, F, S, X and G; every other
			// retType gets item_null_search.
			String format = type.getRetType();

			int layoutId = R.layout.item_new_search_type_s;
			if ("M".equals(format)) {
				layoutId = R.layout.item_zhongshuo_search;
			} else if ("I".equals(format)) {
				layoutId = R.layout.item_zuixin_news_search;
			} else if ("F".equals(format)) {
				layoutId = R.layout.item_new_search;
			} else if ("S".equals(format)) {
				// Within S, types 0 and 2 share the document layout, 1 uses the video layout, and
				// other types are blank.
				if ("0".equals(type.getType()) || "2".equals(type.getType())) {
					layoutId = R.layout.item_new_search_type_s;
				} else if ("1".equals(type.getType())) {
					layoutId = R.layout.item_video_search;
				} else {
					layoutId = R.layout.item_null_search;
				}
			} else if ("X".equals(format)) {
				layoutId = R.layout.item_college_common;
			} else if ("G".equals(format)) {
				layoutId = R.layout.item_college_search;
			} else {
				layoutId = R.layout.item_null_search;
			}
			return layoutId;
		}

		@Override
		public void convert(CommonViewHolder holder, NewSearchBean.Datas.SearchSecondBean item, int position) {
			// Only X and S rows are filled; rows of other retTypes keep their layout contents
			// unbound.
			String format = item.getRetType();
			if ("X".equals(format)) {
				ImageView iv_imageview = (ImageView) holder.findView(R.id.iv_imageview);
				Glide.with(getApplicationContext()).load(item.getImage()).placeholder(R.drawable.image_defaul_bg).centerCrop().dontAnimate().into(iv_imageview);

				if (StringUtils.isNotEmpty(item.getTitle())) {
					// The title is set only when the input is non-empty, because highlight needs a
					// keyword to color.
					if(StringUtils.isNotEmpty(layout_search_bar_input.getText().toString())) {
						SpannableString string = highlight(Color.parseColor("#0C95FF"), item.getTitle(), layout_search_bar_input.getText().toString());
						TextView titel = (TextView) holder.findView(R.id.tv_title);
						titel.setText(string);
					}
				}
				// Both counts give "a ∙ b", one alone gives just that one, and neither leaves
				// tv_number untouched.
				if (StringUtils.isNotEmpty(item.getPayNumberText()) && StringUtils.isNotEmpty(item.getLessonNumberText())) {
					holder.setText2(R.id.tv_number, item.getPayNumberText() + " ∙ " + item.getLessonNumberText());
				} else if (StringUtils.isEmpty(item.getPayNumberText()) && StringUtils.isNotEmpty(item.getLessonNumberText())) {
					holder.setText2(R.id.tv_number, item.getLessonNumberText());
				} else if (StringUtils.isNotEmpty(item.getPayNumberText()) && StringUtils.isEmpty(item.getLessonNumberText())) {
					holder.setText2(R.id.tv_number, item.getPayNumberText());
				}

				holder.setText2(R.id.tv_video_vipprice, item.getPriceText());
				final TextView tv_video_vipprice = (TextView) holder.findView(R.id.tv_video_vipprice);
				holder.setText2(R.id.tv_money, item.getOriginPriceText());
				final TextView tv_money = (TextView) holder.findView(R.id.tv_money);
				// The original price is always struck through.
				tv_money.setPaintFlags(tv_money.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				final ImageView iv_vipprice = (ImageView) holder.findView(R.id.iv_vipprice);
				// Logged in with a positive price: vip 0 hides the original price, 1 to 3 show it,
				// 5 strikes the sale price and shows the free-viewing icon, other vip values leave
				// the views as they are. A zero or negative price hides both. Logged out, only the
				// original price is hidden.
				if (UserSession.getInstance().isLogined()) {
					//如果价格大于0
					if (item.getPrice() > 0) {
						if(item.getVip()==0){
							tv_video_vipprice.setPaintFlags(tv_video_vipprice.getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG));
							iv_vipprice.setVisibility(View.GONE);
							tv_money.setVisibility(View.GONE);
						}else if(item.getVip()==1){
							tv_video_vipprice.setPaintFlags(tv_video_vipprice.getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG));
							iv_vipprice.setVisibility(View.GONE);
							tv_money.setVisibility(View.VISIBLE);
						} else if(item.getVip()==2){
							tv_video_vipprice.setPaintFlags(tv_video_vipprice.getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG));
							iv_vipprice.setVisibility(View.GONE);
							tv_money.setVisibility(View.VISIBLE);
						} else if(item.getVip()==3){
							tv_video_vipprice.setPaintFlags(tv_video_vipprice.getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG));
							iv_vipprice.setVisibility(View.GONE);
							tv_money.setVisibility(View.VISIBLE);
						} else if(item.getVip()==5){
							tv_video_vipprice.setPaintFlags(tv_video_vipprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
							tv_money.setVisibility(View.GONE);
							iv_vipprice.setVisibility(View.VISIBLE);
							iv_vipprice.setImageResource(R.drawable.jgvip_mianfeiguankan);
						}
					} else {
						tv_video_vipprice.setPaintFlags(tv_video_vipprice.getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG));
						iv_vipprice.setVisibility(View.GONE);
						tv_money.setVisibility(View.GONE);
					}

				} else {
					tv_money.setVisibility(View.GONE);
				}

			}else if ("S".equals(format)) {
				if ("0".equals(item.getType())) {
					// For documents the image field holds the file extension, mapped to an icon;
					// unlisted values keep the table icon. The switch needs a non-null value.
					String fileType = item.getImage();
					int iconId = R.drawable.new_icon_shareku_table;
						switch (fileType) {
							case "ppt":
								iconId = R.drawable.new_icon_shareku_ppt;
								break;
							case "doc":
								iconId = R.drawable.new_icon_shareku_word;
								break;
							case "pdf":
								iconId = R.drawable.new_icon_shareku_pdf;
								break;
							case "txt":
								iconId = R.drawable.new_icon_shareku_t;
								break;
							case "":
								iconId = R.drawable.new_icon_shareku_t;
								break;
						}

					if (StringUtils.isNotEmpty(item.getTitle())) {
						TextView titel = (TextView) holder.findView(R.id.tv_title);
						// Document titles are parsed as HTML, not highlighted, unlike types 2 and
						// 1 below.
						titel.setText(Html.fromHtml(item.getTitle()));
					}

				holder.setText2(R.id.tv_content, item.getSummary())
						.setText2(R.id.tv_time, DateFormatUtils.formatTimestamp(item.getCtime()))
						.setText2(R.id.tv_label, "文档")
						.setImageResource2(R.id.iv_head,iconId);
				} else if ("2".equals(item.getType())) {
					if (StringUtils.isNotEmpty(item.getTitle()) && StringUtils.isNotEmpty(layout_search_bar_input.getText().toString())) {
						SpannableString string = highlight(Color.parseColor("#0C95FF"), item.getTitle(), layout_search_bar_input.getText().toString());
						TextView titel = (TextView) holder.findView(R.id.tv_title);
						titel.setText(string);
					}
					holder.setText2(R.id.tv_content, item.getSummary())
							.setText2(R.id.tv_time, DateFormatUtils.formatTimestamp(item.getCtime()))
							.setText2(R.id.tv_label, "期刊")
							.setImageLoader(new UniversalImageLoader())
							.loadImage(R.id.iv_head, item.getImage());
				}else if ("1".equals(item.getType())) {
					if (StringUtils.isNotEmpty(item.getTitle()) && StringUtils.isNotEmpty(layout_search_bar_input.getText().toString())) {
						SpannableString string = highlight(Color.parseColor("#0C95FF"), item.getTitle(), layout_search_bar_input.getText().toString());
						TextView titel = (TextView) holder.findView(R.id.tv_title);
						titel.setText(string);
					}
					holder.setText2(R.id.tv_content, item.getSummary())
							.setText2(R.id.tv_time, DateFormatUtils.formatTimestamp(item.getCtime()))
							.setText2(R.id.tv_label, "视频")
							.setImageLoader(new UniversalImageLoader())
							.loadImage(R.id.iv_head, item.getImage());
				}

			}
		}
	}


	//搜索结果的adapter
	public class SearchResultAdapter extends BaseListAdapter<NewSearchBean.Datas> {

		/**
		 * Adapter for the top-level result list, choosing a layout and binding per retType.
		 */
		public SearchResultAdapter(Context context, int resLayoutId) {
			super(context, resLayoutId);
		}

		@Override
		public int getItemLayout(NewSearchBean.Datas type, int position) {
			// Extends CollegeSearchAdapter's mapping with R, A, B, H and C; unknown retTypes get
			// item_null_search.
			String format = type.getRetType();
			int layoutId = R.layout.item_new_search_type_s;
			if ("M".equals(format)) {
				layoutId = R.layout.item_zhongshuo_search;
			} else if ("I".equals(format)) {
				layoutId = R.layout.item_zuixin_news_search;
			} else if ("F".equals(format)) {
				layoutId = R.layout.item_new_search;
			} else if ("S".equals(format)) {
				if ("0".equals(type.getType()) || "2".equals(type.getType())) {
					layoutId = R.layout.item_new_search_type_s;
				} else if ("1".equals(type.getType())) {
					layoutId = R.layout.item_video_search;
				} else {
					layoutId = R.layout.item_null_search;
				}
			} else if ("X".equals(format)) {
				layoutId = R.layout.item_college_common;
			} else if ("G".equals(format)) {
				layoutId = R.layout.item_college_search;
			} else if ("R".equals(format)) {
				layoutId = R.layout.item_new_related_titel;
			}  else if ("A".equals(format)) {
				layoutId = R.layout.item_news_search_related_single;
			} else if ("B".equals(format)) {
				layoutId = R.layout.item_search_classify;
			} else if ("H".equals(format)) {
				layoutId = R.layout.item_zhongshuo_search_list;
			} else if ("C".equals(format)) {
				layoutId = R.layout.item_news_search_error;
			} else {
				layoutId = R.layout.item_null_search;
			}
			return layoutId;
		}

		@Override
		public void convert(CommonViewHolder holder, NewSearchBean.Datas item, int position) {
			// Binds by retType, then applies the row's optional backgroundColor for every type.
			String format = item.getRetType();
			if ("M".equals(format)) {
				CustomHeader iv_image = ((CustomHeader)holder.getConvertView().findViewById(R.id.customheader));
				iv_image.loadImages(item.getImage(), item.getAuthIcon());
				holder.setText2(R.id.tv_counts, item.getSummary())
						.setText2(R.id.tv_user_type, item.getOrgPropty());
				// Reads back the text just set so an empty organization property hides its view.
				View view = holder.findView(R.id.tv_user_type);
				TextView text = (TextView)view;
				String text1 = text.getText().toString();
				if(TextUtils.isEmpty(text1)){
					holder.findView(R.id.tv_user_type).setVisibility(View.GONE);
				}else{
					holder.findView(R.id.tv_user_type).setVisibility(View.VISIBLE);
				}
				if (StringUtils.isNotEmpty(item.getTitle())) {
					if(StringUtils.isNotEmpty(layout_search_bar_input.getText().toString())) {
						SpannableString string = highlight(Color.parseColor("#0C95FF"), item.getTitle(), layout_search_bar_input.getText().toString());
						TextView titel = (TextView) holder.findView(R.id.tv_zhongyue_name);
						titel.setText(string);
					}
				}
			}  else if ("I".equals(format)) {

				ZixunRadioImageView iv_imageview = ((ZixunRadioImageView)holder.getConvertView().findViewById(R.id.single_text_img));
				ImageView playImage = ((ImageView)holder.getConvertView().findViewById(R.id.play_flag));
				LinearLayout ll_weishuo_item_count = ((LinearLayout)holder.getConvertView().findViewById(R.id.ll_weishuo_item_count));
				TextView image_count = ((TextView)holder.getConvertView().findViewById(R.id.image_count));
				// Without an image URL the fallback drawable is set directly; with one, Glide
				// shows a placeholder and falls back to the same drawable on error.
				if (StringUtils.isNotEmpty(item.getImage())) {
					Glide.with(getApplicationContext()).load(item.getImage())
							.placeholder(R.drawable.image_defaul_bg)
							.error(R.drawable.image_zx_wztqs)
							.into(iv_imageview);
				} else {
					iv_imageview.setImageResource(R.drawable.image_zx_wztqs);
				}
				if (StringUtils.isNotEmpty(item.getTitle())) {
					((TextView) holder.findView(R.id.titel_text_news)).setText(Html.fromHtml(item.getTitle()));

				}
				holder.setText2(R.id.text_news_from, item.getPublishedtimestr());

				ImageView iv_zaoxunmei_flag = ((ImageView)holder.getConvertView().findViewById(R.id.iv_zaoxunmei_flag));
				// Type badges: 7, 8 and 3 show the play icon, 4 a different icon plus
				// iv_zaoxunmei_flag, 2 the image count from labels, and other types none.
				if ("7".equals(item.getType()) || "8".equals(item.getType())) {
					playImage.setVisibility(View.VISIBLE);
					iv_zaoxunmei_flag.setVisibility(View.GONE);
					ll_weishuo_item_count.setVisibility(View.GONE);
					playImage.setImageResource(R.drawable.player);
				} else if ("4".equals(item.getType())) {
					playImage.setVisibility(View.VISIBLE);
					iv_zaoxunmei_flag.setVisibility(View.VISIBLE);
					ll_weishuo_item_count.setVisibility(View.GONE);
					playImage.setImageResource(R.drawable.icon_ws_yp);
				} else if ("3".equals(item.getType())) {
					playImage.setVisibility(View.VISIBLE);
					iv_zaoxunmei_flag.setVisibility(View.GONE);
					ll_weishuo_item_count.setVisibility(View.GONE);
					playImage.setImageResource(R.drawable.player);
				} else if ("2".equals(item.getType())) {
					playImage.setVisibility(View.GONE);
					iv_zaoxunmei_flag.setVisibility(View.GONE);
					ll_weishuo_item_count.setVisibility(View.VISIBLE);
					image_count.setText(item.getLabels());
				} else {
					playImage.setVisibility(View.GONE);
					iv_zaoxunmei_flag.setVisibility(View.GONE);
					ll_weishuo_item_count.setVisibility(View.GONE);
				}
				View view1 = holder.getConvertView().findViewById(R.id.view_buttom1);
				View view2 = holder.getConvertView().findViewById(R.id.view_buttom);

				// hasLine 1 shows view_buttom1 and hides view_buttom; any other value does the
				// reverse. The same toggle repeats in the branches below.
				if(item.getHasLine() == 1) {
					view1.setVisibility(View.VISIBLE);
					view2.setVisibility(View.GONE);
				} else {
					view1.setVisibility(View.GONE);
					view2.setVisibility(View.VISIBLE);
				}

			} else if ("F".equals(format)) {
			holder.setText2(R.id.tv_title, item.getTitle())
					.setText2(R.id.tv_content, item.getSummary())
					.setText2(R.id.tv_time, DateFormatUtils.formatTimestamp(item.getCtime()))
					.setText2(R.id.tv_label, "资讯");
				View view1 = holder.getConvertView().findViewById(R.id.view_buttom1);
				View view2 = holder.getConvertView().findViewById(R.id.view_buttom);
				if(item.getHasLine() == 1) {
					view1.setVisibility(View.VISIBLE);
					view2.setVisibility(View.GONE);
				} else {
					view1.setVisibility(View.GONE);
					view2.setVisibility(View.VISIBLE);
				}
			} else if ("S".equals(format)) {
				View view1 = holder.getConvertView().findViewById(R.id.view_buttom1);
				View view2 = holder.getConvertView().findViewById(R.id.view_buttom);
				if ("0".equals(item.getType())) {
					if(item.getHasLine() == 1) {
						view1.setVisibility(View.VISIBLE);
						view2.setVisibility(View.GONE);
					} else {
						view1.setVisibility(View.GONE);
						view2.setVisibility(View.VISIBLE);
					}
					String fileType = item.getImage();
					int iconId = R.drawable.new_icon_shareku_table;
					switch (fileType) {

						case "ppt":
							iconId = R.drawable.new_icon_shareku_ppt;
							break;
						case "doc":
							iconId = R.drawable.new_icon_shareku_word;
							break;
						case "pdf":
							iconId = R.drawable.new_icon_shareku_pdf;
							break;
						case "txt":
							iconId = R.drawable.new_icon_shareku_t;
							break;
						case "":
							iconId = R.drawable.new_icon_shareku_t;
							break;
					}
					if (StringUtils.isNotEmpty(item.getTitle())) {
					((TextView) holder.findView(R.id.tv_title)).setText(Html.fromHtml(item.getTitle()));
				}

				if (StringUtils.isNotEmpty(item.getSummary())) {
					((TextView) holder.findView(R.id.tv_content)).setText(Html.fromHtml(item.getSummary()));
				}

						holder.setText2(R.id.tv_time, DateFormatUtils.formatTimestamp(item.getCtime()))
							.setText2(R.id.tv_label, "文档")
								.setImageResource2(R.id.iv_head,iconId);
				}else if ("2".equals(item.getType())) {
					if(item.getHasLine() == 1) {
						view1.setVisibility(View.VISIBLE);
						view2.setVisibility(View.GONE);
					} else {
						view1.setVisibility(View.GONE);
						view2.setVisibility(View.VISIBLE);
					}
					if (StringUtils.isNotEmpty(item.getTitle())) {
						((TextView) holder.findView(R.id.tv_title)).setText(Html.fromHtml(item.getTitle()));
					}

						// The plain setText2 values are then overwritten by the Html.fromHtml
						// versions whenever the title or summary is non-empty.
						holder.setText2(R.id.tv_content, item.getSummary())
							.setText2(R.id.tv_time, DateFormatUtils.formatTimestamp(item.getCtime()))
							.setText2(R.id.tv_label, "期刊")
							.setImageLoader(new UniversalImageLoader())
							.loadImage(R.id.iv_head, item.getImage());

					if (StringUtils.isNotEmpty(item.getTitle())) {
						((TextView) holder.findView(R.id.tv_title)).setText(Html.fromHtml(item.getTitle()));
					}

					if (StringUtils.isNotEmpty(item.getSummary())) {
						((TextView) holder.findView(R.id.tv_content)).setText(Html.fromHtml(item.getSummary()));
					}

				} else if ("1".equals(item.getType())) {
					if(item.getHasLine() == 1) {
						view1.setVisibility(View.VISIBLE);
						view2.setVisibility(View.GONE);
					} else {
						view1.setVisibility(View.GONE);
						view2.setVisibility(View.VISIBLE);
					}
					if (StringUtils.isNotEmpty(item.getTitle())) {
						((TextView) holder.findView(R.id.tv_title)).setText(Html.fromHtml(item.getTitle()));
					}

						holder.setText2(R.id.tv_content, item.getSummary())
							.setText2(R.id.tv_time, DateFormatUtils.formatTimestamp(item.getCtime()))
							.setText2(R.id.tv_label, "视频")
							.setImageLoader(new UniversalImageLoader())
							.loadImage(R.id.iv_head, item.getImage());

					if (StringUtils.isNotEmpty(item.getTitle())) {
						((TextView) holder.findView(R.id.tv_title)).setText(Html.fromHtml(item.getTitle()));
					}

					if (StringUtils.isNotEmpty(item.getSummary())) {
						((TextView) holder.findView(R.id.tv_content)).setText(Html.fromHtml(item.getSummary()));
					}

				}
			} else if ("X".equals(format)) {
				// Same course rendering as CollegeSearchAdapter, but the title is parsed as HTML
				// instead of highlighted, and a media-type icon is added.
				ImageView iv_imageview = (ImageView) holder.findView(R.id.iv_imageview);
				Glide.with(getApplicationContext()).load(item.getImage()).placeholder(R.drawable.image_defaul_bg).centerCrop().dontAnimate().into(iv_imageview);

				if (StringUtils.isNotEmpty(item.getTitle())) {
					((TextView) holder.findView(R.id.tv_title)).setText(Html.fromHtml(item.getTitle()));
				}
				if (StringUtils.isNotEmpty(item.getPayNumberText()) && StringUtils.isNotEmpty(item.getLessonNumberText())) {
					holder.setText2(R.id.tv_number, item.getPayNumberText() + " ∙ " + item.getLessonNumberText());
				} else if (StringUtils.isEmpty(item.getPayNumberText()) && StringUtils.isNotEmpty(item.getLessonNumberText())) {
					holder.setText2(R.id.tv_number, item.getLessonNumberText());
				} else if (StringUtils.isNotEmpty(item.getPayNumberText()) && StringUtils.isEmpty(item.getLessonNumberText())) {
					holder.setText2(R.id.tv_number, item.getPayNumberText());
				}

				holder.setText2(R.id.tv_video_vipprice, item.getPriceText());
				final TextView tv_video_vipprice = (TextView) holder.findView(R.id.tv_video_vipprice);
				holder.setText2(R.id.tv_money, item.getOriginPriceText());
				final TextView tv_money = (TextView) holder.findView(R.id.tv_money);
				tv_money.setPaintFlags(tv_money.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				final ImageView iv_vipprice = (ImageView) holder.findView(R.id.iv_vipprice);
				if (UserSession.getInstance().isLogined()) {
					//如果价格大于0
					if (item.getPrice() > 0) {
						if(item.getVip()==0){
							tv_video_vipprice.setPaintFlags(tv_video_vipprice.getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG));
							iv_vipprice.setVisibility(View.GONE);
							tv_money.setVisibility(View.GONE);
						}else if(item.getVip()==1){
							tv_video_vipprice.setPaintFlags(tv_video_vipprice.getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG));
							iv_vipprice.setVisibility(View.GONE);
							tv_money.setVisibility(View.VISIBLE);
						} else if(item.getVip()==2){
							tv_video_vipprice.setPaintFlags(tv_video_vipprice.getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG));
							iv_vipprice.setVisibility(View.GONE);
							tv_money.setVisibility(View.VISIBLE);
						} else if(item.getVip()==3){
							tv_video_vipprice.setPaintFlags(tv_video_vipprice.getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG));
							iv_vipprice.setVisibility(View.GONE);
							tv_money.setVisibility(View.VISIBLE);
						} else if(item.getVip()==5){
							tv_video_vipprice.setPaintFlags(tv_video_vipprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
							tv_money.setVisibility(View.GONE);
							iv_vipprice.setVisibility(View.VISIBLE);
							iv_vipprice.setImageResource(R.drawable.jgvip_mianfeiguankan);
						}
					} else {
						tv_video_vipprice.setPaintFlags(tv_video_vipprice.getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG));
						iv_vipprice.setVisibility(View.GONE);
						tv_money.setVisibility(View.GONE);
					}

				} else {
					tv_money.setVisibility(View.GONE);
				}

				ImageView imageView = (ImageView) holder.findView(R.id.xy_type_jb);
				// courseType is passed as its decimal string.
				MediaTypeIconUtils.setMediaIcon(imageView,String.valueOf(item.getCourseType()));

			} else if ("G".equals(format)) {
				// A group row: a title, a nested list of its rows, and a "see all" footer shown
				// when more is non-zero.
				holder.setText2(R.id.tv_colelge_titel, item.getTitle());
				holder.setVisible(R.id.ll_item_search_all, item.getMore() != 0);
				final ChildLiistView listView = (ChildLiistView) holder.getConvertView().findViewById(R.id.item_college_main_list);
				final List<NewSearchBean.Datas.SearchSecondBean> list = item.getDatas();
				// A new nested adapter is built on every bind; getDatas must not be null since its
				// size is read.
				final CollegeSearchAdapter s = new CollegeSearchAdapter(NewSearchActivity.this, R.layout.item_new_search);
				listView.setAdapter(s);
				if(list.size()>0){
					s.append(list);
				}
				listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						NewSearchBean.Datas.SearchSecondBean bean = s.getItem(position);
						if (bean != null) {
							Intent intent = new Intent();
							String format = bean.getRetType();
							// Nested taps handle only S and X rows, routed as in the main list.
							if ("S".equals(format)) {
								if("0".equals(bean.getType()) || "2".equals(bean.getType()))
								{
									intent.putExtra("docid",Integer.valueOf(bean.getId()));
									if("2".equals(bean.getType()))
										intent.putExtra("peri", "peri");		//标记为期刊
									intent.setClass(NewSearchActivity.this, ImagePagerActivity.class);
								} else {
									intent.putExtra("videoid", Integer.parseInt(bean.getId()));
									intent.setClass(NewSearchActivity.this, VideoActivity.class);
								}
								startActivity(intent);
							} else if ("X".equals(format)) {
								Intent intent2 = new Intent(NewSearchActivity.this, CollegeCurriculumActivity.class);
								intent2.putExtra("courseId", Integer.parseInt(bean.getId()));
								CollegeCurriculumActivity.launchActivity(NewSearchActivity.this, intent2);
							}
						}
					}
				});

				// A local footer view shadowing the activity's pagination footer. "See all" opens
				// NewSearchActivity2 with the group's searchType and the current input.
				View footer = holder.getConvertView().findViewById(R.id.ll_item_search_all);
				footer.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(NewSearchActivity.this,NewSearchActivity2.class);
						intent.putExtra("type",item.getSearchType());
						intent.putExtra("keyword",layout_search_bar_input.getText().toString());
						startActivity(intent);
					}
				});
			} else if ("R".equals(format)) {
				// R rows only show their HTML title.
				if (StringUtils.isNotEmpty(item.getTitle())) {

					((TextView) holder.findView(R.id.tv_search_related_titel)).setText(Html.fromHtml(item.getTitle()));
				}
			}  else if ("A".equals(format)) {
				if (StringUtils.isNotEmpty(item.getTitle())) {
					((TextView) holder.findView(R.id.titel_text_news)).setText(Html.fromHtml(item.getTitle()));

				}
				holder.setText2(R.id.text_news_time_before, item.getPublishedtimestr());
				View view1 = holder.getConvertView().findViewById(R.id.view_buttom1);
				View view2 = holder.getConvertView().findViewById(R.id.view_buttom);
				if(item.getHasLine() == 1) {
					view1.setVisibility(View.VISIBLE);
					view2.setVisibility(View.GONE);
				} else {
					view1.setVisibility(View.GONE);
					view2.setVisibility(View.VISIBLE);
				}
			}  else if ("B".equals(format)) {
				// B rows turn the reply's searchWords array into chips; with no words the
				// description title and divider are hidden, yet an empty grid is still attached.
				View view1 = holder.getConvertView().findViewById(R.id.view_buttom1);
				TextView titel = (TextView) holder.findView(R.id.tv_titel);
				titel.setText(item.getDesc());
				final List<ReSearchBean> list = new ArrayList<>();
				if(item.getSearchWords()!=null && item.getSearchWords().length>0) {
					titel.setVisibility(View.VISIBLE);
					view1.setVisibility(View.VISIBLE);
					for(int i=0;i<item.getSearchWords().length;i++){
						ReSearchBean reSearchBean = new ReSearchBean();
						reSearchBean.setKeyword(item.getSearchWords()[i]);
						list.add(reSearchBean);
					}
				} else {
					titel.setVisibility(View.GONE);
					view1.setVisibility(View.GONE);
				}
				 MyRecycleView recyclerView = ((MyRecycleView) holder.getConvertView().findViewById(R.id.my_recycle_view));
				GridLayoutManager manager = new GridLayoutManager(getApplicationContext(), 2);
				manager.setOrientation(RecyclerView.VERTICAL);
				recyclerView.setLayoutManager(manager);

				// Kept in the field searchClassifyAdapter, which the handler's FOLLOW_CHANGED
				// unfollow branch also notifies.
				searchClassifyAdapter = new SearchClassifyAdapter(list);
				searchClassifyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
					@Override
					public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

						// Tapping a chip runs a fresh search with its word, scrolled back to the
						// top.
						layout_search_bar_input.setText(list.get(position).getKeyword());
						DeviceInfo.getInstance(getApplicationContext()).hideKeyboard(layout_search_bar_input);
						loadMore = false;
						lv.smoothScrollToPositionFromTop(0, 0);
						doSearch();
					}

				});
				recyclerView.setAdapter(searchClassifyAdapter);
				recyclerView.setItemAnimator(new FollowRecommendRecyclerAnimator());
				recyclerView.setFocusableInTouchMode(false);
				recyclerView.requestFocus();
			} else if ("H".equals(format)) {
				// Field assignments, so after a bind these fields refer to this row's views.
				zhongyueNameText = (TextView) holder.getConvertView().findViewById(R.id.tv_zhongyue_name);
				countText = (TextView) holder.getConvertView().findViewById(R.id.tv_counts);
				TextView bofore = ((TextView)holder.getConvertView().findViewById(R.id.tv_before));
				cgv_follow = ((CustomGuanzhuView)holder.getConvertView().findViewById(R.id.cgv_follow));
				customheader = ((CustomHeader)holder.getConvertView().findViewById(R.id.customheader));
				// Header taps open the account page when LoginUtils.canClick allows it.
				customheader.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (LoginUtils.canClick()) {
							Intent intent = new Intent(NewSearchActivity.this, UserCenterActivity.class);
							intent.putExtra("memCard",item.getId());
							startActivity(intent);
						}
					}
				});
				customheader.loadImages(item.getImage(), item.getAuthIcon());
				userTypeText = (TextView) holder.getConvertView().findViewById(R.id.tv_user_type);
				if (StringUtils.isNotEmpty(item.getTitle())) {
					zhongyueNameText.setText(Html.fromHtml(item.getTitle()));
				}
				bindFans(countText,bofore,item);
				if (StringUtils.isNotEmpty(item.getOrgPropty())) {
					userTypeText.setVisibility(View.VISIBLE);
					userTypeText.setText(item.getOrgPropty());
				} else {
					userTypeText.setVisibility(View.GONE);
				}

				cgv_follow.setData(item.getFollowStatus());
				// The row is kept as the view's tag, and the click handler below reads it back
				// from there.
				cgv_follow.setTag(item);
				cgv_follow.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// Logged out, it opens login. An already-followed row opens the account
						// page instead of unfollowing. An unfollowed row flips the button to
						// followed at once and sends a follow request; the handler confirms it or,
						// on failure, redraws the button from the unchanged row.
						if (LoginUtils.canClick()) {
							if (!UserSession.getInstance().isLogined()) {
								QuicklyLoginActivity.startLogin(NewSearchActivity.this);
							} else {
								if(item.getFollowStatus() == 0){
									((CustomGuanzhuView) view).setData(1);
								}
								final NewSearchBean.Datas tag = (NewSearchBean.Datas) view.getTag();
								if(tag.getFollowStatus()!=0){
									UserCenterActivity.start4(NewSearchActivity.this,tag.getId());
								} else {
									if (!UserSession.getInstance().isLogined()) {
										QuicklyLoginActivity.startLogin(NewSearchActivity.this);
									} else {
										// The status is 0 on this branch, so opera is always 1.
										int opera = tag.getFollowStatus() == 0 ? 1 : 2;
										ApiRequests.followUser(NewSearchActivity.this, new ResponseHandler(NewSearchActivity.this, handler) {

											@Override
											public void setError(String message) {
												// Both kinds of error go through setNetError, which
												// posts REMOVE_LOD_VH with the row.
												setNetError(message);
											}

											@Override
											public void setNetError(String message) {
												Message msg = new Message();
												msg.what = REMOVE_LOD_VH;
												msg.obj = tag;
												handler.sendMessage(msg);
											}

											@Override
											public void setData(Message msg) {
												// The reply message is reused and retagged: a
												// non-zero code becomes REMOVE_LOD_VH, zero becomes
												// FOLLOW_CHANGED with the new status in arg1.
												int code = msg.getData().getInt("code");
												if (code != 0) {
													msg.what = REMOVE_LOD_VH;
													msg.obj = tag;
												} else {
													int followFlag = msg.getData().getInt("followStatus");
													msg.what = FOLLOW_CHANGED;
													msg.arg1 = followFlag;
													msg.obj = tag;
												}
												handler.sendMessage(msg);
											}
											@Override
											public void setFaild(int code, Response<BaseBean> response, int whichApi) {

											}
										}, tag.getId(), opera);
									}
								}
							}
						}
					}
				});


				HorizontalRecyclerView recycler_related = ((HorizontalRecyclerView)holder.getConvertView().findViewById(R.id.recyclerView_list));
				// Horizontal strip of the account's articles. Its adapter receives them after a
				// Gson round trip: serialized to JSON, then parsed as a
				// UserAccuracyDataBean.Articles list, so fields carry over by JSON name and the
				// order is kept.
				LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
				manager.setOrientation(RecyclerView.HORIZONTAL);
				recycler_related.setLayoutManager(manager);
				// The row's articles as the cards the strip's adapter draws; the row's id (the account's)
				// opens its page from the strip's "more".
				relatedAdapter = new NewsSearchRelatedAdapter(new Gson().<List<UserAccuracyDataBean.Articles>>fromJson(new Gson().toJson(item.getArticles()),
						new TypeToken<List<UserAccuracyDataBean.Articles>>() {}.getType()), NewSearchActivity.this, item.getId());
				recycler_related.setAdapter(relatedAdapter);
				relatedAdapter.setClickListener(new NewsSearchRelatedAdapter.OnItemClickListener() {
					@Override
					public void onItemClick(int position) {
						if(LoginUtils.canClickItem()) {
							// The original article list is indexed by the strip position, which
							// matches because the conversion keeps the order.
							selectData = item.getArticles().get(position);
							// With a URL, retTypes other than 4, 6, 7 and 8 open the URL through
							// DeviceInfo.handleUrl and stop; 6 stops with no action; 4, 7 and 8
							// continue to the routing below. Example: retType 3 with a URL opens
							// the URL, not the news detail.
							if (StringUtils.isNotEmpty(selectData.getUrl())) {
								if (selectData.getRetType() == 8 || selectData.getRetType() == 7 || selectData.getRetType() == 6 || selectData.getRetType() == 4) {
									if (selectData.getRetType() == 6) {
										return;
									}
								} else {
									DeviceInfo.handleUrl(NewSearchActivity.this, selectData.getUrl(), 1);
									return;
								}
							}
							if (selectData.isZhuanti()) {
								Intent zhuanTiIntent = new Intent(NewSearchActivity.this, ZhuanTiActivity.class);
								zhuanTiIntent.putExtra("newsId", selectData.getId());
								startActivity(zhuanTiIntent);
							} else {
								// Topics aside, retTypes 7, 8 and 46 open the short-video screen;
								// the rest are routed by retType below, with unlisted ones going
								// to the news detail.
								if (selectData.getRetType() != 8 && selectData.getRetType() != 7 && selectData.getRetType() != 46) {

									if (selectData.getRetType() == 3 || selectData.getRetType() == 47) {
										Intent intent1 = new Intent(NewSearchActivity.this, NewsDetailActivity.class);
										intent1.putExtra("viewfrom", "column_search");
										intent1.putExtra("newsId", selectData.getId());
										intent1.putExtra("newType", selectData.getRetType());
										startActivity(intent1);
									} else if (selectData.getRetType() == 2 || selectData.getRetType() == 43 || selectData.getRetType() == 44) {
										Intent intent1 = new Intent(NewSearchActivity.this, NewsPhotosDetailActivity.class);
										intent1.putExtra("viewfrom", "column_search");
										intent1.putExtra("newsId", selectData.getId());
										startActivity(intent1);
									} else if (selectData.getRetType() == 4 || selectData.getRetType() == 41) {
										Intent intent1 = new Intent(NewSearchActivity.this, NewsDetailActivity.class);
										intent1.putExtra("viewfrom", "column_search");
										intent1.putExtra("newsId", selectData.getId());
										intent1.putExtra("newType", selectData.getRetType());
										startActivity(intent1);
									} else if (selectData.getRetType() == 20 || selectData.getRetType() == 21 || selectData.getRetType() == 31 || selectData.getRetType() == 32 || selectData.getRetType() == 33) {
										// 这些类型不跳转
									} else if (selectData.getRetType() == 34) {
										// retTypes 34, 35 and 38 follow the article's router URL.
										DeepLinkRouter.route(NewSearchActivity.this, selectData.getRouterUrl());
									} else if (selectData.getRetType() == 35) {
										DeepLinkRouter.route(NewSearchActivity.this, selectData.getRouterUrl());
									} else if (selectData.getRetType() == 36 || selectData.getRetType() == 51) {
										// 这些类型不跳转
									} else if (selectData.getRetType() == 38) {
										DeepLinkRouter.route(NewSearchActivity.this, selectData.getRouterUrl());
									} else {
										Intent intent1 = new Intent(NewSearchActivity.this, NewsDetailActivity.class);
										intent1.putExtra("viewfrom", "column_search");
										intent1.putExtra("newsId", selectData.getId());
										startActivity(intent1);
									}
								} else {
									Intent intent2 = new Intent(NewSearchActivity.this, ShortVideoDetailsActivity.class);
									intent2.putExtra("viewfrom", "column_search");
									intent2.putExtra("newsId", selectData.getId());
									startActivity(intent2);
								}
							}
						}
					}
				});
				View line = holder.getConvertView().findViewById(R.id.view_buttom1);
				// H rows have one divider, shown only when hasLine is 1.
				if(item.getHasLine() == 1) {
					line.setVisibility(View.VISIBLE);
				} else {
					line.setVisibility(View.GONE);
				}
			} else if ("C".equals(format)) {
				// C rows show the suggested word's title as HTML.
				if (StringUtils.isNotEmpty(item.getTitle())) {
					((TextView) holder.findView(R.id.titel_text_news)).setText(Html.fromHtml(item.getTitle()));
				}
			}
			// Color.parseColor throws IllegalArgumentException on a value it cannot read, such as
			// a three-digit "#FFF"; the catch keeps the row bound with its default background.
			try {
				if (StringUtils.isNotEmpty(item.getBackgroundColor())) {
					holder.getConvertView().setBackgroundColor(Color.parseColor(item.getBackgroundColor()));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
