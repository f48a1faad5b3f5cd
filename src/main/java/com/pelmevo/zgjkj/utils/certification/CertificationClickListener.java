/*
 * Opens a top-drawer selection popup for the certification form's job, job title, department and
 * identity fields, and writes the user's pick back. The constructor takes four views in a fixed
 * order and measures, after layout, the distance from an anchor to the bottom of the screen, which
 * places the popup. Each click reads the option list stored as a view tag under the field's id,
 * marks the current choice and shows the popup when the list is not empty. A pick for one of the
 * three text fields becomes that field's plain tag and its text; an identity pick is passed to the
 * activity as a code.
 */
package com.pelmevo.zgjkj.utils.certification;

import android.support.v4.widget.Space;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.my.renzheng.CompletionCertificationActivity;
import com.pelmevo.zgjkj.adapters.usercenter.CertificationSelectorAdapter;
import com.pelmevo.zgjkj.beans.usercenter.MemberAuthDic;
import com.pelmevo.zgjkj.data2.OptionSelectUtils;
import com.pelmevo.zgjkj.ui.pop.CertificationTopDrawerPopupWindow;
import com.pelmevo.zgjkj.utils.ScreenUtils;

import java.util.List;

public class CertificationClickListener implements View.OnClickListener {   //这个类的作用就是给点击事件设置内容和显示pop

    /**
     * topOffset is filled in after the anchor's first layout and stays 0 until then.
     */
    private Space anchor;
    private int topOffset;
    private CompletionCertificationActivity activity;
    private EditText jobEdit, jobTitleEdit, departmentEdit;//几个选项
    private TextView identityText;//选择认证类型

    public CertificationClickListener(CompletionCertificationActivity activity,
                                      Space anchor, List<View> viewList) {
        this.anchor = anchor;
        this.activity = activity;
        // viewList must hold the job, job title, department and identity views at indices 0 to 3,
        // in that order; any other type makes these casts throw.
        jobEdit = (EditText) viewList.get(0);
        jobTitleEdit = (EditText) viewList.get(1);
        departmentEdit = (EditText) viewList.get(2);
        identityText = (TextView) viewList.get(3);
        // Posting waits until the anchor is laid out. With a screen height of 1920 and the
        // anchor's top at 600, the offset is 1320.
        anchor.post(new Runnable() {//计算锚点到屏幕底部的距离，作为pop的偏移量
            @Override
            public void run() {
                int[] location = new int[2];
                anchor.getLocationOnScreen(location);
                int screenHeight = ScreenUtils.getScreenHeight(ApplicationData.app);
                topOffset = screenHeight - location[1];
            }
        });
    }


