/*
 * Pairs a MsgInfo with an int position; both are fixed at construction and exposed only through
 * getters.
 */
package com.pelmevo.zgjkj.eventbusclick;

import com.pelmevo.zgjkj.beans.MsgInfo;

public class SixinDelete {

    private int position;
    private MsgInfo info;

    public SixinDelete(MsgInfo info, int position) {
        this.info = info;
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public MsgInfo getInfo() {
        return info;
    }

}
