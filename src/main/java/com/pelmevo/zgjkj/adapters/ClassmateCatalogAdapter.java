/*
 * Lists a course's lessons as numbered rows and highlights one of them. Each bind picks the
 * highlight in one of two modes. While selectedLessonId is -1, it follows each lesson's own
 * selected flag; after setSelectedLesson, it follows a match on lesson id. setSelectedLesson
 * rebinds every row, so the highlight moves across all visible rows in one step.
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

public class ClassmateCatalogAdapter extends BaseQuickAdapter<CollegeCurriculumDetailsBean.DatasBean.CatalogBean, BaseViewHolder> {

    private List<CollegeCurriculumDetailsBean.DatasBean.CatalogBean> catalogs;
    private Context context;

    /**
     * These view fields hold whichever row was bound last and are reassigned on each bind.
     */
    private TextView numberView;
    private TextView nameView;


    private LinearLayout itemLayout;

    /**
     * -1 means no lesson has been picked through setSelectedLesson; passing -1 later returns the
     * adapter to flag mode.
     */
    private int selectedLessonId = -1;


    public ClassmateCatalogAdapter(@Nullable List<CollegeCurriculumDetailsBean.DatasBean.CatalogBean> catalogs, Context context) {
        super(R.layout.item_classmate_ml, catalogs);
        this.catalogs = catalogs;
        this.context = context;
    }


    public void setSelectedLesson(int id) {

        this.selectedLessonId = id;

        // Every row is rebound, so the old highlight clears and the new one appears together.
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
        // Positions are 0-based, so 1 is added, and numbers under 10 get a leading zero: position
        // 0 shows "01", position 9 shows "10", position 120 shows "121".
        int i = helper.getAdapterPosition() + 1;
        numberView.setText(i >= 10 ? i + "" : "0" + i);
        itemLayout = helper.getView(R.id.ll_01);

        // Both branches write 1 or 0 back into the bound bean, so the beans' selected flags match
        // what is shown.
        if (this.selectedLessonId == -1) {

            if (bean.getSelected() == 1) {
                // Highlighted rows get the ml02 background with blue name and number text; the
                // others get ml01 and #333333.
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
            // Every row whose id differs is unhighlighted, so an id that is absent from the list
            // leaves no row highlighted.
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

        helper.getView(R.id.view001);


    }

}
