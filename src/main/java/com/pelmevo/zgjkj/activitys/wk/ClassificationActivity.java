/*
 * Shows a category list: the "type" and "number" intent extras are read, and loadData calls
 * ApiRequests.loadType with a ResponseHandler. Its callbacks post Messages to the handler, which
 * either parses the JSON into ClassificationBean and installs a ClassificationAdapter or puts the
 * loading view into its failure state. The loading view's retry action calls loadData again.
 */
package com.pelmevo.zgjkj.activitys.wk;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.adapters.ClassificationAdapter;
import com.pelmevo.zgjkj.beans.ClassificationBean;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.healthcare.app.request.ApiRequests;
import com.healthcare.app.request.ResponseHandler;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.utils.GsonUtils;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.List;

public class ClassificationActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Both come from intent extras and default to 0; type is sent with the request, and the
	 * adapter receives both type and number.
	 */
	private int type;
	private int number = 0;
	// 头部控件
	private TextView titleText;
	//父布局
	private RelativeLayout parentLayout;
	//加载view
	private LoadingView loadingView;

	private ListView listView;
	private ClassificationBean bean;
	private ClassificationAdapter adapter;

	/**
	 * Message 1 carries the response JSON in the bundle key "datas", and 1001 signals a network or
	 * server error; both are handled on the thread that owns the handler.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		public void dispatchMessage(android.os.Message msg) {
			switch (msg.what) {
			case 1:
				String datas = msg.getData().getString("datas");
				bean = GsonUtils.fromJson(datas
						.toString(), ClassificationBean.class);
				// A null parse result changes nothing, so the loading view stays in its loading
				// state.
				if (bean != null) {
					// With code 0 the overlay is hidden even when no adapter was set, which leaves
					// an empty list; a non-zero code shows state 2 without a reload tip.
					if (bean.getCode() == 0) {
						if (bean.getDatas() != null){
							List<List<ClassificationBean.DatasBean>> beans = bean.getDatas();
							if (beans.size() > 0) {
								adapter = new ClassificationAdapter(ClassificationActivity.this, beans,type,number);
								listView.setAdapter(adapter);
							}
						}
						loadingView.setVisibility(View.GONE);
					} else {
						loadingView.setLoadingViewState(2);
					}
				}
				break;
			case 1001:
				loadingView.setLoadingViewState(2);
				loadingView.setTvReloadtip(-2);
				break;
			default:
				break;
			}
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_classification);
		com.githang.statusbar.StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white),true);
		setPageName("分类列表页面");
		type = getIntent().getIntExtra("type",0);
		number = getIntent().getIntExtra("number",0);

		initViews();
		initListeners();
		loadData();
	}

	private void initViews() {
		titleText = (TextView) findViewById(R.id.title_text);
		titleText .setText("分类");

		parentLayout = (RelativeLayout) findViewById(R.id.parent);
		listView = (ListView) findViewById(R.id.pull_refresh_list);

		loadingView = new LoadingView(this);
		loadingView.setLoadingViewState(1);
		parentLayout.addView(loadingView);

		findViewById(R.id.back_button).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void initListeners() {
		loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {

			@Override
			public void load() {
				loadData();
			}
		});
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		default:
			break;
		}
	}

	/**
	 * 加载数据
	 */
	private void loadData() {
		ApiRequests.loadType(ClassificationActivity.this, new ResponseHandler(ClassificationActivity.this, handler) {

			@Override
			public void setNetError(String error) {
				handler.sendEmptyMessage(1001);
			}

			@Override
			public void setError(String error) {
				handler.sendEmptyMessage(1001);
			}

			@Override
			public void setData(Message msg) {
				// The incoming Message is reused with what set to 1, so it reaches the parsing
				// branch; a null message is dropped and the overlay keeps loading.
				if (msg != null) {
					msg.what = 1;
					handler.sendMessage(msg);
				}
			}

			@Override
			public void setSucces(int what, Response<BaseBean> response) {

			}

			@Override
			public void setFaild(int what, Response<BaseBean> response, int number) {

			}
		},type);
	}

}
