/*
 * Shows study records grouped under a time label, and each group row holds its own nested list of
 * courses. StudyRecordAdapter keeps its own list of the groups. Each time a row is bound, it
 * builds a new CourseListAdapter over that group's courses and attaches it to the row's
 * ScrollViewWithListView. Tapping a course starts CollegeCurriculumActivity with that course's id
 * as the "courseId" extra. The inner course adapter uses the outer context and the shared
 * ImageLoader, so it can only exist inside an outer instance.
 */
package com.pelmevo.zgjkj.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.college.CollegeCurriculumActivity;
import com.pelmevo.zgjkj.beans.ClassificationBean;
import com.pelmevo.zgjkj.beans.college.StudyRecordBean;
import com.pelmevo.zgjkj.ui.ScrollViewWithListView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class StudyRecordAdapter extends BaseAdapter{
    private Context context;
    private List<StudyRecordBean.DatasBean> dataList;
    private  ImageLoader imageLoader;

    public StudyRecordAdapter(Context context,List<StudyRecordBean.DatasBean> datasBeanList){
        // The caller's list is copied into a new ArrayList, so adding to or removing from that
        // list later does not change what this adapter shows; the beans themselves are still
        // shared. The argument must not be null, because addAll reads it.
        dataList = new ArrayList<>();
        dataList.addAll(datasBeanList);
        this.context = context;
        imageLoader = ImageLoader.getInstance();
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    public StudyRecordBean.DatasBean getRecord(int position) {
        return dataList.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getRecord(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StudyRecordViewHolder holder = null;
        if (null == convertView) {
            // Child views are looked up once, when a row is inflated, and kept in the view's tag,
            // so recycled rows skip findViewById.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_study_record, null);
            holder = new StudyRecordViewHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
            holder.listView = (ScrollViewWithListView) convertView.findViewById(R.id.pull_refresh_list);
            convertView.setTag(holder);
        } else {
            holder = (StudyRecordViewHolder)convertView.getTag();
        }
        //设置item的值
        final StudyRecordBean.DatasBean record = getRecord(position);
        if (null != record) {
            holder.titleView.setText(record.getHTime());
        }
       // A new course adapter and click listener are created on every bind, so the nested list
       // always matches the group at this position, even when the row view is recycled.
       if(record.getListCourse() != null&&record.getListCourse().size()>0){
           final  CourseListAdapter adapter =   new CourseListAdapter(record.getListCourse());
           holder.listView.setAdapter(adapter);
           holder.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
               @Override
               public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    StudyRecordBean.DatasBean.ListCourseBean item =  adapter.getCourse(position);
                    if(item!=null){
                        Intent intent = new Intent(context, CollegeCurriculumActivity.class);
                        intent.putExtra("courseId",item.getCourseId());
                        CollegeCurriculumActivity.launchActivity(context, intent);
                    }

               }
           });
       } else {
           // Clearing both the adapter and the listener stops a recycled row from showing, or
           // opening, the courses of the group it displayed before.
           holder.listView.setAdapter(null);
           holder.listView.setOnItemClickListener(null);
       }
        return convertView;
    }

    class  StudyRecordViewHolder{
        TextView titleView;
        ScrollViewWithListView listView;
    }

    /**
     * Non-static inner class: it inflates with the outer context and loads covers with the outer
     * imageLoader. It keeps the list it is given without copying it.
     */
    private class CourseListAdapter extends ListBaseAdapter<ClassificationBean.DatasBean> {
       private   List<StudyRecordBean.DatasBean.ListCourseBean> courses;


       public CourseListAdapter(List<StudyRecordBean.DatasBean.ListCourseBean> courses) {
         this.courses = courses;
        }

        @Override
        public int getCount() {
            return courses.size();
        }

        public StudyRecordBean.DatasBean.ListCourseBean getCourse(int position) {
            return  courses.get(position);
        }

        @Override
        public Object getItem(int position) {
            return getCourse(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CourseItemViewHolder holder = null;
            if (null == convertView) {
                holder = new CourseItemViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_study_record_2, null);
                holder.coverImg = (ImageView) convertView.findViewById(R.id.iv_imageview);
                holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
                holder.numberView = (TextView) convertView.findViewById(R.id.tv_number);
                holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
                holder.historyView = (TextView) convertView.findViewById(R.id.tv_history);
                holder.bottomView = convertView.findViewById(R.id.buttom_view);
                convertView.setTag(holder);
            } else {
                holder = (CourseItemViewHolder)convertView.getTag();
            }
            //设置item的值
            StudyRecordBean.DatasBean.ListCourseBean record = getCourse(position);
            if (null != record) {
                imageLoader.displayImage(record.getImgurl(), holder.coverImg);
                holder.titleView.setText(record.getCourseName());
                // The view count and the lesson count are each shown as the number followed by a
                // fixed text suffix.
                holder.numberView.setText(record.getViewtimes()+"学院");
                holder.timeView.setText(record.getLesson()+"课时");
                holder.historyView.setText(record.getLessonStep());

                // The divider under a course is hidden only for the last course. With 3 courses,
                // positions 0 and 1 show it and position 2 hides it. Both branches set visibility,
                // so recycled item views always get the right state.
                if(getCount() -1 == position)
                    holder.bottomView.setVisibility(View.GONE);
                else
                    holder.bottomView.setVisibility(View.VISIBLE);

            }
            return convertView;
        }


        class CourseItemViewHolder {
            ImageView coverImg;
            TextView titleView;
            TextView numberView;
            TextView timeView;
            TextView historyView;
            View bottomView;
        }
    }
}
