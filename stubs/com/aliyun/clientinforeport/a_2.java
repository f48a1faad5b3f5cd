// Plain stand-in for the Aliyun client-info report SDK (com.aliyun.clientinforeport, not served), under the shrunk
// name the code calls: the play-statistics reporter. Nothing is sent; the values are kept.
package com.aliyun.clientinforeport;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class a_2 {
    /** Definition of the stream being played. */
    public enum a { custom, ud, ld, sd, hd, _2k, _4k, od }

    /** Kind of module reporting. */
    public enum d { saas_player, publisher, svideo }

    /** Kind of playback. */
    public enum e { vod, live }

    private final Map<String, String> values = new HashMap<>();
    private a definition;
    private d module;
    private e playType;

    public a_2(Context context) {
    }

    public void a(e type) { playType = type; }
    public void a(d m) { module = m; }
    public void a(a def) { definition = def; }
    public void a(String v) { values.put("a", v); }
    public void b(String v) { values.put("b", v); }
    public void c(String v) { values.put("c", v); }
    public void d(String v) { values.put("d", v); }
    public void f(String v) { values.put("f", v); }

    /** Marks the parameters complete; nothing is sent. */
    public void a() {
    }

    public a getDefinition() { return definition; }
    public d getModule() { return module; }
    public e getPlayType() { return playType; }
    public String get(String key) { return values.get(key); }
}
