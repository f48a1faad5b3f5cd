/*
 * Binds a user or organisation row with an avatar, an HTML title, a fan count and unit, and an
 * optional type label, and routes a logged-in user to the row's link on tap. bindUser looks up the
 * views, loads the avatar and auth icon through CustomHeader, and delegates the count text to the
 * static bindFansUnit. The view fields are overwritten on every bind, so they always refer to
 * whichever row was bound last.
 */
package com.pelmevo.zgjkj.adapters.zhiku.itemprovider;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.zhiku5000.UserAccuracyDataBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.utils.DeepLinkRouter;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.weight.CustomHeader;

public class UserInfoProvider extends BaseItemProvider {
    private TextView titleView, typeView, countsView, beforeView;
    private CustomHeader headerView;
    protected Activity activity;
    private MultipleItemRvAdapter adapter;

    @Override
    public void convert(BaseViewHolder helper, final Object data, final int position) {
        final ZhikuSecondListBean second = (ZhikuSecondListBean) data;
        bindUser(helper, second, position);
    }

    @Override
    public void onClick(BaseViewHolder helper, Object data, int position) {
        final ZhikuSecondListBean second = (ZhikuSecondListBean) data;
        openRouter(helper, second, position);
    }

    public UserInfoProvider(Activity activity, MultipleItemRvAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    public void bindUser(BaseViewHolder helper, final ZhikuSecondListBean second, final int position) {
        titleView = helper.getView(R.id.tv_zhongyue_name);
        countsView = helper.getView(R.id.tv_counts);
        beforeView = helper.getView(R.id.tv_before);
        headerView = helper.getView(R.id.customheader);
        headerView.loadImages(second.getUserAccuracyData().getImage(), second.getUserAccuracyData().getAuthIcon());
        typeView = helper.getView(R.id.tv_user_type);
        if (StringUtils.isNotEmpty(second.getUserAccuracyData().getTitle())) {
            titleView.setText(Html.fromHtml(second.getUserAccuracyData().getTitle()));
        }
        bindFansUnit(countsView, beforeView, second.getUserAccuracyData());

        // The type label is hidden, rather than left blank, when the bean has no organisation
        // property.
        if (StringUtils.isNotEmpty(second.getUserAccuracyData().getOrgPropty())) {
            typeView.setVisibility(View.VISIBLE);
            typeView.setText(second.getUserAccuracyData().getOrgPropty());
        } else {
            typeView.setVisibility(View.GONE);
        }
    }
    /**
     * Builds the count text from the fans value and adds a " ∙ " separator only when both fans and
     * unit are non-empty. For example, fans 120 and unit "fans" give "120 ∙ " followed by "fans".
     * With no fans the count is empty and only the unit shows. countsView may be null, in which
     * case only the unit is set, but beforeView is used without a null check.
     */
    public static void bindFansUnit(TextView countsView, TextView beforeView, UserAccuracyDataBean userAccuracyDataBean) {
        String counts = "";
        if (!TextUtils.isEmpty(userAccuracyDataBean.getFans())) {
            counts = userAccuracyDataBean.getFans();
        }
        if (!TextUtils.isEmpty(userAccuracyDataBean.getUnit()) && !TextUtils.isEmpty(userAccuracyDataBean.getFans()) && countsView!=null) {
            counts +=" \u2219 ";
        }
        if (countsView!=null) {
            countsView.setText(counts);
        }
        beforeView.setText(userAccuracyDataBean.getUnit());
    }
    public void openRouter(BaseViewHolder helper, final ZhikuSecondListBean second, final int position) {
        super.onClick(helper, second, position);
        // The base click handling runs for every user, but routing to the row's link happens only
        // after login.
        if (LoginUtils.isLoggedIn()) {
            DeepLinkRouter.route(activity, second.getUserAccuracyData().getRouterUrl());
        }
    }

    @Override
    public int viewType() {
        return 1046;
    }

    @Override
    public int layout() {
        return R.layout.item_search_list_1046;
    }

}
