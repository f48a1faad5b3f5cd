/*
 * Binds a lecturer card (view type 1021) from getAuthorData(): name, introduction, post, field and
 * avatar. A tap opens LecturerDetailsActivity for that author once the user is logged in. convert
 * calls bindLecturer and onClick calls openLecturer, each after casting the item to
 * ZhikuSecondListBean.
 */
package com.pelmevo.zgjkj.adapters.zhiku.itemprovider;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.college.LecturerDetailsActivity;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.ScreenUtils;
import com.pelmevo.zgjkj.weight.zixunitemview.ZixunRadioImageView;

public class LecturerProvider extends BaseItemProvider {
    private Activity activity;


    public LecturerProvider(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, Object data, int position) {
        bindLecturer(helper, (ZhikuSecondListBean) data, position);
    }

    @Override
    public void onClick(BaseViewHolder helper, Object data, int position) {
        openLecturer(helper, (ZhikuSecondListBean) data, position);
    }

    public void bindLecturer(BaseViewHolder helper, ZhikuSecondListBean item, int position) {
        LinearLayout viewGroup = helper.getView(R.id.viewGroup_ll);
        // The cast to RecyclerView.LayoutParams holds only while viewGroup_ll is the item's root
        // view, placed directly in the RecyclerView; otherwise it throws ClassCastException.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) viewGroup.getLayoutParams();
        // Only layout position 0 gets a 12dp top margin. Other rows reset it to 0 because a
        // recycled view may still carry the first row's margin. setLayoutParams must follow for
        // the change to be applied.
        if (helper.getLayoutPosition() == 0) {
            layoutParams.topMargin = ScreenUtils.dpToPx(activity, 12.0F);
        } else {
            layoutParams.topMargin = ScreenUtils.dpToPx(activity, 0.0F);
        }
        viewGroup.setLayoutParams(layoutParams);

        helper.setText(R.id.tv_high_name, item.getAuthorData().getNick());
        helper.setText(R.id.tv_high_content1, item.getAuthorData().getIntroduction());
        helper.setText(R.id.tv_high_content2, item.getAuthorData().getPostName());
        helper.setText(R.id.tv_high_content3, item.getAuthorData().getProfessionalField());
        ZixunRadioImageView zhiku_home_topic_image = helper.getView(R.id.zhiku_home_topic_image);
        // The avatar shows yujiazai_4 while the load is pending and when the URL is null.
        com.bumptech.glide.Glide.with(activity)
                .load(item.getAuthorData().getImgUrl())
                .placeholder(R.drawable.yujiazai_4)
                .fallback(R.drawable.yujiazai_4)
                .centerCrop()
                .priority(com.bumptech.glide.Priority.HIGH)
                .into(zhiku_home_topic_image);
    }

    public void openLecturer(BaseViewHolder helper, ZhikuSecondListBean item, int position) {
        super.onClick(helper, item, position);
        if (!LoginUtils.checkLogin()) return;

        // The numeric author id is turned into a string by concatenation before it is passed to
        // the details screen.
        LecturerDetailsActivity.start(activity, "" + item.getAuthorData().getAuthorId());
    }

    @Override
    public int viewType() {
        return 1021;
    }

    @Override
    public int layout() {
        return R.layout.item_zhiku_secondlist_lecturers;
    }
}
