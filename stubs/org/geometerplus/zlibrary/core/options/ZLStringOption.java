// Plain stand-in for the FBReader SDK (org.geometerplus, not served): a text setting, kept in memory.
package org.geometerplus.zlibrary.core.options;

public class ZLStringOption {
    private String value;

    public ZLStringOption(String defaultValue) {
        value = defaultValue;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
