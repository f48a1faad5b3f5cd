/*
 * Sends one report event to the server. report copies the event's fields into a map under fixed
 * keys and passes the map to the service's sendLog call. It returns the result with the threading
 * set up by BaseApi. The single instance is built lazily with double-checked locking, and its
 * service proxy comes from the ApiClient singleton.
 */
package com.pelmevo.zgjkj.api;

import com.pelmevo.zgjkj.api.callback.ApiClient;
import com.pelmevo.zgjkj.api.callback.BaseApi;
import com.pelmevo.zgjkj.report.ReportData;
import com.pelmevo.zgjkj.report.ReportEvent;

import io.reactivex.Observable;

import java.util.HashMap;

public class ReportApi extends BaseApi {
    /**
     * Volatile, so the double-checked lock in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile ReportApi instance;
    private final ApiService api;

    private ReportApi() {
        api = ApiClient.getInstance().create(ApiService.class);
    }

    public static ReportApi getInstance() {
        if (instance == null) {
            synchronized (ReportApi.class) {
                if (instance == null) {
                    instance = new ReportApi();
                }
            }
        }
        return instance;
    }

    public Observable<ReportData> report(ReportEvent event) {
        // The keys are the request's parameter names. A getter that returns null is stored as a
        // null value, which HashMap allows.
        HashMap<String, Object> map = new HashMap<>();
        map.put("imei", event.getImei());
        map.put("memCard", event.getMemCard());
        map.put("plat", event.getPlat());
        map.put("showType", event.getShowType());
        map.put("showId", event.getShowId());
        map.put("oprType", event.getOprType());
        map.put("objType", event.getObjType());
        map.put("objId", event.getObjId());
        map.put("column_id", event.getColumnId());
        map.put("readRate", event.getReadRate());
        map.put("duration", event.getDuration());
        return applySchedulers(api.sendLog(map));
    }
}
