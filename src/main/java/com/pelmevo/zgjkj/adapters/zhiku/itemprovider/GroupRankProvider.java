/*
 * Binds one row of an organisation ranking (view type 1023) from getOrgData() and opens that
 * organisation's page on tap. convert goes through bindGroup, which shows either a medal image or
 * a number for the rank. onClick goes through openGroup, which requires login.
 */
package com.pelmevo.zgjkj.adapters.zhiku.itemprovider;

import android.app.Activity;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.wenda.QuestionsSecondActivity;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.utils.LoginUtils;

public class GroupRankProvider extends BaseItemProvider {
    private Activity activity;


    public GroupRankProvider(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, Object data, int position) {
        bindGroup(helper, (ZhikuSecondListBean) data, position);
    }

    @Override
    public void onClick(BaseViewHolder helper, Object data, int position) {
        openGroup(helper, (ZhikuSecondListBean) data, position);
    }

    public void bindGroup(BaseViewHolder helper, ZhikuSecondListBean item, int position) {
        ImageView iv_num = helper.getView(R.id.iv_num);
        // Ranks 1, 2 and 3 hide tv_num and show a drawable in iv_num. Any other rank, including 0
        // or a negative value, shows the number text and hides the image. Every branch sets both
        // views so recycled rows do not mix states.
        if (item.getOrgData().getRankIndex() == 1) {
            helper.setVisible(R.id.tv_num, false);
            helper.setVisible(R.id.iv_num, true);
            iv_num.setImageResource(R.drawable.wenda_diyi);
        } else if (item.getOrgData().getRankIndex() == 2) {
            helper.setVisible(R.id.tv_num, false);
            helper.setVisible(R.id.iv_num, true);
            iv_num.setImageResource(R.drawable.wenda_dier);
        } else if (item.getOrgData().getRankIndex() == 3) {
            helper.setVisible(R.id.tv_num, false);
            helper.setVisible(R.id.iv_num, true);
            iv_num.setImageResource(R.drawable.wenda_disan);
        } else {
            helper.setVisible(R.id.tv_num, true);
            helper.setVisible(R.id.iv_num, false);
        }

        // The number text is set for every rank, even when tv_num is hidden. Appending "" turns
        // the int into a string; passing the bare int would select the setText overload that reads
        // it as a string resource id.
        helper.setText(R.id.tv_num, item.getOrgData().getRankIndex() + "");

        helper.setText(R.id.tv_titel, item.getOrgData().getUserName());
        helper.setText(R.id.tv_des, item.getOrgData().getStudyNumText());
        helper.setText(R.id.tv_studys, item.getOrgData().getLearningValue() + "");
    }

    public void openGroup(BaseViewHolder helper, ZhikuSecondListBean item, int position){
        // The base onClick runs before the login check. Without a login, the organisation page is
        // not opened.
        super.onClick(helper, item, position);
        if (!LoginUtils.checkLogin()) return;
        QuestionsSecondActivity.start(activity, item.getOrgData().getOrgId());
    }

    @Override
    public int viewType() {
        return 1023;
    }

    @Override
    public int layout() {
        return R.layout.item_quction_home_groups;
    }
}
