/*
 * The event payload sent over the bus: an int code that tells subscribers which event it is, an
 * optional data object, and a map of named extras that is created on the first putExtra call.
 */
package com.pelmevo.zgjkj.utils.event;

import java.io.Serializable;
import java.util.HashMap;

public class EventMessage implements Serializable {
    private int code;
    private Object data;
    private HashMap extras;

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }

    public EventMessage(int code, Object data) {
        this.code = code;
        this.data = data;
    }

    public EventMessage(int code) {
        this.code = code;
    }

    public EventMessage() {
    }

    public void setCode(int code) {
        this.code = code;
    }

    /** A follow state carried as the extra "followed". */
    public void setFollowed(boolean followed) {
        // Stored boxed as a Boolean, so it is read back with getExtra("followed") into a Boolean.
        putExtra("followed", followed);
    }

    /**
     * Package-private, so public callers add extras through EventBuilder.put or setFollowed; a
     * repeated key replaces the earlier value.
     */
    EventMessage putExtra(String key, Object data) {
        if (extras == null) {
            extras = new HashMap();
        }
        extras.put(key, data);
        return this;
    }

    /**
     * Returns null when no extra was ever added or the key is absent; otherwise the value is cast
     * to whatever type the caller assigns it to.
     */
    public <T> T getExtra(String key) {
        if (this.extras != null) {
            try {
                return (T) this.extras.get(key);
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
        }

        return null;
    }
}
