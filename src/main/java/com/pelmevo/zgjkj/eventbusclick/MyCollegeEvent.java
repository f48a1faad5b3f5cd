package com.pelmevo.zgjkj.eventbusclick;

/**
 * Posted from the college placeholder's button; flag 101 (LoadingView.GO_TO_COLEEGE_MAIN) closes the
 * user's course list so the college's main page shows.
 */
public class MyCollegeEvent {

    private final int flag;

    public MyCollegeEvent(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }
}
