/*
 * Chooses one of three item views for a course's related entries from each entry's type field.
 * getItemViewType maps types 1, 2 and 3 to view types of the same value, createItemView builds the
 * matching view, and bindItemView hands the entry to it. Entries live in the inherited items list,
 * which setItems refills.
 */
package com.pelmevo.zgjkj.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.pelmevo.zgjkj.adapters.recycler.BaseRecyclerAdapter;
import com.pelmevo.zgjkj.beans.college.CollegeCurriculumDetailsBean;
import com.pelmevo.zgjkj.weight.collegeitemview.CollegeEBookView;
import com.pelmevo.zgjkj.weight.collegeitemview.CollegeFileView;
import com.pelmevo.zgjkj.weight.collegeitemview.CollegeRelateView;

import java.util.List;

public class RelateAdapter extends BaseRecyclerAdapter<CollegeCurriculumDetailsBean.DatasBean.Relate> {
    private Activity activity;

    private final int typeOne = 1;
    private final int typeTwo = 2;
    private final int typeThree = 3;

    public RelateAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected View createItemView(Context context, int viewType) {
        if (viewType == typeOne) {
            return new CollegeRelateView(context);
        }else if (viewType == typeTwo){
            return new CollegeEBookView(context);
        }else if (viewType == typeThree){
            return new CollegeFileView(context);
        }
        // An entry whose type is not 1, 2 or 3 gets a plain empty view, and bindItemView binds
        // nothing to it.
        return new View(activity);

    }

    @Override
    protected void bindItemView(View itemView, CollegeCurriculumDetailsBean.DatasBean.Relate data, int viewType, int position) {
        // Each cast matches the class that createItemView returned for the same view type.
        if (viewType == typeOne) {
            ((CollegeRelateView) itemView).setData(data);
        }else if (viewType == typeTwo){
            ((CollegeEBookView) itemView).setData(data);
        }else if (viewType == typeThree){
            ((CollegeFileView) itemView).setData(data);
        }

    }

    @Override
    public int getItemViewType(int position) {
        if (items.get(position).getType()== 1){
            return typeOne;
        }else if (items.get(position).getType()== 2){
            return typeTwo;
        }else if (items.get(position).getType()== 3){
            return typeThree;
        }
        // Any other type maps to -1, which falls through to the empty view.
        return -1;
    }

    @Override
    public void setItems(List<CollegeCurriculumDetailsBean.DatasBean.Relate> items) {
        // A null list is ignored, keeping the current entries and skipping the refresh.
        if (null != items) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    /**
     * Implemented by the course screen that hosts the related items; it declares no callback of its own.
     */
    public interface OnItemVideoClickListener {
    }
}
