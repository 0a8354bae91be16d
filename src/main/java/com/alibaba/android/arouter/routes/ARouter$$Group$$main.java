/*
 * Adds the main group's home and splash activity routes to a shared route table, one RouteMeta per
 * path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.brisaren.bc.home.HomeActivity;
import com.brisaren.bc.splash.SplashActivity;

import java.util.Map;

public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Both entries pass no parameter types (null), priority -1 and extra Integer.MIN_VALUE; the
    // key is mixed case and the stored path is lowercase.
    atlas.put("/main/homePage", RouteMeta.build(RouteType.ACTIVITY, HomeActivity.class, "/main/homepage", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/splash", RouteMeta.build(RouteType.ACTIVITY, SplashActivity.class, "/main/splash", "main", null, -1, Integer.MIN_VALUE));
  }
}
