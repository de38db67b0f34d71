package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import net.dravator.priralor.ui.activity.PriraLorMyPoliticsActivity;
import net.dravator.priralor.ui.activity.PriraLorQuestionSubmitActivity;
import net.dravator.priralor.ui.fragment.PriraLorPoliticsMainFragment;

/**
 * Adds three routes split under /activity/ and /fragment/. Only the first segment, "priralor", names
 * the group, matching the fourth argument of each build call. None of these routes declares
 * extras.
 */
public class ARouter$$Group$$priralor implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/priralor/activity/PriraLorMyPoliticsActivity", RouteMeta.build(RouteType.ACTIVITY, PriraLorMyPoliticsActivity.class, "/priralor/activity/gyqmpmypoliticsactivity", "priralor", null, -1, Integer.MIN_VALUE));
    atlas.put("/priralor/activity/PriraLorQuestionSubmitActivity", RouteMeta.build(RouteType.ACTIVITY, PriraLorQuestionSubmitActivity.class, "/priralor/activity/gyqmpquestionsubmitactivity", "priralor", null, -1, Integer.MIN_VALUE));
    atlas.put("/priralor/fragment/PriraLorPoliticsMainFragment", RouteMeta.build(RouteType.FRAGMENT, PriraLorPoliticsMainFragment.class, "/priralor/fragment/gyqmppoliticsmainfragment", "priralor", null, -1, Integer.MIN_VALUE));
  }
}
