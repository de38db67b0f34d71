/*
 * Registers the single route of the "new" group. loadInto puts "/new/PartyFragment" into the
 * caller's map as a FRAGMENT route for PartyFragment, with no typed extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dravator.basic.news.fragment.PartyFragment;

import java.util.Map;

public class ARouter$$Group$$new implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/new/PartyFragment", RouteMeta.build(RouteType.FRAGMENT, PartyFragment.class, "/new/partyfragment", "new", null, -1, -2147483648));
  }
}
