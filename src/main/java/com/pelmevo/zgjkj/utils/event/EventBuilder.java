/*
 * Collects a code and named extras into one EventMessage and posts it on the default EventBus;
 * each put adds to the same message, so a second post sends the same object again.
 */
package com.pelmevo.zgjkj.utils.event;

public class EventBuilder {
    private final EventMessage message;

    public EventBuilder(int code) {
        message = new EventMessage(code);
    }

    public EventBuilder put(String name, Object value) {
        message.putExtra(name, value);
        return this;
    }

    public void post() {
        EventBusHelper.getEventBus().post(message);
    }
}
