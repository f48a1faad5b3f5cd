// Plain stand-in for the old Aliyun VOD player SDK (com.aliyun.vodplayer.media, not served): under the shrunk name the code calls, the local/URL source
// (a) and its builder (a_2: a(url) sets the source, a() builds).
package com.aliyun.vodplayer.media;

public class a extends MediaSource {
    private final String source;

    a(String source) {
        this.source = source;
    }

    public String getSource() {
        return source;
    }

    public static class a_2 {
        private String source;

        public a_2 a(String source) {
            this.source = source;
            return this;
        }

        public a a() {
            return new a(source);
        }
    }
}
