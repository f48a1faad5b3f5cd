/*
 * Lists downloaded courses, one row per course with its name, lesson counts and a cover image,
 * with a divider between rows.
 */
package com.pelmevo.zgjkj.adapters;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.DownLoadCoursebean;

import java.util.List;

public class DownLoadedFragmentAdapter extends BaseQuickAdapter<DownLoadCoursebean,BaseViewHolder> {
    private Activity activity;
    /**
     * Kept so the last row can be found; it is the same list the base adapter shows.
     */
    private List<DownLoadCoursebean> downloads;

    @Override
    protected void convert(BaseViewHolder helper, DownLoadCoursebean item) {
        bindItem(helper,item);
    }

    public DownLoadedFragmentAdapter(@NonNull Activity activity,@NonNull List<DownLoadCoursebean> downloads) {
        super(R.layout.downloaded_fragment_item,downloads);
        this.activity = activity;
        this.downloads = downloads;
    }

    protected void bindItem(BaseViewHolder holder,DownLoadCoursebean bean){
        //需要隐藏视图
        if (holder.getLayoutPosition() == downloads.size()-1) {
             holder.setGone(R.id.downloaded_item_line,false);
        }else{
            holder.setGone(R.id.downloaded_item_line, true);
        }
        //设置内容
        holder.setText(com.hys.utils.R.id.title,bean.getCourseName());
        //xx课时  ·已下载xx课时
        holder.setText(R.id.content,bean.getLessonTextSum() + " · " + "已下载"+bean.getLessonHaveDown() + "课时");
        // The cover loads with the activity as Glide's context, so the request follows that
        // activity's lifecycle.
        Glide.with(activity)
                .load(bean.getImgurl())
                .into((ImageView) holder.getView(R.id.image));
    }
}
