/*
 * Holds a single media source reference that callers set and read, with no checks.
 */
package com.aliyun.vodplayer.control;

import com.aliyun.vodplayer.media.MediaSource;

public class SourceHolder {
    private MediaSource source;

    public MediaSource getSource() {
        return source;
    }

    public void setSource(MediaSource source) {
        this.source = source;
    }
}
