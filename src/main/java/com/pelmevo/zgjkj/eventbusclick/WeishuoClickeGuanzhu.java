/*
 * Pairs a memcard string with an int followStatus; both are fixed at construction and read only
 * through getters.
 */
package com.pelmevo.zgjkj.eventbusclick;

public class WeishuoClickeGuanzhu {

    private String memcard;

    public WeishuoClickeGuanzhu(String memcard, int followStatus) {
        this.memcard = memcard;
        this.followStatus = followStatus;
    }

    public String getMemcard() {
        return memcard;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    private int followStatus;
}
