/*
 * Shows a course list from a single request with no paging. onCreate builds the list and a loading
 * view, then calls loadCollegeList. A successful response with rows hides the loading view and
 * appends the rows to the adapter. An empty list shows state 3, and errors show state 2.
 */
package com.pelmevo.zgjkj.activitys.college;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.adapters.CollegeCommonAdapter;
import com.pelmevo.zgjkj.beans.college.CollegeOtherBean;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.nohttp.ApiRequests;
import com.healthcare.app.request.ResponseHandler;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.yanzhenjie.nohttp.rest.Response;

/**
 * 我的课程列表
 */
public class MyCollegeActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout backLayout;
    private RelativeLayout rootLayout;
    private ListView listView;
    private LoadingView loadingView;

    private CollegeOtherBean otherBean;
    private CollegeCommonAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_college);
        setPageName("他的课程列表页面");
        initViews();
        loadCollegeList();
    }

    /**
     * 加载列表数据
     */
    private void loadCollegeList() {
        // A single request with no paging. The start and finish callbacks are empty; a request that
        // fails before any response shows the loading view in state 2.
        ApiRequests.loadCollegeOthers(getApplicationContext(), new ResponseHandler() {
            @Override
            public void setStart(int what) {

            }

            @Override
            public void setSucces(int what, Response response) {
                // Any status other than 200 shows state 2. A 200 with a non-zero code also shows
                // state 2.
                if (response.getHeaders().getResponseCode() == 200) {
                    otherBean = ( CollegeOtherBean )response.get();
                    if (otherBean.getCode() == 0) {
                        if (otherBean.getDatas().size() > 0) {
                            loadingView.setVisibility(View.GONE);
                            // append adds to whatever the adapter holds; the list starts empty,
                            // since loadCollegeList runs only from onCreate.
                            adapter.append(otherBean.getDatas());
                        } else {
                            // An empty result gets state 3, which is kept separate from the error
                            // state 2.
                            loadingView.setVisibility(View.VISIBLE);
                            loadingView.setLoadingViewState(3);
                        }
                    } else {
                        loadingView.setVisibility(View.VISIBLE);
                        loadingView.setLoadingViewState(2);
                    }
                } else {
                    loadingView.setLoadingViewState(2);
                }
            }

            @Override
            public void setFaild(int what, Response<BaseBean> response, int responseCode) {
                loadingView.setVisibility(View.VISIBLE);
                loadingView.setLoadingViewState(2);
            }

            @Override
            public void setFinish(int what) {

            }
        });
    }

    /**
     * 初始化
     */
    private void initViews() {
        backLayout = findViewById(R.id.iv_back_layout);
        backLayout.setOnClickListener(this);

        rootLayout = findViewById(R.id.activity_parent);
        listView = findViewById(R.id.lv_college_list);
        // The loading view is added over the root layout in state 1 and stays there until a
        // response changes it.
        loadingView = new LoadingView(getApplicationContext());
        rootLayout.addView(loadingView);
        loadingView.setLoadingViewState(1);

        // The adapter starts empty; item_college_play is the layout used for each row.
        adapter = new CollegeCommonAdapter(getApplicationContext(), R.layout.item_college_play);
        listView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        // Only the back layout registers this listener, so this is the only id handled.
        if (v.getId() == R.id.iv_back_layout) {
            finish();
        }
    }
}
