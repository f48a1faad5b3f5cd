/*
 * Holds a route name and a route URL, both strings, mapped to JSON keys through Gson annotations.
 */
package com.pelmevo.zgjkj.beans;

import com.google.gson.annotations.SerializedName;

/**
 * desc   : 更多tab item单个数据
 */
public class MoreRouteData {


    /**
     * routesName : ai61
     * routesUrl : 33
     */

    @SerializedName("routesName")
    private String routesName;
    @SerializedName("routesUrl")
    private String routesUrl;

    public String getRoutesName() {
        return routesName;
    }

    public void setRoutesName(String routesName) {
        this.routesName = routesName;
    }

    public String getRoutesUrl() {
        return routesUrl;
    }

    public void setRoutesUrl(String routesUrl) {
        this.routesUrl = routesUrl;
    }
}
