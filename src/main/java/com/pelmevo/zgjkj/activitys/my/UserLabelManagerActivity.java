/*
 * Lets the user choose up to maxCount profile labels from a server-supplied library, plus custom
 * labels they type, and saves the choice. loadData fills three flows: system labels, selected
 * labels (each closable) and the library, whose checked state comes from selectedMap keyed by
 * label name. The close listener, syncSelectedLabels and the add-dialog callback each keep
 * selectedLabels, selectedMap and the library flow in step. Each ends with updateMaxCount, which
 * lowers the library's pick limit by the number of custom labels (id 0). Saving writes
 * selectedLabels into the fetched bean, posts them on the event bus and closes the screen.
 */
package com.pelmevo.zgjkj.activitys.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.adapters.UserLabelAdapter;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.common.common.bean.user.UserLabelBean;
import com.pelmevo.zgjkj.beans.usercenter.UserLabelManagerBean;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.ui.dialog.AddUserLabelDialog;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.event.EventBusHelper;
import com.pelmevo.zgjkj.weight.flowlayout.TagFlowLayout;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class UserLabelManagerActivity extends BaseActivity implements View.OnClickListener {

    public static void start(Context context) {
        context.startActivity(new Intent(context, UserLabelManagerActivity.class));
    }

    private TagFlowLayout sysLabelFlow, sysLabelSetFlow, managerFlow;
    /**
     * Total label limit, used both for the library flow's pick limit and for the custom-label
     * check in the add dialog.
     */
    private int maxCount = 3;
    private RelativeLayout contentLayout;
    private LoadingView loadingView;
    TextView saveButton;
    private LinearLayout sysLabelLayout;
    private View sysLabelDivider;
    private UserLabelAdapter sysLabelAdapter, selectedAdapter, managerAdapter;
    private AddUserLabelDialog addLabelDialog;
    private List<UserLabelBean> sysLabels = new ArrayList<>();//系统标签列表
    private List<UserLabelBean> selectedLabels = new ArrayList<>();//已选中的标签，包含自定义标签（id 为 0）
    private List<UserLabelBean> libLabels = new ArrayList<>();//标签库

    /**
     * Name to bean for every selected label, passed to managerAdapter so it can mark library tags
     * as chosen; keying by name makes two labels with the same name count once.
     */
    private HashMap<String, UserLabelBean> selectedMap = new HashMap<>();

    //网络获取的标签数据
    UserLabelManagerBean managerBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userlabel_manager);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        initView();
        loadData();
    }

    private void initView() {
        contentLayout = (RelativeLayout) findViewById(R.id.rl_userlabel_manager_content);
        loadingView = new LoadingView(getApplicationContext());
        contentLayout.addView(loadingView);
        sysLabelDivider = findViewById(R.id.viewSysLabel);
        sysLabelLayout = (LinearLayout) findViewById(R.id.llSysLabel);
        loadingView.setLoadingViewState(1);
        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
            @Override
            public void load() {
                loadData();
            }
        });
        saveButton = (TextView) findViewById(R.id.tv_save_userlabel);
        saveButton.setOnClickListener(this);
        //返回按钮
        ((LinearLayout) findViewById(R.id.ll_left_back)).setOnClickListener(this);

        sysLabelFlow = (TagFlowLayout) findViewById(R.id.systom_flow_label);
        sysLabelSetFlow = (TagFlowLayout) findViewById(R.id.systom_flow_label_set);
        managerFlow = (TagFlowLayout) findViewById(R.id.systom_flow_label_manager);
        //自定义标签
        ((TextView) findViewById(R.id.tv_custom_label)).setOnClickListener(this);

        sysLabelAdapter = new UserLabelAdapter(1, sysLabelFlow);
        sysLabelFlow.setAdapter(sysLabelAdapter);

        selectedAdapter = new UserLabelAdapter(2, sysLabelFlow);

        sysLabelSetFlow.setAdapter(selectedAdapter);

        selectedAdapter.setListener(new UserLabelAdapter.OnLabelCloseListener() {
            @Override
            public void onClose(int position) {
                //移除时移除已选map 和 更新managerAdapter & selectedLabels
                selectedMap.remove(selectedLabels.get(position).getName());
                // The map is handed over before replaceData, so the redrawn library already shows
                // the label as unselected.
                managerAdapter.setLabelMap(selectedMap);
                managerAdapter.replaceData(libLabels);
                // The list entry is removed only after its name was read for the map removal
                // above.
                selectedLabels.remove(position);
                selectedAdapter.replaceData(selectedLabels);
                updateMaxCount();
            }
        });

        initManagerFlow();
    }

    /**
     * 设置managerFlow 的最大可选个数（总数减去已选的自定义标签数）
     */
    private void updateMaxCount() {
        // Example: selected = [custom "a" (id 0), library "b" (id 5)] gives customCount 1, so the
        // library flow allows 3 - 1 = 2 picks.
        int customCount = 0;
        for (UserLabelBean bean : selectedLabels) {
            if (bean.getId() == 0) {
                customCount += 1;
            }
        }
        managerFlow.setMaxSelectCount(maxCount - customCount);
    }

    private void loadData() {
        // There is no in-flight guard; the loading view's retry simply calls this again.
        ApiRepository.getInstance().fetchUserLabelManager()
                .subscribe(new NetGenericityObserver<UserLabelManagerBean>(getApplicationContext()) {
                    @Override
                    public void onSubscribed(Disposable disposable) {
                        // The inherited disposables container is created on first use, and every
                        // subscription is added to it.
                        if (disposables == null) {
                            disposables = new CompositeDisposable();
                        }
                        disposables.add(disposable);
                    }

                    @Override
                    public void onSuccess(UserLabelManagerBean bean, String message) {
                        handleData(bean, message);
                    }

                    public void handleData(UserLabelManagerBean bean, String message) {
                        // Kept so that saving can send the whole bean back with the new selection
                        // written into it.
                        managerBean = bean;
                        saveButton.setVisibility(View.VISIBLE);
                        loadingView.setVisibility(View.GONE);
                        //系统
                        sysLabels = bean.getSysLabels();
                        sysLabelAdapter.replaceData(sysLabels);
                        // The system-label section and its divider are hidden when the list is
                        // null or empty.
                        sysLabelLayout.setVisibility(bean.getSysLabels() != null && bean.getSysLabels().size() != 0 ? View.VISIBLE : View.GONE);
                        sysLabelDivider.setVisibility(bean.getSysLabels() == null || bean.getSysLabels().size() == 0 ? View.GONE : View.VISIBLE);
                        //已设置
                        selectedLabels = bean.getSelectedLabels();
                        selectedAdapter.replaceData(selectedLabels);
                        //填充已选map
                        for (UserLabelBean userLabelBean : selectedLabels) {
                            selectedMap.put(userLabelBean.getName(), userLabelBean);
                        }
                        managerAdapter.setLabelMap(selectedMap);
                        //标签库
                        libLabels = bean.getLibLabels();
                        managerAdapter.replaceData(libLabels);

                        // Recomputed here because the server's selection may already contain
                        // custom labels.
                        updateMaxCount();
                    }

                    @Override
                    public void onFail(int code, String message, NetResultBean bean) {
                        // A failure shows state 2 with a code-based reload tip; the listener set
                        // in initView runs loadData again.
                        loadingView.setLoadingViewState(2);
                        loadingView.setVisibility(View.VISIBLE);
                        loadingView.setTvReloadtip(code);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    private void initManagerFlow() {
        // Adapter mode 3 renders the library; its selection is what syncSelectedLabels reads back.
        managerAdapter = new UserLabelAdapter(3, sysLabelFlow);
        managerFlow.setAdapter(managerAdapter);
        // Runs before any data exists, so the initial limit is the full maxCount.
        updateMaxCount();
        managerFlow.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelectChanged(Set<Integer> selectPosSet) {
                // Every change in the library's selection rebuilds the selected list from scratch.
                syncSelectedLabels();
            }

            @Override
            public void onMaxSelected() {
                ToastUtils.showToastWithDuration("最多只能添加" + maxCount + "个标签", 2 * 1000);
            }
        });
    }

    /**
     * Library labels (id > 0) are dropped and the library's current picks are appended, so custom
     * labels keep their order at the front. Example: [x (id 0), b (5)], then the user checks b and
     * c, gives [x, b, c]. The map is then rebuilt from the list.
     */
    public void syncSelectedLabels() {
        //先移除已选的普通标签
        Iterator<UserLabelBean> iterator = selectedLabels.iterator();
        while (iterator.hasNext()) {
            UserLabelBean userLabelBean = iterator.next();
            if (userLabelBean.getId() > 0) {
                iterator.remove();
            }
        }
        //再添加标签库中选中的标签
        selectedLabels.addAll(managerAdapter.getSelectedLabels());
        //清空map，再填充新的数据
        selectedMap.clear();
        for (UserLabelBean userLabelBean : selectedLabels) {
            selectedMap.put(userLabelBean.getName(), userLabelBean);
        }
        //重新计算最大可选
        updateMaxCount();
        //刷新已选标签列表
        selectedAdapter.replaceData(selectedLabels);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The dialog is built on first use and reused afterwards, so its callback and settings
            // are set once.
            case R.id.tv_custom_label:
                if (addLabelDialog == null) {
                    addLabelDialog = new AddUserLabelDialog(this, new AddUserLabelDialog.IAddUserLabel() {
                        // Checks run in order: empty name, total count over all selected labels
                        // (custom and library), then duplicate name. A name found in the library
                        // adds that library bean; any other name becomes a new custom bean with id
                        // 0.
                        @Override
                        public void addlabel(String str) {
                            //处理新加一个标签的逻辑；验证是否包含，是否大于最大个数
                            if (TextUtils.isEmpty(str)) {
                                ToastUtils.showToastWithDuration("请输入标签名称", 2 * 1000);
                            } else if (selectedLabels.size() >= maxCount) {
                                ToastUtils.showToastWithDuration("最多只能添加" + maxCount + "个标签", 2 * 1000);
                            } else if (containsSelected(str)) {
                                ToastUtils.showToastWithDuration("标签已存在", 2 * 1000);
                            } else {
                                //先检查在标签库中是否包含，包含的话，直接添加标签库中的标签
                                UserLabelBean libLabel = findLibLabel(str);
                                if (libLabel != null) {
                                    // The map is updated and the library redrawn so the matching
                                    // library tag shows as checked.
                                    selectedMap.put(libLabel.getName(), libLabel);
                                    managerAdapter.setLabelMap(selectedMap);
                                    managerAdapter.replaceData(libLabels);
                                    selectedLabels.add(libLabel);
                                } else {
                                    //如果都不包含，就直接加入已选标签中
                                    selectedLabels.add(new UserLabelBean(0, 0, str));
                                }
                                //刷新已选列表
                                selectedAdapter.replaceData(selectedLabels);
                                // A new custom label lowers the library's pick limit by one.
                                updateMaxCount();
                                // Closed only on a successful add; rejected input leaves the
                                // dialog open for correction.
                                addLabelDialog.dismiss();
                            }
                        }
                    });
                    addLabelDialog.setCancelable(false);
                    // Label names are limited to 8 characters in the input.
                    addLabelDialog.setMaxLength(8);
                }
                addLabelDialog.show();
                break;
            case R.id.ll_left_back:
                finish();
                break;
            case R.id.tv_save_userlabel:
                // The wait dialog is dismissed in both the success and the failure callbacks.
                ToastUtils.showWaitDialog(this);
                // The current selection, custom labels included, replaces the fetched bean's list
                // before the bean is sent.
                managerBean.setSelectedLabels(selectedLabels);
                ApiRepository.getInstance().saveUserLabelManager(managerBean).subscribe(new NetGenericityObserver<Object>(getApplicationContext()) {
                    @Override
                    public void onSubscribed(Disposable disposable) {
                        if (disposables == null) {
                            disposables = new CompositeDisposable();
                        }
                        disposables.add(disposable);
                    }

                    @Override
                    public void onSuccess(Object bean, String message) {
                        ToastUtils.showToast("保存成功");
                        // Posts the saved list under key "userlabel" with event code 5 before the
                        // screen closes.
                        EventBusHelper.newBuilder(5).put("userlabel", managerBean.getSelectedLabels()).post();
                        ToastUtils.dismissWaitDialog();
                        finish();
                    }

                    @Override
                    public void onFail(int code, String message, NetResultBean<Object> netResultBean) {
                        ToastUtils.showToast(message);
                        ToastUtils.dismissWaitDialog();
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Returns the first library label whose name equals str exactly (case-sensitive), or null when
     * none matches.
     */
    private UserLabelBean findLibLabel(String str) {
        //在标签库中查找同名标签
        UserLabelBean libLabel = null;
        for (UserLabelBean label : libLabels) {
            if (str.equals(label.getName())) {
                libLabel = label;
                break;
            }
        }
        return libLabel;
    }

    /**
     * Exact, case-sensitive name match against every selected label, custom ones included.
     */
    private boolean containsSelected(String str) {
        //检查已选标签中是否包含
        boolean contains = false;
        for (UserLabelBean label : selectedLabels) {
            if (str.equals(label.getName())) {
                contains = true;
                break;
            }
        }
        return contains;
    }
}
