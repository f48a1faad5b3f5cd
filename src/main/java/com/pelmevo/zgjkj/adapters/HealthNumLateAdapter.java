/*
 * Binds recent follow tags with a nickname, an avatar with its auth icon, and a follow button. A
 * tap on the button toggles both the shown state and the bean, then reports the tap to an
 * OnFollowClickListener when one is set.
 */
package com.pelmevo.zgjkj.adapters;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.my.QuicklyLoginActivity;
import com.pelmevo.zgjkj.beans.bean4001.NewTopBean4001;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.weight.CustomGuanzhuView1;
import com.pelmevo.zgjkj.weight.CustomHeader;

import java.util.List;

//健康号最近的tag
public class HealthNumLateAdapter extends BaseQuickAdapter {
    /**
     * Uses the listener type from FollowRecommendAdapter; while it stays null, the tap callback is
     * skipped.
     */
    private FollowRecommendAdapter.OnFollowClickListener clickListener;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindLateItem(helper, (NewTopBean4001.DatasBean.FollowRecommendBean) item);
    }

    public HealthNumLateAdapter(@Nullable List data) {
        super(R.layout.item_healthlate_tag, data);
    }

    protected void bindLateItem(BaseViewHolder holder, NewTopBean4001.DatasBean.FollowRecommendBean bean) {
        holder.setText(R.id.tv_header, bean.getMem_nickname());
        CustomHeader imageView = (CustomHeader) holder.getView(R.id.ch_header);
        imageView.loadImages(bean.getMem_head_img(), bean.getAuthIcon());
        final CustomGuanzhuView1 followButton = (CustomGuanzhuView1) holder.getView(R.id.tv_follows);
        followButton.setData(bean.getFollow_stutus());
        followButton.setTag(bean);
        followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens unless LoginUtils.checkLogin() returns true. A user who is then
                // not logged in is sent to the login screen, and no toggle or callback follows.
                if (LoginUtils.checkLogin()) {
                    if (!UserSession.getInstance().isLogined()) {
                        QuicklyLoginActivity.startLogin(mContext);
                        return;
                    }
                    if (UserSession.getInstance().isLogined()) {
                        // The button and the bean's follow status flip together, so the next tap
                        // and a later bind read the state shown.
                        if (bean.getFollow_stutus() == 0) {
                            bean.setFollow_stutus(1);
                            followButton.setData(1);
                        } else {
                            bean.setFollow_stutus(0);
                            followButton.setData(0);
                        }
                    }
                    if (clickListener != null) {
                        // Reports the tapped button and the row's layout position at click time.
                        clickListener.onItemChildClick(v, holder.getLayoutPosition());
                    }
                }
            }
        });
    }
}
