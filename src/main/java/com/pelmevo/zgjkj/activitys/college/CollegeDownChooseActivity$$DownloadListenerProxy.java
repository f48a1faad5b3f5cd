/*
 * Forwards Aria download callbacks for waiting, pre-start, completion and cancellation to the
 * matching handler methods of a CollegeDownChooseActivity. setListener supplies that activity and
 * must run before any callback, or obj is null. Each callback looks up a key set by event name in
 * keyMapping. When no set exists it forwards every task; when a set exists it forwards only tasks
 * whose key is in it.
 */
package com.pelmevo.zgjkj.activitys.college;

import com.arialyy.aria.core.task.DownloadTask;
import com.arialyy.aria.core.common.AbsNormalEntity;
import com.arialyy.aria.core.scheduler.AptNormalTaskListener;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

final public class CollegeDownChooseActivity$$DownloadListenerProxy
        extends AptNormalTaskListener<DownloadTask> {
    private CollegeDownChooseActivity obj;

    @Override public void setListener(Object o) {
        obj = (CollegeDownChooseActivity) o;
    }

    /**
     * Keyed by the event names "wait", "pre", "taskComplete" and "taskCancel" used by the
     * callbacks below.
     */
    private Map<String, Set<String>> keyMapping = new HashMap<String, Set<String>>();

    @Override public void onWait(DownloadTask task) {
        Set<String> keys = keyMapping.get("wait");
        if (keys != null) {
            if (keys.contains(task.getKey()))
                obj.onWaitTask(task);
        } else {
            obj.onWaitTask(task);
        }
    }

    @Override public void onPre(DownloadTask task) {
        Set<String> keys = keyMapping.get("pre");
        if (keys != null) {
            if (keys.contains(task.getKey()))
                obj.onPreTask(task);
        } else {
            obj.onPreTask(task);
        }
    }

    @Override public void onTaskComplete(DownloadTask task) {
        Set<String> keys = keyMapping.get("taskComplete");
        if (keys != null) {
            if (keys.contains(task.getKey()))
                obj.onTaskCompleteTask(task);
        } else {
            obj.onTaskCompleteTask(task);
        }
    }

    @Override public void onTaskCancel(DownloadTask task) {
        Set<String> keys = keyMapping.get("taskCancel");
        if (keys != null) {
            if (keys.contains(task.getKey()))
                obj.onTaskCancelTask(task);
        } else {
            obj.onTaskCancelTask(task);
        }
    }
}
