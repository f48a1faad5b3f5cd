/*
 * Loads study records once in onCreate and lists them in a ListView, with a LoadingView overlay
 * that starts in state 1 and moves to state 2 or 3 when the request fails or returns nothing.
 * initViews must run before bindLoadingListener and loadRecords, since both use the overlay it
 * creates. Results arrive through the ResponseHandler passed to ApiRequests.loadStudyRecord, whose
 * setFaild and setSucces callbacks decide what the overlay shows. The overlay's reload calls
 * loadRecords again.
 */
package com.pelmevo.zgjkj.activitys.college;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.adapters.StudyRecordAdapter;
import com.pelmevo.zgjkj.beans.college.StudyRecordBean;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.nohttp.ApiRequests;
import com.healthcare.app.request.ResponseHandler;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.yanzhenjie.nohttp.rest.Response;

/**
 *
 * 描述:学习记录界面
 */

public class StudyRecordActivity extends BaseActivity {
    private TextView titleView;
    private RelativeLayout parentLayout;
    private ListView listView;
    private LoadingView loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_record);
        StatusBarCompat.setStatusBarColor(this,getResources().getColor(R.color.white), true);
        setPageName("学习记录页面");
        initViews();
        bindLoadingListener();
        loadRecords();
    }

    /**
     * The overlay is added on top of the parent layout in state 1, so it covers the list while the
     * first request runs.
     */
    private void initViews() {
        titleView = findViewById(R.id.header_title);
        titleView.setText("学习记录");
        parentLayout = findViewById(R.id.parent);
        listView = findViewById(R.id.pull_refresh_list);
        loadingView = new LoadingView(this);
        loadingView.setLoadingViewState(1);
        parentLayout.addView(loadingView);
        findViewById(R.id.header_left_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Reloading from the overlay repeats the same request through loadRecords.
     */
    private void bindLoadingListener() {
        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
            @Override
            public void load() {
                loadRecords();
            }
        });
    }
    /**
     * Each call sends a new request with a new handler; a successful load builds a fresh adapter
     * rather than updating an existing one.
     */
    private void loadRecords() {
        ApiRequests.loadStudyRecord(this, new ResponseHandler() {
            @Override
            public void setFaild(int whichRequest, Response<BaseBean> response, int responseCode) {
                // The response code becomes the overlay's reload tip.
                loadingView.setLoadingViewState(2);
                loadingView.setTvReloadtip(responseCode);
            }
            // The start and finish callbacks do nothing, so the overlay changes only in setFaild
            // and setSucces.
            @Override
            public void setStart(int whichRequest) {
            }
            @Override
            public void setFinish(int whichRequest) {

            }
            @Override
            public void setSucces(int whichRequest, Response response) {
                int responseCode = response.getHeaders().getResponseCode();
                // Only HTTP 200 carries records. Any other code shows state 2 with the response code.
                if (responseCode == 200) {
                    // This cast relies on the request parsing the body into a StudyRecordBean.
                    StudyRecordBean responseObj = (StudyRecordBean)response.get();
                    // Code 0 with a non-empty list shows the records. An empty or null list shows
                    // state 3. Code 102 shows the server message and state 2. Any other code
                    // shows state 2.
                    if (responseObj.getCode() == 0){
                        if (responseObj.getDatas() != null && responseObj.getDatas().size() > 0) {
                            // The overlay is hidden only when there are records, leaving the list
                            // visible.
                            loadingView.setVisibility(View.GONE);
                            StudyRecordAdapter adapter = new StudyRecordAdapter(StudyRecordActivity.this,responseObj.getDatas());
                            listView.setAdapter(adapter);

                        }else {
                            loadingView.setLoadingViewState(3);
                        }
                    }else if (responseObj.getCode() == 102){
                        ToastUtils.showToast(StudyRecordActivity.this,responseObj.getErrorMsg());
                        loadingView.setLoadingViewState(2);
                    }else {
                        loadingView.setLoadingViewState(2);
                    }
                }else {
                    loadingView.setLoadingViewState(2);
                    loadingView.setTvReloadtip(responseCode);
                }
            }
        });
    }
}
