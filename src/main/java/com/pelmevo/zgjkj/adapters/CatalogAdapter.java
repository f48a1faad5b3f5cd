/*
 * Shows catalog entries of a course detail in a BaseRecyclerAdapter list, creating one
 * CollegeDetailKejianView per row and binding each one with the shared selected index. setCatalog
 * replaces the rows, keeps only entries with courseware pages, and refreshes.
 */
package com.pelmevo.zgjkj.adapters;

import android.content.Context;
import android.view.View;

import com.pelmevo.zgjkj.adapters.recycler.BaseRecyclerAdapter;
import com.pelmevo.zgjkj.beans.college.CollegeCurriculumDetailsBean;
import com.pelmevo.zgjkj.weight.collegeitemview.CollegeDetailKejianView;

import java.util.List;

/**
 * 课程目录适配器
 */
public class CatalogAdapter extends BaseRecyclerAdapter<CollegeCurriculumDetailsBean.DatasBean.CatalogBean> {

    /**
     * Passed to every item view. It changes only through setCatalog.
     */
    private int selectedIndex;

    @Override
    protected void bindItemView(View v, CollegeCurriculumDetailsBean.DatasBean.CatalogBean item, int pos, int type) {
        // The cast relies on createItemView returning this view for every view type.
        CollegeDetailKejianView view = (CollegeDetailKejianView) v;
        view.bindData(item, selectedIndex);
    }

    @Override
    protected View createItemView(Context context, int type) {
        return new CollegeDetailKejianView(context);
    }

    public void setCatalog(List<CollegeCurriculumDetailsBean.DatasBean.CatalogBean> items,int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // A null list keeps the old rows and skips the refresh, but selectedIndex has already been
        // updated by then.
        if (items != null) {
            this.items.clear();
            for (int i = 0; i < items.size(); i++) {
                // Entries whose coursewarePage is zero or negative are dropped. For example, pages
                // 3, 0 and 5 give two rows, so pos counts only the kept entries.
                if (items.get(i).getCoursewarePage() > 0) {
                    this.items.add(items.get(i));
                }
            }
            notifyDataSetChanged();
        }
    }

}
