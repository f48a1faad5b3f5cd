/*
 * Fills a route table for the app group: loadInto maps each path under /app to a RouteMeta that
 * names the activity class the path opens. The caller supplies the map, and every entry goes into
 * it. The class holds no fields, so calling loadInto again only rewrites the same eleven keys with
 * equal values.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.pelmevo.zgjkj.activitys.Main;
import com.pelmevo.zgjkj.activitys.StartActivity;
import com.pelmevo.zgjkj.activitys.WelcomeActivity;
import com.pelmevo.zgjkj.activitys.ColumnActivity;
import com.pelmevo.zgjkj.my.scan.ScanQrActivity;
import com.pelmevo.zgjkj.my.scan.WebLoginConfirmActivity;
import com.pelmevo.zgjkj.my.settings.AboutActivity;
import com.pelmevo.zgjkj.my.settings.DeveloperActivity;
import com.pelmevo.zgjkj.my.settings.PersonaliseSettingActivity;
import com.pelmevo.zgjkj.my.settings.SettingsActivity;
import com.pelmevo.zgjkj.my.settings.WebActivity;

import java.util.Map;

public class ARouter$$Group$$app implements IRouteGroup {
  /**
   * Each put uses the path both as the map key and as the RouteMeta path, with app as the group.
   * Any entry already in atlas under one of these paths is replaced.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Every entry passes the same three trailing arguments: null, -1 and Integer.MIN_VALUE
    // (-2147483648). Routes therefore differ only in their path and target class.
    atlas.put("/app/column", RouteMeta.build(RouteType.ACTIVITY, ColumnActivity.class, "/app/column", "app", null, -1, -2147483648));
    atlas.put("/app/home", RouteMeta.build(RouteType.ACTIVITY, Main.class, "/app/home", "app", null, -1, -2147483648));
    // This path opens WebActivity, so here the target class does not follow from the path name.
    atlas.put("/app/my/default_start", RouteMeta.build(RouteType.ACTIVITY, WebActivity.class, "/app/my/default_start", "app", null, -1, -2147483648));
    atlas.put("/app/my/settings_about", RouteMeta.build(RouteType.ACTIVITY, AboutActivity.class, "/app/my/settings_about", "app", null, -1, -2147483648));
    atlas.put("/app/settings", RouteMeta.build(RouteType.ACTIVITY, SettingsActivity.class, "/app/settings", "app", null, -1, -2147483648));
    atlas.put("/app/settings_personalise", RouteMeta.build(RouteType.ACTIVITY, PersonaliseSettingActivity.class, "/app/settings_personalise", "app", null, -1, -2147483648));
    atlas.put("/app/start", RouteMeta.build(RouteType.ACTIVITY, StartActivity.class, "/app/start", "app", null, -1, -2147483648));
    atlas.put("/app/user_developer", RouteMeta.build(RouteType.ACTIVITY, DeveloperActivity.class, "/app/user_developer", "app", null, -1, -2147483648));
    atlas.put("/app/user_scan", RouteMeta.build(RouteType.ACTIVITY, ScanQrActivity.class, "/app/user_scan", "app", null, -1, -2147483648));
    atlas.put("/app/web_login", RouteMeta.build(RouteType.ACTIVITY, WebLoginConfirmActivity.class, "/app/web_login", "app", null, -1, -2147483648));
    atlas.put("/app/welcome", RouteMeta.build(RouteType.ACTIVITY, WelcomeActivity.class, "/app/welcome", "app", null, -1, -2147483648));
  }
}
