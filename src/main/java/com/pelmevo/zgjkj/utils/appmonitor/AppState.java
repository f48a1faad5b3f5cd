/*
 * Holds one process-wide status integer in a lazily created singleton, starting at -1.
 */
package com.pelmevo.zgjkj.utils.appmonitor;

public class AppState {

    private static class Holder{
        private static final AppState INSTANCE=new AppState();
    }

    public static AppState getInstance(){
        return Holder.INSTANCE;
    }

    public volatile int status =-1;

}
