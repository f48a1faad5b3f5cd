/*
 * Shows the user's friend messages in a pull-to-refresh list, loaded from the server through
 * HttpRequester.getMyFriendsList. Opening the screen resets the stored notice count, records the
 * current time, sends a broadcast and posts an EventBus event so other screens drop their badge,
 * then starts the first load. The opening load, a pull-to-refresh (onRefreshData) and the retry on
 * the loading view all call loadFriendsList. The callback updates shared fields: lastGetTime from
 * the server's gettime, hasMore, the one-time red-point flag and the loading view state. The
 * isRefreshing flag is true only until the first reset, and it is passed to the adapter with every
 * batch of data.
 */
package com.pelmevo.zgjkj.activitys.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.adapters.friends.FriendsListAdapter;
import com.pelmevo.zgjkj.beans.friends.NewMyFriendsBean;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.nohttp.HttpRequester;
import com.pelmevo.zgjkj.request.RequestCallback;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.utils.FeedRefreshHelper;
import com.pelmevo.zgjkj.utils.SharedPrefs;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.nohttp.rest.Response;
import com.ypy.eventbus.EventBus;

import java.util.List;

public class NewMyFriendsListActivity extends BaseActivity implements View.OnClickListener{
	private SmartRefreshLayout refreshLayout;
	private ListView listView;

	private LoadingView loadingView;
	private View footerView;

	private FriendsListAdapter adapter;

	private NewMyFriendsBean friendsBean;
	private boolean hasMore = true;
	private int loadedCount = 0;
	/**
	 * The gettime from the last successful response, sent back with the next request; it returns
	 * to 0 on every reset.
	 */
	private long lastGetTime = 0;
	private int pageIndex = 1;

	/**
	 * Starts as true for the opening load; onRefreshData and the retry listener set it to false,
	 * so later successful loads hand false to adapter.setData.
	 */
	private boolean isRefreshing = true;
	private boolean isLoading = false;
	/** The feed red point is cleared once, on the first load that is not the opening one. */
	private boolean needClearRedPoint = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_my_friend);
		StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
		initViews();
		loadFriendsList();
	}

	private void initViews() {
		RelativeLayout rlLayout= (RelativeLayout) findViewById(R.id.rl_list);
		refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
		refreshLayout.setOnRefreshListener(refreshListener);
		// The footer is inflated without a parent and acts as a loading row with the text for
		// older messages; setFinish removes it when the list has any footer.
		footerView = LayoutInflater.from(this).inflate(R.layout.layout_loading_footer, null);
		com.yanzhenjie.loading.LoadingView loadingViewFooter = (com.yanzhenjie.loading.LoadingView) footerView.findViewById(R.id.loading_view);
		int color= ContextCompat.getColor(this, R.color.viceo_desc_press_dwon);
		loadingViewFooter.setCircleColors(color,color,color);
		loadingViewFooter.setVisibility(View.VISIBLE);
		TextView tips = (TextView) footerView.findViewById(R.id.tv_buttom_text);
		tips.setText("加载历史消息");
		// The loading view is laid over the list container and shows the empty-list text until a
		// non-empty result hides it.
		loadingView = new LoadingView(this);
		loadingView.setContext("还没有消息");
		loadingView.setLoadingViewState(1);
		rlLayout.addView(loadingView);
		findViewById(R.id.imageview_back_arrow).setOnClickListener(this);
		listView = (ListView) findViewById(R.id.pull_refresh_list);
		adapter = new FriendsListAdapter( this,this);
		listView.setAdapter(adapter);
		loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
			@Override
			public void load() {
				// Same reset as onRefreshData: back to page 1 with gettime 0.
				pageIndex = 1;
				isRefreshing = false;
				lastGetTime = 0;
				loadFriendsList();
			}
		});

		// Zeroes the notic_p_8 count and stores the current time under getnotic_time_8 before the
		// broadcast and the EventBus post, so receivers read the updated values.
		SharedPrefs prefHelper = SharedPrefs.getInstance(this, "zgjkj_sharepref", Context.MODE_PRIVATE);
		prefHelper.put("notic_p_8", Integer.valueOf(0));
		prefHelper.put("getnotic_time_8", System.currentTimeMillis());
		sendBroadcast(new Intent("com.pelmevo.zgjkj.receiver.intent.getnotis"));
		EventBus.getDefault().post("zuixin_red_point_gone");

	}

	@Override
	public void onRefreshData() {
		pageIndex = 1;
		isRefreshing = false;
		lastGetTime = 0;
		loadFriendsList();
	}


	/*
	 * 加载朋友消息列表
	 */
	private void loadFriendsList() {
		// lastGetTime and pageIndex are read when the request is built, so a reset must change
		// them before this call.
		HttpRequester.getMyFriendsList(this, new RequestCallback() {

			@Override
			public void setFaild(int what, Response<BaseBean> response,int tipCode) {
				// A failed request puts the loading view into state 2 and shows the reload tip
				// chosen by tipCode.
				loadingView.setLoadingViewState(2);
				loadingView.setTvReloadtip(tipCode);
			}

			@Override
			public void setFinish(int what) {
				// Stops the refresh animation and removes the footer after every request, whether
				// it succeeded or failed.
				refreshLayout.finishRefresh();
				if (listView.getFooterViewsCount() > 0) {
					listView.removeFooterView(footerView);
				}

			}

			@Override
			public void setSucces(int what, Response response) {

				// Any HTTP status other than 200 shows a network error toast and sets state 2, the
				// same state used on failure.
				if (response.getHeaders().getResponseCode() == 200) {
					NewMyFriendsListActivity.this.friendsBean = (NewMyFriendsBean) response.get();
					if (friendsBean != null) {
						// Code 0 means the server accepted the request; any other code shows the
						// server's error message.
						if (friendsBean.getCode() == 0) {
							NewMyFriendsListActivity.this.lastGetTime = friendsBean.getGettime();
							List<NewMyFriendsBean.DatasEntity> data = friendsBean.getDatas();
							if (data != null && data.size() > 0) {
								// For example, the opening load runs with isRefreshing true and
								// never clears the red point; the first non-empty result after a
								// pull-to-refresh or retry clears it and sets the flag to false.
								if (!isRefreshing && needClearRedPoint) {
									FeedRefreshHelper.getInstance().clearRedPoint();
									needClearRedPoint = false;
								}
								adapter.setData(data,isRefreshing);


								loadingView.setVisibility(View.GONE);
							}else {
								// An empty or null list keeps the loading view visible, first in
								// state 0 and then in state 3.
								loadingView.setLoadingViewState(0);
								loadingView.setLoadingViewState(3);
							}
							// hasMore is false whenever the page came back empty or null, and true
							// otherwise.
							hasMore= data != null && data.size() != 0;
						} else {
							ToastUtils.showToast(NewMyFriendsListActivity.this, friendsBean.getErrorMsg());
							loadingView.setLoadingViewState(2);
						}
					}

				}else {
					ToastUtils.showToast(getApplicationContext(), "网络错误");
					loadingView.setLoadingViewState(2);
				}
				// isLoading is reset only after a response with status 200 or another status has
				// been handled, including the case where the parsed bean is null and nothing on
				// screen changes.
				isLoading = false;
			}
		},lastGetTime,pageIndex);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.imageview_back_arrow:
				finish();
				break;
		}
	}

}
