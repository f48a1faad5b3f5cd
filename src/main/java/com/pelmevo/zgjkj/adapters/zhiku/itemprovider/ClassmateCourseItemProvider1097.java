/*
 * Renders and handles taps for course cards of view type 1097, each showing a cover, course name,
 * start time, a state badge and a media-type icon. The adapter calls convert on bind and onClick
 * on tap, and both pass straight to render and handleClick. Both methods read the same course
 * state string: it picks the badge background, and it decides whether a tap opens the classmate
 * screen or only shows a toast. The Activity given to the constructor supplies the context for dp
 * conversion, Glide loading and navigation.
 */
package com.pelmevo.zgjkj.adapters.zhiku.itemprovider;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.college.CollegeClassmateActivity;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.MediaTypeIconUtils;
import com.pelmevo.zgjkj.utils.ScreenUtils;
import com.pelmevo.zgjkj.utils.ToastUtils;

public class ClassmateCourseItemProvider1097 extends BaseItemProvider<ZhikuSecondListBean, BaseViewHolder> {

    /**
     * Host screen, kept for the life of the provider and used as the Glide and launch context.
     */
    private final Activity activity;

    @Override
    public void convert(BaseViewHolder helper, ZhikuSecondListBean data, int position) {
        render(helper, data, position);
    }

    @Override
    public void onClick(BaseViewHolder helper, ZhikuSecondListBean data, int position) {
        handleClick(helper, data, position);
    }

    public ClassmateCourseItemProvider1097(Activity activity) {
        this.activity = activity;
    }

    public void render(BaseViewHolder helper, ZhikuSecondListBean item, final int position) {
        final RelativeLayout layout = helper.getView(R.id.ll_college_dianbo);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) layout.getLayoutParams();

        // Margins are written on every bind because a recycled row keeps the LayoutParams from its
        // last use.
        params.leftMargin = ScreenUtils.dpToPx(activity,15.0F);
        params.rightMargin = ScreenUtils.dpToPx(activity,15.0F);

        // Only layout position 0 gets an 8dp top gap. The else branch resets other rows to 0, so a
        // view that was once first does not carry its gap elsewhere.
        if (helper.getLayoutPosition() == 0) {
            params.topMargin = ScreenUtils.dpToPx(activity,8.0F);
        } else {
            params.topMargin = ScreenUtils.dpToPx(activity,0.0F);
        }
        // Assigning the params back is what makes the changed margins take effect.
        layout.setLayoutParams(params);
        com.bumptech.glide.Glide.with(activity) //获取加载的Activity
                .load(item.getCourseData().getImgurl())        //加载的图片
                .placeholder(R.drawable.yujiazai_1)
                .fallback(R.drawable.yujiazai_1)
                .centerCrop()
                .dontAnimate()
                .into(((ImageView) helper.getView(R.id.iv_imageview)));    //第被显示到的控件

        helper.setText(R.id.tv_title, item.getCourseData().getCourseName());


        helper.setText(R.id.tv_number, item.getCourseData().getStartTime());

        helper.setText(R.id.tongxue_1097_state,item.getCourseData().getCourseState());
        // The literal is compared first, so a null state does not throw and simply gets the
        // not-started background.
        if("已开课".equals(item.getCourseData().getCourseState())){
            helper.setBackgroundRes(R.id.tongxue_1097_state,R.drawable.shape_item_1097_state_bg);
        }else{
            helper.setBackgroundRes(R.id.tongxue_1097_state,R.drawable.shape_item_1097_state_bg_n);
        }

        ImageView imageView = helper.getView(R.id.xy_type_jb);
        MediaTypeIconUtils.setMediaIcon(imageView,item.getCourseData().getCourseType());
    }

    /**
     * The base onClick runs first. A tap that LoginUtils.canClick rejects is then dropped, and
     * null course data also does nothing.
     */
    public void handleClick(BaseViewHolder helper, ZhikuSecondListBean data, int position) {
        super.onClick(helper, data, position);
        if(!LoginUtils.canClick()){
            return ;
        }
        if (data.getCourseData() != null) {
           // This is the same exact-match test render uses for the badge, so a row drawn as
           // started is also the only kind that opens CollegeClassmateActivity with its course and
           // class ids.
           if("已开课".equals(data.getCourseData().getCourseState())){
               CollegeClassmateActivity.launch(activity, data.getCourseData().getCourseId(),data.getCourseData().getClassId());
           }else{
              ToastUtils.showToast("课程还未开始，请等待圈主开启课程");
           }

        }
    }

    @Override
    public int layout() {
        return R.layout.item_tongxue_kecheng_1097;
    }

    @Override
    public int viewType() {
        // This number must match the item type the adapter assigns to course entries, or rows will
        // not be routed to this provider.
        return 1097;
    }
}
