/*
 * Copies the route extras contentId, contentType, channelId and channelName from the target
 * NewsDetailActivity's intent into its fields each time inject runs.
 */
package com.dravator.basic.news.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NewsDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewsDetailActivity substitute = (NewsDetailActivity)target;
    substitute.contentId = substitute.getIntent().getStringExtra("contentId");
    // Using the field's current value as the default leaves contentType unchanged when the extra
    // is absent, while the missing string extras become null.
    substitute.contentType = substitute.getIntent().getIntExtra("contentType", substitute.contentType);
    substitute.channelId = substitute.getIntent().getStringExtra("channelId");
    substitute.channelName = substitute.getIntent().getStringExtra("channelName");
  }
}
