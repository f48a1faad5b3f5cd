/*
 * Forwards download-task completion and cancellation from the download scheduler to a
 * CollegeCurriculumActivity. For each event it looks up a key set under the event name in
 * keyMapping: when there is none, every task is forwarded; otherwise only tasks whose key is in
 * the set reach the activity.
 */
package com.pelmevo.zgjkj.activitys.college;

import com.arialyy.aria.core.task.DownloadTask;
import com.arialyy.aria.core.common.AbsNormalEntity;
import com.arialyy.aria.core.scheduler.AptNormalTaskListener;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 本文件由框架自动生成，请不要修改这里的代码，否则将导致任务状态和进度的监听失效
 */
public final class CollegeCurriculumActivity$$DownloadListenerProxy
    extends AptNormalTaskListener<DownloadTask> {
  private Map<String, Set<String>> keyMapping = new HashMap<>();

  private CollegeCurriculumActivity obj;

  /**
   * Must be called before any task callback, because both handlers call obj without a null check.
   */
  @Override public void setListener(Object obj) {
    this.obj = (CollegeCurriculumActivity) obj;
  }

  @Override public void onTaskComplete(DownloadTask task) {
    Set<String> keys = keyMapping.get("taskComplete");
    if (keys != null) {
      if (keys.contains(task.getKey())) {
        this.obj.onDownloadComplete(task);
      }
    } else {
      this.obj.onDownloadComplete(task);
    }
  }

  @Override public void onTaskCancel(DownloadTask task) {
    Set<String> keys = keyMapping.get("taskCancel");
    if (keys != null) {
      if (keys.contains(task.getKey())) {
        this.obj.onDownloadCancel(task);
      }
    } else {
      this.obj.onDownloadCancel(task);
    }
  }
}
