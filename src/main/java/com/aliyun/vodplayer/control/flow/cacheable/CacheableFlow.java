package com.aliyun.vodplayer.control.flow.cacheable;

import android.text.TextUtils;

import com.aliyun.vodplayer.control.QualitySelector;
import com.aliyun.vodplayer.control.flow.BaseFlow;
import com.aliyun.vodplayer.control.vod.playinfo.model.PlayInfo;
import com.aliyun.vodplayer.control.vod.playinfo.model.PlayInfoList;
import com.aliyun.vodplayer.media.AliyunLocalSource;

/** A URL or local-file source: one unencrypted stream at the original definition, ready at once. */
public class CacheableFlow extends BaseFlow {
    private final String url;

    public CacheableFlow(AliyunLocalSource source) {
        super(source);
        this.url = source.getSource();
    }

    @Override
    public boolean isLocal() {
        return url != null && (url.startsWith("/") || url.startsWith("file://"));
    }

    @Override
    public void start() {
        if (TextUtils.isEmpty(url)) {
            fail(4003, "no play url", "");
            return;
        }
        PlayInfo playInfo = new PlayInfo();
        playInfo.setPlayUrl(url);
        playInfo.setDefinition("OD");
        String path = url.indexOf('?') >= 0 ? url.substring(0, url.indexOf('?')) : url;
        int dot = path.lastIndexOf('.');
        String format = dot > path.lastIndexOf('/') ? path.substring(dot + 1) : "mp4";
        int query = format.indexOf('?');
        playInfo.setFormat(query >= 0 ? format.substring(0, query) : format);
        PlayInfoList list = new PlayInfoList();
        list.add(playInfo);
        qualitySelector = new QualitySelector(list, null);
        ready("");
    }
}
