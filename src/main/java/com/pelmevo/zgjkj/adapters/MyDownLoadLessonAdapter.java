/*
 * Binds each cached course download to a list row: the play icon shows, other row extras are
 * hidden, the divider is dropped on the last row, and the lesson's title, duration and size come
 * from JSON stored on the download entity. convert hands every row to bindItem.
 */
package com.pelmevo.zgjkj.adapters;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.arialyy.aria.core.download.DownloadEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.college.CollegeCurriculumDetailsBean;
import com.pelmevo.zgjkj.utils.DateUtils;
import com.pelmevo.zgjkj.utils.GsonUtils;

import java.util.List;

/**
 * 课程缓存的list列表
 */
public class MyDownLoadLessonAdapter extends BaseQuickAdapter<DownloadEntity, BaseViewHolder> {
    private Activity activity;
    private List<DownloadEntity> downloadEntities;

    public MyDownLoadLessonAdapter(@NonNull Activity activity, @NonNull List<DownloadEntity> downloadEntities) {
        super(R.layout.college_down_choose_item, downloadEntities);
        this.activity = activity;
        this.downloadEntities = downloadEntities;

    }

    protected void bindItem(BaseViewHolder helper, DownloadEntity item) {
        // BaseViewHolder.setGone shows the view when passed true and sets it GONE when passed
        // false.
        helper.setGone(R.id.playImage, true);//播放按钮
        helper.setGone(R.id.content2, false);
        helper.setGone(R.id.cb_selected, false);//勾选按钮
        helper.setGone(R.id.download_state, false);//下载图片
        int currPos = helper.getLayoutPosition();
        // With five entries, only position 4 hides its divider line.
        if (currPos == downloadEntities.size()-1){
            helper.setGone(R.id.college_choose_down_item_line,false);
        }else {
            helper.setGone(R.id.college_choose_down_item_line,true);
        }
        // The entity's string field carries the catalog item as JSON, and it is parsed again on
        // every bind.
        CollegeCurriculumDetailsBean.DatasBean.CatalogBean mClassHour = GsonUtils.fromJson(item.getStr(), CollegeCurriculumDetailsBean.DatasBean.CatalogBean.class);
        helper.setText(R.id.title, mClassHour.getLessonName());//课程名
        String videoTime = "00:00";
        try {
            // Length is multiplied by 1000 before formatting, so 90 becomes 90000; a null or
            // non-numeric length throws NumberFormatException and leaves 00:00.
            videoTime = DateUtils.formatDuration(Long.valueOf(Long.parseLong(mClassHour.getLength()) * 1000));
        } catch (NumberFormatException e) {
        }
        String videoSize = "0M";
        try {
            // Any exception while reading the size text leaves the 0M default.
            videoSize = mClassHour.getVideoSizeText();
        } catch (Exception e) {
        }
        helper.setText(R.id.content, "时长"+videoTime + " · " + videoSize);

    }

    @Override
    protected void convert(BaseViewHolder helper, DownloadEntity item) {
        bindItem(helper, item);
    }
}
