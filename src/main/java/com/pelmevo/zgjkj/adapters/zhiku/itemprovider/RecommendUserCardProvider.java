/*
 * Binds, and handles taps on, a recommendation card: tip, title, description, an optional user
 * row, and a cover image loaded by Glide. convert and onClick cast the row to ZhikuSecondListBean
 * and hand it to bindRecommend and handleClick, which read every value from getRecommendData(). A
 * tap by a logged-in user opens the course page for the recommended id.
 */
package com.pelmevo.zgjkj.adapters.zhiku.itemprovider;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.college.CollegeCurriculumActivity;
import com.pelmevo.zgjkj.adapters.zhiku.ZhikuSecondListAdapter;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.weight.CustomHeader;
import com.pelmevo.zgjkj.weight.zixunitemview.ZixunRadioImageView;

public class RecommendUserCardProvider extends BaseItemProvider {

    private Activity activity;
    private ZhikuSecondListAdapter adapter;

    public RecommendUserCardProvider(Activity activity, ZhikuSecondListAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public int viewType() {
        return 1072;
    }

    @Override
    public int layout() {
        return R.layout.item_layout_1072;
    }

    @Override
    public void convert(BaseViewHolder helper, Object o, int position) {
        bindRecommend(helper, (ZhikuSecondListBean) o, position);
    }

    @Override
    public void onClick(BaseViewHolder helper, Object o, int position) {
        handleClick(helper, (ZhikuSecondListBean) o, position);
    }

    public void bindRecommend(BaseViewHolder holder, ZhikuSecondListBean webModuleResponseBean, int position) {
        holder.setText(R.id.item_layout_1072_recommendTip, webModuleResponseBean.getRecommendData().getRecommendTip());
        holder.setText(R.id.item_layout_1072_title, webModuleResponseBean.getRecommendData().getTitle());
        holder.setText(R.id.item_layout_1072_desc, webModuleResponseBean.getRecommendData().getDesc());

        // A null or empty memcard hides the user row with GONE. Otherwise the avatar and nickname
        // are loaded and the row is made visible again, which a recycled holder that hid it needs.
        if (TextUtils.isEmpty(webModuleResponseBean.getRecommendData().getUserMemcard())) {
            holder.setGone(R.id.item_layout_1072_user_ll, false);
        } else {
            CustomHeader item_layout_1072_headerimg = holder.getView(R.id.item_layout_1072_headerimg);
            item_layout_1072_headerimg.loadImages(webModuleResponseBean.getRecommendData().getUserIcon(), "");
            holder.setText(R.id.item_layout_1072_nickname, webModuleResponseBean.getRecommendData().getUserName());
            holder.setGone(R.id.item_layout_1072_user_ll, true);
        }
        // The cast requires the layout to declare a ZixunRadioImageView for this id.
        com.bumptech.glide.Glide.with(activity).load(webModuleResponseBean.getRecommendData().getImgUrl()).into((ZixunRadioImageView) holder.getView(R.id.item_layout_1072_image));
    }

    /**
     * super.onClick runs first; without a login, nothing further happens here.
     */
    public void handleClick(BaseViewHolder holder, ZhikuSecondListBean webModuleResponseBean, int position) {
        super.onClick(holder, webModuleResponseBean, position);
        if (LoginUtils.isLogin()) {
            // The recommendation id goes under the same "courseId" extra key, with
            // FLAG_ACTIVITY_NEW_TASK, just as CourseCardProvider sends a status 4 course. The
            // course page therefore receives it the same way.
            Intent mIntent = new Intent(activity, CollegeCurriculumActivity.class);
            mIntent.putExtra("courseId", webModuleResponseBean.getRecommendData().getRecommendId());
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            CollegeCurriculumActivity.launchActivity(activity, mIntent);
        }

    }


}
