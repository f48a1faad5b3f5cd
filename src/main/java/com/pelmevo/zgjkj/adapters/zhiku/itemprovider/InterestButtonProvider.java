/*
 * Binds a single-button row for view type 1071. Each bind gives the button a fresh click listener.
 * When LoginUtils.canClick() allows the tap, it opens ColumnActivity with true for a logged-in
 * session and otherwise starts the quick-login screen. Login state is read from UserSession when
 * the button is clicked, not when the row is bound.
 */
package com.pelmevo.zgjkj.adapters.zhiku.itemprovider;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.ColumnActivity;
import com.pelmevo.zgjkj.activitys.my.QuicklyLoginActivity;
import com.pelmevo.zgjkj.adapters.zhiku.ZhikuSecondListAdapter;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.UserSession;

/**
 * 兴趣按钮：已登录进入栏目页，未登录跳转登录
 */
public class InterestButtonProvider extends BaseItemProvider {
    private Activity activity;
    private ZhikuSecondListAdapter adapter;

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object o, int i) {
        bindInterestButton(baseViewHolder, (ZhikuSecondListBean) o, i);
    }

    public InterestButtonProvider(Activity activity, ZhikuSecondListAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    public void bindInterestButton(BaseViewHolder holder, ZhikuSecondListBean bean, int position) {
        TextView button = holder.getView(R.id.item_xingqu_1071_button);
        // Setting a new listener replaces any left on this recycled view by an earlier bind. The
        // listener uses only the provider's activity, not the bean or position.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When canClick returns false the tap does nothing at all.
                if (LoginUtils.canClick()) {
                    if (UserSession.getInstance().isLogined()) {
                        ColumnActivity.start(activity, true);
                    } else {
                        QuicklyLoginActivity.startLogin(activity);
                    }
                }
            }
        });
    }

    @Override
    public int layout() {
        return R.layout.item_xingqu_1071;
    }

    @Override
    public int viewType() {
        return 1071;
    }
}
