package com.pelmevo.zgjkj.report;

import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.UserSession;

/**
 * One statistics event for ReportSender: what was shown (showType, showId) and, for an action on
 * it, the action (oprType: click, read, audioplay ...) and the object (objType, objId). The device
 * id and the signed-in member card are taken when the event is made; extra carries the reading
 * time in seconds.
 */
public class ReportEvent {
    private final String imei;
    private final String memCard;
    private final String plat = "android";
    private final String showType;
    private final String showId;
    private final String oprType;
    private final String objType;
    private final String objId;
    private String columnId;
    private String readRate;
    private String duration;

    public ReportEvent(String showType, String showId) {
        this(showType, showId, null, null, null);
    }

    public ReportEvent(String showType, String showId, String oprType, String objType, String objId) {
        this.showType = showType;
        this.showId = showId;
        this.oprType = oprType;
        this.objType = objType;
        this.objId = objId;
        this.imei = DeviceInfo.getInstance(ApplicationData.app).getDeviceId();
        this.memCard = UserSession.getInstance().getMemcard();
    }

    /** The reading time in seconds. */
    public void setExtra(String extra) {
        this.duration = extra;
    }

    public String getImei() {
        return imei;
    }

    public String getMemCard() {
        return memCard;
    }

    public String getPlat() {
        return plat;
    }

    public String getShowType() {
        return showType;
    }

    public String getShowId() {
        return showId;
    }

    public String getOprType() {
        return oprType;
    }

    public String getObjType() {
        return objType;
    }

    public String getObjId() {
        return objId;
    }

    public String getColumnId() {
        return columnId;
    }

    public String getReadRate() {
        return readRate;
    }

    public String getDuration() {
        return duration;
    }
}
