/*
 * Shows a titled vertical list of e-books related to a course. The constructor inflates the shared
 * title-plus-list layout, and setData fills the title and attaches an EBookAdapter built from the
 * bean's e-books and its type.
 */
package com.pelmevo.zgjkj.weight.collegeitemview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.adapters.EBookAdapter;
import com.pelmevo.zgjkj.beans.college.CollegeCurriculumDetailsBean;
import com.pelmevo.zgjkj.weight.MyRecycleView;

/**
 * 课程相关电子书
 *
 */

public class CollegeEBookView extends RelativeLayout {
    private MyRecycleView recyclerView;
    private TextView titleView;

    public CollegeEBookView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        View.inflate(getContext(), R.layout.item_college_detail_titel, this);

        titleView = (TextView) findViewById(R.id.tv_colelge_titel);
        recyclerView = (MyRecycleView) findViewById(R.id.item_college_detail_list);
    }

    /**
     * Each call installs a new layout manager and adapter, replacing whatever an earlier call
     * attached.
     */
    public void setData(CollegeCurriculumDetailsBean.DatasBean.Relate bean) {
        titleView.setText(bean.getTitle());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The bean's type goes to the adapter along with the list, so the adapter receives both.
        EBookAdapter adapter = new EBookAdapter(getContext(),bean.getRelateEBooks(),bean.getType());
        recyclerView.setAdapter(adapter);
    }

}
