/*
 * Shows a team's training schedule as a horizontal strip of twelve months above a vertical list of
 * the selected month's courses, with an action sheet for switching years. loadData fetches the
 * years, picks the one matching the device year and calls refreshViews; the month click handler
 * and the year picker repeat the same steps on the shared fields. Each path rebuilds monthList by
 * swapping month placeholders for the server's month beans, marks every server month with a status
 * against startTime and endTime, flags one slot as selected, and builds a fresh day adapter from
 * that slot's list.
 */
package com.pelmevo.zgjkj.activitys.college;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bitter.copyiosdialog.ActionSheetDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.githang.statusbar.StatusBarCompat;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.adapters.TeamDayAdapter;
import com.pelmevo.zgjkj.adapters.TeamMonthAdapter;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.college.TeamStudyBean;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.utils.LoginUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TeamearningListActivity extends BaseActivity implements View.OnClickListener {
    private RecyclerView monthRecyclerView, dayRecyclerView;
    /**
     * Shared by every handler: selectedMonthIndex is a position in monthList (0 to 11) and is read
     * again when a course is tapped, while startIndex and endIndex are positions in dateList, not
     * in monthList.
     */
    private int selectedMonthIndex, startIndex, endIndex;
    private TextView dateTextView;
    private ActionSheetDialog yearPicker;
    private List<TeamStudyBean.TeamStudy> teamStudyList; //年份列表
    private List<TeamStudyBean.TeamStudy.TeamDateList> dateList; //月份列表
    private List<TeamStudyBean.TeamStudy.TeamDateList.TeamDateSecondList> dayList;  //天数列表
    /**
     * Holds the twelve slots shown by monthAdapter; the adapter gets this list object once, so it
     * is only cleared and refilled in place, and notifyDataSetChanged publishes each change.
     */
    private List<TeamStudyBean.TeamStudy.TeamDateList> monthList = new ArrayList<>();
    private TeamMonthAdapter monthAdapter;
    private TeamDayAdapter dayAdapter;
    /**
     * Range bounds from the server, compared through toTimestamp against the first day of each
     * month.
     */
    private String startTime, endTime; //起止时间

    private String currentYear, currentMonth; //当前的年月

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teamearning_list);
        StatusBarCompat.setStatusBarColor(this, Color.WHITE, true);
        initViews();
        loadData();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, TeamearningListActivity.class);
        // Starting an activity from a non-Activity context such as the application context needs
        // FLAG_ACTIVITY_NEW_TASK, or Android rejects the start.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);

    }


    private void initViews() {
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        dateTextView = (TextView) findViewById(R.id.tv_team_date);
        dateTextView.setOnClickListener(this);
        //日的列表
        dayRecyclerView = (RecyclerView) findViewById(R.id.rl_0002);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        dayRecyclerView.setLayoutManager(linearLayoutManager);
        dayRecyclerView.setHasFixedSize(true);
        // A cache size of zero keeps no off-screen item views, so items scrolled back into view
        // are rebound from the adapter.
        dayRecyclerView.setItemViewCacheSize(0);

        //月的列表
        monthRecyclerView = (RecyclerView) findViewById(R.id.rl_0001);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        monthRecyclerView.setLayoutManager(linearLayoutManager1);
        monthRecyclerView.setHasFixedSize(true);
        monthRecyclerView.setItemViewCacheSize(0);
        // monthList is still empty here and is filled only after a successful load with data, so
        // the strip starts blank and stays blank if the server returns no years.
        monthAdapter = new TeamMonthAdapter(monthList, this);
        monthRecyclerView.setAdapter(monthAdapter);
        monthAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps are ignored unless LoginUtils.checkLogin passes; not even the selection
                // changes.
                if (LoginUtils.checkLogin()) {
                    selectedMonthIndex = position;
                    //将每天的dayList改变
                    if (dateList != null && dateList.size() > 0) { //重新拷贝该月数据
                        for (int i1 = 0; i1 < dateList.size(); i1++) {
                            // Months match as strings, so the server must send months in the same
                            // unpadded form initMonths uses ("3", not "03"); a tapped month with
                            // no matching server bean keeps its placeholder.
                            if (monthList.get(position).getMonth().equals(dateList.get(i1).getMonth())) {
                                dayList = dateList.get(i1).getList();
                                // Puts the server bean itself into the slot, so the select and
                                // status flags set below land on the same objects held in
                                // teamStudyList.
                                monthList.set(position, dateList.get(i1));
                            }
                        }
                    }
                    if (monthList.get(position).getList() != null && monthList.get(position).getList().size() > 0) {
                        dayRecyclerView.setVisibility(View.VISIBLE);
                        // A new adapter is built on each tap, wrapping the month's own list
                        // instead of copying it.
                        dayAdapter = new TeamDayAdapter(monthList.get(position).getList(), TeamearningListActivity.this);
                        dayAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                Intent intent = new Intent(TeamearningListActivity.this, CollegeCurriculumActivity.class);
                                // The course is found through selectedMonthIndex at tap time; it
                                // matches the shown list because every path that changes the
                                // selection also replaces or hides this list.
                                intent.putExtra("courseId", monthList.get(selectedMonthIndex).getList().get(position).getId());
                                CollegeCurriculumActivity.launchActivity(TeamearningListActivity.this, intent);
                            }
                        });
                        dayRecyclerView.setAdapter(dayAdapter);
                    } else { //该月没有课程
                        dayRecyclerView.setVisibility(View.GONE);
                    }

                    //该月月份开始与结束
                    if (dateList != null && dateList.size() > 0) {
                        // Reset before the scan; if no month qualifies, an index stays 0 and the
                        // first month in dateList takes that status.
                        startIndex = 0;
                        endIndex = 0;
                        for (int i1 = 0; i1 < dateList.size(); i1++) {
                            TeamStudyBean.TeamStudy.TeamDateList bean = dateList.get(i1);
                            // startIndex ends as the last month whose first day falls before
                            // startTime, endIndex as the last month whose first day is on or
                            // before endTime. With months 1 to 12 in ascending order, a start in
                            // mid-March and an end in June: months 1 to 3 precede the start, so
                            // startIndex is 2; months 4 to 6 are in range, so endIndex is 5;
                            // months 7 to 12 match neither.
                            if (toTimestamp(currentYear + "-" + dateList.get(i1).getMonth() + "-01") < toTimestamp(startTime)) {
                                startIndex = i1;
                            } else if (toTimestamp(currentYear + "-" + dateList.get(i1).getMonth() + "-01") <= toTimestamp(endTime)) {
                                endIndex = i1;
                            }
                        }
                        for (int i2 = 0; i2 < dateList.size(); i2++) {
                            TeamStudyBean.TeamStudy.TeamDateList bean = dateList.get(i2);
                            // Continuing the example, index 2 gets 1, indexes 3 and 4 get 2, index
                            // 5 gets 3 and the rest 0; start is tested first, so if both indexes
                            // are equal that month gets 1.
                            if (i2 == startIndex) {
                                bean.setStatus(1);  //起始时间
                            } else if (i2 == endIndex) {
                                bean.setStatus(3);  //结束时间
                            } else if (i2 < endIndex && i2 > startIndex) {
                                bean.setStatus(2);  //中间时间
                            } else {
                                bean.setStatus(0);  //其他
                            }
                            dateList.set(i2, bean);
                        }

                    }
                    //update到monthAdapter的数据中去

                    for (int i = 0; i < monthList.size(); i++) {
                        // Exactly one slot, the tapped one, is flagged selected; this local
                        // variable shadows the dateList field inside the loop.
                        TeamStudyBean.TeamStudy.TeamDateList dateList = monthList.get(i);
                        if (i == position) {
                            dateList.setSelect(true);
                        } else {
                            dateList.setSelect(false);
                        }
                        monthList.set(i, dateList);
                    }
                    // Redraws the whole strip so the old selection clears and the new statuses
                    // show.
                    monthAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    //初始化12个月
    private void initMonths() {
        // Drops the beans of a previous year and refills with fresh placeholders carrying only the
        // month numbers 1 to 12, so months missing from the new data show empty.
        monthList.clear();
        for (int i = 1; i < 13; i++) {
            TeamStudyBean.TeamStudy.TeamDateList teamDateList = new TeamStudyBean.TeamStudy.TeamDateList();
            teamDateList.setMonth("" + i);
            monthList.add(teamDateList);
        }
    }

    private void loadData() {
        // Runs once from onCreate; the subscription is handed to addDisposable in onSubscribed.
        ApiRepository.getInstance().fetchTeamStudy().subscribe(new NetGenericityObserver<TeamStudyBean>(this) {

            @Override
            public void onSuccess(TeamStudyBean obj, String msg) {
                teamStudyList = obj.getDatas();
                startTime = obj.getStartTime();
                endTime = obj.getEndTime();
                // With no years in the response the views keep their blank state, but
                // teamStudyList, startTime and endTime are still stored, so the year picker opens
                // with no items.
                if (obj.getDatas() != null && obj.getDatas().size() > 0) { //有培训
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy");//格式化时间
                    Date date = new Date(System.currentTimeMillis()); //获取当前时间
                    // currentMonth is set only here. currentYear is set here and again when a year
                    // is picked, and is used to build month dates.
                    currentYear = sdf.format(date);
                    SimpleDateFormat sdf1 = new SimpleDateFormat("M");//格式化时间
                    Date date1 = new Date(System.currentTimeMillis()); //获取当前时间
                    // Pattern "M" gives an unpadded month such as "3", the same form as the month
                    // names from initMonths, so the equals check in refreshViews can match.
                    currentMonth = sdf1.format(date1);
                    for (int i = 0; i < teamStudyList.size(); i++) {
                        // If no year equals the device year, dateList stays as it was (null on
                        // first load) and refreshViews shows only placeholders with the current
                        // month selected.
                        if (currentYear.equals(teamStudyList.get(i).getYear())) {
                            dateTextView.setText(teamStudyList.get(i).getYear());
                            dateList = teamStudyList.get(i).getList();
                        }
                    }
                    refreshViews();
                }

            }


            @Override
            public void onFail(int errorCode, String errorMsg, NetResultBean resultBean) {
            }

            @Override
            public void onSubscribed(io.reactivex.disposables.Disposable disposable) {
                addDisposable(disposable);
            }
        });
    }

    //刷新界面
    private void refreshViews() {
        //月份列表恢复纯净的初始状态
        initMonths();
        //设置当前的月份
        for (int i = 0; i < monthList.size(); i++) {
            // Selects the slot equal to the device's current month; currentMonth must be set
            // before this runs, which loadData does.
            if (currentMonth.equals(monthList.get(i).getMonth())) {
                selectedMonthIndex = i;
            }
        }
        //开始与结束时间
        if (dateList != null && dateList.size() > 0) {
            // Same start and end rule as in the month click handler, but without resetting the
            // indexes first; on the first load they begin at their field default of 0.
            for (int i = 0; i < dateList.size(); i++) {
                if (toTimestamp(currentYear + "-" + dateList.get(i).getMonth() + "-01") < toTimestamp(startTime)) {
                    startIndex = i;
                } else if (toTimestamp(currentYear + "-" + dateList.get(i).getMonth() + "-01") <= toTimestamp(endTime)) {
                    endIndex = i;
                }
            }
            for (int i = 0; i < dateList.size(); i++) {
                TeamStudyBean.TeamStudy.TeamDateList bean = dateList.get(i);
                if (i == startIndex) {
                    bean.setStatus(1);  //起始时间
                } else if (i == endIndex) {
                    bean.setStatus(3);  //结束时间
                } else if (i < endIndex && i > startIndex) {
                    bean.setStatus(2);  //中间时间
                } else {
                    bean.setStatus(0);  //其他
                }
                dateList.set(i, bean);
            }

        }

        // Swaps each placeholder for the server bean of the same month, leaving months the server
        // did not send as placeholders.
        for (int i = 0; i < monthList.size(); i++) {
            if (dateList != null && dateList.size() > 0) {
                for (int j = 0; j < dateList.size(); j++) {
                    if (monthList.get(i).getMonth().equals(dateList.get(j).getMonth())) {
                        monthList.set(i, dateList.get(j));
                    }
                }
            }
        }

        for (int i = 0; i < monthList.size(); i++) {
            TeamStudyBean.TeamStudy.TeamDateList dateList = monthList.get(i);
            if (i == selectedMonthIndex) {
                dateList.setSelect(true);
            } else {
                dateList.setSelect(false);
            }
            monthList.set(i, dateList);
        }

        monthAdapter.notifyDataSetChanged();
        ((LinearLayoutManager) monthRecyclerView.getLayoutManager()).scrollToPositionWithOffset(selectedMonthIndex, 0);
        // Uses whatever list the selected slot holds; for a placeholder that is a list this class
        // never sets.
        dayAdapter = new TeamDayAdapter(monthList.get(selectedMonthIndex).getList(), this);
        dayAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(TeamearningListActivity.this, CollegeCurriculumActivity.class);
                intent.putExtra("courseId", monthList.get(selectedMonthIndex).getList().get(position).getId());
                CollegeCurriculumActivity.launchActivity(TeamearningListActivity.this, intent);
            }
        });
        dayRecyclerView.setAdapter(
                dayAdapter);
    }

    //将yyyy-MM-dd时间转换为时间戳（秒），解析失败返回0
    public static long toTimestamp(String time) {
        // A new formatter per call parses in the device's default time zone, and since every
        // compared value is parsed the same way the comparisons stay consistent. Parsing starts at
        // the beginning of the text and may leave trailing text unread, so a value that also
        // carries a clock time counts as that day's midnight; a one-digit month such as "3" still
        // parses against MM.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        long disString = 0;
        try {
            disString = sdf.parse(time).getTime() / 1000;
        } catch (ParseException e) {
            disString = 0;
        }
        return disString;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.tv_team_date:
                // A new dialog is built on each tap of the date label, with one item per year in
                // teamStudyList order.
                yearPicker = new ActionSheetDialog(this).builder();
                if (teamStudyList != null && teamStudyList.size() > 0) {
                    for (int i = 0; i < teamStudyList.size(); i++) {
                        yearPicker.addSheetItem(teamStudyList.get(i).getYear(), ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                String str = dateTextView.getText().toString();
                                // The code treats which as 1-based, so which - 1 is the year's
                                // position in teamStudyList; picking the year already in the
                                // label, or a year with no months, does nothing.
                                if (!str.equals(teamStudyList.get(which - 1).getYear())) { //选择不同的年份
                                    if (teamStudyList.get(which - 1).getList() != null && teamStudyList.get(which - 1).getList().size() > 0) {
                                        initMonths();
                                        dateTextView.setText(teamStudyList.get(which - 1).getYear());
                                        dateList = teamStudyList.get(which - 1).getList();
                                        currentYear = teamStudyList.get(which - 1).getYear();
                                        startIndex = 0;
                                        endIndex = 0;
                                        if (dateList != null && dateList.size() > 0) {
                                            for (int i = 0; i < dateList.size(); i++) {
                                                // Same start and end rule as in the month click
                                                // handler, now with the picked year in the built
                                                // dates.
                                                if (toTimestamp(currentYear + "-" + dateList.get(i).getMonth() + "-01") < toTimestamp(startTime)) {
                                                    startIndex = i;
                                                } else if (toTimestamp(currentYear + "-" + dateList.get(i).getMonth() + "-01") <= toTimestamp(endTime)) {
                                                    endIndex = i;
                                                }
                                            }
                                            for (int i2 = 0; i2 < dateList.size(); i2++) {
                                                TeamStudyBean.TeamStudy.TeamDateList bean = dateList.get(i2);
                                                if (i2 == startIndex) {
                                                    bean.setStatus(1);  //起始时间
                                                } else if (i2 == endIndex) {
                                                    bean.setStatus(3);  //结束时间
                                                } else if (i2 < endIndex && i2 > startIndex) {
                                                    bean.setStatus(2);  //中间时间
                                                } else {
                                                    bean.setStatus(0);  //其他
                                                }
                                                dateList.set(i2, bean);
                                            }

                                        }

                                        for (int j = 0; j < monthList.size(); j++) {
                                            if (dateList != null && dateList.size() > 0) {
                                                for (int k = 0; k < dateList.size(); k++) {
                                                    if (monthList.get(j).getMonth().equals(dateList.get(k).getMonth())) {
                                                        monthList.set(j, dateList.get(k));
                                                    }
                                                }
                                            }
                                        }
                                        //刷新界面
                                        for (int j = 0; j < monthList.size(); j++) {
                                            TeamStudyBean.TeamStudy.TeamDateList dateList = monthList.get(j);
                                            // Unlike refreshViews, a picked year selects the first
                                            // slot, month 1, instead of the current month, and the
                                            // strip is not scrolled.
                                            if (j == 0) {
                                                dateList.setSelect(true);
                                            } else {
                                                dateList.setSelect(false);
                                            }
                                            monthList.set(j, dateList);
                                        }
                                        selectedMonthIndex = 0;
                                        monthAdapter.notifyDataSetChanged();
                                        dayAdapter = new TeamDayAdapter(monthList.get(0).getList(), TeamearningListActivity.this);
                                        dayAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                                Intent intent = new Intent(TeamearningListActivity.this, CollegeCurriculumActivity.class);
                                                intent.putExtra("courseId", monthList.get(selectedMonthIndex).getList().get(position).getId());
                                                CollegeCurriculumActivity.launchActivity(TeamearningListActivity.this, intent);
                                            }
                                        });
                                        // Made visible again because an earlier month tap may have
                                        // hidden the day list.
                                        dayRecyclerView.setVisibility(View.VISIBLE);
                                        dayRecyclerView.setAdapter(dayAdapter);
                                    }
                                }
                            }
                        });
                    }
                }
                yearPicker.show();
                break;
        }
    }
}
