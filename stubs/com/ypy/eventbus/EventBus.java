// Working replacement for the com.ypy.eventbus fork of EventBus 2.x (not served), handing on to the
// served de.greenrobot.event.EventBus 2.4.0: one default bus; subscribers' public onEvent,
// onEventMainThread, onEventBackgroundThread and onEventAsync methods get the posted events.
// a(), a(Object), b(Object), c(Object) and d(Object) are the short names the callers also use for
// getDefault, register, isRegistered, unregister and post.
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

    public static EventBus a() {
        return getDefault();
    }

    public void a(Object subscriber) {
        register(subscriber);
    }

    public boolean b(Object subscriber) {
        return isRegistered(subscriber);
    }

    public void c(Object subscriber) {
        unregister(subscriber);
    }

    public void d(Object event) {
        post(event);
    }
}
