/*
 * Renders month cells for a team study strip, labelling each cell with its month number followed
 * by 月. The two side views and the label's background and text color are chosen from the item's
 * status and selection flag. Every branch sets all four, so a recycled cell never keeps the style
 * of its previous item.
 */
package com.pelmevo.zgjkj.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.college.TeamStudyBean;

import java.util.List;

public class TeamMonthAdapter extends BaseQuickAdapter<TeamStudyBean.TeamStudy.TeamDateList, BaseViewHolder> {
    private Context context;

    public TeamMonthAdapter(@Nullable List<TeamStudyBean.TeamStudy.TeamDateList> data, Context context) {
        super(R.layout.item_team_study_mouth,data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamStudyBean.TeamStudy.TeamDateList item) {
        bindItem(helper,item);
    }

    protected void bindItem(BaseViewHolder helper, TeamStudyBean.TeamStudy.TeamDateList item) {
        TextView textView = helper.getView(R.id.tv_date);
        View view1 = helper.getView(R.id.view1);
        View view2 = helper.getView(R.id.view2);
        // For example, month 3 gives the label 3月.
        textView.setText(item.getMonth() + "月");

        // Status 1 tints view2 and leaves view1 white; status 3 is the mirror; status 2 tints
        // both; any other status leaves both white.
        if (item.getStatus() == 1) {
            view1.setBackgroundColor(Color.parseColor("#ffffff"));
            view2.setBackgroundColor(Color.parseColor("#fff2f9ff"));
            // In statuses 1 to 3, selected cells get the filled date shape with white text and
            // unselected cells get #222222 text.
            if (item.isSelect()) {
                textView.setBackgroundResource(R.drawable.shape_team_study_date1);
                textView.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                textView.setBackgroundResource(R.drawable.shape_team_study_date);
                textView.setTextColor(Color.parseColor("#222222"));
            }
        } else if (item.getStatus() == 3) {
            view1.setBackgroundColor(Color.parseColor("#fff2f9ff"));
            view2.setBackgroundColor(Color.parseColor("#ffffff"));
            if (item.isSelect()) {
                textView.setBackgroundResource(R.drawable.shape_team_study_date1);
                textView.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                textView.setBackgroundResource(R.drawable.shape_team_study_date);
                textView.setTextColor(Color.parseColor("#222222"));
            }
        } else if (item.getStatus() == 2) {
            view1.setBackgroundColor(Color.parseColor("#fff2f9ff"));
            view2.setBackgroundColor(Color.parseColor("#fff2f9ff"));
            if (item.isSelect()) {
                textView.setBackgroundResource(R.drawable.shape_team_study_date1);
                textView.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                // Unselected status 2 uses a plain #fff2f9ff color instead of a shape, the same
                // value as both side views.
                textView.setBackgroundColor(Color.parseColor("#fff2f9ff"));
                textView.setTextColor(Color.parseColor("#222222"));
            }
        } else {
            view1.setBackgroundColor(Color.parseColor("#ffffff"));
            view2.setBackgroundColor(Color.parseColor("#ffffff"));
            // Outside statuses 1 to 3, selection uses a third shape with dark text, and unselected
            // cells fall back to a white background with #999999 text.
            if (item.isSelect()) {
                textView.setBackgroundResource(R.drawable.shape_team_study_date2);
                textView.setTextColor(Color.parseColor("#222222"));
            }else {
                textView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                textView.setTextColor(Color.parseColor("#999999"));
            }
        }
    }
}
