/*
 * Fills a route table for the biz group, mapping each path string to a RouteMeta that names the
 * activity class to open.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.brisaren.bizbase.biz.login.yzm.YzmLoginActivity;
import com.brisaren.bizbase.biz.user.detail.UserInfoDetailActivity;

import java.util.Map;

public class ARouter$$Group$$biz implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/biz/login", RouteMeta.build(RouteType.ACTIVITY, YzmLoginActivity.class, "/biz/login", "biz", null, -1, Integer.MIN_VALUE));
    atlas.put("/biz/userInfo", RouteMeta.build(RouteType.ACTIVITY, UserInfoDetailActivity.class, "/biz/userinfo", "biz", null, -1, Integer.MIN_VALUE));
  }
}
