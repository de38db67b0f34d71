/*
 * Copies the launching Intent's values into a NewsRecommendListActivity: the string extra
 * "contentId" and the parcelable extra "result" as the article detail. The activity calls
 * ARouter's inject on itself before it reads either field.
 */
package com.dravator.basic.subscribe.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.response.news.ArticleDetailResult;

public class NewsRecommendListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewsRecommendListActivity substitute = (NewsRecommendListActivity)target;
    substitute.contentId = substitute.getIntent().getStringExtra("contentId");
    // A missing "result" extra leaves articleDetail null, and the activity then shows its
    // network-error state.
    substitute.articleDetail = (ArticleDetailResult) substitute.getIntent().getParcelableExtra("result");
  }
}