    @Override
    public void onClick(View view) {
        // Stays null for an id that is not handled, and then no popup is shown.
        List<MemberAuthDic.DatasBean.Content.ContentOptions> options = null;//存储弹出框的内容
        // A new popup is built on every click.
        CertificationTopDrawerPopupWindow topDrawer = new CertificationTopDrawerPopupWindow(anchor, topOffset, false);
        switch (view.getId()) {
            case R.id.ll_job:
            case R.id.et_job:
                // Each field has two tags: the keyed tag holds the field definition with its
                // option list, and the plain tag holds the chosen option. Without a definition the
                // click is ignored.
                Object contentTag = jobEdit.getTag(R.id.et_job);
                if (contentTag == null) return;
                options = ((MemberAuthDic.DatasBean.Content.ContentOptions) contentTag).getOptions();
                // Marks the current choice in the list before it is shown.
                applyOptions(options, jobEdit.getTag());
                // The title comes from the parent layout's tag; if that tag is null, the
                // concatenation yields the text "null".
                topDrawer.setTitle(((LinearLayout) jobEdit.getParent()).getTag() + "");
                topDrawer.setiResultPopSelector(new CertificationTopDrawerPopupWindow.IResultPopSelector() {
                    @Override
                    public void onPopResult(MemberAuthDic.DatasBean.Content.ContentOptions selected) {
                        // If the pick's code differs from the previous choice, the old option is
                        // unselected; a pick with the same code keeps its flag.
                        if (jobEdit.getTag() != null) {
                            MemberAuthDic.DatasBean.Content.ContentOptions tag = (MemberAuthDic.DatasBean.Content.ContentOptions) jobEdit.getTag();
                            if (!selected.getCode().equals(tag.getCode())) {
                                tag.setSelected(false);

                            }
                        }
                        // Stores the pick as the plain tag, so the next click marks it through
                        // applyOptions.
                        showSelection(jobEdit, selected);
                    }
                });
                break;
            case R.id.ll_job_title:
            case R.id.et_job_title:
                // Same flow as the job field, using the job-title ids.
                contentTag = jobTitleEdit.getTag(R.id.et_job_title);
                if (contentTag == null) return;
                options = ((MemberAuthDic.DatasBean.Content.ContentOptions) contentTag).getOptions();
                applyOptions(options, jobTitleEdit.getTag());
                topDrawer.setTitle(((LinearLayout) jobTitleEdit.getParent()).getTag() + "");
                topDrawer.setiResultPopSelector(new CertificationTopDrawerPopupWindow.IResultPopSelector() {
                    @Override
                    public void onPopResult(MemberAuthDic.DatasBean.Content.ContentOptions selected) {
                        if (jobTitleEdit.getTag() != null) {
                            MemberAuthDic.DatasBean.Content.ContentOptions tag = (MemberAuthDic.DatasBean.Content.ContentOptions) jobTitleEdit.getTag();
                            if (!selected.getCode().equals(tag.getCode())) {
                                tag.setSelected(false);
                            }
                        }
                        showSelection(jobTitleEdit, selected);
                    }
                });
                break;
            case R.id.ll_department:
            case R.id.et_department:
                // Same flow as the job field, using the department ids.
                contentTag = departmentEdit.getTag(R.id.et_department);
                if (contentTag == null) return;
                options = ((MemberAuthDic.DatasBean.Content.ContentOptions) contentTag).getOptions();
                applyOptions(options, departmentEdit.getTag());
                topDrawer.setTitle(((LinearLayout) departmentEdit.getParent()).getTag() + "");
                topDrawer.setiResultPopSelector(new CertificationTopDrawerPopupWindow.IResultPopSelector() {
                    @Override
                    public void onPopResult(MemberAuthDic.DatasBean.Content.ContentOptions selected) {
                        if (departmentEdit.getTag() != null) {
                            MemberAuthDic.DatasBean.Content.ContentOptions tag = (MemberAuthDic.DatasBean.Content.ContentOptions) departmentEdit.getTag();
                            if (!selected.getCode().equals(tag.getCode())) {
                                tag.setSelected(false);
                            }
                        }
                        showSelection(departmentEdit, selected);
                    }
                });
                break;
            case R.id.ll_choose_id:
            case R.id.tv_choose_identity:   //上面那个选择认证身份
                contentTag = identityText.getTag(R.id.tv_choose_identity);
                // Here the keyed tag is the whole Content rather than one option, and no current
                // choice is marked before showing.
                options = ((MemberAuthDic.DatasBean.Content) contentTag).getOptions();
                topDrawer.setTitle("");
                topDrawer.setiResultPopSelector(new CertificationTopDrawerPopupWindow.IResultPopSelector() {
                    @Override
                    public void onPopResult(MemberAuthDic.DatasBean.Content.ContentOptions selected) {
                        if (identityText.getTag() != null) {
                            MemberAuthDic.DatasBean.Content.ContentOptions tag = (MemberAuthDic.DatasBean.Content.ContentOptions) identityText.getTag();
                            if (!selected.getCode().equals(tag.getCode())) {
                                tag.setSelected(false);
                            }
                        }
                        // The pick is not written to identityText; the activity receives only its
                        // code.
                        activity.changeCertificationType(selected.getCode());
                    }
                });
                break;
        }

        // A missing or empty list shows nothing, and the popup built for this click is left
        // unused.
        if (options != null && !options.isEmpty()) {
            topDrawer.setAdapter(new CertificationSelectorAdapter(options));
            topDrawer.showDrawerPop();
        }
    }


    private void applyOptions(List<MemberAuthDic.DatasBean.Content.ContentOptions> options, Object tag) {
        // Syncs only when the previous choice is an option object; null or other tags leave the
        // list as it is.
        if (tag instanceof MemberAuthDic.DatasBean.Content.ContentOptions)
            OptionSelectUtils.syncSelection(options, (MemberAuthDic.DatasBean.Content.ContentOptions) tag);
    }

    private void showSelection(TextView textView, MemberAuthDic.DatasBean.Content.ContentOptions chooseOption) {
        // A null pick clears the text; updateSubmitState is called in every case.
        textView.setTag(chooseOption);
        textView.setText(chooseOption == null ? "" : chooseOption.getName());
        activity.updateSubmitState();

    }
}
