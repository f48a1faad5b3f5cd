/*
 * A fragment that lists integral tasks from the bean in its "DATA" argument, with an optional HTML
 * header and a footer that depends on measured heights. setTaskData may be called before the views
 * exist; until initViews sets isInitialized it only stores the bean, and a bean stored that way is
 * used instead of the argument. Each call with data builds a new IntegralHelper and adapter. The
 * header row is added or removed according to whether getStatusDes is empty. For position 0, a
 * posted runnable compares the laid-out rows with the root and footer heights. It then either
 * appends a footer row to the list or shows the fixed footer text. onDestroyView releases the
 * helper.
 */
package com.pelmevo.zgjkj.fragments.IntegralFragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.adapters.IntegralTaskFragmentAdapter;
import com.pelmevo.zgjkj.beans.IntegralTaskBean;
import com.pelmevo.zgjkj.fragments.BaseFragment;
import com.pelmevo.zgjkj.utils.IntegralHelper;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class IntegralTaskFragment extends BaseFragment {

    private IntegralTaskFragmentAdapter adapter;
    private IntegralHelper fragmentHelper;
    private SwipeMenuRecyclerView recyclerView;
    private TextView headerText;
    private View headerView;
    private TextView footerText;
    private RelativeLayout footerLayout;
    private RelativeLayout rootLayout;
    private int rootHeight;
    private int footerHeight;
    private int totalHeight;
    private int itemHeight;
    private boolean isInitialized = false;
    private IntegralTaskBean.IntegralTasDataskBean taskData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        inflateLayout(R.layout.fragment_integral_task);
        // Set before setTaskData below so that call renders instead of only storing the bean.
        isInitialized = true;
        Bundle bundle = getArguments();
        // A bean given to setTaskData before the views existed takes precedence over the argument.
        if (taskData == null) {
            taskData = (IntegralTaskBean.IntegralTasDataskBean) bundle.getSerializable("DATA");
        }
        initViews();
        setTaskData(taskData, 0);
        Log.i("IntegralTask", "onCreateView: ");
    }

    private void initViews() {
        footerText = (TextView) findView(R.id.tv_footer);
        footerLayout = (RelativeLayout) findView(R.id.rl_footer);
        rootLayout = (RelativeLayout) findView(R.id.rl);
        recyclerView = (SwipeMenuRecyclerView) findView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(0);
    }

    public void setTaskData(IntegralTaskBean.IntegralTasDataskBean taskData1, int position) {
        this.taskData = taskData1;
        //初始化后才进行显示处理
        if (isInitialized == true) {
            if (taskData != null) {
                // The helper is built on the child fragment manager and passed to the adapter; the
                // last one created is released in onDestroyView.
                fragmentHelper = new IntegralHelper().withFragmentManager(getChildFragmentManager());
                // The adapter's last argument is 0 when a status description, and so a header, is
                // present and 1 otherwise.
                if (StringUtils.isNotEmpty(taskData.getStatusDes())) {
                    adapter = new IntegralTaskFragmentAdapter(getActivity(), taskData.getTasks(), fragmentHelper, 0);
                } else {
                    adapter = new IntegralTaskFragmentAdapter(getActivity(), taskData.getTasks(), fragmentHelper, 1);
                }
                recyclerView.setAdapter(adapter);
                // The header is added at most once. A later call with an empty description removes
                // the stored header, and an empty description with no header changes nothing.
                if (recyclerView.getHeaderItemCount() == 0) {
                    RelativeLayout headerlayout = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.view_integral_header, null);
                    if (StringUtils.isNotEmpty(taskData.getStatusDes())) {
                        recyclerView.addHeaderView(headerlayout);
                        headerView = headerlayout;
                        headerText = (TextView) headerlayout.findViewById(R.id.tv_intergral_task_detailed);
                    }
                } else if (!StringUtils.isNotEmpty(taskData.getStatusDes())) {
                    recyclerView.removeHeaderView(headerView);
                }
            }
            if (taskData != null && StringUtils.isNotEmpty(taskData.getStatusDes())) {
                // headerText comes from the header created in this call or an earlier one; the
                // description is parsed as HTML.
                headerText.setText(Html.fromHtml(taskData.getStatusDes()));
            }

            // The footer is decided once, on the position-0 call, and only while no list footer
            // has been added.
            if (position == 0 && recyclerView.getFooterItemCount() == 0) {
                // Posted so the rows have been laid out and their heights are non-zero when
                // measured.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() == null) {
                            return;
                        }
                        RelativeLayout footerlayout = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.view_integral_footer, null);
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        rootHeight = rootLayout.getHeight();
                        footerHeight = footerLayout.getHeight();
                        totalHeight = 0;
                        int count = layoutManager.getItemCount();
                        // getChildAt only reaches attached children, so rows scrolled off screen
                        // add nothing and indices past the child count return null and are
                        // skipped.
                        for (int i = 0; i < count; i++) {
                            if (recyclerView.getChildAt(i) != null) {
                                itemHeight = recyclerView.getChildAt(i).getHeight();
                                totalHeight += itemHeight;
                            }
                        }
                        //rv高 大于 rv父布局高:说明有遮挡  ,小于：说明布局可以完全显示
                        if (totalHeight - rootHeight + footerHeight > 0) {
                            footerText.setVisibility(View.GONE);
                            recyclerView.addFooterView(footerlayout);

                        } else {
                            footerText.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }


        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (fragmentHelper != null)
            fragmentHelper.release();
    }
}
