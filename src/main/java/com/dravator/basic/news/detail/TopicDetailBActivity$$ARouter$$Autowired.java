/*
 * Copies launch extras from the activity's Intent into its @Autowired fields when ARouter injects
 * it, reading each field from the extra of the same name.
 */
package com.dravator.basic.news.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TopicDetailBActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a TopicDetailBActivity, or this cast throws.
    TopicDetailBActivity substitute = (TopicDetailBActivity)target;
    substitute.contentId = substitute.getIntent().getStringExtra("contentId");
    substitute.detailJsonPath = substitute.getIntent().getStringExtra("detailJsonPath");
    // This is the only extra read with a default. A missing isChild keeps the field's current
    // value, which is -1 on a fresh activity, while a missing string extra sets its field to null.
    substitute.isChild = substitute.getIntent().getIntExtra("isChild", substitute.isChild);
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.url = substitute.getIntent().getStringExtra("url");
    substitute.channelId = substitute.getIntent().getStringExtra("channelId");
    substitute.channelName = substitute.getIntent().getStringExtra("channelName");
  }
}
