/*
 * Carries one boolean. TopNewsPresenter posts it with true before its follow request and with
 * false from that request's onPositionChanged callback.
 */
package com.pelmevo.zgjkj.eventbusclick;

public class ZiXunRefreshEvent {
    public ZiXunRefreshEvent(boolean refreshState) {
        this.refreshState = refreshState;
    }

    public boolean isRefreshState() {
        return refreshState;
    }

    public void setRefreshState(boolean refreshState) {
        this.refreshState = refreshState;
    }

    private boolean refreshState;
}
