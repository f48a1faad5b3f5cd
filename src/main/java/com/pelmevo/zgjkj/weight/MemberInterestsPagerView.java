/*
 * A VerticalViewPagerHeaderView whose pages are MemberInterestItemView instances filled from
 * MemberInterestsBean objects. Each overridden hook (createItemView, bindItem, onItemClick)
 * forwards to a typed helper after casting the view and data, so data of any other type fails with
 * ClassCastException.
 */
package com.pelmevo.zgjkj.weight;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.pelmevo.zgjkj.activitys.DefaultBrowserActivity;
import com.pelmevo.zgjkj.beans.usercenter.UcenterMemRollData;
import com.pelmevo.zgjkj.utils.UserSession;

public class MemberInterestsPagerView extends VerticalViewPagerHeaderView {
    UcenterMemRollData memberRollData;
    public MemberInterestsPagerView(Context context) {
        super(context);
    }

    @Override
    public View createItemView(Context context) {
        return createMemberItemView(context);
    }

    @Override
    protected void onItemClick(Context context, Object data) {
        openMembershipPage(context, (UcenterMemRollData.MemberInterestsBean) data);
    }

    @Override
    public void bindItem(View item, Object data, int index) {
        fillItem((MemberInterestItemView) item, (UcenterMemRollData.MemberInterestsBean) data, index);
    }


    protected void openMembershipPage(Context context,
                                      UcenterMemRollData.MemberInterestsBean bean) {
        // The bean is not consulted: the page URL depends only on whether UserSession reports a
        // VIP user. NEW_TASK lets the start succeed from a non-Activity context.
        Intent intent = new Intent(getContext(), DefaultBrowserActivity.class);
        intent.putExtra("url", UserSession.getInstance().isVip() ?
                "http://www.portal.example/z/appvip/vip.html" : "http://www.portal.example/z/appvip/member.html?type=1");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }

    public void fillItem(MemberInterestItemView view, UcenterMemRollData.MemberInterestsBean bean,
                         int index) {
        // The index is ignored; the view fills itself from the bean.
        view.setData(bean);
    }

    public MemberInterestItemView createMemberItemView(Context context) {
        MemberInterestItemView pageview = new MemberInterestItemView(context);
        return pageview;
    }

    public void setUcenterMemeRollData(UcenterMemRollData memberRollData) {
        this.memberRollData = memberRollData;
    }
}
