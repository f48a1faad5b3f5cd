/*
 * Binds one row of a control list, taking its image, title, button text and behaviour from the row
 * bean's control-list data. convert casts the row to ZhikuSecondListBean and hands it to
 * bindControl, which fills the views, shows either a text button or a check box by the control's
 * type, and attaches fresh listeners on every bind. The check box only shows a toast. The text
 * button opens a screen chosen by the control's id, passing along the class id, class name or
 * notice when that screen takes them.
 */
package com.pelmevo.zgjkj.adapters.zhiku.itemprovider;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.college.CollgeListActivity;
import com.pelmevo.zgjkj.activitys.my.subaccount.JiGouClassesActivity;
import com.pelmevo.zgjkj.activitys.my.subaccount.JigouMainSendNoticeActivity;
import com.pelmevo.zgjkj.activitys.my.subaccount.SubAccountMemberManagerActivity;
import com.pelmevo.zgjkj.activitys.my.subaccount.SubAccountRankManagerActivity;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.utils.ToastUtils;

public class ControlListProvider extends BaseItemProvider {
    /**
     * Context used to start every screen opened from the text button.
     */
    protected Activity activity;
    private MultipleItemRvAdapter adapter;

    @Override
    public void convert(BaseViewHolder helper, Object data, final int position) {
        final ZhikuSecondListBean bean = (ZhikuSecondListBean) data;
        bindControl(helper, bean, position);
    }

    public ControlListProvider(Activity activity, MultipleItemRvAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    public void bindControl(BaseViewHolder helper, final ZhikuSecondListBean bean, final int position) {
        helper.setImageResource(R.id.image, bean.getJigouMainControlListBean().getImageRes());
        helper.setText(com.hys.utils.R.id.title, bean.getJigouMainControlListBean().getTitle());
        helper.setText(R.id.button, bean.getJigouMainControlListBean().getButtonText());
        ((CheckBox) helper.getView(R.id.open_control)).setOnCheckedChangeListener(null);
        // The old listener is removed just above. Without that, restoring the checked state on a
        // recycled row would fire the previous row's listener and show a stray toast.
        helper.setChecked(R.id.open_control, bean.getJigouMainControlListBean().isOpen());
        // Type 0 shows the text button and hides the check box, and any other type does the
        // reverse, because setGone(id, true) makes the view visible and false hides it.
        if (bean.getJigouMainControlListBean().getType() == 0){
            //按钮
            helper.setGone(R.id.button, true);
            helper.setGone(R.id.open_control, false);
        }else {
            //开关
            helper.setGone(R.id.button, false);
            helper.setGone(R.id.open_control, true);
        }
        CheckBox button = helper.getView(R.id.open_control);
        button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                ToastUtils.showToast(bean.getJigouMainControlListBean().getButtonText() + "------" + isChecked);
            }
        });
        TextView tv_button = helper.getView(R.id.button);
        tv_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ids 1 to 4 and 7 each open one screen. Any other id, including 5 and 6, makes
                // the tap do nothing.
                switch (bean.getJigouMainControlListBean().getId()) {
                    case 1:
                        //班级管理
                        CollgeListActivity.start(activity, 0, 1, bean.getJigouMainControlListBean().getBanjiId());
                        break;
                    case 2:
                        //成员管理
                        SubAccountMemberManagerActivity.start(activity);
                        break;
                    case 3:
                        //排名设置
                        SubAccountRankManagerActivity.start(activity, bean.getJigouMainControlListBean().getBanjiId(), bean.getJigouMainControlListBean().getClassName());
                        break;
                    case 4:
                        //立即发送
                        JigouMainSendNoticeActivity.start(activity, bean.getJigouMainControlListBean().getNotice(), bean.getJigouMainControlListBean().getBanjiId());
                        break;
                    case 7:
                        //增加或者修改班级
                        JiGouClassesActivity.start(activity);
                        break;
                    default:
                        break;
                }
            }
        });

    }


    @Override
    public int viewType() {
        // Rows whose view type is 1048 are drawn by this provider with the layout below.
        return 1048;
    }

    @Override
    public int layout() {
        return R.layout.item_jigou_maincontrol_list_1048;
    }

}
