package com.pelmevo.zgjkj.utils.event;

public class EventBusHelper {

    public static void register(Object subscriber) {
        getEventBus().a(subscriber);
    }

    public static void unregister(Object subscriber) {
        getEventBus().c(subscriber);
    }

    /**
     * Wraps the code and data in a new EventMessage for each call.
     */
    public static void postEvent(int code, Object data) {
        getEventBus().d(new EventMessage(code, data));
    }

    public static void postCode(int code) {
        // The message's data is null. Use newBuilder when named extras are needed.
        postEvent(code, null);
    }

    public static EventBuilder newBuilder(int code) {
        return new EventBuilder(code);
    }

    static com.ypy.eventbus.c getEventBus() {
        return com.ypy.eventbus.c.a();
    }
}
