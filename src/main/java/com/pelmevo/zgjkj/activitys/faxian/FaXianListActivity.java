/*
 * Shows a paged list of activity items for the FaxianType passed in the intent under "dtype", with
 * pull-to-refresh and loading more on scroll. onCreate reads that type before building the views,
 * because the header title uses it, then requests page 1. Every request goes through loadData. Its
 * handler replaces the list when page is 0 and appends otherwise. The loading flag, the page
 * counter and hasMore decide when the scroll listener may ask for more.
 */
package com.pelmevo.zgjkj.activitys.faxian;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.adapters.ActivityListAdapter;
import com.pelmevo.zgjkj.beans.ActivityBean;
import com.pelmevo.zgjkj.beans.FaxianType;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.beans.usercenter.DisCoverListBean;
import com.pelmevo.zgjkj.nohttp.ApiRequests;
import com.healthcare.app.request.ResponseHandler;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.utils.SoundPoolManager;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

public class FaXianListActivity extends BaseActivity{
	private ListView listView;
	private SmartRefreshLayout refreshLayout;
	private LoadingView loadingView;
	private List<ActivityBean> activityList;
	private ActivityListAdapter adapter;
	private FaxianType faxianType;
	private View footerView ;
	/**
	 * Set from the size of each page received. Once it is false, scrolling to the end starts no
	 * further request.
	 */
	private boolean hasMore = true;
	/**
	 * Pages received since the last reset. onRefreshData sets it to 0 so the next success replaces
	 * the list, and the scroll listener requests page+1.
	 */
	private int page = 0;
	private long lastId = 0;
	/**
	 * True from the start of loadData until setFinish. While it is set, scrolling starts no second
	 * request.
	 */
	private boolean loading = false;
	private long lastRefreshTime = 0l;
	/**
	 * Index of the last list row on screen, stored by onScroll and read when scrolling stops.
	 */
	private int lastVisibleIndex = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fensi_list);
		StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white),true);
		faxianType = (FaxianType) getIntent().getSerializableExtra("dtype");
		initViews();
		bindListeners();
		loadData(1,0);
	}

	public void loadData(int action ,long lId) {
		// Set before the request is sent, so a scroll that stops during the request is ignored.
		loading = true;
		ApiRequests.loadPushPage(getApplicationContext(), new ResponseHandler() {

			@Override
			public void setFaild(int what, Response<BaseBean> response, int tip) {
				ToastUtils.showToast(getApplicationContext(), "网络错误");
				// 2: retry state
				loadingView.setLoadingViewState(2);
				loadingView.setTvReloadtip(tip);
			}

			@Override
			public void setFinish(int what) {
				// Runs after both success and failure. The refresh spinner stops, loading is
				// cleared and the footer is removed in each case. When no footer was added, as on
				// the first load, removeFooterView returns false and changes nothing.
				refreshLayout.finishRefresh();
				loading = false;
				listView.removeFooterView(footerView);
			}

			@Override
			public void setSucces(int what, Response response) {
				// Only results tagged 7 are handled; any other tag leaves the screen as it is.
				if(what == 7){
					if(response.getHeaders().getResponseCode() == 200){
						DisCoverListBean bean = (DisCoverListBean) response.get();
						if(bean!=null && bean.getCode() == 0){
							List<ActivityBean> temp = bean.getActivityBeanList();

							// Page 0 means the first response after opening or after onRefreshData,
							// so the list is replaced rather than appended to.
							if(page == 0){
								if(refreshing){
									SoundPoolManager.getInstance().unloadSounds();
									refreshing = false;
								}
								activityList.clear();
								lastRefreshTime = System.currentTimeMillis();
								prefs.put("getnotic_time_2", lastRefreshTime);
								if(temp.size() < 1){
									// 3: empty state
									loadingView.setLoadingViewState(3);
								}else{
									loadingView.setVisibility(View.GONE);
								}
							}

							// a full page of 20 means more may follow
							hasMore = temp.size()<20?false:true;
							page++;
							activityList.addAll(temp);
							// The adapter gets the same list object it was built with in
							// initViews.
							adapter.setActivities(activityList);
						}else{
							String message = "网络错误";
							if(bean != null){
								message = bean.getErrorMsg();
							}
							ToastUtils.showToast(getApplicationContext(), message);
							// A non-zero code or a null bean shows the retry state. Tapping reload
							// there calls refresh.
							loadingView.setLoadingViewState(2);
						}
					}else{
						ToastUtils.showToast(getApplicationContext(), "网络错误");
						loadingView.setLoadingViewState(2);
					}
				}
			}
		},faxianType.getId(),action,lId);

	}


	private void bindListeners(){
		loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {

			@Override
			public void load() {
				refresh();
			}
		});
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if(activityList == null|| activityList.size() < 1){
					return;
				}

				int itemsLastIndex = adapter.getCount() - 1;
				if(loading){
					return;
				}else{
					// With 30 items, itemsLastIndex is 29, so a load starts once the last visible
					// index exceeds 19 and scrolling has stopped.
					if(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && lastVisibleIndex > itemsLastIndex - 10 && hasMore){
						loadData(page+1,lastId);
						// The footer spinner is shown only for these scroll loads and is removed
						// again in setFinish.
						listView.addFooterView(footerView);
					}
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
								 int visibleItemCount, int totalItemCount) {
				lastVisibleIndex = firstVisibleItem+visibleItemCount - 1;
				// Pull-to-refresh is enabled only while the first row is at the top.
				refreshLayout.setEnabled(firstVisibleItem == 0);
			}
		});
	}

	public void refresh() {
		// autoRefresh is posted so the spinner starts on a later pass of the UI thread. The data
		// request starts at once through onRefreshData.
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
		// Resetting page to 0 makes the success handler clear the list instead of appending to it.
		page = 0;
		lastId = 0;
		loadData(page+1,lastId);
	}


	private void initViews(){
		initHeader();
		refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
		refreshLayout.setOnRefreshListener(refreshListener);
		ViewGroup parentview = (ViewGroup) findViewById(R.id.activity_fensi_list_content);
		// Inflated once here and then added and removed around each scroll load.
		footerView = LayoutInflater.from(this).inflate(R.layout.layout_loading_footer, null);
		com.yanzhenjie.loading.LoadingView footerLoadingView = (com.yanzhenjie.loading.LoadingView) footerView.findViewById(R.id.loading_view);
		int color = ContextCompat.getColor(this,R.color.viceo_desc_press_dwon);
		footerLoadingView.setCircleColors(color,color,color);
		footerLoadingView.setVisibility(View.VISIBLE);

		// Overlay added to the content container. It starts in the loading state and is hidden
		// after the first non-empty page.
		loadingView = new LoadingView(this);
		// 1: loading state
		loadingView.setLoadingViewState(1);
		parentview.addView(loadingView);

		listView = (ListView) findViewById(R.id.pull_refresh_list);
		activityList = new ArrayList<>();
		adapter = new ActivityListAdapter(this, activityList);
		listView.setAdapter(adapter);
	}


	private void initHeader(){
		findViewById(R.id.title_bar_go_back).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		TextView headerTitle = (TextView) findViewById(R.id.title_bar_title);
		// This reads faxianType, so it must already be set before initViews runs.
		headerTitle.setText(faxianType.getName());
	}



}
