/*
 * Lists a course's lessons for choosing which ones to cache, one row per lesson with name,
 * duration, size and a checkbox. Each lesson's download state drives its row. State-0 rows can be
 * selected and show their checked flag; non-zero rows are greyed out, unchecked and show a status.
 * toggleChecked and setAllChecked write the checked flag into the list passed to the constructor
 * and refresh the rows. getCheckedItems and getDownloadableItems read that list back to report the
 * choice.
 */
package com.pelmevo.zgjkj.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.college.CollegeCurriculumDetailsBean;
import com.pelmevo.zgjkj.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class CollegeDownChooseAdapter extends BaseQuickAdapter<CollegeCurriculumDetailsBean.DatasBean.CatalogBean,BaseViewHolder> {
    private Activity activity;
    /**
     * This is the same list object the base adapter displays, so flag changes made here show on
     * the next bind.
     */
    private List<CollegeCurriculumDetailsBean.DatasBean.CatalogBean> catalogs;

    @Override
    protected void convert(BaseViewHolder helper, CollegeCurriculumDetailsBean.DatasBean.CatalogBean item) {
        bindItem(helper,item);
    }

    public CollegeDownChooseAdapter(Activity activity, @Nullable List<CollegeCurriculumDetailsBean.DatasBean.CatalogBean> data) {
        super(R.layout.college_down_choose_item,data);
        this.activity = activity;
        this.catalogs = data;
    }

    protected void bindItem(BaseViewHolder holder,CollegeCurriculumDetailsBean.DatasBean.CatalogBean bean){
        //需要隐藏视图
        holder.setGone(R.id.playImage,false);//播放
        // setGone hides a view when passed false and shows it when passed true; here the play icon
        // is hidden and the size, checkbox and status are shown.
        holder.setGone(R.id.content2,true);//大小
        holder.setGone(R.id.cb_selected,true);//选择框
        holder.setGone(R.id.download_state,true);//状态
        // Only the last row loses its divider; with 4 lessons, position 3 hides it and positions 0
        // to 2 keep it.
        if (holder.getLayoutPosition() == catalogs.size()-1) {
            holder.setGone(R.id.college_choose_down_item_line,false);
        }else{
            holder.setGone(R.id.college_choose_down_item_line,true);
        }
        //设置内容
        holder.setText(com.hys.utils.R.id.title,bean.getLessonName());
        Long aLong = Long.valueOf(bean.getLength());//课时时长  单位：秒
        // Seconds are multiplied by 1000 to give the milliseconds passed to the formatter; 90
        // seconds becomes 90000.
        holder.setText(R.id.content,"时长" + DateUtils.formatDuration(aLong * 1000L));
        // A null or empty size text shows as "0M".
        if (TextUtils.isEmpty(bean.getVideoSizeText())) {
            holder.setText(R.id.content2," · " + "0M");
        } else {
            holder.setText(R.id.content2," · " + bean.getVideoSizeText());//课时大小 M
        }
        CheckBox checkBox = holder.getView(R.id.cb_selected);
        Drawable drawable1 = activity.getResources().getDrawable(R.drawable.downchoosecheckbox);
        Drawable drawable2 = activity.getResources().getDrawable(R.drawable.icon_xy_3yxz);
        //调用setBounds(Rect bounds)方法设置显示区域  (注意，一定要设置这个，不然图片时不显示的)
        drawable1.setBounds( 0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
        drawable2.setBounds( 0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
        if(bean.getDownLoadState() != 0) {
            holder.itemView.setBackgroundColor(Color.parseColor("#F1F1F1"));//设置背景色
            holder.setTextColor(com.hys.utils.R.id.title,Color.parseColor("#999999"));//课时名称
            checkBox.setCompoundDrawables(drawable2, null,null,null);
            // Forced off so a recycled row never shows a tick on a lesson that cannot be chosen.
            checkBox.setChecked(false);
            if(bean.getDownLoadState() == 1) {//缓存中
                holder.setText(R.id.download_state,"缓存中");
            }else if(bean.getDownLoadState() == 2) {//已缓存
                holder.setText(R.id.download_state,"已缓存");
            }
        }else if (bean.getDownLoadState() == 0){//未缓存 可选
            holder.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));//设置背景色
            holder.setTextColor(com.hys.utils.R.id.title,Color.parseColor("#222222"));//课时名称
            checkBox.setCompoundDrawables(drawable1, null,null,null);
            checkBox.setChecked(bean.isDownLoadChecked());//判断是否选中
            // Full-width spaces keep the status slot filled but blank.
            holder.setText(R.id.download_state,"　　　");//设置状态不显示已缓存
        }
    }

    /**
     * 切换选中状态
     */
    public void toggleChecked(int position) {
        // Only state-0 lessons toggle; a tap on a caching or cached row changes nothing and
        // refreshes nothing.
        if (catalogs.get(position).getDownLoadState() == 0){
            catalogs.get(position).setDownLoadChecked(!catalogs.get(position).isDownLoadChecked());
            notifyItemChanged(position);
        }
    }

    /**
     * 全选、取消全选
     */
    public void setAllChecked(boolean checked) {
        // Non-zero rows keep their flag untouched, and the whole list is refreshed once after the
        // loop.
        for (int i = 0; i < catalogs.size(); i++) {
            if (catalogs.get(i).getDownLoadState() == 0) {
                catalogs.get(i).setDownLoadChecked(checked);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 获取要被缓存的课时，有几个就下几个
     */
    public List<CollegeCurriculumDetailsBean.DatasBean.CatalogBean> getCheckedItems() {
        List<CollegeCurriculumDetailsBean.DatasBean.CatalogBean> list = new ArrayList<>();
        for (int i = 0; i < catalogs.size(); i++) {
            // Both tests must pass: with states [0 checked, 0 unchecked, 2], only the first lesson
            // is returned.
            if (catalogs.get(i).getDownLoadState() == 0) {
                if (catalogs.get(i).isDownLoadChecked()) {
                    list.add(catalogs.get(i));
                }
            }
        }
        return list;
    }

    /**
     * 获取已选中的课时以及缓存中、已缓存的课时
     */
    public List<CollegeCurriculumDetailsBean.DatasBean.CatalogBean> getDownloadableItems() {
        List<CollegeCurriculumDetailsBean.DatasBean.CatalogBean> list = new ArrayList<>();
        for (int i = 0; i < catalogs.size(); i++) {
            // Takes checked lessons plus every lesson already caching or cached: with [0 checked,
            // 0 unchecked, 1, 2], it returns the first, third and fourth.
            if (catalogs.get(i).isDownLoadChecked()) {
                list.add(catalogs.get(i));
            } else {
                if (catalogs.get(i).getDownLoadState() != 0) {
                    list.add(catalogs.get(i));
                }
            }
        }
        return list;
    }
}
