/*
 * A static entry point to the process-wide default EventBus. It handles subscriber registration,
 * posts EventMessage objects carrying a code and optional data, and hands out builders for
 * messages with named extras.
 */
package com.pelmevo.zgjkj.utils.event;

public class EventBusHelper {

    public static void register(Object subscriber) {
        getEventBus().register(subscriber);
    }

    public static void unregister(Object subscriber) {
        getEventBus().unregister(subscriber);
    }

    public static void postEvent(int code, Object data) {
        getEventBus().post(new EventMessage(code, data));
    }

    public static void postCode(int code) {
        // The posted message carries the code and null data.
        postEvent(code, null);
    }

    public static EventBuilder newBuilder(int code) {
        return new EventBuilder(code);
    }

    /**
     * Package-private so that EventBuilder in this package posts on the same bus.
     */
    static com.ypy.eventbus.EventBus getEventBus() {
        return com.ypy.eventbus.EventBus.getDefault();
    }
}
