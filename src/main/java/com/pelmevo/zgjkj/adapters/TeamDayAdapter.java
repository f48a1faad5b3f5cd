/*
 * Binds a vertical list of team study entries, each row showing a time and a name. Three edge
 * views in each row are hidden or shown depending on whether the row is first or last.
 */
package com.pelmevo.zgjkj.adapters;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.college.TeamStudyBean;

import java.util.List;

public class TeamDayAdapter  extends BaseQuickAdapter<TeamStudyBean.TeamStudy.TeamDateList.TeamDateSecondList,BaseViewHolder> {

    /**
     * This is the same list handed to the base adapter, and its size decides which row counts as
     * last.
     */
    private List<TeamStudyBean.TeamStudy.TeamDateList.TeamDateSecondList> dates;
    private Context context;

    public TeamDayAdapter(@Nullable List<TeamStudyBean.TeamStudy.TeamDateList.TeamDateSecondList> data, Context context) {
        super(R.layout.item_team_study, data);
        this.dates = data;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamStudyBean.TeamStudy.TeamDateList.TeamDateSecondList item) {
        bindItem(helper,item);
    }

    protected void bindItem(BaseViewHolder helper, TeamStudyBean.TeamStudy.TeamDateList.TeamDateSecondList item) {

        View view1 = helper.getView(R.id.view1);
        View view2 = helper.getView(R.id.view2);
        View view3 = helper.getView(R.id.view3);
        TextView textView = helper.getView(R.id.tv_team_date);
        textView.setText(item.getTime());
        TextView textView1 = helper.getView(R.id.tv_study_titel);
        textView1.setText(item.getName());

        // With three entries, position 0 hides view1, position 2 hides view2 and view3, and
        // position 1 shows all of them. A single entry hides all three. INVISIBLE keeps their
        // space in the layout.
        if (helper.getAdapterPosition() == 0) {
            view1.setVisibility(View.INVISIBLE);
        } else {
            view1.setVisibility(View.VISIBLE);
        }

        if (helper.getAdapterPosition() == dates.size() - 1) {
            view2.setVisibility(View.INVISIBLE);
            view3.setVisibility(View.INVISIBLE);
        } else {
            view2.setVisibility(View.VISIBLE);
            view3.setVisibility(View.VISIBLE);
        }
    }
}
