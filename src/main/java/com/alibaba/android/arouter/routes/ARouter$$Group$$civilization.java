/*
 * Registers the civilization group's routes: when the router calls loadInto, it writes one
 * RouteMeta per destination into the caller's atlas map, keyed by route path. Eleven entries point
 * at activities and nine at fragments. All of them carry group "civilization" and the same
 * trailing -1 and Integer.MIN_VALUE arguments. Six activity routes also pass a map of the extras
 * they accept, and the rest pass null.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dravator.basic.civilization.activity.ActionDetailsActivity;
import com.dravator.basic.civilization.activity.ActionListActivity;
import com.dravator.basic.civilization.activity.ActionShowDetailsActivity;
import com.dravator.basic.civilization.activity.BaseSubsDetailsActivity;
import com.dravator.basic.civilization.activity.CalendarActivity;
import com.dravator.basic.civilization.activity.PracticeDetailsActivity;
import com.dravator.basic.civilization.activity.SearchBaseSubsActivity;
import com.dravator.basic.civilization.activity.SearchStationActivity;
import com.dravator.basic.civilization.activity.StationListActivity;
import com.dravator.basic.civilization.activity.SubscribeListActivity;
import com.dravator.basic.civilization.activity.TreeListActivity;
import com.dravator.basic.civilization.fragment.ActionDetailFragment;
import com.dravator.basic.civilization.fragment.ActionPracticeFragment;
import com.dravator.basic.civilization.fragment.ActionShowDetailsFragment;
import com.dravator.basic.civilization.fragment.ActionShowFragment;
import com.dravator.basic.civilization.fragment.BaseSubsDetailsFragment;
import com.dravator.basic.civilization.fragment.PracticeActionFragment;
import com.dravator.basic.civilization.fragment.SubscribeListFragment;
import com.dravator.basic.civilization.fragment.TreeListFragment;
import com.dravator.basic.civilization.fragment.TreeRightFragment;

import java.util.Map;

/**
 * Keeps no fields, so the atlas passed in is the only state touched. Each call builds new extras
 * maps through new HashMap expressions and puts entries under the same twenty keys, so running it
 * twice on one atlas only replaces values.
 */
