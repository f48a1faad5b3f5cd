/*
 * Shows a three-column grid of recommended accounts fetched from the server and lets the user tap
 * items to select them or use select-all. On confirm, it posts the selected ids as follows and
 * then moves on to Main. loadConcerns fills concernsList, which the adapter shares; the loading
 * view's reload listener also calls it. Confirming with a selection needs a login: without one,
 * the login screen is started with request code 2001, and onActivityResult resumes submitFollows
 * when the result code is 1. Back, skip, confirming with nothing selected and a finished
 * submission all go through the overridden finish, which opens Main first.
 */
package com.pelmevo.zgjkj.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.githang.statusbar.StatusBarCompat;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.my.QuicklyLoginActivity;
import com.pelmevo.zgjkj.adapters.RecommendConcernsAdapter;
import com.pelmevo.zgjkj.beans.RecommendConcernsInfo;
import com.pelmevo.zgjkj.beans.RecommendConcernsInfoUpload;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.nohttp.net4001.ItemCallback;
import com.pelmevo.zgjkj.nohttp.net4001.ApiRequest;
import com.pelmevo.zgjkj.nohttp.net4001.HttpResponse;
import com.pelmevo.zgjkj.ui.dialog.IntegralAwardDialog;
import com.pelmevo.zgjkj.ui.dialog.base.BaseNiceDialog;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.utils.GsonUtils;
import com.pelmevo.zgjkj.utils.IntegralHelper;
import com.pelmevo.zgjkj.utils.SharedPrefs;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.FilePaths;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.utils.EventReporter;
import com.yanzhenjie.nohttp.RequestMethod;
import com.ypy.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class RecommendConcernsActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    private ConstraintLayout parentLayout;
    private RelativeLayout progressLayout;
    private LoadingView loadingView;
    private TextView confirmButton;
    private RecyclerView recyclerView;
    private TextView selectAllText;
    private RecommendConcernsAdapter adapter;
    private TextView skipText;
    /**
     * The adapter receives this same list instance in initViews, so loadConcerns clears and
     * refills it in place and then notifies the adapter instead of swapping in a new list.
     */
    private List<RecommendConcernsInfo.DatasBean> concernsList = new ArrayList<>();

    /**
     * FLAG_ACTIVITY_NEW_TASK is added only when the context is not an Activity, because Android
     * refuses to start an activity from a non-Activity context such as the application context
     * without it.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, RecommendConcernsActivity.class);
        if (!(context instanceof Activity)) {
            starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_concerns);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.transparent), false);
        // With the translucent status flag and a transparent status bar colour, the layout can
        // draw under the status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setPageName("推荐关注健康号界面");
        initViews();
        loadConcerns();
    }

    private void initViews() {
        parentLayout = findViewById(R.id.rl_parent);
        progressLayout = findViewById(R.id.rl_progressbar);
        confirmButton = findViewById(R.id.bt_confirm);
        recyclerView = findViewById(R.id.rv_concerns);
        selectAllText = findViewById(R.id.tv_select_all);

        findViewById(R.id.iv_back).setOnClickListener(this);
        skipText = findViewById(R.id.tv_skip);
        skipText.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        selectAllText.setOnClickListener(this);
        loadingView = new LoadingView(this);
        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
            @Override
            public void load() {
                loadConcerns();
            }
        });

        // The loading view starts in state 1 before the first request, and every failure branch in
        // loadConcerns switches it to state 2; its reload listener simply calls loadConcerns
        // again.
        loadingView.setLoadingViewState(1);
        parentLayout.addView(loadingView);

        // setConfirmEnabled is only ever called with true, so confirm always accepts taps, and
        // confirming with nothing selected just leaves the screen.
        setConfirmEnabled(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new RecommendConcernsAdapter(concernsList);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    private void loadConcerns() {
        // The response is parsed into RecommendConcernsInfo. onItemBound handles a delivered
        // response and onItemAction handles request failures, and both put the loading view into
        // its error state when something goes wrong.
        ApiRequest apiRequest = new ApiRequest(FilePaths.ApiUrls.RECOMMEND_CONCERNS_URL).withCancelSign(178)
                .setResponseType(RecommendConcernsInfo.class).setCallback(new ItemCallback() {
            @Override
            protected void onItemBound(int tag, HttpResponse response) {
                // A response passes this check when the HTTP status is 200 or the parsed result is
                // a RecommendConcernsInfo. The server's own code field then decides, and only 0
                // shows the list.
                if (response.getResponseCode() == 200 || response.getResult() instanceof RecommendConcernsInfo) {
                    RecommendConcernsInfo recommendConcernsInfo = (RecommendConcernsInfo) response.getResult();
                    if (recommendConcernsInfo != null) {
                        if (recommendConcernsInfo.getCode() == 0) {
                            // The list is cleared before adding, so a reload replaces the grid
                            // rather than appending to it. A null datas still counts as success
                            // and leaves the grid empty.
                            concernsList.clear();
                            if (recommendConcernsInfo.getDatas() != null) {
                                concernsList.addAll(recommendConcernsInfo.getDatas());
                            }
                            adapter.notifyDataSetChanged();
                            setConfirmEnabled(true);
                            // The select-all control is shown only when the server returned at
                            // least one item.
                            updateSelectAllState(recommendConcernsInfo);
                            loadingView.setVisibility(View.GONE);
                            //标记推荐关注页已展示过
                            SharedPrefs.getInstance(getApplicationContext(), "zgjkj_sharepref", Context.MODE_PRIVATE).put("WELCOME_RECOMMEND_CONCERNS", true);
                        } else {
                            loadingView.setLoadingViewState(2);
                            ToastUtils.showToast(getApplicationContext(), recommendConcernsInfo.getErrorMsg());
                        }
                    } else {
                        loadingView.setLoadingViewState(2);
                    }
                } else {
                    loadingView.setLoadingViewState(2);
                }
            }

            @Override
            public void onItemAction(int i, HttpResponse httpResponse, int i1) {
                loadingView.setLoadingViewState(2);
                // The third callback argument is passed to the reload tip so the error view can
                // reflect why the request failed.
                loadingView.setTvReloadtip(i1);
            }
        });
        apiRequest.execute();
    }

    /**
     * There are three outcomes. With no adapter or an empty selection the screen just finishes.
     * With a selection and a logged-in user the follows are submitted. Otherwise the login screen
     * is opened for a result, and the selection stays in the adapter for when the user returns.
     */
    private void onConfirm() {
        if (adapter != null) {
            if (adapter.getSelectedCards().size() > 0) {
                if (UserSession.getInstance().isLogined()) {
                    submitFollows();
                } else {
                    QuicklyLoginActivity.startForResult(this, 2001);
                }
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    public void finish() {
        // Main is started before the activity closes on every finish call, so this screen always
        // hands off to Main instead of returning to whatever launched it.
        startActivity(new Intent(this, Main.class));
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Login state is checked again after the result comes back, so a result code of 1 without
        // an actual login leaves the user on this screen with the selection intact.
        if (requestCode == 2001 && resultCode == 1) {
            if (UserSession.getInstance().isLogined()) {
                submitFollows();
            }
        }
    }

    private void submitFollows() {
        // The progress overlay is shown for the duration of the POST. Every callback branch hides
        // it, or leaves the screen.
        progressLayout.setVisibility(View.VISIBLE);
        RecommendConcernsInfoUpload recommendConcernsInfoUpload = new RecommendConcernsInfoUpload();
        // The upload carries flag 1 and the adapter's selected ids, and it is serialised to JSON
        // as the POST body.
        recommendConcernsInfoUpload.setFlag(1);
        recommendConcernsInfoUpload.setFollowids(adapter.getSelectedCards());

        ApiRequest apiRequest = new ApiRequest(FilePaths.ApiUrls.FOLLOW_CONCERNS_URL, RequestMethod.POST)
                .withCancelSign(179)
                .setResponseType(BaseBean.class)
                .setJsonBody(GsonUtils.toJson(recommendConcernsInfoUpload))
                .setCallback(new ItemCallback() {
                    @Override
                    protected void onItemBound(int tag, HttpResponse response) {
                        // Unlike loadConcerns, only HTTP 200 is accepted here; any other status is
                        // treated as a failed submission.
                        if (response.getResponseCode() == 200) {
                            BaseBean baseBean = (BaseBean) response.getResult();
                            if (baseBean != null) {
                                if (baseBean.getCode() == 0) {
                                    progressLayout.setVisibility(View.GONE);
                                    //积分弹框展示
                                    if (baseBean.getScoreChange() > 0 && StringUtils.isNotEmpty(baseBean.getScoreTitle())) {
                                        // The award dialog path is taken only when the score
                                        // change is positive and a title is present. If the helper
                                        // returns a dialog, finish waits until the dialog is
                                        // dismissed; otherwise it happens at once. For example,
                                        // scoreChange 5 with a title gives a toast and a dialog,
                                        // and the screen finishes on dismiss, while scoreChange 0
                                        // finishes immediately with no toast.
                                        showToast("关注成功");
                                        IntegralAwardDialog dialog = IntegralHelper.showAwardDialog(getSupportFragmentManager(), baseBean.getScoreTitle(), baseBean.getScoreChange(), baseBean.getUIType());
                                        if (dialog != null) {
                                            dialog.setDialogFragmentInterface(new BaseNiceDialog.DialogFragmentInterface() {
                                                @Override
                                                public void dismiss(DialogFragment dialogFragment) {
                                                    finish();
                                                }
                                            });
                                        } else {
                                            finish();
                                        }
                                    } else {
                                        finish();
                                    }
                                } else {
                                    // When the server rejects the follows, the user stays on this
                                    // screen with the selection kept, so pressing confirm retries
                                    // the same request.
                                    progressLayout.setVisibility(View.GONE);
                                    ToastUtils.showToast(getApplicationContext(), baseBean.getErrorMsg());
                                }
                            } else {
                                progressLayout.setVisibility(View.GONE);
                                showToast("提交失败，请重试");
                            }
                        } else {
                            progressLayout.setVisibility(View.GONE);
                            showToast("提交失败，请重试");
                        }
                    }

                    @Override
                    public void onItemAction(int tag, HttpResponse response, int responseCode) {
                        // On a transport failure the overlay is hidden and nothing else changes,
                        // so confirm can be pressed again.
                        progressLayout.setVisibility(View.GONE);
                        showToast("提交失败，请重试");
                    }
                });
        apiRequest.execute();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_skip: //跳过
                EventReporter.reportEvent(this, EventReporter.EventNames.homeFollowIdClick, "跳过");
                finish();
                break;
            case R.id.tv_select_all: //全选
                EventReporter.reportEvent(this, EventReporter.EventNames.homeFollowIdClick, "全选");
                // Passing false selects every item, so repeated taps keep everything selected
                // rather than toggling back.
                toggleSelectAll(false);
                break;
            case R.id.bt_confirm: //确定
                EventReporter.reportEvent(this, EventReporter.EventNames.homeFollowIdClick, "立即进入");
                onConfirm();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The string event is posted on the default EventBus whenever this screen is destroyed,
        // including right after it hands off to Main.
        EventBus.getDefault().post("showHuaTiAd");
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter's data is the same concernsList. Only the tapped item is flipped, select-all
        // is recomputed from the whole list, and just that cell is redrawn.
        List<RecommendConcernsInfo.DatasBean> data = adapter.getData();
        RecommendConcernsInfo.DatasBean datasBean = data.get(position);
        datasBean.setSelected(!datasBean.isSelected());
        refreshSelection(data);
        adapter.notifyItemChanged(position);
    }

    /**
     * 更新全选按钮状态
     */
    private void updateSelectAllState(@NonNull RecommendConcernsInfo recommendConcernsInfo) {
        // Visibility follows the server response rather than the adapter. INVISIBLE keeps the
        // control's space in the layout while hiding it.
        List<RecommendConcernsInfo.DatasBean> concernedInfos = recommendConcernsInfo.getDatas();
        if (concernedInfos == null || concernedInfos.size() == 0) {
            selectAllText.setVisibility(View.INVISIBLE);
            selectAllText.setClickable(false);
        } else {
            selectAllText.setVisibility(View.VISIBLE);
            selectAllText.setClickable(true);
        }
    }

    /**
     * 将所有项设为选中或取消选中
     *
     * @param ignoreSelectAllState 为true时取消全部选中，为false时全部选中
     */
    private void toggleSelectAll(boolean ignoreSelectAllState) {
        if (adapter == null) {
            return;
        }
        // Every item gets the same state, so the whole grid is redrawn before the select-all look
        // is recomputed.
        List<RecommendConcernsInfo.DatasBean> data = adapter.getData();
        for (RecommendConcernsInfo.DatasBean datasBean : data) {
            datasBean.setSelected(!ignoreSelectAllState);
        }
        adapter.notifyDataSetChanged();
        refreshSelection(data);
    }

    private void refreshSelection(@NonNull List<RecommendConcernsInfo.DatasBean> list) {
        final int selectedCount = countSelected(list);
        setConfirmEnabled(true);
        // Select-all shows as selected when every item is selected: 6 of 6 gives true and 5 of 6
        // gives false. An empty list gives 0 >= 0, which is true.
        setSelectAllSelected(selectedCount >= list.size());
    }

    /**
     * 当前选中的数量
     */
    private int countSelected(@NonNull List<RecommendConcernsInfo.DatasBean> list) {
        int count = 0;
        for (RecommendConcernsInfo.DatasBean datasBean : list) {
            if (datasBean.isSelected()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Clickable and selected are set together, so the button's selected look always matches
     * whether it accepts taps.
     */
    private void setConfirmEnabled(boolean clickable) {
        confirmButton.setClickable(clickable);
        confirmButton.setSelected(clickable);
    }

    private void setSelectAllSelected(boolean selected) {
        selectAllText.setSelected(selected);
    }
}
