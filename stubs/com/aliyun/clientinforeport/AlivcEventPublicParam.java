// Plain stand-in for the Aliyun client-info report SDK (com.aliyun.clientinforeport, not served): the play-statistics
// reporter's common parameters. Nothing is sent; the values are kept.
package com.aliyun.clientinforeport;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AlivcEventPublicParam {
    /** Definition of the stream being played. */
    public enum Definition { custom, ud, ld, sd, hd, _2k, _4k, od }

    /** Kind of playback. */
    public enum VideoType { vod, live }

    /** Which player UI reports. */
    public enum Ui { saas_player, player_demo }

    private final Map<String, String> values = new HashMap<>();
    private Definition definition;
    private VideoType videoType;
    private Ui ui;
    private String requestId;

    public AlivcEventPublicParam(Context context) {
    }

    public void setModule(String v) { values.put("module", v); }
    public void setSubModule(String v) { values.put("subModule", v); }
    public void setProduct(String v) { values.put("product", v); }
    public void setLogStore(String v) { values.put("logStore", v); }
    public void setAppVersion(String v) { values.put("appVersion", v); }
    public void setVideoType(VideoType type) { videoType = type; }
    public void setUi(Ui u) { ui = u; }
    public void setDefinition(Definition def) { definition = def; }

    /** A new id for the next play session's reports. */
    public void refreshRequestId() { requestId = UUID.randomUUID().toString(); }

    public Definition getDefinition() { return definition; }
    public VideoType getVideoType() { return videoType; }
    public Ui getUi() { return ui; }
    public String getRequestId() { return requestId; }
    public String get(String key) { return values.get(key); }
}
