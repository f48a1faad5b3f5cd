/*
 * Carries an int message plus, depending on the constructor, a list position or an Activity.
 * Position reads -1 and activity reads null when their constructor was not used.
 */
package com.pelmevo.zgjkj.eventbusclick;

import android.app.Activity;

public class VideoFullPlay {

    private int mMsg;
    private int position = -1;

    public int getMsg() {
        return mMsg;
    }


    public VideoFullPlay(int msg) {
        mMsg = msg;
    }

    public VideoFullPlay(int msg, int position) {
        mMsg = msg;
        this.position = position;
    }

    public VideoFullPlay(int msg, Activity activity) {
        mMsg = msg;
        this.activity = activity;
    }

    public int getPosition() {
        return position;
    }

    private Activity activity;

    public Activity getActivity() {
        return activity;
    }
}
