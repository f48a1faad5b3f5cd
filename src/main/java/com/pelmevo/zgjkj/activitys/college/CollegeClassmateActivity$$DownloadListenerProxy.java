/*
 * Forwards Aria download-task completion and cancel callbacks to the CollegeClassmateActivity
 * handed to setListener, optionally filtered by task key per event name. setListener has to run
 * before any callback arrives, because both forwarding methods dereference obj.
 */
package com.pelmevo.zgjkj.activitys.college;

import com.arialyy.aria.core.task.DownloadTask;
import com.arialyy.aria.core.common.AbsNormalEntity;
import com.arialyy.aria.core.scheduler.AptNormalTaskListener;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class CollegeClassmateActivity$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
    private Map<String, Set<String>> keyMapping = new HashMap<>();

    private CollegeClassmateActivity obj;

    @Override
    public void onTaskComplete(DownloadTask task) {
        // Filter rule: with no set stored under "taskComplete", every task is forwarded. With a
        // set, only tasks whose key it contains are forwarded, so an empty set forwards none.
        // onTaskCancel applies the same rule under "taskCancel".
        Set<String> keys = keyMapping.get("taskComplete");
        if (keys != null) {
            if (keys.contains(task.getKey())) {
                obj.onDownloadComplete(task);
            }
        } else {
            obj.onDownloadComplete(task);
        }
    }

    @Override
    public void onTaskCancel(DownloadTask task) {
        Set<String> keys = keyMapping.get("taskCancel");
        if (keys != null) {
            if (keys.contains(task.getKey())) {
                obj.onDownloadCancel(task);
            }
        } else {
            obj.onDownloadCancel(task);
        }
    }

    @Override
    public void setListener(Object object) {
        obj = (CollegeClassmateActivity) object;
    }
}
