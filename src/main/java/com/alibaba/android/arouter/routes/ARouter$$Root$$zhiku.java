/*
 * Points the router at the zhi_ku group: its single entry maps the group name zhi_ku to the group
 * class that loads that group's paths.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$zhiku implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("zhi_ku", ARouter$$Group$$zhi_ku.class);
  }
}
