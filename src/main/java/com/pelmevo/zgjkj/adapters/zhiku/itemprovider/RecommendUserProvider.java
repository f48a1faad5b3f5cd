/*
 * Binds the current-user row for view type 1070 from UserSession rather than from the list item.
 * Without a login the row's container is hidden; otherwise the nickname and avatar are filled in
 * and the container is shown. The bean passed to convert is cast, but its fields are not read.
 */
package com.pelmevo.zgjkj.adapters.zhiku.itemprovider;

import android.app.Activity;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.adapters.zhiku.ZhikuSecondListAdapter;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.weight.CustomHeader;

/**
 * 当前登录用户
 */
public class RecommendUserProvider extends BaseItemProvider {
    private Activity activity;
    private ZhikuSecondListAdapter adapter;

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object o, int i) {
        bindRecommendUser(baseViewHolder, (ZhikuSecondListBean) o, i);
    }

    public RecommendUserProvider(Activity activity, ZhikuSecondListAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    public void bindRecommendUser(BaseViewHolder holder, ZhikuSecondListBean bean, int position) {
        if (!UserSession.getInstance().isLogined()) {
            // setGone with false sets the container to GONE, so it takes no space instead of
            // leaving a blank gap.
            holder.setGone(R.id.zhiku_home_recommend_user_ll, false);
        } else {
            holder.setText(R.id.zhiku_home_recommend_user_nickname, UserSession.getInstance().getNickname());
            ((CustomHeader) holder.getView(R.id.zhiku_home_recommend_user_headerimg)).loadImages(UserSession.getInstance().getPhoto(), "");
            // Shown only after the nickname and avatar are set, so a recycled row that was hidden
            // before comes back with this session's data.
            holder.setGone(R.id.zhiku_home_recommend_user_ll, true);
        }
    }

    @Override
    public int layout() {
        return R.layout.item_zhiku_home_recommend_user;
    }

    @Override
    public int viewType() {
        return 1070;
    }
}
