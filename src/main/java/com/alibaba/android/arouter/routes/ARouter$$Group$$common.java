/*
 * Registers the single route of the common group: loadInto puts /common/web/default, mapped to
 * LocalWebActivity, into the caller's map, replacing any entry already held under that path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.pelmevo.usercenter.ui.web.LocalWebActivity;

import java.util.Map;

public class ARouter$$Group$$common implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/common/web/default", RouteMeta.build(RouteType.ACTIVITY, LocalWebActivity.class, "/common/web/default", "common", null, -1, -2147483648));
  }
}
