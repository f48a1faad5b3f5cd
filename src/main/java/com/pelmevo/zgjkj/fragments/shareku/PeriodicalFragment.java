/*
 * Shows a paged, filterable list of periodicals with pull-to-refresh, scroll-triggered paging and
 * a per-item collect toggle. loadData resets the paging state and calls requestData. requestData's
 * callback fills the adapter, shows up to four year buttons, and sets hasMore and getTime. The
 * scroll listener bumps page and calls requestData again, and the flags isRequesting,
 * isLoadingMore and isLoadMore keep loads from overlapping and decide between replace and append.
 * Collect clicks change appData.contentList at once, then requestCollect turns the server outcome
 * into message 11 or 12, which handleMessage uses to undo or confirm that change.
 */
package com.pelmevo.zgjkj.fragments.shareku;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.my.QuicklyLoginActivity;
import com.pelmevo.zgjkj.activitys.wk.librarybrowse.ImagePagerActivity;
import com.pelmevo.zgjkj.adapters.PeriodicalAdapter;
import com.pelmevo.zgjkj.beans.PeriodicalBean;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.fragments.BaseFragment;
import com.healthcare.app.request.ResponseHandler;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.utils.Logger;
import com.pelmevo.zgjkj.utils.SoundPoolManager;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.nohttp.rest.Response;
import com.ypy.eventbus.EventBus;

import java.util.List;
import java.util.Locale;

@Deprecated
public class PeriodicalFragment extends BaseFragment implements View.OnClickListener {
	private ListView listView;
	private View footerView;
	private LoadingView loadingView;
	private PeriodicalAdapter adapter;
	private SmartRefreshLayout refreshLayout;
	private PeriodicalBean periodicalBean;
	/**
	 * Zero-based locally; requestData sends page + 1, so the first load asks for 1 and the first
	 * load-more asks for 2.
	 */
	private int page = 0;// 请求页数
	/**
	 * Passed to adapter.updateData: true appends the response rows, false replaces them.
	 */
	private boolean isLoadMore = false;// 请求类型 true是加载 false是刷新
	/**
	 * Set at the start of requestData and cleared only in setFinish; the scroll listener starts no
	 * load-more while it is true.
	 */
	private boolean isRequesting = false;// 是否在请求状态
	private int lastVisibleItem;
	private int filterType = 0;
	/**
	 * Recomputed after each successful response: false when the returned page has fewer than 20
	 * rows or none.
	 */
	private boolean hasMore = true;// 是否有下一页 true有
	/**
	 * Set when a scroll-triggered load starts and cleared only on a response with code 0, so after
	 * a failed load-more no further scroll loads start until a later request succeeds.
	 */
	private boolean isLoadingMore = false;// true不再请求

	private RelativeLayout rlTabNewest, rlNewest, rlOrganization, rlCalendar, rlMaster, rlTabMechanism, rlTabTime, rlTabLife, rlTabHottest, rlTabBigShot;
	private TextView tvMaster, tvCalendar, tvOrganization, tvRecently, tvNewest, tvHottest, tvBigShot, tvMechanism, tvTime, tvLife;
	private View viewNewest, viewHottest, viewBigShot, viewMechanism, viewTime, viewLife;
	private ImageView ivRecently, ivMaster, ivCalendar, ivOrganization;
	/**
	 * Zeroed on every refresh, then replaced by each response's gettime and sent back with the
	 * next request.
	 */
	private long getTime = 0;// 请求使用到的gettime时间

	/**
	 * First visible position from the previous onScroll call, compared with the new one to tell
	 * the scroll direction.
	 */
	private int firstVisibleItem;

