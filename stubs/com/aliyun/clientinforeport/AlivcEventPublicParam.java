// Plain stand-in for the Aliyun client-info report SDK (com.aliyun.clientinforeport, not served): the public
// parameters of the play statistics. Nothing is sent; the values are kept.
package com.aliyun.clientinforeport;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AlivcEventPublicParam {
    /** Definition of the stream being played. */
    public enum Definition { custom, ud, ld, sd, hd, _2k, _4k, od }

    /** UI reporting. */
    public enum Ui { }

    /** Kind of playback. */
    public enum VideoType { vod }

    private final Map<String, Object> values = new HashMap<>();

    public AlivcEventPublicParam(Context context) {
    }

    public void setVideoType(VideoType type) { values.put("videoType", type); }
    public void setUi(Ui ui) { values.put("ui", ui); }
    public void setDefinition(Definition definition) { values.put("definition", definition); }
    public void setModule(String v) { values.put("module", v); }
    public void setProduct(String v) { values.put("product", v); }
    public void setSubModule(String v) { values.put("subModule", v); }
    public void setLogStore(String v) { values.put("logStore", v); }
    public void setAppVersion(String v) { values.put("appVersion", v); }

    /** A new request id for the next play request. */
    public void refreshRequestId() {
        values.put("requestId", UUID.randomUUID().toString());
    }
}
