/*
 * Relays each Aria download event a DownLoadingFragment handles (pre, wait, task pre, start,
 * resume, stop, cancel, fail, complete and running) to its matching handle method. setListener
 * stores the target fragment and must be called before any callback, since every callback
 * dereferences it. Each callback fetches a key set for its event name from keyMapping and calls
 * the handler only when the task's key is in that set, or unconditionally when no set is present.
 */
package com.pelmevo.zgjkj.fragments.mydownload;

import com.arialyy.aria.core.task.DownloadTask;
import com.arialyy.aria.core.common.AbsNormalEntity;
import com.arialyy.aria.core.scheduler.AptNormalTaskListener;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class DownLoadingFragment$$DownloadListenerProxy extends
    AptNormalTaskListener<DownloadTask> {
  private DownLoadingFragment obj;

  /**
   * Keys are the event names the callbacks below look up, such as "onPre" or "taskStop"; no code
   * in this class fills the map, so every lookup yields null and all tasks pass through.
   */
  private Map<String, Set<String>> keyMapping = new HashMap<String, Set<String>>();

  @Override public void setListener(Object obj) {
    this.obj = (DownLoadingFragment) obj;
  }

  @Override public void onPre(DownloadTask task) {
    Set<String> keySet = keyMapping.get("onPre");
    if (keySet != null) {
      if (keySet.contains(task.getKey())) obj.handlePre(task);
    } else {obj.handlePre(task);}
  }

  @Override public void onWait(DownloadTask task) {
    Set<String> keySet = keyMapping.get("onWait");
    if (keySet != null) {
      if (keySet.contains(task.getKey())) obj.handleWait(task);
    } else {obj.handleWait(task);}
  }

  @Override public void onTaskPre(DownloadTask task) {
    Set<String> keySet = keyMapping.get("taskPre");
    if (keySet != null) {
      if (keySet.contains(task.getKey())) obj.handleTaskPre(task);
    } else {obj.handleTaskPre(task);}
  }

  @Override public void onTaskStart(DownloadTask task) {
    Set<String> keySet = keyMapping.get("taskStart");
    if (keySet != null) {
      if (keySet.contains(task.getKey())) obj.handleTaskStart(task);
    } else {obj.handleTaskStart(task);}
  }

  @Override public void onTaskResume(DownloadTask task) {
    Set<String> keySet = keyMapping.get("taskResume");
    if (keySet != null) {
      if (keySet.contains(task.getKey())) obj.handleTaskResume(task);
    } else {obj.handleTaskResume(task);}
  }

  @Override public void onTaskStop(DownloadTask task) {
    Set<String> keySet = keyMapping.get("taskStop");
    if (keySet != null) {
      if (keySet.contains(task.getKey())) obj.handleTaskStop(task);
    } else {obj.handleTaskStop(task);}
  }

  @Override public void onTaskCancel(DownloadTask task) {
    Set<String> keySet = keyMapping.get("taskCancel");
    if (keySet != null) {
      if (keySet.contains(task.getKey())) obj.handleTaskCancel(task);
    } else {obj.handleTaskCancel(task);}
  }

  /**
   * The only callback with a second argument: the failure exception is handed to handleTaskFail
   * unchanged.
   */
  @Override public void onTaskFail(DownloadTask task, Exception ex) {
    Set<String> keySet = keyMapping.get("taskFail");
    if (keySet != null) {
      if (keySet.contains(task.getKey())) obj.handleTaskFail(task, ex);
    } else {obj.handleTaskFail(task, ex);}
  }

  @Override public void onTaskComplete(DownloadTask task) {
    Set<String> keySet = keyMapping.get("taskComplete");
    if (keySet != null) {
      if (keySet.contains(task.getKey())) obj.handleTaskComplete(task);
    } else {obj.handleTaskComplete(task);}
  }

  /**
   * Unlike the other events, the fragment answers this one with replaceEntity alone and does not
   * call updateButtons.
   */
  @Override public void onTaskRunning(DownloadTask task) {
    Set<String> keySet = keyMapping.get("taskRunning");
    if (keySet != null) {
      if (keySet.contains(task.getKey())) obj.handleTaskRunning(task);
    } else {obj.handleTaskRunning(task);}
  }
}
