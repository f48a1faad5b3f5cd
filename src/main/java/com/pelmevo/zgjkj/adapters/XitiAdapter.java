/*
 * Lists exercise items from course detail data, one CollegeXitiView per row, each given its item
 * through setData. setItems copies the given entries into the adapter's own list and refreshes.
 * getData returns that backing list itself.
 */
package com.pelmevo.zgjkj.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.pelmevo.zgjkj.adapters.recycler.BaseRecyclerAdapter;
import com.pelmevo.zgjkj.beans.college.CollegeCurriculumDetailsBean;
import com.pelmevo.zgjkj.weight.collegeitemview.CollegeXitiView;

import java.util.List;

public class XitiAdapter extends BaseRecyclerAdapter<CollegeCurriculumDetailsBean.DatasBean.XitiData> {
    private Activity activity;
    public XitiAdapter(Activity activity){
        this.activity = activity;
    }

    @Override
    protected void bindItemView(View v, CollegeCurriculumDetailsBean.DatasBean.XitiData item, int pos, int type) {
        CollegeXitiView view = (CollegeXitiView)v;
        view.setData(item);
    }

    @Override
    protected View createItemView(Context context, int viewType) {
        return new CollegeXitiView(context);
    }

    @Override
    public void setItems(List<CollegeCurriculumDetailsBean.DatasBean.XitiData> items) {
        // A null list is ignored: the old rows stay and no refresh runs.
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    public List<CollegeCurriculumDetailsBean.DatasBean.XitiData> getData(){
        // Callers get the backing list, so changing it changes the rows without any notify.
        return items;
    }
}
