// Working replacement for the com.ypy.eventbus fork of EventBus 2.x (not served), handing on to the
// served de.greenrobot.event.EventBus 2.4.0: one default bus; subscribers' public onEvent,
// onEventMainThread, onEventBackgroundThread and onEventAsync methods get the posted events.
package com.ypy.eventbus;

public class EventBus extends de.greenrobot.event.EventBus {

    private static volatile EventBus defaultInstance;

    public static EventBus getDefault() {
        if (defaultInstance == null) {
            synchronized (EventBus.class) {
                if (defaultInstance == null) {
                    defaultInstance = new EventBus();
                }
            }
        }
        return defaultInstance;
    }
}
