/*
 * Registers the core group's two routes, one activity and one fragment, into the router's atlas,
 * with no extras on either.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dravator.basic.core.activity.O2OClientActivity;
import com.dravator.basic.core.widget.TestFragment;

import java.util.Map;

/**
 * The group string "core" matches the first path segment and the class name's
 * suffix.
 */
public class ARouter$$Group$$core implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/core/activity/O2OClientActivity", RouteMeta.build(RouteType.ACTIVITY, O2OClientActivity.class, "/core/activity/o2oclientactivity", "core", null, -1, Integer.MIN_VALUE));
    // Unlike the activity route above, this path has no /fragment/ segment. The key keeps
    // TestFragment, while the path argument is lowercased.
    atlas.put("/core/TestFragment", RouteMeta.build(RouteType.FRAGMENT, TestFragment.class, "/core/testfragment", "core", null, -1, Integer.MIN_VALUE));
  }
}
