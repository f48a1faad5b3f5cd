/*
 * Shows gifts in a four-column grid inside a bottom pop. data fills the grid from a
 * LivePresentListBean. Tapping a gift marks only that gift as selected through setBg and redraws
 * the grid. The adapter is built on presentList itself, so the list is changed in place and each
 * change is followed by notifyDataSetChanged. getInstance just calls the constructor, and
 * setupListener only stores the listener.
 */
package com.pelmevo.zgjkj.ui.pop;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.adapters.LivePresentListAdapter;
import com.pelmevo.zgjkj.beans.LivePresentListBean;
import com.pelmevo.zgjkj.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class PresentSendDialog extends BasePop implements View.OnClickListener {

    private View view;//空白区域
    private RecyclerView recyclerView_liwu;
    private RelativeLayout rl_liwu;
    private TextView tv_liwu_des;

    private LivePresentListAdapter presentAdapter;
    /**
     * This same list object is handed to the adapter, so it must be cleared and refilled rather
     * than reassigned, or the adapter keeps showing the old list.
     */
    private List<LivePresentListBean.LivePresentBean> presentList = new ArrayList<>();
    private PresentSendListener presentSendListener;

    public PresentSendDialog(Activity context) {
        super(context);
        setContentView(R.layout.dialog_present_send_layout);
        rl_liwu = (RelativeLayout) findViewById(R.id.rl_liwu);
        tv_liwu_des = (TextView) findViewById(R.id.tv_liwu_des);

        recyclerView_liwu = (RecyclerView) findViewById(R.id.recyclerView_liwu);
        recyclerView_liwu.setLayoutManager(new GridLayoutManager(context, 4));
        presentAdapter = new LivePresentListAdapter(presentList);
        presentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


                // This loop enforces single selection. With six gifts and a tap at position 2,
                // index 2 gets true and the other five get false. set stores the same bean back at
                // its index.
                for (int i = 0; i < presentList.size(); i++) {
                    if (i == position) {
                        LivePresentListBean.LivePresentBean presentBean = presentList.get(i);
                        presentBean.setBg(true);
                        presentList.set(i, presentBean);
                    } else {
                        LivePresentListBean.LivePresentBean presentBean = presentList.get(i);
                        presentBean.setBg(false);
                        presentList.set(i, presentBean);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        recyclerView_liwu.setAdapter(presentAdapter);


        // Blank area whose clicks go to onClick.
        view = findViewById(R.id.view);
        view.setOnClickListener(this);
    }

    public static PresentSendDialog getInstance(Activity context) {
        PresentSendDialog dialog = new PresentSendDialog(context);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    /**
     * 设置礼物列表数据
     *
     * @param bean
     */
    public void data(LivePresentListBean bean) {
        // The list is cleared first, so a null or empty gift list leaves the grid empty. In that
        // case rl_liwu keeps its current visibility and a toast is shown. bean itself must not be
        // null.
        presentList.clear();
        if (bean.getGiftList() != null && bean.getGiftList().size() > 0) {
            presentList.addAll(bean.getGiftList());
            presentAdapter.notifyDataSetChanged();
            rl_liwu.setVisibility(View.VISIBLE);
        } else {
            presentAdapter.notifyDataSetChanged();
            ToastUtils.showToast("礼物无数据");
        }
    }

    public void setupListener(final PresentSendListener presentSendListener) {
        this.presentSendListener = presentSendListener;
    }

    public interface PresentSendListener {
        void earnJifen();

        void senPresent();

        void close();
    }
}
