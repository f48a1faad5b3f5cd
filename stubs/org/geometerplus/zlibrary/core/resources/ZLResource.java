// Plain stand-in for the FBReader SDK (org.geometerplus, not served): named UI strings; the few the reader UI asks for, else the key.
package org.geometerplus.zlibrary.core.resources;

import java.util.HashMap;
import java.util.Map;

public class ZLResource {
    private static final Map<String, String> VALUES = new HashMap<>();

    static {
        VALUES.put("tocView/collapseTree", "Collapse tree");
        VALUES.put("tocView/expandTree", "Expand tree");
        VALUES.put("tocView/readText", "Read text");
    }

    private final String path;
    private final String name;

    private ZLResource(String path, String name) {
        this.path = path;
        this.name = name;
    }

    public static ZLResource resource(String key) {
        return new ZLResource(key, key);
    }

    public ZLResource getResource(String key) {
        return new ZLResource(path + "/" + key, key);
    }

    public String getValue() {
        String v = VALUES.get(path);
        return v == null ? name : v;
    }
}
