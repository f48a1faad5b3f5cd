/*
 * Binds the "become VIP" banner row for view type 1061. Each bind sets the row height from the VIP
 * flag in UserSession: zero for VIP users, so the row stays in the list but takes no space, and
 * wrap_content for everyone else. The image then gets a click listener that routes the bean's
 * guide action through DeepLinkRouter. Unlike the other providers, its constructor takes only an
 * activity.
 */
package com.pelmevo.zgjkj.adapters.zhiku.itemprovider;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.utils.DeepLinkRouter;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.UserSession;

/**
 * 成为知库VIP
 */
public class VipItemProvider2 extends BaseItemProvider {
    private final Activity activity;

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object o, int i) {
        bindVipItem(baseViewHolder, (ZhikuSecondListBean) o, i);
    }

    public VipItemProvider2(Activity activity) {
        this.activity = activity;
    }

    public void bindVipItem(BaseViewHolder holder, final ZhikuSecondListBean bean, int position) {

        // The params of the row's root view are changed in place; this assumes the list has
        // already given the item view layout params.
        ViewGroup.LayoutParams itemLayoutParams = holder.itemView.getLayoutParams();
        // 根据VIP状态设置高度
        if (UserSession.getInstance().isVip()) {
            itemLayoutParams.height = 0; // VIP用户高度为0
        } else {
            itemLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 非VIP用户高度为wrap_content
        }
        // Both branches write the height, so a recycled view never carries over the height from
        // its previous bind.
        holder.itemView.setLayoutParams(itemLayoutParams); // 重新设置布局参数

        ImageView imageView = holder.getView(R.id.zhiku_home_vipitem_image);
        // A fresh listener replaces the one from any earlier bind of this view, so a tap always
        // routes the current bean's action.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routing only happens when LoginUtils.canClick() returns true; otherwise the tap
                // is ignored.
                if (LoginUtils.canClick()) {
                    DeepLinkRouter.route(activity, bean.getVipGuideData().getAction());
                }
            }
        });
    }

    @Override
    public int layout() {
        return R.layout.item_zhiku_home_vipitem;
    }

    @Override
    public int viewType() {
        return 1061;
    }
}
