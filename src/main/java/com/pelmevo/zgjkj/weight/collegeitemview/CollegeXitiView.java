/*
 * Shows a course's practice questions as a titled vertical list in its own layout. The constructor
 * inflates the layout and sets the list's focus behaviour. setData fills the title and attaches an
 * XitiOptionAdapter built from the question data and its type.
 */
package com.pelmevo.zgjkj.weight.collegeitemview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.adapters.XitiOptionAdapter;
import com.pelmevo.zgjkj.beans.college.CollegeCurriculumDetailsBean;
import com.pelmevo.zgjkj.weight.MyRecycleView;

/**
 * 课程练习题
 */

public class CollegeXitiView extends RelativeLayout {
    private MyRecycleView recyclerView;
    private TextView titleView;

    public CollegeXitiView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        View.inflate(getContext(), R.layout.item_college_detail_xiti_main, this);

        titleView = (TextView) findViewById(R.id.tv_colelge_titel);
        recyclerView = (MyRecycleView) findViewById(R.id.item_college_detail_list);
        // Of the titled list views here, only this one changes its list's focus settings, both at
        // construction time.
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.requestFocus();
    }

    /**
     * Each call builds a new layout manager and adapter, so calling it again replaces the shown
     * questions.
     */
    public void setData(CollegeCurriculumDetailsBean.DatasBean.XitiData bean) {
        titleView.setText(bean.getTitle());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        XitiOptionAdapter adapter = new XitiOptionAdapter(getContext(), bean.getDatas(),bean.getType());
        recyclerView.setAdapter(adapter);
    }

}
