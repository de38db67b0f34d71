/*
 * Registers the "politics" group: loadInto puts 14 RouteMeta entries into the caller's map, each
 * keyed by its mixed-case path, with a lowercase copy stored inside the entry and the group name
 * "politics". The class holds no state and only affects the map it is given. Keys mix
 * leading-capital and leading-lowercase names, for example "/politics/NewPoliticActivity" beside
 * "/politics/newPoliticFragment". Because lookup goes by the exact string, callers must match that
 * casing.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dravator.module_politics.activity.MyPoliticsActivity;
import com.dravator.module_politics.activity.NewPoliticActivity;
import com.dravator.module_politics.activity.PoliticAddQaActivity;
import com.dravator.module_politics.activity.PoliticDetailActivity;
import com.dravator.module_politics.activity.PoliticMoreActivity;
import com.dravator.module_politics.activity.PoliticsCommonQuestionsActivity;
import com.dravator.module_politics.activity.PoliticsQuestionSearchActivity;
import com.dravator.module_politics.activity.PoliticsRankListActivity;
import com.dravator.module_politics.fragment.MyPoliticsFragment;
import com.dravator.module_politics.fragment.NewPoliticFragment;
import com.dravator.module_politics.fragment.NewPoliticListFragment;
import com.dravator.module_politics.fragment.PoliticFragment;
import com.dravator.module_politics.fragment.PoliticMoreFragment;
import com.dravator.module_politics.fragment.PoliticSearchFragment;

import java.util.Map;

/**
 * Implements IRouteGroup for the politics routes; a new entry here should start its key with
 * /politics/ and pass "politics" as the group name, as every existing entry does.
 */
public class ARouter$$Group$$politics implements IRouteGroup {
  /**
   * Puts 14 distinct keys, so an empty atlas gains exactly 14 entries; entries with the same key
   * already in the map are replaced.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // As in the news group, priority is -1 and the extra is Integer.MIN_VALUE (-2147483648). A
    // null map means no typed parameter names are declared.
    atlas.put("/politics/MyPoliticsActivity", RouteMeta.build(RouteType.ACTIVITY, MyPoliticsActivity.class, "/politics/mypoliticsactivity", "politics", null, -1, -2147483648));
    atlas.put("/politics/MyPoliticsFragment", RouteMeta.build(RouteType.FRAGMENT, MyPoliticsFragment.class, "/politics/mypoliticsfragment", "politics", null, -1, -2147483648));
    atlas.put("/politics/NewPoliticActivity", RouteMeta.build(RouteType.ACTIVITY, NewPoliticActivity.class, "/politics/newpoliticactivity", "politics", null, -1, -2147483648));
    atlas.put("/politics/NewPoliticListFragment", RouteMeta.build(RouteType.FRAGMENT, NewPoliticListFragment.class, "/politics/newpoliticlistfragment", "politics", null, -1, -2147483648));
    atlas.put("/politics/PoliticAddQaActivity", RouteMeta.build(RouteType.ACTIVITY, PoliticAddQaActivity.class, "/politics/politicaddqaactivity", "politics", null, -1, -2147483648));
    atlas.put("/politics/PoliticMoreActivity", RouteMeta.build(RouteType.ACTIVITY, PoliticMoreActivity.class, "/politics/politicmoreactivity", "politics", null, -1, -2147483648));
    atlas.put("/politics/PoliticMoreFragment", RouteMeta.build(RouteType.FRAGMENT, PoliticMoreFragment.class, "/politics/politicmorefragment", "politics", null, -1, -2147483648));
    // The common-questions and question-search routes each declare one parameter, "type", with
    // code 3, each in its own anonymous map.
    atlas.put("/politics/PoliticsCommonQuestionsActivity", RouteMeta.build(RouteType.ACTIVITY, PoliticsCommonQuestionsActivity.class, "/politics/politicscommonquestionsactivity", "politics", new java.util.HashMap<String, Integer>(){{put("type", 3); }}, -1, -2147483648));
    atlas.put("/politics/PoliticsQuestionSearchActivity", RouteMeta.build(RouteType.ACTIVITY, PoliticsQuestionSearchActivity.class, "/politics/politicsquestionsearchactivity", "politics", new java.util.HashMap<String, Integer>(){{put("type", 3); }}, -1, -2147483648));
    atlas.put("/politics/PoliticsRankListActivity", RouteMeta.build(RouteType.ACTIVITY, PoliticsRankListActivity.class, "/politics/politicsranklistactivity", "politics", null, -1, -2147483648));
    atlas.put("/politics/newPoliticFragment", RouteMeta.build(RouteType.FRAGMENT, NewPoliticFragment.class, "/politics/newpoliticfragment", "politics", null, -1, -2147483648));
    // The only politics route that declares "contentId"; it uses code 8, the same code that name
    // carries throughout the news group.
    atlas.put("/politics/politicDetailActivity", RouteMeta.build(RouteType.ACTIVITY, PoliticDetailActivity.class, "/politics/politicdetailactivity", "politics", new java.util.HashMap<String, Integer>(){{put("contentId", 8); }}, -1, -2147483648));
    atlas.put("/politics/politicFragment", RouteMeta.build(RouteType.FRAGMENT, PoliticFragment.class, "/politics/politicfragment", "politics", null, -1, -2147483648));
    atlas.put("/politics/politicSearchFragment", RouteMeta.build(RouteType.FRAGMENT, PoliticSearchFragment.class, "/politics/politicsearchfragment", "politics", null, -1, -2147483648));
  }
}
