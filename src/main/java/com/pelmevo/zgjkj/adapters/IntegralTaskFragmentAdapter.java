/*
 * Binds points-task rows and their action buttons: convert casts each item, and bindTask sets the
 * divider, button style, texts and icon, then wires the button. A tap reports a scoreTaskList
 * event with the task title and then dispatches on the task's action id. It acts either through
 * the IntegralHelper given to the constructor or by opening MonthCheckActivity. The list given to
 * the constructor is kept as tasks, and its size decides which row drops its divider.
 */
package com.pelmevo.zgjkj.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.Integral.MonthCheckActivity;
import com.pelmevo.zgjkj.beans.IntegralTaskBean;
import com.pelmevo.zgjkj.utils.EventReporter;
import com.pelmevo.zgjkj.utils.IntegralHelper;

import java.util.HashMap;
import java.util.List;

public class IntegralTaskFragmentAdapter extends BaseQuickAdapter {

    private Activity activity;
    private List<IntegralTaskBean.IntegralTasDataskBean.IntegralTask> tasks;
    private IntegralHelper actionHandler;
    //控制最后一项分隔线的判断方式 0：布局位置减一后与末项比较 1：布局位置直接与末项比较
    private int lineMode = 1;
    @Override
    protected void convert(BaseViewHolder holder, Object o) {
        final IntegralTaskBean.IntegralTasDataskBean.IntegralTask task = (IntegralTaskBean.IntegralTasDataskBean.IntegralTask) o;
        bindTask(holder, task);
    }

    public IntegralTaskFragmentAdapter(@NonNull Activity activity, @NonNull List<IntegralTaskBean.IntegralTasDataskBean.IntegralTask> tasks, IntegralHelper integralHelper,int lineMode) {
        super(R.layout.item_integral_task, tasks);
        this.activity = activity;
        this.tasks = tasks;
        actionHandler = integralHelper;
        this.lineMode =lineMode;
    }

    protected void bindTask(BaseViewHolder vh, final IntegralTaskBean.IntegralTasDataskBean.IntegralTask task) {
        // Worked example with 4 tasks (last index 3): in mode 1 the row at layout position 3 hides
        // its divider, and in mode 0 the row at position 4 does, because one is subtracted first.
        // setGone with true restores the divider on every other row, which recycled views need.
        if (lineMode==0){
            if (vh.getLayoutPosition()-1 == tasks.size()-1){
                vh.setGone(R.id.integral_item_line,false);
            }else {
                vh.setGone(R.id.integral_item_line,true);
            }
        }else {
            if (vh.getLayoutPosition() == tasks.size()-1){
                vh.setGone(R.id.integral_item_line,false);
            }else {
                vh.setGone(R.id.integral_item_line,true);
            }
        }

         vh.setText(R.id.tv_intergral_task_title,task.getTitle());

        TextView bt_intergral_task = (TextView)vh.getView(R.id.bt_intergral_task);
        // Finish states 0 and 3 share the default shape with #FFFFFF text, and states 1 and 2
        // share the _01 shape with #999999 text.
        if(task.getFinish()==0){
            bt_intergral_task.setBackgroundResource(R.drawable.shape_integral_task_bt);
            bt_intergral_task.setTextColor(Color.parseColor("#FFFFFF"));
          }else if(task.getFinish()==1){
            bt_intergral_task.setBackgroundResource(R.drawable.shape_integral_task_bt_01);
            bt_intergral_task.setTextColor(Color.parseColor("#999999"));
        } else  if(task.getFinish()==2){
            bt_intergral_task.setBackgroundResource(R.drawable.shape_integral_task_bt_01);
            bt_intergral_task.setTextColor(Color.parseColor("#999999"));
        }else  if(task.getFinish()==3){
            bt_intergral_task.setBackgroundResource(R.drawable.shape_integral_task_bt);
            bt_intergral_task.setTextColor(Color.parseColor("#FFFFFF"));
        }

        bt_intergral_task.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is reported on every tap, before the action checks below, whether or
                // not an action follows.
                HashMap<String, String> pageParam = new HashMap<>();
                pageParam.put("task-clickfinish",task.getTitle());
                EventReporter.reportEvent(mContext, EventReporter.EventNames.scoreTaskList,pageParam);
                // Action 8 runs only when both a URL and a helper exist, and it passes the URL on.
                // Action 5 opens MonthCheckActivity whatever the finish state. Any other action
                // runs only while finish is 0 and a helper is present, so taps in other states
                // just report the event.
                if(task.getActionId() == 8){
                    if (task.getUrl()!=null&&actionHandler != null){
                        actionHandler.performAction(activity,task.getActionId(),task.getUrl());
                    }
                }else if(task.getActionId() == 5){
                    MonthCheckActivity.start(activity);
                }else{
                    if(task.getFinish() == 0){
                        if (actionHandler != null) {
                            actionHandler.performAction(activity,task.getActionId());
                        }
                    }
                }
            }
        });
        Glide.with(activity)
                .load(task.getIcon())
                .into((ImageView)vh.getView(R.id.iv_intergral_task));
        vh.setText(R.id.tv_intergral_task_abstract,task.getSubTitle());
        vh.setText(R.id.bt_intergral_task,task.getActionName());

    }
}
