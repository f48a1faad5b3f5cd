/*
 * Forwards Aria download events to a DownLoadedFragment. setListener stores the fragment, and each
 * callback then looks up a key set for its event name in keyMapping. The handler is called only
 * for tasks whose key is in that set, or for every task when no set exists.
 */
package com.pelmevo.zgjkj.fragments.mydownload;

import com.arialyy.aria.core.task.DownloadTask;
import com.arialyy.aria.core.common.AbsNormalEntity;
import com.arialyy.aria.core.scheduler.AptNormalTaskListener;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class DownLoadedFragment$$DownloadListenerProxy extends
    AptNormalTaskListener<DownloadTask> {
  private DownLoadedFragment obj;

  /**
   * No code in this class adds entries, so each lookup returns null and every task is passed
   * through; setListener must run before any callback, since each one dereferences obj.
   */
  private Map<String, Set<String>> keyMapping = new HashMap<String, Set<String>>();

  @Override public void setListener(Object obj) {
    this.obj = (DownLoadedFragment) obj;
  }

  @Override public void onTaskComplete(DownloadTask task) {
    Set<String> keySet = keyMapping.get("taskComplete");
    if (keySet != null) {
      if (keySet.contains(task.getKey())) obj.handleTaskComplete(task);
    } else {obj.handleTaskComplete(task);}
  }

  @Override public void onTaskCancel(DownloadTask task) {
    Set<String> keySet = keyMapping.get("taskCancel");
    if (keySet != null) {
      if (keySet.contains(task.getKey())) obj.handleTaskCancel(task);
    } else {obj.handleTaskCancel(task);}
  }
}
