package com.pelmevo.zgjkj.beans;

/** Body of the classmate-circle watch-time report: where in the lesson the viewer is and the video's length (seconds). */
public class PushTXQJLData {
    private int classId;
    private int courseId;
    private int lessonId;
    private int viewTime;
    private int videoTime;

    public PushTXQJLData(int classId, int courseId, int lessonId, int viewTime, int videoTime) {
        this.classId = classId;
        this.courseId = courseId;
        this.lessonId = lessonId;
        this.viewTime = viewTime;
        this.videoTime = videoTime;
    }
}
