/*
 * Registers the community group's twelve routes into the router's atlas map when loadInto runs.
 * Six are activities under /community/activity/ and six are fragments under /community/fragment/.
 * Every entry has group "community", passes null for extras and reuses the trailing -1 and
 * Integer.MIN_VALUE arguments, so only the type, target class and path vary.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dravator.basic.community.activity.CommunityActivity;
import com.dravator.basic.community.activity.CommunityChangeBbsActivity;
import com.dravator.basic.community.activity.CommunityPhotoPreviewActivity;
import com.dravator.basic.community.activity.CommunityPublicActivity;
import com.dravator.basic.community.activity.NeighborDetailedActivity;
import com.dravator.basic.community.activity.StreetSelectionActivity;
import com.dravator.basic.community.fragment.ChangeBbsFragment;
import com.dravator.basic.community.fragment.CommunityFragment;
import com.dravator.basic.community.fragment.CommunityItemFragment;
import com.dravator.basic.community.fragment.CommunitySearchFragment;
import com.dravator.basic.community.fragment.StreetSelectionFragment;
import com.dravator.basic.community.fragment.StreetsFragment;

import java.util.Map;

/**
 * Keeps no fields, so the atlas passed in is the only state touched. Repeated calls put values
 * under the same twelve keys, replacing the earlier ones.
 */
public class ARouter$$Group$$community implements IRouteGroup {
  /**
   * The entries are independent, so their order does not affect lookup. A duplicate key would
   * overwrite the earlier value.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key and the third argument differ only in case: the key keeps CommunityActivity, and the
    // third argument lowercases it to communityactivity.
    atlas.put("/community/activity/CommunityActivity", RouteMeta.build(RouteType.ACTIVITY, CommunityActivity.class, "/community/activity/communityactivity", "community", null, -1, Integer.MIN_VALUE));
    atlas.put("/community/activity/CommunityChangeBbsActivity", RouteMeta.build(RouteType.ACTIVITY, CommunityChangeBbsActivity.class, "/community/activity/communitychangebbsactivity", "community", null, -1, Integer.MIN_VALUE));
    atlas.put("/community/activity/CommunityPhotoPreviewActivity", RouteMeta.build(RouteType.ACTIVITY, CommunityPhotoPreviewActivity.class, "/community/activity/communityphotopreviewactivity", "community", null, -1, Integer.MIN_VALUE));
    atlas.put("/community/activity/CommunityPublicActivity", RouteMeta.build(RouteType.ACTIVITY, CommunityPublicActivity.class, "/community/activity/communitypublicactivity", "community", null, -1, Integer.MIN_VALUE));
    atlas.put("/community/activity/NeighborDetailedActivity", RouteMeta.build(RouteType.ACTIVITY, NeighborDetailedActivity.class, "/community/activity/neighbordetailedactivity", "community", null, -1, Integer.MIN_VALUE));
    atlas.put("/community/activity/StreetSelectionActivity", RouteMeta.build(RouteType.ACTIVITY, StreetSelectionActivity.class, "/community/activity/streetselectionactivity", "community", null, -1, Integer.MIN_VALUE));
    // This key ends in ChangeBbs rather than the class name ChangeBbsFragment, so callers must
    // navigate with the shorter path.
    atlas.put("/community/fragment/ChangeBbs", RouteMeta.build(RouteType.FRAGMENT, ChangeBbsFragment.class, "/community/fragment/changebbs", "community", null, -1, Integer.MIN_VALUE));
    atlas.put("/community/fragment/CommunityItemFragment", RouteMeta.build(RouteType.FRAGMENT, CommunityItemFragment.class, "/community/fragment/communityitemfragment", "community", null, -1, Integer.MIN_VALUE));
    atlas.put("/community/fragment/CommunitySearchFragment", RouteMeta.build(RouteType.FRAGMENT, CommunitySearchFragment.class, "/community/fragment/communitysearchfragment", "community", null, -1, Integer.MIN_VALUE));
    atlas.put("/community/fragment/StreetSelectionFragment", RouteMeta.build(RouteType.FRAGMENT, StreetSelectionFragment.class, "/community/fragment/streetselectionfragment", "community", null, -1, Integer.MIN_VALUE));
    atlas.put("/community/fragment/StreetsFragment", RouteMeta.build(RouteType.FRAGMENT, StreetsFragment.class, "/community/fragment/streetsfragment", "community", null, -1, Integer.MIN_VALUE));
    // The last segment is already lowercase, so here the key and the path argument are the same
    // string. It maps to CommunityFragment.
    atlas.put("/community/fragment/community", RouteMeta.build(RouteType.FRAGMENT, CommunityFragment.class, "/community/fragment/community", "community", null, -1, Integer.MIN_VALUE));
  }
}
