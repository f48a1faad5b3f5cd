/*
 * Binds a course row with its name, student count and cover, and routes the course's action string
 * when tapped. convert and onClick hand off to bindView and handleItemClick, and each acts only
 * when the bean has a course. Unlike the sibling providers it keeps only the activity, not the
 * adapter, so the binding depends on nothing but the bean itself.
 */
package com.pelmevo.zgjkj.adapters.zhiku.itemprovider;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.utils.DeepLinkRouter;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.ToastUtils;

/**
 * <p>
 *
 * 1092
 * </p>
 *
 */
public class CourseStudentsItemProvider extends BaseItemProvider<ZhikuSecondListBean,BaseViewHolder> {
    private final Activity activity;

    public CourseStudentsItemProvider(Activity activity) {
        this.activity =activity;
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
        // Nothing is set for a bean without a course. With a course, the student count is joined
        // to a fixed suffix by string concatenation, so a count of 12 shows as 12 followed by that
        // suffix.
        if (data.getCourse() !=null) {
            //课程名字
            holder.setText(R.id.tv_kc_name, data.getCourse().getCourseName());
            //同学数量
            holder.setText(R.id.tv_kc_students, data.getCourse().getStudentNums()+ "同学");
            //图片
            ImageView iv_kc_students = holder.getView(R.id.iv_kc_students);
            // The image loads only when the URL is non-empty. Otherwise the image view is cleared.
            if (StringUtils.isNotEmpty(data.getCourse().getImgurl())){
                com.bumptech.glide.Glide.with(activity).load(data.getCourse().getImgurl()).into(iv_kc_students);
            } else {
                // The cast selects Glide's String overload of load for the null argument.
                com.bumptech.glide.Glide.with(activity).load((String) null).into(iv_kc_students);
            }
        }
    }

    public void handleItemClick(BaseViewHolder holder, ZhikuSecondListBean data, int position) {
        super.onClick(holder, data, position);
        // A tap is dropped unless checkLogin returns true; the base click handling above has
        // already run by then.
        if (!LoginUtils.checkLogin()) {
            return;
        }
        if (data.getCourse() !=null) {

             // A null or empty action shows the error toast instead of routing, while a bean
             // without a course does neither.
             if (!TextUtils.isEmpty(data.getCourse().getAction())){
                DeepLinkRouter.route(activity,data.getCourse ().getAction());
            } else {
                ToastUtils.showToast("数据错误，请刷新后重试");
            }
        }
    }

    @Override
    public int layout() {
        return R.layout.item_tongxue_1092;
    }

    @Override
    public int viewType() {
        return 1092;
    }
}
