/*
 * Registers the sixteen routes of the "rft" group. loadInto writes one RouteMeta per path string
 * into the caller's map, pairing each path with a destination class and a RouteType that tells the
 * router to start an activity or return a fragment. The class keeps no state, and the map is
 * supplied and owned by the caller.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dravator.basic.rft.activity.RftLiveDetailActivity;
import com.dravator.basic.rft.activity.RftVodDetailActivity;
import com.dravator.basic.rft.activity.RftVodDetailTwoActivity;
import com.dravator.basic.rft.activity.RftVodMoreActivity;
import com.dravator.basic.rft.activity.RftWithOutLiveActivity;
import com.dravator.basic.rft.activity.RtfRadioVodDetailActivity;
import com.dravator.basic.rft.fragment.EPGFragment;
import com.dravator.basic.rft.fragment.RFTFragment;
import com.dravator.basic.rft.fragment.RftChatFragment;
import com.dravator.basic.rft.fragment.RftProgramVodListFragment;
import com.dravator.basic.rft.fragment.RftSearchFragment;
import com.dravator.basic.rft.fragment.RftVodListFragment;
import com.dravator.basic.rft.fragment.RftEerduosFragment;
import com.dravator.basic.rft.fragment.ListenerRadioFragment;
import com.dravator.basic.rft.fragment.RftProgramVodListFragment2;
import com.dravator.basic.rft.fragment.RtfBroadcastFragment;

import java.util.Map;

public class ARouter$$Group$$rft implements IRouteGroup {
  /**
   * Each put overwrites any value already stored under the same key. The sixteen keys here are all
   * distinct, so calling this twice on one map leaves it unchanged. Every entry passes a null
   * parameter map, so no typed extras are declared, and the same priority and extra values, -1 and
   * Integer.MIN_VALUE.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Keys are matched as case-sensitive Strings. The key keeps its mixed case, while the third
    // argument holds the lowercase path, so "/rft/EPGFragment" finds this entry and
    // "/rft/epgfragment" does not. The group argument "rft" equals the path's first segment.
    atlas.put("/rft/EPGFragment", RouteMeta.build(RouteType.FRAGMENT, EPGFragment.class, "/rft/epgfragment", "rft", null, -1, -2147483648));
    atlas.put("/rft/RftChatFragment", RouteMeta.build(RouteType.FRAGMENT, RftChatFragment.class, "/rft/rftchatfragment", "rft", null, -1, -2147483648));
    atlas.put("/rft/RftLiveDetailActivity", RouteMeta.build(RouteType.ACTIVITY, RftLiveDetailActivity.class, "/rft/rftlivedetailactivity", "rft", null, -1, -2147483648));
    atlas.put("/rft/RftProgramVodListFragment", RouteMeta.build(RouteType.FRAGMENT, RftProgramVodListFragment.class, "/rft/rftprogramvodlistfragment", "rft", null, -1, -2147483648));
    // The key ends in "HorFragment" but the class is RftProgramVodListFragment2. Navigation
    // matches only the key string, so callers must use it exactly, and renaming the class does not
    // change the path.
    atlas.put("/rft/RftProgramVodListHorFragment", RouteMeta.build(RouteType.FRAGMENT, RftProgramVodListFragment2.class, "/rft/rftprogramvodlisthorfragment", "rft", null, -1, -2147483648));
    // The key spells "Rft" while the class spells "Rtf". Only the key string is matched at lookup.
    atlas.put("/rft/RftRadioVodDetailActivity", RouteMeta.build(RouteType.ACTIVITY, RtfRadioVodDetailActivity.class, "/rft/rftradiovoddetailactivity", "rft", null, -1, -2147483648));
    atlas.put("/rft/RftVodDetailActivity", RouteMeta.build(RouteType.ACTIVITY, RftVodDetailActivity.class, "/rft/rftvoddetailactivity", "rft", null, -1, -2147483648));
    atlas.put("/rft/RftVodDetailTwoActivity", RouteMeta.build(RouteType.ACTIVITY, RftVodDetailTwoActivity.class, "/rft/rftvoddetailtwoactivity", "rft", null, -1, -2147483648));
    atlas.put("/rft/RftVodListFragment", RouteMeta.build(RouteType.FRAGMENT, RftVodListFragment.class, "/rft/rftvodlistfragment", "rft", null, -1, -2147483648));
    atlas.put("/rft/RftVodMoreActivity", RouteMeta.build(RouteType.ACTIVITY, RftVodMoreActivity.class, "/rft/rftvodmoreactivity", "rft", null, -1, -2147483648));
    atlas.put("/rft/RftWithOutLiveActivity", RouteMeta.build(RouteType.ACTIVITY, RftWithOutLiveActivity.class, "/rft/rftwithoutliveactivity", "rft", null, -1, -2147483648));
    atlas.put("/rft/RtfBroadcastFragment", RouteMeta.build(RouteType.FRAGMENT, RtfBroadcastFragment.class, "/rft/rtfbroadcastfragment", "rft", null, -1, -2147483648));
    atlas.put("/rft/rftEEDSFragment", RouteMeta.build(RouteType.FRAGMENT, RftEerduosFragment.class, "/rft/rfteedsfragment", "rft", null, -1, -2147483648));
    atlas.put("/rft/rftFragment", RouteMeta.build(RouteType.FRAGMENT, RFTFragment.class, "/rft/rftfragment", "rft", null, -1, -2147483648));
    atlas.put("/rft/rftListenerRadioFragment", RouteMeta.build(RouteType.FRAGMENT, ListenerRadioFragment.class, "/rft/rftlistenerradiofragment", "rft", null, -1, -2147483648));
    atlas.put("/rft/rftSerachFragment", RouteMeta.build(RouteType.FRAGMENT, RftSearchFragment.class, "/rft/rftserachfragment", "rft", null, -1, -2147483648));
  }
}
