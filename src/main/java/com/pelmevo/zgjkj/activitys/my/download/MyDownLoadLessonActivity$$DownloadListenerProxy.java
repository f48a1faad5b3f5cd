/*
 * Relays Aria's completion and cancellation callbacks for download tasks to the lesson activity
 * handed in through setListener. Each event can be narrowed to a set of task keys before it is
 * passed on.
 */
package com.pelmevo.zgjkj.activitys.my.download;

import com.arialyy.aria.core.task.DownloadTask;
import com.arialyy.aria.core.common.AbsNormalEntity;
import com.arialyy.aria.core.scheduler.AptNormalTaskListener;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/** Forwards Aria download events to the annotated methods of {@link MyDownLoadLessonActivity}. */
public final class MyDownLoadLessonActivity$$DownloadListenerProxy
    extends AptNormalTaskListener<DownloadTask> {
  private MyDownLoadLessonActivity obj;

  /**
   * Maps an event name to task keys. When an event has a set, only tasks whose key is in it are
   * forwarded; with no set, every task is forwarded.
   */
  private Map<String, Set<String>> keyMapping = new HashMap<>();



  @Override public void onTaskComplete(DownloadTask task) {
     Set<String> mapping = keyMapping.get("taskComplete");
      if(mapping != null) {
          if(mapping.contains(task.getKey())) {
              obj.onDownloadComplete(task);
          }
      } else {
            obj.onDownloadComplete(task);
      }
  }

  @Override public void onTaskCancel(DownloadTask task) {
     Set<String> mapping = keyMapping.get("taskCancel");
      if(mapping != null) {
          if(mapping.contains(task.getKey())) {
              obj.onDownloadCancel(task);
          }
      } else {
            obj.onDownloadCancel(task);
      }
  }

  // 将四大组件的实例设置到监听器中
  @Override public void setListener(Object obj) {
    // Must be called before any event arrives, since both callbacks dereference obj.
    this.obj = (MyDownLoadLessonActivity) obj;
  }
}
