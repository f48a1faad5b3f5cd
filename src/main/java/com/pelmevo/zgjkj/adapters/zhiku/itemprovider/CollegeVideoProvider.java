/*
 * Binds video-course items as compact cards with a fixed-size cover, title, buyer count and
 * media-type icon, and opens the course screen on tap only for logged-in users. convert forwards
 * to bindView and onClick to openCourse. Margins and sizes are recomputed from dp on every bind.
 */
package com.pelmevo.zgjkj.adapters.zhiku.itemprovider;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.college.CollegeCurriculumActivity;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.MediaTypeIconUtils;
import com.pelmevo.zgjkj.utils.ScreenUtils;
import com.pelmevo.zgjkj.weight.zixunitemview.ZixunRadioImageView;

public class CollegeVideoProvider extends BaseItemProvider<ZhikuSecondListBean, BaseViewHolder> {
    private Activity activity;

    public CollegeVideoProvider(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int viewType() {
        return 1011;
    }

    @Override
    public int layout() {
        return R.layout.item_college_common_type8;
    }

    @Override
    public void convert(BaseViewHolder helper, ZhikuSecondListBean bean, int position) {
        bindView(helper, bean, position);
    }

    @Override
    public void onClick(BaseViewHolder helper, ZhikuSecondListBean data, int position) {
        openCourse(helper, data, position);
    }

    public void bindView(BaseViewHolder helper, final ZhikuSecondListBean bean, int position) {
        RelativeLayout layout = helper.getView(R.id.ll_college_dianbo);
        // The cast needs this layout to be a direct child of a RecyclerView; margins are 15dp left
        // and 5dp right.
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) layout.getLayoutParams();
        lp.leftMargin = ScreenUtils.dpToPx(activity, 15);
        lp.rightMargin = ScreenUtils.dpToPx(activity, 5);
        layout.setLayoutParams(lp);

        ImageView image = helper.getView(R.id.iv_imageview);

        // The corner text is available only when the layout's image is a ZixunRadioImageView, and
        // it is set only for county flag 1 and cleared otherwise.
        if (image instanceof ZixunRadioImageView) {
            if (bean.getCourseData().getCountyFlag() == 1) {
                ((ZixunRadioImageView) image).setConorText(activity.getString(R.string.county_conor_mark));
            } else {
                ((ZixunRadioImageView) image).setConorText("");
            }
        }


        // The cover is fixed at 117 by 65dp on each bind, so recycled cards never keep another
        // size. Glide then center-crops the image into that box without animation.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) image.getLayoutParams();
        layoutParams.width = ScreenUtils.dpToPx(activity, 117);
        layoutParams.height = ScreenUtils.dpToPx(activity, 65);
        image.setLayoutParams(layoutParams);
        Glide.with(activity).load(bean.getCourseData().getImgurl()).placeholder(R.drawable.yujiazai_1)
                .fallback(R.drawable.yujiazai_1)
                .centerCrop().dontAnimate().into((ImageView) helper.getView(R.id.iv_imageview));

        TextView title = helper.getView(R.id.tv_title);
        title.setText(bean.getCourseData().getCourseName());
        // A plain number passed to setTextSize is in sp, so titles are 14sp whatever the layout
        // declares.
        title.setTextSize(14);

        helper.setText(R.id.tv_number, bean.getCourseData().getPayNumberText());

        MediaTypeIconUtils.setMediaIcon((ImageView) helper.getView(R.id.xy_type_jb), bean.getCourseData().getCourseType());
    }

    /**
     * The base click handling runs before the login check, so it happens for logged-out users too.
     * The curriculum screen opens with the "courseId" extra only when LoginUtils.checkLogin()
     * returns true.
     */
    public void openCourse(BaseViewHolder helper, final ZhikuSecondListBean data, final int position) {
        super.onClick(helper, data, position);

        if (!LoginUtils.checkLogin()) {
            return;
        }

        Intent intent = new Intent(activity, CollegeCurriculumActivity.class);
        intent.putExtra("courseId", data.getCourseData().getCourseId());
        CollegeCurriculumActivity.launchActivity(activity, intent);
    }
}