public class ARouter$$Group$$civilization implements IRouteGroup {
  /**
   * Each put uses the path as the key, and put replaces any earlier value under an equal key. The
   * twenty keys here are all distinct, so no entry hides another.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps its capitals, while the third argument is the same path lowercased, so
    // ACTION_SHOW_FRAGMENT becomes action_show_fragment. A plain string lookup in atlas must use
    // the key form exactly.
    atlas.put("/civilization/ACTION_SHOW_FRAGMENT", RouteMeta.build(RouteType.FRAGMENT, ActionShowFragment.class, "/civilization/action_show_fragment", "civilization", null, -1, Integer.MIN_VALUE));
    atlas.put("/civilization/ActionDetailFragment", RouteMeta.build(RouteType.FRAGMENT, ActionDetailFragment.class, "/civilization/actiondetailfragment", "civilization", null, -1, Integer.MIN_VALUE));
    atlas.put("/civilization/ActionPracticeFragment", RouteMeta.build(RouteType.FRAGMENT, ActionPracticeFragment.class, "/civilization/actionpracticefragment", "civilization", null, -1, Integer.MIN_VALUE));
    atlas.put("/civilization/ActionShowDetailsFragment", RouteMeta.build(RouteType.FRAGMENT, ActionShowDetailsFragment.class, "/civilization/actionshowdetailsfragment", "civilization", null, -1, Integer.MIN_VALUE));
    atlas.put("/civilization/BaseSubsDetailsFragment", RouteMeta.build(RouteType.FRAGMENT, BaseSubsDetailsFragment.class, "/civilization/basesubsdetailsfragment", "civilization", null, -1, Integer.MIN_VALUE));
    atlas.put("/civilization/PracticeActionFragment", RouteMeta.build(RouteType.FRAGMENT, PracticeActionFragment.class, "/civilization/practiceactionfragment", "civilization", null, -1, Integer.MIN_VALUE));
    atlas.put("/civilization/SearchBaseSubsActivity", RouteMeta.build(RouteType.ACTIVITY, SearchBaseSubsActivity.class, "/civilization/searchbasesubsactivity", "civilization", null, -1, Integer.MIN_VALUE));
    atlas.put("/civilization/SearchStationActivity", RouteMeta.build(RouteType.ACTIVITY, SearchStationActivity.class, "/civilization/searchstationactivity", "civilization", null, -1, Integer.MIN_VALUE));
    atlas.put("/civilization/SubscribeListFragment", RouteMeta.build(RouteType.FRAGMENT, SubscribeListFragment.class, "/civilization/subscribelistfragment", "civilization", null, -1, Integer.MIN_VALUE));
    atlas.put("/civilization/TreeListFragment", RouteMeta.build(RouteType.FRAGMENT, TreeListFragment.class, "/civilization/treelistfragment", "civilization", null, -1, Integer.MIN_VALUE));
    atlas.put("/civilization/TreeRightFragment", RouteMeta.build(RouteType.FRAGMENT, TreeRightFragment.class, "/civilization/treerightfragment", "civilization", null, -1, Integer.MIN_VALUE));
    // The key says actionDetailActivity, but the target class is ActionDetailsActivity, so
    // navigation must use the key string and not the class name. The double-brace HashMap is an
    // anonymous subclass filled in its initializer, and it pairs the extra name action_id with
    // integer code 8.
    atlas.put("/civilization/actionDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ActionDetailsActivity.class, "/civilization/actiondetailactivity", "civilization", new java.util.HashMap<String, Integer>(){{put("action_id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/civilization/actionListActivity", RouteMeta.build(RouteType.ACTIVITY, ActionListActivity.class, "/civilization/actionlistactivity", "civilization", null, -1, Integer.MIN_VALUE));
    // Uses the same extra name and code as the route two lines up, so both detail activities
    // declare action_id identically.
    atlas.put("/civilization/actionShowDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ActionShowDetailsActivity.class, "/civilization/actionshowdetailactivity", "civilization", new java.util.HashMap<String, Integer>(){{put("action_id", 8); }}, -1, Integer.MIN_VALUE));
    // The extras map has a single entry, details_result with code 9.
    atlas.put("/civilization/baseSubsDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, BaseSubsDetailsActivity.class, "/civilization/basesubsdetailsactivity", "civilization", new java.util.HashMap<String, Integer>(){{put("details_result", 9); }}, -1, Integer.MIN_VALUE));
    // Declares five extras: max_count with 3, is_subs and isUpdate both with 0, base_id with 8 and
    // mHistoryBean with 9. The names keep their mixed case, so callers must spell them exactly.
    atlas.put("/civilization/calendarActivity", RouteMeta.build(RouteType.ACTIVITY, CalendarActivity.class, "/civilization/calendaractivity", "civilization", new java.util.HashMap<String, Integer>(){{put("max_count", 3); put("is_subs", 0); put("base_id", 8); put("mHistoryBean", 9); put("isUpdate", 0); }}, -1, Integer.MIN_VALUE));
    // requestType shares code 3 with max_count above, and requestId shares code 8 with action_id
    // and base_id.
    atlas.put("/civilization/practiceDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, PracticeDetailsActivity.class, "/civilization/practicedetailsactivity", "civilization", new java.util.HashMap<String, Integer>(){{put("requestType", 3); put("requestId", 8); }}, -1, Integer.MIN_VALUE));
    // Declares one extra named bundle, with code 9, the same code as details_result and
    // mHistoryBean.
    atlas.put("/civilization/stationListActivity", RouteMeta.build(RouteType.ACTIVITY, StationListActivity.class, "/civilization/stationlistactivity", "civilization", new java.util.HashMap<String, Integer>(){{put("bundle", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/civilization/subscribeListActivity", RouteMeta.build(RouteType.ACTIVITY, SubscribeListActivity.class, "/civilization/subscribelistactivity", "civilization", null, -1, Integer.MIN_VALUE));
    // The last activity route. Like subscribeListActivity above, it passes null, so it declares no
    // extras.
    atlas.put("/civilization/treeListActivity", RouteMeta.build(RouteType.ACTIVITY, TreeListActivity.class, "/civilization/treelistactivity", "civilization", null, -1, Integer.MIN_VALUE));
  }
}
