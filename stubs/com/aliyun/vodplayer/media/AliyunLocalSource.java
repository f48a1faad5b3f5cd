// Plain stand-in for the old Aliyun VOD player SDK (com.aliyun.vodplayer.media, not served): the local/URL play source
// and its builder (setSource(url), build()).
package com.aliyun.vodplayer.media;

public class AliyunLocalSource extends MediaSource {
    private final String source;

    AliyunLocalSource(String source) {
        this.source = source;
    }

    public String getSource() {
        return source;
    }

    public static class AliyunLocalSourceBuilder {
        private String source;

        public void setSource(String source) {
            this.source = source;
        }

        public AliyunLocalSource build() {
            return new AliyunLocalSource(source);
        }
    }
}
