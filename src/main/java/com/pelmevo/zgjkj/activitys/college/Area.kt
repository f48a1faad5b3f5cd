package com.pelmevo.zgjkj.activitys.college

/**
 * The provinces and their cities offered by the live sign-in form (read from the app's
 * china_citys.json asset).
 */
class Area {
    var items: List<AreaItem>? = null

    class AreaItem {
        var name: String? = null
        var children: List<AreaItem>? = null
    }
}
