/*
 * Shows a titled vertical list of courses related to the current one. It inflates the same
 * title-plus-list layout as the e-book and file views; setData fills the title and attaches a
 * RelateCourseAdapter built from the related-course list.
 */
package com.pelmevo.zgjkj.weight.collegeitemview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.adapters.RelateCourseAdapter;
import com.pelmevo.zgjkj.beans.college.CollegeCurriculumDetailsBean;
import com.pelmevo.zgjkj.weight.MyRecycleView;

public class CollegeRelateView extends RelativeLayout {
    private MyRecycleView recyclerView;
    private TextView titleView;

    public CollegeRelateView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        View.inflate(getContext(), R.layout.item_college_detail_titel, this);

        titleView = (TextView) findViewById(R.id.tv_colelge_titel);
        recyclerView = (MyRecycleView) findViewById(R.id.item_college_detail_list);
    }

    /**
     * A new layout manager and adapter are created on each call, replacing any earlier ones.
     */
    public void setData(CollegeCurriculumDetailsBean.DatasBean.Relate bean) {
        titleView.setText(bean.getTitle());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Unlike the e-book and file views, no type is passed to this adapter.
        RelateCourseAdapter adapter = new RelateCourseAdapter(getContext(),bean.getRelateCourses());
        recyclerView.setAdapter(adapter);
    }

}
