/*
 * Carries a string flag and an int cache, and neither can change after construction. Each
 * single-argument constructor leaves the other field at null or 0.
 */
package com.pelmevo.zgjkj.eventbusclick;

public class MusicAction {
    public int getCache() {
        return cache;
    }

    public MusicAction(String flag, int cache) {
        this.flag = flag;
        this.cache = cache;

    }


    public MusicAction(int cache) {
        this.cache = cache;

    }

    public MusicAction(String flag) {
        this.flag = flag;

    }

    private int cache;

    private String flag;
    public String getFlag() {
        return flag;
    }
}
