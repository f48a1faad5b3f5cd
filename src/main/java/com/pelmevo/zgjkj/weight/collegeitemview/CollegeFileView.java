/*
 * Shows a titled vertical list of files related to a course. It uses the same shared layout as the
 * e-book view, but setData attaches a ZhikuTopicAdapter built from the bean's files and its type.
 */
package com.pelmevo.zgjkj.weight.collegeitemview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.adapters.ZhikuTopicAdapter;
import com.pelmevo.zgjkj.beans.college.CollegeCurriculumDetailsBean;
import com.pelmevo.zgjkj.weight.MyRecycleView;

public class CollegeFileView extends RelativeLayout {
    private MyRecycleView recyclerView;
    private TextView titleView;

    public CollegeFileView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        View.inflate(getContext(), R.layout.item_college_detail_titel, this);

        titleView = (TextView) findViewById(R.id.tv_colelge_titel);
        recyclerView = (MyRecycleView) findViewById(R.id.item_college_detail_list);
    }

    /**
     * Every call replaces the list's layout manager and adapter, so it can be called again with
     * new data.
     */
    public void setData(CollegeCurriculumDetailsBean.DatasBean.Relate bean) {
        titleView.setText(bean.getTitle());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The type from the same bean is passed along, so the adapter receives it with the file
        // list.
        ZhikuTopicAdapter adapter = new ZhikuTopicAdapter(getContext(),bean.getRelateFiles(),bean.getType());
        recyclerView.setAdapter(adapter);
    }

}
