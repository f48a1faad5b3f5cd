/*
 * Carries one int position, fixed at construction.
 */
package com.pelmevo.zgjkj.eventbusclick;

public class VideoListPlayTop {


    private int position;

    public VideoListPlayTop(int position) {

        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
