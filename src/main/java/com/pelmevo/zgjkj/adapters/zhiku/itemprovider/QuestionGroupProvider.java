/*
 * Binds a group summary row (view type 1025) from the item's getHasAuth data and opens that
 * group's question page on tap. convert and onClick only cast the item and forward it to bindView
 * and openQuestionPage.
 */
package com.pelmevo.zgjkj.adapters.zhiku.itemprovider;

import android.app.Activity;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.wenda.QuestionsSecondActivity;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.utils.LoginUtils;

public class QuestionGroupProvider extends BaseItemProvider {


    private Activity activity;

    public QuestionGroupProvider(Activity activity){
        this.activity = activity;
    }

    @Override
    public int viewType() {
        return 1025;
    }

    @Override
    public int layout() {
        return R.layout.item_quction_home_mygroup;
    }

    @Override
    public void convert(BaseViewHolder helper, Object data, int position) {
        bindView(helper, (ZhikuSecondListBean) data, position);
    }

    @Override
    public void onClick(BaseViewHolder helper, Object data, int position) {
        openQuestionPage(helper, (ZhikuSecondListBean) data, position);
    }

    public void bindView(BaseViewHolder helper, ZhikuSecondListBean data, int position) {
        helper.setText(R.id.tv_my, data.getHasAuth().getTitle());
        helper.setText(R.id.tv_des, data.getHasAuth().getStudyNumText());
        helper.setText(R.id.tv_titel, data.getHasAuth().getOrgName());
        // The empty-string concatenation selects the text overload of setText rather than the one
        // taking a resource id.
        helper.setText(R.id.tv_studys, data.getHasAuth().getLearningValue() + "");
    }

    /**
     * Base click handling runs first and then the login check. QuestionsSecondActivity starts with
     * the group's org id only when LoginUtils.checkLogin returns true; otherwise the tap ends
     * here.
     */
    public  void openQuestionPage(BaseViewHolder helper, ZhikuSecondListBean data, int position) {
        super.onClick(helper, data, position);
        if(!LoginUtils.checkLogin()){
            return;
        }
        QuestionsSecondActivity.start(activity,data.getHasAuth().getOrgId());
    }
}