	@Override
	protected void initViews(Bundle savedInstanceState) {
		super.initViews(savedInstanceState);
		inflateLayout(R.layout.fragment_periodical);
		setPageName("文库视频列表页面");
		// Marks the layout as inflated so setUserVisibleHint may start a request.
		isPrepared = true;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Order matters: initListeners uses the views found here, and startRefresh needs
		// refreshLayout and the adapter in place.
		initViews();
		initListeners();
		startRefresh();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser && isPrepared) {
			requestData();
		} else {
			isPrepared = false;
		}
	}

	private boolean isPrepared = false;

	private void initViews() {
		refreshLayout = (SmartRefreshLayout) findView(R.id.refresh_layout);
		refreshLayout.setOnRefreshListener(refreshListener);
		listView = (ListView) findView(R.id.pull_refresh_list);

		RelativeLayout rl_parent = (RelativeLayout) findView(R.id.parent);
		loadingView = new LoadingView(getActivity());
		// Starts in state 1; error paths later switch it to 2 and an empty first page to 3.
		loadingView.setLoadingViewState(1);
		rl_parent.addView(loadingView);

		// Inflated once and reused: added when a load-more starts and removed in setFinish.
		footerView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_loading_footer, null);
		com.yanzhenjie.loading.LoadingView footerLoading = (com.yanzhenjie.loading.LoadingView) footerView.findViewById(R.id.loading_view);
		int color = ContextCompat.getColor(requireContext(), R.color.viceo_desc_press_dwon);
		footerLoading.setCircleColors(color, color, color);
		footerLoading.setVisibility(View.VISIBLE);

		rlTabNewest = (RelativeLayout)findView(R.id.relativeLayout1);
		rlTabHottest = (RelativeLayout)findView(R.id.relativeLayout2);
		rlTabBigShot = (RelativeLayout)findView(R.id.relativeLayout3);
		rlTabMechanism = (RelativeLayout)findView(R.id.relativeLayout4);
		rlTabTime = (RelativeLayout)findView(R.id.relativeLayout5);
		rlTabLife = (RelativeLayout)findView(R.id.relativeLayout6);
		rlNewest = (RelativeLayout)findView(R.id.rl_newest);
		rlMaster = (RelativeLayout)findView(R.id.rl_master);
		rlOrganization = (RelativeLayout)findView(R.id.rl_organization);
		rlCalendar = (RelativeLayout) findView(R.id.rl_calendar);
		tvRecently = (TextView)findView(R.id.tv_recently);
		ivRecently = (ImageView) findView(R.id.iv_recently);
		tvMaster = (TextView)findView(R.id.tv_master);
		ivMaster = (ImageView) findView(R.id.iv_master);
		tvCalendar = (TextView)findView(R.id.tv_calendar);
		ivCalendar = (ImageView) findView(R.id.iv_calendar);
		tvOrganization = (TextView)findView(R.id.tv_organization);
		ivOrganization = (ImageView) findView(R.id.iv_organization);
		tvNewest = (TextView)findView(R.id.tv_newest);
		viewNewest = findView(R.id.view_newest);
		tvHottest = (TextView)findView(R.id.tv_hottest);
		viewHottest = findView(R.id.view_hottest);
		tvBigShot = (TextView)findView(R.id.tv_big_shot);
		viewBigShot = findView(R.id.view_big_shot);
		tvMechanism = (TextView)findView(R.id.tv_mechanism);
		viewMechanism = findView(R.id.view_mechanism);
		tvTime = (TextView)findView(R.id.tv_time);
		viewTime = findView(R.id.view_time);
		tvLife = (TextView)findView(R.id.tv_life);
		viewLife = findView(R.id.view_life);


		// Passes this fragment as the adapter's click listener, which is how item-level clicks
		// such as R.id.ll_zambia reach onClick.
		adapter = new PeriodicalAdapter(getActivity(),this);
		listView.setAdapter(adapter);
	}

	/**
	 * 设置事件监听
	 */
	private void initListeners() {
		rlNewest.setOnClickListener(this);
		rlMaster.setOnClickListener(this);
		rlOrganization.setOnClickListener(this);
		rlCalendar.setOnClickListener(this);

		rlTabNewest.setOnClickListener(this);
		rlTabHottest.setOnClickListener(this);
		rlTabBigShot.setOnClickListener(this);
		rlTabMechanism.setOnClickListener(this);
		rlTabTime.setOnClickListener(this);
		rlTabLife.setOnClickListener(this);
		loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {

			@Override
			public void load() {
				page = 0;
				isLoadMore = false;
				getTime = 0;
				requestData();
			}
		});

		listView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Reads the most recent response only, so the size checks below look at the last
				// page fetched, not the whole list.
				if (periodicalBean.getDatas() == null || periodicalBean.getDatas().size() < 1) {
					return;
				}
				if (isRequesting) {// 正在请求
					return;
				}
				if (isLoadingMore) {
					return;
				}
				// Example: with 40 rows, lastItemId is 39 and a load starts once the list comes to
				// rest with the last visible position at 30 or above. It also needs hasMore, and
				// the last page must have held exactly 20 rows.
				int lastItemId = adapter.getCount() - 1;
				int lastVisible = lastVisibleItem;
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
					if (lastVisible > lastItemId - 10 && hasMore && periodicalBean.getDatas().size() == 20) {
						// Both flags are set before the request so a second idle event cannot
						// start a duplicate load.
						isLoadMore = true;
						isLoadingMore = true;
						listView.addFooterView(footerView);
						page++;
						requestData();
					}
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// Example: first 25 with 6 visible gives last visible position 30, which
				// onScrollStateChanged compares with the adapter count.
				lastVisibleItem = firstVisibleItem + visibleItemCount - 1;
				// Pull-to-refresh is enabled only while the first row is at the top, so scrolling
				// up inside the list does not trigger it.
				if (0 == firstVisibleItem) {
					refreshLayout.setEnabled(true);
				} else {
					refreshLayout.setEnabled(false);
				}
				if (view.getChildAt(0) == null) {
					return;
				}
				// Posts a direction string on EventBus only when the first visible row changes. An
				// increase posts "list_scorller_up" and a decrease posts "list_scorller_down".
				if(firstVisibleItem != PeriodicalFragment.this.firstVisibleItem){
					if(firstVisibleItem > PeriodicalFragment.this.firstVisibleItem){//向上滚
						EventBus.getDefault().post("list_scorller_up");
					}else{
						EventBus.getDefault().post("list_scorller_down");
					}
				}
				PeriodicalFragment.this.firstVisibleItem = firstVisibleItem;
			}
		});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Opens the viewer only when LoginUtils.isClickable() allows it and the adapter
				// returns a row for the position.
				if (LoginUtils.isClickable()) {
					PeriodicalBean.DatasBean models = adapter.getData(position);
					if (models != null) {
						Intent intent = new Intent();
						intent.putExtra("docid", models.getPeriodicalid());
						intent.putExtra("peri", "peri");
						intent.setClass(requireActivity(), ImagePagerActivity.class);
						getActivity().startActivity(intent);
					}
				}
			}
		});
	}

	/**
	 * 设置刷新管理事件
	 */
	public void startRefresh() {
		// Posting delays autoRefresh until the layout has been laid out; loadData below starts the
		// request at once, without waiting for it.
		refreshLayout.post(new Runnable() {
			@Override
			public void run() {
				refreshLayout.autoRefresh();
			}
		});
		loadData();
	}

	@Override
	public void loadData() {
		// Resets to the first page with no gettime and replace mode, so the response replaces all
		// rows.
		page = 0;
		isLoadMore = false;
		getTime = 0;
		requestData();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Guards a resume that happens before initViews has created the adapter; otherwise it
		// redraws all rows.
		if (adapter != null)
			adapter.notifyDataSetChanged();
	}

	private void requestData() {
		isRequesting = true;
		// Sends filterType, the gettime of the last response and the one-based page number. Every
		// outcome is handled in the callbacks below, and setFinish clears isRequesting.
		com.pelmevo.zgjkj.nohttp.ApiRequests.loadPeriodicals(getAppContext(), new ResponseHandler() {

			@Override
			public void setSucces(int what, Response response) {
				// Only reply id 96 is handled; any other id leaves the state unchanged.
				if (what == 96) {// 期刊列表
					if (response.getHeaders().getResponseCode() == 200) {
						PeriodicalBean model = (PeriodicalBean) response.get();
						// Both the HTTP status and the body code must be good; either failure
						// shows a toast and loading state 2.
						if (model != null && model.getCode() == 0) {
							periodicalBean = model;
							int code = periodicalBean.getCode();
							getTime = periodicalBean.getGettime();
							if (code == 0) {
								// Up to four years fill the four year buttons in order; entries
								// past index 3 are ignored. Each entry is formatted with %d, so it
								// must be an integral number or String.format throws.
								List list = periodicalBean.getYears();
								if (list != null && list.size() >= 1) {
									for (int i = 0; i < list.size(); i++) {
										if (i == 0) {
											rlNewest.setVisibility(View.VISIBLE);
											tvRecently.setText(String.format(Locale.CHINA,"%d",list.get(0)));
										}
										if (i == 1) {
											rlMaster.setVisibility(View.VISIBLE);
											tvMaster.setText(String.format(Locale.CHINA,"%d",list.get(1)));
										}
										if (i == 2) {
											rlOrganization.setVisibility(View.VISIBLE);
											tvOrganization.setText(String.format(Locale.CHINA,"%d",list.get(2)));
										}
										if (i == 3) {
											rlCalendar.setVisibility(View.VISIBLE);
											tvCalendar.setText(String.format(Locale.CHINA,"%d",list.get(3)));
										}
									}
								}

								if (periodicalBean.getDatas() != null) {
									List<PeriodicalBean.DatasBean> models = periodicalBean.getDatas();
									if (models.size() > 0) {
										// Only on a replace (not an append) while isRefreshing is
										// set are sounds unloaded, and the flag is cleared so this
										// happens once per refresh.
										if(!isLoadMore&&PeriodicalFragment.this.isRefreshing){
											SoundPoolManager.getInstance().unloadSounds();
											PeriodicalFragment.this.isRefreshing = false;
										}
										adapter.updateData(models, isLoadMore);
									}
								}
								// An empty first page shows state 3. An empty appended page, or a
								// null row list, just hides the loading view.
								if (periodicalBean.getDatas() != null && periodicalBean.getDatas().size() < 1 && !isLoadMore) {
									loadingView.setLoadingViewState(3);
								} else {
									loadingView.setVisibility(View.GONE);
								}

								// Exactly 20 or more rows means another page may exist. Example:
								// 20 gives true and 13 gives false.
								hasMore = periodicalBean.getDatas() == null || periodicalBean.getDatas().size() < 20 ? false : true;
							} else {
								ToastUtils.show(getActivity(), periodicalBean.getErrorMsg());
								loadingView.setLoadingViewState(2);
							}
							isLoadingMore = false;
						} else {
							String errorMessage = "网络错误";
							if (model != null) {
								errorMessage = model.getErrorMsg();
							}
							ToastUtils.show(getAppContext(), errorMessage);
							loadingView.setLoadingViewState(2);
						}
					} else {
						ToastUtils.show(getAppContext(), "网络错误");
						loadingView.setLoadingViewState(2);
					}
				}
			}

			@Override
			public void setFinish(int what) {
				// Runs after success or failure. It removes the footer added for a load-more and
				// ends the refresh indicator after a 1000 ms delay.
				isRequesting = false;
				if (listView.getFooterViewsCount() > 0) {
					listView.removeFooterView(footerView);
				}
				refreshLayout.finishRefresh(1000);
			}

			@Override
			public void setFaild(int what, Response<BaseBean> response, int errcode) {
				loadingView.setLoadingViewState(2);
				loadingView.setTvReloadtip(errcode);
			}

		}, filterType, getTime, page + 1);
	}

	@Override
	public void onClick(View view) {
		// Every click first ends any running refresh indicator with the same 1000 ms delay.
		refreshLayout.finishRefresh(1000);
		int id = view.getId();
		if (id == R.id.rl_newest) {
			// The year button's label, written by requestData from the years list, becomes the
			// filter sent to the server. It must parse as a decimal integer or parseInt throws
			// NumberFormatException.
			filterType = Integer.parseInt(tvRecently.getText().toString());
			startRefresh();
			// Highlights the chosen year button with the selected shape, blue text and visible
			// icon, and resets the other three to grey.
			rlNewest.setBackgroundResource(R.drawable.zhuanqu_zuire_shap);
			tvRecently.setTextColor(Color.parseColor("#3a83e1"));
			ivRecently.setVisibility(View.VISIBLE);
			rlMaster.setBackgroundResource(R.drawable.zhuanqu_zuire_shape_n);
			tvMaster.setTextColor(Color.parseColor("#666666"));
			ivMaster.setVisibility(View.GONE);
			rlOrganization.setBackgroundResource(R.drawable.zhuanqu_zuire_shape_n);
			tvOrganization.setTextColor(Color.parseColor("#666666"));
			ivOrganization.setVisibility(View.GONE);
			rlCalendar.setBackgroundResource(R.drawable.zhuanqu_zuire_shape_n);
			tvCalendar.setTextColor(Color.parseColor("#666666"));
			ivCalendar.setVisibility(View.GONE);
		}else if (id == R.id.rl_master) {
			filterType = Integer.parseInt(tvMaster.getText().toString());
			startRefresh();
			rlNewest.setBackgroundResource(R.drawable.zhuanqu_zuire_shape_n);
			tvRecently.setTextColor(Color.parseColor("#666666"));
			ivRecently.setVisibility(View.GONE);
			rlMaster.setBackgroundResource(R.drawable.zhuanqu_zuire_shap);
			tvMaster.setTextColor(Color.parseColor("#3a83e1"));
			ivMaster.setVisibility(View.VISIBLE);
			rlOrganization.setBackgroundResource(R.drawable.zhuanqu_zuire_shape_n);
			tvOrganization.setTextColor(Color.parseColor("#666666"));
			ivOrganization.setVisibility(View.GONE);
			rlCalendar.setBackgroundResource(R.drawable.zhuanqu_zuire_shape_n);
			tvCalendar.setTextColor(Color.parseColor("#666666"));
			ivCalendar.setVisibility(View.GONE);
		} 
		else if (id == R.id.rl_organization) {
			filterType = Integer.parseInt(tvOrganization.getText().toString());
			startRefresh();
			rlNewest.setBackgroundResource(R.drawable.zhuanqu_zuire_shape_n);
			tvRecently.setTextColor(Color.parseColor("#666666"));
			ivRecently.setVisibility(View.GONE);
			rlMaster.setBackgroundResource(R.drawable.zhuanqu_zuire_shape_n);
			tvMaster.setTextColor(Color.parseColor("#666666"));
			ivMaster.setVisibility(View.GONE);
			rlOrganization.setBackgroundResource(R.drawable.zhuanqu_zuire_shap);
			tvOrganization.setTextColor(Color.parseColor("#3a83e1"));
			ivOrganization.setVisibility(View.VISIBLE);
			rlCalendar.setBackgroundResource(R.drawable.zhuanqu_zuire_shape_n);
			tvCalendar.setTextColor(Color.parseColor("#666666"));
			ivCalendar.setVisibility(View.GONE);
		}else if (id == R.id.rl_calendar) {
			filterType = Integer.parseInt(tvCalendar.getText().toString());
			startRefresh();
			rlNewest.setBackgroundResource(R.drawable.zhuanqu_zuire_shape_n);
			tvRecently.setTextColor(Color.parseColor("#666666"));
			ivRecently.setVisibility(View.GONE);
			rlMaster.setBackgroundResource(R.drawable.zhuanqu_zuire_shape_n);
			tvMaster.setTextColor(Color.parseColor("#666666"));
			ivMaster.setVisibility(View.GONE);
			rlOrganization.setBackgroundResource(R.drawable.zhuanqu_zuire_shape_n);
			tvOrganization.setTextColor(Color.parseColor("#666666"));
			ivOrganization.setVisibility(View.GONE);
			rlCalendar.setBackgroundResource(R.drawable.zhuanqu_zuire_shap);
			tvCalendar.setTextColor(Color.parseColor("#3a83e1"));
			ivCalendar.setVisibility(View.VISIBLE);
		}else if (id == R.id.relativeLayout1) {
			// The tab label text is used as the filter number, so it must be a decimal integer or
			// valueOf throws NumberFormatException; the select method then restyles all six tabs.
			filterType = Integer.valueOf(tvNewest.getText().toString());
			startRefresh();
			selectNewestTab();
		} else if (id == R.id.relativeLayout2) {
			filterType = Integer.valueOf(tvHottest.getText().toString());
			startRefresh();
			selectHottestTab();
		} else if (id == R.id.relativeLayout3) {
			filterType = Integer.valueOf(tvBigShot.getText().toString());
			startRefresh();
			selectBigShotTab();
		} else if (id == R.id.relativeLayout4) {
			filterType = Integer.valueOf(tvMechanism.getText().toString());
			startRefresh();
			selectMechanismTab();
		} else if (id == R.id.relativeLayout5) {
			filterType = Integer.valueOf(tvTime.getText().toString());
			startRefresh();
			selectTimeTab();
		} else if (id == R.id.relativeLayout6) {
			filterType = Integer.valueOf(tvLife.getText().toString());
			startRefresh();
			selectLifeTab();
		} else if (id == R.id.ll_zambia) {
			if(LoginUtils.isClickable()){
				if (UserSession.getInstance().isLogin()) {// 判断用户是否为登录状态
					selectedData = (PeriodicalBean.DatasBean) ((ImageView) view.getTag()).getTag();
					settingButton = (ImageView) view.findViewById(R.id.layout_wk_item_btn_setting);
					if (selectedData != null) {
						periodicalId = selectedData.getPeriodicalid();
						if (collectAnimation == null) {
							collectAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.balloonscale);
						}
						// The local set is changed before the server answers; handleMessage case
						// 11 undoes the change if the request fails. Ids are stored as decimal
						// strings.
						if (appData.contentList.contains(String.valueOf(selectedData.getPeriodicalid()))) {
							appData.contentList.remove(String.valueOf(periodicalId));
							playCancelCollectAnimation();
							requestCollect(selectedData.getPeriodicalid(), 2);
						} else {
							if (!appData.contentList.contains(String.valueOf(periodicalId))) {
								appData.contentList.add(String.valueOf(periodicalId));
							}
							playCollectAnimation();
							requestCollect(selectedData.getPeriodicalid(), 1);
						}
					}
				} else {
					// A user who is not logged in is sent to QuicklyLoginActivity with request
					// code 1 instead of toggling.
					QuicklyLoginActivity.startForResultFromFragment(this, 1);
				}
			}
		}
	}
	/**
	 * Each select method shows only its own underline and colours that tab and underline #3b83e1,
	 * greying the other five. The six methods differ only in which tab is chosen.
	 */
	private void selectLifeTab() {
		viewNewest.setVisibility(View.GONE);
		viewHottest.setVisibility(View.GONE);
		viewBigShot.setVisibility(View.GONE);
		viewMechanism.setVisibility(View.GONE);
		viewTime.setVisibility(View.GONE);
		viewLife.setVisibility(View.VISIBLE);
		tvNewest.setTextColor(Color.parseColor("#cccccc"));
		viewNewest.setBackgroundColor(Color.parseColor("#cccccc"));
		tvHottest.setTextColor(Color.parseColor("#cccccc"));
		viewHottest.setBackgroundColor(Color.parseColor("#cccccc"));
		tvBigShot.setTextColor(Color.parseColor("#cccccc"));
		viewBigShot.setBackgroundColor(Color.parseColor("#cccccc"));
		tvMechanism.setTextColor(Color.parseColor("#cccccc"));
		viewMechanism.setBackgroundColor(Color.parseColor("#cccccc"));
		tvTime.setTextColor(Color.parseColor("#cccccc"));
		viewTime.setBackgroundColor(Color.parseColor("#cccccc"));
		tvLife.setTextColor(Color.parseColor("#3b83e1"));
		viewLife.setBackgroundColor(Color.parseColor("#3b83e1"));
	}
	private  void selectTimeTab(){
		viewNewest.setVisibility(View.GONE);
		viewHottest.setVisibility(View.GONE);
		viewBigShot.setVisibility(View.GONE);
		viewMechanism.setVisibility(View.GONE);
		viewTime.setVisibility(View.VISIBLE);
		viewLife.setVisibility(View.GONE);
		tvNewest.setTextColor(Color.parseColor("#cccccc"));
		viewNewest.setBackgroundColor(Color.parseColor("#cccccc"));
		tvHottest.setTextColor(Color.parseColor("#cccccc"));
		viewHottest.setBackgroundColor(Color.parseColor("#cccccc"));
		tvBigShot.setTextColor(Color.parseColor("#cccccc"));
		viewBigShot.setBackgroundColor(Color.parseColor("#cccccc"));
		tvMechanism.setTextColor(Color.parseColor("#cccccc"));
		viewMechanism.setBackgroundColor(Color.parseColor("#cccccc"));
		tvTime.setTextColor(Color.parseColor("#3b83e1"));
		viewTime.setBackgroundColor(Color.parseColor("#3b83e1"));
		tvLife.setTextColor(Color.parseColor("#cccccc"));
		viewLife.setBackgroundColor(Color.parseColor("#cccccc"));
	}
	private void selectMechanismTab() {
		viewNewest.setVisibility(View.GONE);
		viewHottest.setVisibility(View.GONE);
		viewBigShot.setVisibility(View.GONE);
		viewMechanism.setVisibility(View.VISIBLE);
		viewTime.setVisibility(View.GONE);
		viewLife.setVisibility(View.GONE);
		tvNewest.setTextColor(Color.parseColor("#cccccc"));
		viewNewest.setBackgroundColor(Color.parseColor("#cccccc"));
		tvHottest.setTextColor(Color.parseColor("#cccccc"));
		viewHottest.setBackgroundColor(Color.parseColor("#cccccc"));
		tvBigShot.setTextColor(Color.parseColor("#cccccc"));
		viewBigShot.setBackgroundColor(Color.parseColor("#cccccc"));
		tvMechanism.setTextColor(Color.parseColor("#3b83e1"));
		viewMechanism.setBackgroundColor(Color.parseColor("#3b83e1"));
		tvTime.setTextColor(Color.parseColor("#cccccc"));
		viewTime.setBackgroundColor(Color.parseColor("#cccccc"));
		tvLife.setTextColor(Color.parseColor("#cccccc"));
		viewLife.setBackgroundColor(Color.parseColor("#cccccc"));
	}
	private void selectBigShotTab() {
		viewNewest.setVisibility(View.GONE);
		viewHottest.setVisibility(View.GONE);
		viewBigShot.setVisibility(View.VISIBLE);
		viewMechanism.setVisibility(View.GONE);
		viewTime.setVisibility(View.GONE);
		viewLife.setVisibility(View.GONE);
		tvNewest.setTextColor(Color.parseColor("#cccccc"));
		viewNewest.setBackgroundColor(Color.parseColor("#cccccc"));
		tvHottest.setTextColor(Color.parseColor("#cccccc"));
		viewHottest.setBackgroundColor(Color.parseColor("#cccccc"));
		tvBigShot.setTextColor(Color.parseColor("#3b83e1"));
		viewBigShot.setBackgroundColor(Color.parseColor("#3b83e1"));
		tvMechanism.setTextColor(Color.parseColor("#cccccc"));
		viewMechanism.setBackgroundColor(Color.parseColor("#cccccc"));
		tvTime.setTextColor(Color.parseColor("#cccccc"));
		viewTime.setBackgroundColor(Color.parseColor("#cccccc"));
		tvLife.setTextColor(Color.parseColor("#cccccc"));
		viewLife.setBackgroundColor(Color.parseColor("#cccccc"));
	}
	private void selectHottestTab(){
		viewNewest.setVisibility(View.GONE);
		viewHottest.setVisibility(View.VISIBLE);
		viewBigShot.setVisibility(View.GONE);
		viewMechanism.setVisibility(View.GONE);
		viewTime.setVisibility(View.GONE);
		viewLife.setVisibility(View.GONE);
		tvNewest.setTextColor(Color.parseColor("#cccccc"));
		viewNewest.setBackgroundColor(Color.parseColor("#cccccc"));
		tvHottest.setTextColor(Color.parseColor("#3b83e1"));
		viewHottest.setBackgroundColor(Color.parseColor("#3b83e1"));
		tvBigShot.setTextColor(Color.parseColor("#cccccc"));
		viewBigShot.setBackgroundColor(Color.parseColor("#cccccc"));
		tvMechanism.setTextColor(Color.parseColor("#cccccc"));
		viewMechanism.setBackgroundColor(Color.parseColor("#cccccc"));
		tvTime.setTextColor(Color.parseColor("#cccccc"));
		viewTime.setBackgroundColor(Color.parseColor("#cccccc"));
		tvLife.setTextColor(Color.parseColor("#cccccc"));
		viewLife.setBackgroundColor(Color.parseColor("#cccccc"));
	}
	private  void  selectNewestTab(){
		viewNewest.setVisibility(View.VISIBLE);
		viewHottest.setVisibility(View.GONE);
		viewBigShot.setVisibility(View.GONE);
		viewMechanism.setVisibility(View.GONE);
		viewTime.setVisibility(View.GONE);
		viewLife.setVisibility(View.GONE);
		tvNewest.setTextColor(Color.parseColor("#3b83e1"));
		viewNewest.setBackgroundColor(Color.parseColor("#3b83e1"));
		tvHottest.setTextColor(Color.parseColor("#cccccc"));
		viewHottest.setBackgroundColor(Color.parseColor("#cccccc"));
		tvBigShot.setTextColor(Color.parseColor("#cccccc"));
		viewBigShot.setBackgroundColor(Color.parseColor("#cccccc"));
		tvMechanism.setTextColor(Color.parseColor("#cccccc"));
		viewMechanism.setBackgroundColor(Color.parseColor("#cccccc"));
		tvTime.setTextColor(Color.parseColor("#cccccc"));
		viewTime.setBackgroundColor(Color.parseColor("#cccccc"));
		tvLife.setTextColor(Color.parseColor("#cccccc"));
		viewLife.setBackgroundColor(Color.parseColor("#cccccc"));
	}


	/**
	 * The row and id from the most recent collect click; case 12 in handleMessage acts only on
	 * replies whose id matches periodicalId.
	 */
	private PeriodicalBean.DatasBean selectedData;
	private int periodicalId;
	/**
	 * Loaded lazily, either on the first collect click or on the first success message, and reused
	 * afterwards.
	 */
	private Animation collectAnimation;
	/**
	 * Icon of the last clicked row; both animation methods change this view, so they need a prior
	 * collect click.
	 */
	private ImageView settingButton;
	/**
	 * 收藏动画
	 */
	private void playCancelCollectAnimation() {
		settingButton.setImageResource(R.drawable.shareku_collect_white);
		settingButton.startAnimation(collectAnimation);
	}

	private void playCollectAnimation() {
		settingButton.setImageResource(R.drawable.shareku_collect_selected);
		settingButton.startAnimation(collectAnimation);
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			// Failure: operation 1 was an optimistic add, so the id is removed again; operation 2
			// was a removal, so the id is put back. Rows are then redrawn and the error text is
			// shown.
			case 11:
				// 请求失败，撤销本地收藏状态的改动
				int operation = msg.arg1;
				if (operation == 1) {
					if (appData.contentList.contains(String.valueOf(msg.obj))) {
						appData.contentList.remove(String.valueOf(msg.obj));
					}
				} else if (operation == 2) {
					if (!appData.contentList.contains(String.valueOf(msg.obj))) {
						appData.contentList.add(String.valueOf(msg.obj));
					}
				}
				adapter.notifyDataSetChanged();
				String errorMsg = msg.getData().getString("errorMsg");
				Toast.makeText(getAppContext(), errorMsg, Toast.LENGTH_SHORT).show();
				break;
			case 12:
				// requestCollect sends message 12 only when the code is 0, so the code check below
				// passes for every message 12 it sends.
				int code = msg.getData().getInt("code");
				if (null == collectAnimation) {
					collectAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.balloonscale);
				}
				// msg.obj holds the boxed itemId. A reply for an earlier click whose id differs
				// from the latest periodicalId is ignored, without toast or redraw.
				if (periodicalId == (Integer) msg.obj) {
					if (code == 0) {
						Logger.logDebugTagged("peri+idid",periodicalId+"");
						// arg1 is the operation sent with the request: 1 confirms the add, 2
						// confirms the removal, each with a toast.
						if (msg.arg1 == 1) {
							if (!appData.contentList.contains(String.valueOf(msg.obj))) {
								appData.contentList.add(String.valueOf(msg.obj));
							}
							ToastUtils.show(getActivity(), "已收藏");
						} else if (msg.arg1 == 2) {
							appData.contentList.remove(String.valueOf(msg.obj));
							ToastUtils.show(getActivity(), "已取消");
						}
					}
					adapter.notifyDataSetChanged();
				}
				break;
			default:
				break;
		}
	}
	/**
	 * 请求收藏
	 */
	public void requestCollect(final int itemId, final int operation) {
		// Every outcome is turned into message 11 (undo) or 12 (confirm) on handler, so all
		// collect-state changes happen in handleMessage. setLocalData and setFaild send nothing,
		// so their outcomes leave the local change in place.
		com.healthcare.app.request.ApiRequests.collect(getActivity(), new ResponseHandler(getActivity(), handler) {

			@Override
			public void setLocalData(Message message) {
			}

			@Override
			public void setNetError(String error) {
				// Network errors reuse message 11 with the operation in arg1 and the id in obj,
				// the same shape setData builds for a non-zero code.
				Message message = handler.obtainMessage(11, operation, 0, itemId);
				message.getData().putString("errorMsg", error);
				handler.sendMessage(message);
			}

			@Override
			public void setData(Message msg) {
				if (msg != null) {
					int code = msg.getData().getInt("code");
					Message message = Message.obtain();
					// Code 0 means success and builds message 12; any other code builds 11 with
					// the server's errorMsg copied into the bundle.
					if (code == 0) {
						message.what = 12;
						message.obj = itemId;
						message.arg1 = operation;//为1收藏，其他取消
						Bundle data = new Bundle();
						data.putInt("code",code);
						message.obj = itemId;
						message.setData(data);
						handler.sendMessage(message);
					} else {
						String errorMsg = msg.getData().getString("errorMsg");
						message.what = 11;
						message.obj = itemId;
						message.arg1 = operation;
						Bundle data = new Bundle();
						data.putInt("code",code);
						data.putString("errorMsg",errorMsg);
						message.setData(data);
						handler.sendMessage(message);
					}

				}
			}

			@Override
			public void setError(String errorMsg) {
				Message message = handler.obtainMessage(11, operation, 0, itemId);
				message.getData().putString("errorMsg", errorMsg);
				handler.sendMessage(message);
			}

			@Override
			public void setFaild(int what, Response<BaseBean> response, int errcode) {
			}
		}, itemId, operation, 3);
	}
}
