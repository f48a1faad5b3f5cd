/*
 * Renders the full lesson catalog with the item_classmate_ml_all row layout, numbering each lesson
 * and marking the current one. The mark comes from the lessons' own selected flags until
 * setSelectedLesson supplies an id. After that, only the lesson with that id is marked, and the
 * call rebinds the whole list so the change shows at once.
 */
package com.pelmevo.zgjkj.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.college.CollegeCurriculumDetailsBean;

import java.util.List;

public class ClassmateCatalogAllAdapter extends BaseQuickAdapter<CollegeCurriculumDetailsBean.DatasBean.CatalogBean, BaseViewHolder> {

    private List<CollegeCurriculumDetailsBean.DatasBean.CatalogBean> catalogs;
    private Context context;

    /**
     * Reassigned on each bind, so these fields point only at the most recently bound row.
     */
    private TextView numberView;
    private TextView nameView;


    private LinearLayout itemLayout;

    /**
     * The value -1 stands for no explicit choice; while it holds, bindItem reads each bean's flag
     * instead of comparing ids.
     */
    private int selectedLessonId = -1;


    public ClassmateCatalogAllAdapter(@Nullable List<CollegeCurriculumDetailsBean.DatasBean.CatalogBean> catalogs, Context context) {
        super(R.layout.item_classmate_ml_all, catalogs);
        this.catalogs = catalogs;
        this.context = context;
    }


    public void setSelectedLesson(int id) {

        this.selectedLessonId = id;

        // Refreshes the full list rather than one item, since both the old and the new lesson rows
        // change.
        notifyDataSetChanged();

    }

    @Override
    protected void convert(BaseViewHolder helper, CollegeCurriculumDetailsBean.DatasBean.CatalogBean item) {
        bindItem(helper, item);
    }

    /**
     * 填充渲染
     */
    protected void bindItem(BaseViewHolder helper, CollegeCurriculumDetailsBean.DatasBean.CatalogBean bean) {

        numberView = helper.getView(R.id.tv_classmate_ml_num);
        nameView = helper.getView(R.id.tv_ml_name);
        nameView.setText(bean.getLessonName());
        // Gives a one-based number padded to two digits: adapter position 3 gives 4 and shows
        // "04"; position 10 gives 11 and shows "11".
        int i = helper.getAdapterPosition() + 1;
        numberView.setText(i >= 10 ? i + "" : "0" + i);
        itemLayout = helper.getView(R.id.ll_01);

        // Each branch stores 1 or 0 back into the bean, keeping the selected flags in step with
        // the highlight. The bound bean is used directly, so the current data is always read.
        if (this.selectedLessonId == -1) {

            if (bean.getSelected() == 1) {
                // Selected style is the ml02 background with name and number in #249FFF; the
                // unselected branches use ml01 and #333333.
                itemLayout.setBackgroundResource(R.drawable.shape_bg_classmate_ml02);
                nameView.setTextColor(Color.parseColor("#249FFF"));
                numberView.setTextColor(Color.parseColor("#249FFF"));
                bean.setSelected(1);
            } else {
                itemLayout.setBackgroundResource(R.drawable.shape_bg_classmate_ml01);
                nameView.setTextColor(Color.parseColor("#333333"));
                numberView.setTextColor(Color.parseColor("#333333"));
                bean.setSelected(0);
            }
        } else {
            // Lesson ids are compared as ints, so if two lessons share the chosen id, both are
            // marked.
            if (bean.getLessonId() == this.selectedLessonId) {
                itemLayout.setBackgroundResource(R.drawable.shape_bg_classmate_ml02);
                nameView.setTextColor(Color.parseColor("#249FFF"));
                numberView.setTextColor(Color.parseColor("#249FFF"));
                bean.setSelected(1);
            } else {
                itemLayout.setBackgroundResource(R.drawable.shape_bg_classmate_ml01);
                nameView.setTextColor(Color.parseColor("#333333"));
                numberView.setTextColor(Color.parseColor("#333333"));
                bean.setSelected(0);
            }
        }


    }

}
