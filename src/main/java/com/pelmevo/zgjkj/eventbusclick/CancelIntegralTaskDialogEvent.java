/*
 * Carries an int task id and an optional payload of caller-chosen type T. The one-argument
 * constructor leaves the payload null, and both values can be changed later through the setters.
 */
package com.pelmevo.zgjkj.eventbusclick;

public class CancelIntegralTaskDialogEvent<T> {

    private int taskId;
    private T extraObject;
    public CancelIntegralTaskDialogEvent(int taskId) {
        this.taskId = taskId;
    }

    public CancelIntegralTaskDialogEvent(int taskId, T extraObject) {
        this.taskId = taskId;
        this.extraObject = extraObject;
    }


    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public T getExtraObject() {
        return extraObject;
    }

    public void setExtraObject(T extraObject) {
        this.extraObject = extraObject;
    }
}
