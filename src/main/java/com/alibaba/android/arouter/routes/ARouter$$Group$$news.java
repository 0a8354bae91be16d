/*
 * Loads four news-group activity routes into the route table: an info detail page, a publish page
 * reached by the qaAnswer path, a Q&A detail page from another package, and a search page. Keys
 * keep their camel case, while the path inside each RouteMeta is the same string lowercased.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.brisaren.news.activity.NewsPublishActivity;
import com.brisaren.news.activity.detail.NewsDetailActivity;
import com.brisaren.news.activity.search.SearchActivity;
import com.brisaren.qa.detail.QaNewsDetailActivity;

import java.util.Map;

public class ARouter$$Group$$news implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/news/infoDetail", RouteMeta.build(RouteType.ACTIVITY, NewsDetailActivity.class, "/news/infodetail", "news", null, -1, Integer.MIN_VALUE));
    // The qaAnswer path opens NewsPublishActivity, so the key names the route rather than the
    // class.
    atlas.put("/news/qaAnswer", RouteMeta.build(RouteType.ACTIVITY, NewsPublishActivity.class, "/news/qaanswer", "news", null, -1, Integer.MIN_VALUE));
    atlas.put("/news/qaDetail", RouteMeta.build(RouteType.ACTIVITY, QaNewsDetailActivity.class, "/news/qadetail", "news", null, -1, Integer.MIN_VALUE));
    atlas.put("/news/search", RouteMeta.build(RouteType.ACTIVITY, SearchActivity.class, "/news/search", "news", null, -1, Integer.MIN_VALUE));
  }
}
