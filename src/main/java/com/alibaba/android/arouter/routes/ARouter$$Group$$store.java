/*
 * Puts the store group's comment-detail and store-detail activity routes into the route table,
 * each key mapped to a RouteMeta built with the store group name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.brisaren.store.activity.comment.StoreCommentDetailActivity;
import com.brisaren.store.activity.store.StoreDetailActivity;

import java.util.Map;

public class ARouter$$Group$$store implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group argument, store, equals the first segment of the path, as in every entry of this
    // group.
    atlas.put("/store/commentDetail", RouteMeta.build(RouteType.ACTIVITY, StoreCommentDetailActivity.class, "/store/commentdetail", "store", null, -1, Integer.MIN_VALUE));
    atlas.put("/store/detail", RouteMeta.build(RouteType.ACTIVITY, StoreDetailActivity.class, "/store/detail", "store", null, -1, Integer.MIN_VALUE));
  }
}
