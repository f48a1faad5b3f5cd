package com.pelmevo.zgjkj.eventbusclick;

/** A points task (taskId) was finished and earned score points. */
public class IntegralTaskFinishEvent {
    private final int taskId;
    private final int score;

    public IntegralTaskFinishEvent(int taskId, int score) {
        this.taskId = taskId;
        this.score = score;
    }

    public int getTaskId() {
        return taskId;
    }

    public int getScore() {
        return score;
    }
}
