/*
 * Binds a classification entry row in the multi-type list and routes the user onward when the row
 * is tapped. The row's title, description, join label and image all come from the bean's
 * classification data. On a tap, that same data's action string goes to DeepLinkRouter. The
 * adapter calls convert to bind and onClick on taps, and both hand off to the public bindView and
 * handleItemClick. The list matches items to this provider through viewType, and layout names the
 * row it inflates.
 */
package com.pelmevo.zgjkj.adapters.zhiku.itemprovider;

import android.app.Activity;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.adapters.zhiku.ZhikuSecondListAdapter;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.utils.DeepLinkRouter;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.ToastUtils;

/**
 * <p>
 * 分类入口
 * </p>
 *
 */
public class ClassificationItemProvider extends BaseItemProvider<ZhikuSecondListBean,BaseViewHolder> {
    /**
     * Serves as the Glide context when binding and as the starting point for routing on a tap.
     */
    private Activity activity;
    private ZhikuSecondListAdapter adapter;

    public ClassificationItemProvider(Activity activity, ZhikuSecondListAdapter adapter) {
        this.activity =activity;
        this.adapter =adapter;
    }


    @Override
    public void convert(BaseViewHolder helper, ZhikuSecondListBean data, int position) {
        bindView(helper, data, position);
    }

    @Override
    public void onClick(BaseViewHolder helper, ZhikuSecondListBean data, int position) {
        handleItemClick(helper, data, position);
    }

    public void bindView(BaseViewHolder holder, ZhikuSecondListBean data, int position) {
        //标题
        holder.setText(R.id.zhiku_home_topic_title, data.getClassificationData().getTitle());
        //描述
        holder.setText(R.id.zhiku_home_topic_desc, data.getClassificationData().getMoreDesc());
        holder.setText(R.id.zhiku_home_topic_join, data.getClassificationData().getJoinStr());
        //图片
        AppCompatImageView zhiku_home_topic_image = holder.getView(R.id.zhiku_home_topic_image);
        // Glide is bound to the activity, so the load follows that activity's lifecycle; the URL
        // is passed through without a check.
        com.bumptech.glide.Glide.with(activity)
                .load(data.getClassificationData().getImgUrl())
                .into(zhiku_home_topic_image);
    }

    public void handleItemClick(BaseViewHolder holder, ZhikuSecondListBean data, int position) {
        // The base provider's click handling runs before the login check, so it runs even when the
        // tap is then dropped.
        super.onClick(holder, data, position);
        if (!LoginUtils.checkLogin()) {
            return;
        }
        // TextUtils.isEmpty is true for both null and empty, so a missing action shows the error
        // toast instead of routing anywhere.
        if (!TextUtils.isEmpty(data.getClassificationData().getAction())){
            DeepLinkRouter.route(activity,data.getClassificationData().getAction());
        } else {
            ToastUtils.showToast("数据错误，请刷新后重试");
        }
    }

    @Override
    public int layout() {
        return R.layout.item_tongxue_1091;
    }

    @Override
    public int viewType() {
        return 1091;
    }
}
