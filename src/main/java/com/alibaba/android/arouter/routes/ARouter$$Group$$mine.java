/*
 * Registers the single member-center activity route of the mine group into the route table passed
 * to loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.brisaren.mine.person.activity.member.MemberCenterActivity;

import java.util.Map;

public class ARouter$$Group$$mine implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Put replaces any entry with an equal key, so the mine prefix keeps this key apart from other
    // groups' keys.
    atlas.put("/mine/memberCenter", RouteMeta.build(RouteType.ACTIVITY, MemberCenterActivity.class, "/mine/membercenter", "mine", null, -1, Integer.MIN_VALUE));
  }
}
