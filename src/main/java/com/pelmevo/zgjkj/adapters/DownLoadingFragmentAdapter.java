/*
 * Shows download tasks in a list, one row per DownloadEntity, and keeps a map from each task's
 * file path to its row so incoming events can find that row. Full rows are drawn by convert and
 * bindEntity. replaceEntity passes the entity as a payload, so only the progress text is redrawn,
 * through onBindViewHolder and updateProgress. updateEntity replaces a row in place, or drops it
 * when the task reaches state 7 or 1. removeEntity rebuilds the whole path map because later rows
 * shift, and resumeTask and stopTask hand the task to the Aria download engine.
 */
package com.pelmevo.zgjkj.adapters;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.college.CollegeCurriculumDetailsBean;
import com.pelmevo.zgjkj.utils.DateUtils;
import com.pelmevo.zgjkj.utils.GsonUtils;
import com.pelmevo.zgjkj.utils.download.VideoDownloader;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class DownLoadingFragmentAdapter extends BaseQuickAdapter {
    private List<DownloadEntity> entities;  //下载任务列表
    /**
     * Each value must be the entity's index in the list; lookups treat an index at or past the
     * data size as absent.
     */
    private Map<String, Integer> pathPositions = new ConcurrentHashMap<>(); //下载路径 -> 列表位置
    private Activity activity;

    /**
     * Seeds the map with each entity's index in the initial list; a repeated path keeps the later
     * index.
     */
    public DownLoadingFragmentAdapter(@NonNull Activity activity, @NonNull List<DownloadEntity> entities) {
        super(R.layout.college_down_choose_item, entities);
        this.activity = activity;
        this.entities = entities;
        int pos = 0;
        for (DownloadEntity entity : entities) {
            pathPositions.put(entity.getFilePath(), pos);
            pos++;
        }
    }

    /**
     * Adds each entity in turn, so a path already listed is skipped and each addition triggers its
     * own full refresh.
     */
    public void addEntities(List<DownloadEntity> list) {
        for (DownloadEntity entity : list) {
            addEntity(entity);
        }
    }

    public void addEntity(DownloadEntity entity) {      //添加一个任务
        int p = indexOfPath(entity.getFilePath());      //查找该路径已保存的位置
        if (p == -1 || p >= mData.size()) {     //列表中还没有该任务
            entities.add(entity);
            // The new path gets the map's current size as its index, which equals the appended
            // position only while map and list hold the same number of entries.
            pathPositions.put(entity.getFilePath(), pathPositions.size());
            notifyDataSetChanged();
        }
    }

    public DownloadEntity removeEntity(DownloadEntity entity) {     //移除一个任务
        int p = indexOfPath(entity.getFilePath());
        // Returns null when the path is unknown or its stored index lies past the data.
        if (p == -1 || p >= mData.size()) return null;
        DownloadEntity remove = entities.remove(p);
        // Removing shifts every later row up by one, so the map is rebuilt from the current data
        // rather than patched; removing B from A, B, C leaves A→0 and C→1.
        pathPositions.clear();
        int pos = 0;
        for (Object i : mData) {
            pathPositions.put(((DownloadEntity) i).getFilePath(), pos);
            pos++;
        }
        notifyDataSetChanged();
        return remove;
    }

    public void deleteFileAt(int position) {
        DownloadEntity downloadEntity = entities.get(position);
        // The row is removed first, and the entity it returns supplies the file name handed to
        // VideoDownloader to cancel the download.
        VideoDownloader.cancelDownload(removeEntity(downloadEntity).getFileName());
        notifyDataSetChanged();
    }

    /*更新进度*/
    public void updateProgress(BaseViewHolder holder, int position, List<Object> payloads) {
        // The base adapter runs its normal bind first; only when a payload is present is the
        // progress text then overwritten from the entity in payloads.get(0).
        super.onBindViewHolder(holder, position, payloads);
        if (payloads == null || payloads.isEmpty()) return;
        DownloadEntity entity = (DownloadEntity) payloads.get(0);
        long size;
        long currentProgress;
        size = entity.getFileSize();             //获取文件大小
        currentProgress = entity.getCurrentProgress();          //当前下载进度
        // Multiplying before dividing keeps integer precision: 250 of 1000 bytes gives 25000 /
        // 1000 = 25, and a zero size yields 0 instead of dividing by zero.
        int p = size == 0 ? 0 : (int) (currentProgress * 100 / size);           //下载百分比
        if (TextUtils.isEmpty(entity.getConvertSpeed())) {       //获取下载速度是否为空
            holder.setText(R.id.content2, Html.fromHtml("&nbsp;·&nbsp;<font color='#0C95FF'>" + p + "%</font>"));
        } else {
            holder.setText(R.id.content2, Html.fromHtml("&nbsp;·&nbsp;<font color='#0C95FF'>" + p + "%</font>&nbsp;·&nbsp;" + entity.getConvertSpeed()));
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        bindEntity(holder, (DownloadEntity) item);
    }

    protected void bindEntity(BaseViewHolder holder, DownloadEntity entity) {      //绑定条目数据
        // Hides the play image, checkbox and state view and shows the status text; every bind sets
        // all four, so a recycled holder starts from the same visibility.
        holder.setGone(R.id.playImage, false);
        holder.setGone(R.id.content2, true);
        holder.setGone(R.id.cb_selected, false);
        holder.setGone(R.id.download_state, false);

        if (holder.getLayoutPosition() == entities.size() - 1) {     //最后一项隐藏分割线
            holder.setGone(R.id.college_choose_down_item_line, false);
        } else {
            holder.setGone(R.id.college_choose_down_item_line, true);
        }
        // The course info is stored as JSON in the entity's str field and is parsed again on each
        // bind.
        CollegeCurriculumDetailsBean.DatasBean.CatalogBean catalogBean = GsonUtils.fromJson(entity.getStr(), CollegeCurriculumDetailsBean.DatasBean.CatalogBean.class);  //解析任务中保存的课程信息
        holder.setText(com.hys.utils.R.id.title, catalogBean.getLessonName());      //设置标题
        /*获取时长*/
        String timeStr = "00:00";
        try {
            // A length of "90" seconds becomes 90000 ms before formatting; a non-numeric length
            // keeps the "00:00" default.
            timeStr = DateUtils.formatDuration(Long.parseLong(catalogBean.getLength()) * 1000);     //秒转为毫秒后格式化
        } catch (NumberFormatException e) {

        }
        // Falls back to "0M" if the size getter throws.
        String sizeStr = "0M";
        try {
            sizeStr = catalogBean.getVideoSizeText();           //获取视频大小
        } catch (Exception e) {

        }
        holder.setText(R.id.content, "时长" + timeStr + " · " + sizeStr);           //时长 · 视频大小

        // States -1, 0 and 2 show paused, 1 finished, and 3, 5 and 6 waiting. Only 4 shows
        // percentage and speed, computed the same way as in updateProgress. Any other state leaves
        // the status text from an earlier bind of this holder.
        switch (entity.getState()) {    //根据下载状态显示
            case -1:
            case 0:
            case 2:
                holder.setText(R.id.content2, " · 已暂停");
                break;
            case 1:
                holder.setText(R.id.content2, " · 已完成");
                break;
            case 3:
            case 5:
            case 6:
                holder.setText(R.id.content2, " · 等待中");
                break;
            case 4:
                long size;
                long currentProgress;
                size = entity.getFileSize();        //获取大小
                currentProgress = entity.getCurrentProgress();      //当前进度
                int p = size == 0 ? 0 : (int) (currentProgress * 100 / size);      //下载百分比
                if (TextUtils.isEmpty(entity.getConvertSpeed())) {   //判断获取下载速度是否为空
                    holder.setText(R.id.content2, Html.fromHtml("&nbsp;·&nbsp;<font color='#0C95FF'>" + p + "%</font>"));
                } else {
                    holder.setText(R.id.content2, Html.fromHtml("&nbsp;·&nbsp;<font color='#0C95FF'>" + p + "%</font>&nbsp;·&nbsp;" + entity.getConvertSpeed())); //进度后附加下载速度
                }
                break;
        }
    }

    /**
     * A task in state 7 or 1 is dropped from the list. Any other state replaces the row in place
     * and rebinds that item fully, with no payload; an unknown path is ignored.
     */
    public synchronized void updateEntity(DownloadEntity downloadEntity) {
        if (downloadEntity.getState() == 7 || downloadEntity.getState() == 1) {
            removeEntity(downloadEntity);//状态为7或已完成时移除该条目
            notifyDataSetChanged();
        } else {
            int p = indexOfPath(downloadEntity.getFilePath());
            if (p == -1 || p >= mData.size()) return;
            entities.set(p, downloadEntity);
            notifyItemChanged(p);
        }
    }

    /**
     * Replaces the row and passes the entity as payload, so the rebind only refreshes the progress
     * text through updateProgress; an unknown path is ignored.
     */
    public synchronized void replaceEntity(DownloadEntity entity) {
        int p = indexOfPath(entity.getFilePath());
        if (p == -1 || p >= mData.size()) return;
        mData.set(p, entity);
        notifyItemChanged(p, entity);
    }


    /**
     * Scans the map's keys one by one and returns the stored index for an exact path match, or -1
     * when none matches.
     */
    private synchronized int indexOfPath(final String path) {
        Set<String> integers = pathPositions.keySet();
        for (String integer : integers) {
            if (integer.equals(path)) {
                return pathPositions.get(integer);
            }
        }
        return -1;
    }

    /*带 payload 的刷新交给 updateProgress 处理*/
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // Every bind through this overload goes to updateProgress, whether or not it carries a
        // payload, and updateProgress runs the base bind first.
        updateProgress((BaseViewHolder) holder, position, payloads);
    }

    /**
     * Tasks are addressed by the entity's task id, not the download path.
     */
    public void resumeTask(DownloadEntity entity) {
        Aria.download(this)
                .load(entity.getId())
                .resume();
    }

    /**
     * Like resumeTask, this looks the task up by entity id, and then stops it.
     */
    public void stopTask(DownloadEntity entity) {
        Aria.download(this)
                .load(entity.getId())
                .stop();
    }
}
