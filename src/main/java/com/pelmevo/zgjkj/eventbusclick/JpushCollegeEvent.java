/*
 * Carries a flag with either a course id or a MsgInfo, depending on the constructor used; the
 * value that was not supplied stays 0 or null.
 */
package com.pelmevo.zgjkj.eventbusclick;

import com.pelmevo.zgjkj.beans.MsgInfo;

public class JpushCollegeEvent {

    public JpushCollegeEvent(int courseId, int flag) {

        this.courseId = courseId;
        this.flag = flag;
    }

    private int flag = -1;
    private int courseId;


    /**
     * Null when the event is built from the course-id constructor.
     */
    private MsgInfo msgInfo;

    public int getCourseId() {
        return courseId;
    }

    public JpushCollegeEvent(MsgInfo msgInfo, int flag) {


        this.msgInfo = msgInfo;
        this.flag = flag;

    }


    public int getFlag() {
        return flag;
    }

    public MsgInfo getMsgInfo() {
        return msgInfo;
    }
}
