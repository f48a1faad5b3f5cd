/*
 * Lets the user pick columns from a server-supplied list shown as a three-wide grid, then submits
 * the picked ids and returns. The column list is loaded after the views are built, because the
 * response callbacks write to the progress bar, adapter, loading view and buttons. Each tap or
 * select-all toggles the bound flag on the adapter's own items and then recomputes the confirm and
 * select-all states from those items. Confirming sends the bound ids, stores the bound names
 * locally, posts an event and finishes the screen. Finishing may open the recommended-concerns
 * screen.
 */
package com.pelmevo.zgjkj.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.githang.statusbar.StatusBarCompat;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.adapters.usercenter.UserTagAdapter;
import com.pelmevo.zgjkj.beans.ColumnBean2;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.nohttp.ApiRequests;
import com.healthcare.app.request.ResponseHandler;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.utils.SharedPrefs;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择栏目
 */
public class ColumnActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    private RecyclerView recyclerView;
    private UserTagAdapter adapter;
    private TextView confirmButton;
    private TextView selectAllView;
    /**
     * Read from the launch intent; it decides whether the back arrow is shown and whether the
     * system back press is honored.
     */
    private boolean isModify;
    private LoadingView loadingView;
    private RelativeLayout progressBar;
    /**
     * Upper bound on bound items, taken from the column-list response; it stays 0 until a load
     * succeeds.
     */
    private int selectedMax;

    public static void start(Context context, boolean isModify) {
        Intent intent = new Intent(context, ColumnActivity.class);
        intent.putExtra("is_modify", isModify);
        // Starting an activity from a non-Activity context needs the new-task flag.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_column);
        //设置状态栏透明
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.transparent), false);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // Must be read before initViews, which uses it to set the back arrow's visibility.
        isModify = getIntent().getBooleanExtra("is_modify", false);
        setPageName("选择关注栏目页面");
        initViews();
        // Runs after initViews so the callbacks find every view and the adapter already created.
        loadColumns();
    }

    private void initViews() {
        ConstraintLayout layout = (ConstraintLayout) findViewById(R.id.rl_parent);
        confirmButton = findViewById(R.id.bt_confirm);
        recyclerView = findViewById(R.id.rv_content);
        selectAllView = findViewById(R.id.tv_select_all);
        progressBar = findViewById(R.id.rl_progressbar);
        ImageView backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        selectAllView.setOnClickListener(this);
        loadingView = new LoadingView(this);
        // The loading view's retry action repeats the whole list request.
        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
            @Override
            public void load() {
                loadColumns();
            }
        });
        // The loading view starts in state 1; the load callbacks switch it to state 2 on every
        // failure path.
        loadingView.setLoadingViewState(1);
        layout.addView(loadingView);
        if (isModify) {
            backButton.setVisibility(View.VISIBLE);
        } else {
            backButton.setVisibility(View.GONE);
        }
        confirmButton.setText("完成");
        // Confirm stays off until the loaded data has at least three bound items.
        setConfirmEnabled(false);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new UserTagAdapter(new ArrayList<>());
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Clickability and selected state always change together, so a selected-looking button is also
     * the only kind that responds.
     */
    private void setConfirmEnabled(boolean enabled) {
        confirmButton.setClickable(enabled);
        confirmButton.setSelected(enabled);
    }

    private void submitLabels() {
        // Turned off while the request runs; the failure, finish and success callbacks turn it
        // back on.
        setConfirmEnabled(false);
        StringBuilder stringBuilder = new StringBuilder();
        StringBuilder labelBuilder = new StringBuilder();
        List<ColumnBean2.DatasBean> datas = adapter.getData();
        for (ColumnBean2.DatasBean datasBean : datas) {
            if (datasBean.isBinded()) {
                stringBuilder.append(datasBean.getId()).append(",");
                labelBuilder.append(datasBean.getName()).append(",");
            }
        }
        // Each id is followed by a comma, so the last character is cut; ids 3 and 7 give "3,7,"
        // and then "3,7". With nothing bound the result is "".
        final String ids
                = !TextUtils.isEmpty(stringBuilder.toString()) ?
                stringBuilder.substring(0, stringBuilder.length() - 1) : "";
        final String names
                = !TextUtils.isEmpty(labelBuilder.toString()) ?
                labelBuilder.substring(0, labelBuilder.length() - 1) : "";
        ApiRequests.loadLabelColumns(this, new ResponseHandler() {
            @Override
            public void setStart(int what) {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void setFaild(int what, Response<BaseBean> response, int errorStatus) {
                setConfirmEnabled(true);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void setFinish(int what) {
                setConfirmEnabled(true);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void setSucces(int what, Response response) {
                // Only an HTTP 200 with code 0 saves anything and closes the screen; code 102 only
                // shows the server message, and any other outcome just re-enables confirm.
                if (response.getHeaders().getResponseCode() == 200) {
                    progressBar.setVisibility(View.GONE);
                    BaseBean bean = (BaseBean) response.get();
                    if (bean.getCode() == 0) {
                        // The saved value holds the names, not the ids that were sent.
                        prefs.put("local_labels", names);
                        ToastUtils.showToast(ColumnActivity.this, bean.getErrorMsg());
                        com.ypy.eventbus.EventBus.getDefault().post("modify_labels");
                        // Two help flags are set to false, one in a named preferences file and one
                        // through SharedPrefs.
                        getApplicationContext().getSharedPreferences("isFirshHelps", Context.MODE_PRIVATE)
                                .edit().putBoolean("hava_show_help_4000", false).apply();
                        SharedPrefs.getInstance().put("hava_show_help_5000", Boolean.valueOf(false));
                        // Goes through the overridden finish below, which may open another screen.
                        ColumnActivity.this.finish();
                    } else if (bean.getCode() == 102) {
                        ToastUtils.showToast(ColumnActivity.this, bean.getErrorMsg());
                    }
                }
                setConfirmEnabled(true);
            }
        }, ids);
    }

    private void loadColumns() {
        ApiRequests.loadColumnList(this, new ResponseHandler() {
            @Override
            public void setStart(int what) {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void setFaild(int what, Response<BaseBean> response, int errorStatus) {
                progressBar.setVisibility(View.GONE);
                loadingView.setLoadingViewState(2);
                loadingView.setTvReloadtip(errorStatus);
            }

            @Override
            public void setFinish(int what) {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void setSucces(int what, Response response) {
                progressBar.setVisibility(View.GONE);
                // A non-200 status or an empty body leaves the loading view in its failure state
                // with no toast.
                if (response.getHeaders().getResponseCode() == 200 && response.get() != null) {
                    ColumnBean2 bean = (ColumnBean2) response.get();
                    if (bean != null && bean.getCode() == 0) {
                        // Stored before any item can be tapped, because onItemClick checks against
                        // it.
                        selectedMax = bean.getSelectedMax();
                        List<ColumnBean2.DatasBean> datas = bean.getDatas();
                        adapter.setNewData(datas);
                        loadingView.setVisibility(View.GONE);
                        // An empty or null list still hides the loading view but disables confirm
                        // and shows a no-data toast.
                        if (datas != null && datas.size() > 0) {
                            updateButtonStates(datas);
                        } else {
                            setConfirmEnabled(false);
                            ToastUtils.showToast(ColumnActivity.this, getString(R.string.no_data));
                        }
                        updateSelectAllVisibility(bean);
                    } else if (bean.getCode() == 102) {
                        ToastUtils.showToast(ColumnActivity.this, bean.getErrorMsg());
                        loadingView.setLoadingViewState(2);
                    } else {
                        loadingView.setLoadingViewState(2);
                    }
                } else {
                    loadingView.setLoadingViewState(2);
                }
            }
        });
    }

    private void updateSelectAllVisibility(@NonNull ColumnBean2 bean) {
        List<ColumnBean2.DatasBean> list = bean.getDatas();
        // Select-all appears only when the limit lets every item be bound; with 8 items a limit of
        // 8 shows it and a limit of 6 hides it.
        if (list != null && list.size() != 0 && bean.getSelectedMax() >= list.size()) {
            selectAllView.setVisibility(View.VISIBLE);
            selectAllView.setClickable(true);
        } else {
            selectAllView.setVisibility(View.INVISIBLE);
            selectAllView.setClickable(false);
        }
    }

    /**
     * With 5 items and 5 bound, confirm is on and select-all is marked selected; with 2 bound,
     * both are off.
     */
    private void updateButtonStates(@NonNull List<ColumnBean2.DatasBean> list) {
        int boundCount = countBound(list);
        setConfirmEnabled(boundCount >= 3);
        setSelectAllSelected(boundCount >= list.size());
    }

    private void setSelectAllSelected(boolean selected) {
        selectAllView.setSelected(selected);
    }

    @Override
    public void onBackPressed() {
        // When not modifying, back presses are ignored, so the screen can only close through
        // confirm.
        if (isModify) {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_confirm:
                submitLabels();
                break;
            case R.id.tv_select_all:
                // A selected select-all unbinds every item; otherwise every item is bound. The
                // limit is not checked here, but the control is only visible when the limit covers
                // every item.
                toggleAll(selectAllView.isSelected());
                break;

        }
    }

    private void toggleAll(boolean currentSelected) {
        List<ColumnBean2.DatasBean> list = adapter.getData();
        for (ColumnBean2.DatasBean bean : list) {
            // Changes the adapter's own items in place, so the next submit sees the new flags.
            bean.setBinded(!currentSelected);
        }
        adapter.notifyDataSetChanged();
        updateButtonStates(list);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter parameter hides the field of the same name; both refer to the grid's
        // adapter, since it is the only one given this listener.
        List<ColumnBean2.DatasBean> list = adapter.getData();
        int bindCount = countBound(list);
        ColumnBean2.DatasBean bean = list.get(position);
        // The limit applies only to binding; unbinding is always allowed. With a limit of 5 and 5
        // bound, tapping an unbound item only shows the toast.
        if (!bean.isBinded() && bindCount >= selectedMax) {
            ToastUtils.showToast(this, "最多选择" + selectedMax + "个标签");
            return;
        }
        bean.setBinded(!bean.isBinded());
        updateButtonStates(list);
        // Only the tapped cell is redrawn; the button states were already recomputed from the
        // whole list.
        adapter.notifyItemChanged(position);
    }

    /**
     * Counts bound items by a full pass; an empty list gives 0.
     */
    private int countBound(@NonNull List<ColumnBean2.DatasBean> list) {
        int bindCount = 0;
        for (ColumnBean2.DatasBean bean : list) {
            if (bean.isBinded()) {
                ++bindCount;
            }
        }
        return bindCount;
    }

    /**
     * Runs for the back arrow, for a successful submit and, in modify mode, for the system back
     * press via the superclass.
     */
    @Override
    public void finish() {
        super.finish();
        // The recommended-concerns screen opens after each finish as long as this flag is not
        // true.
        if (!prefs.getBoolean("WELCOME_RECOMMEND_CONCERNS", false)) {
            RecommendConcernsActivity.start(this);
        }
    }
}
