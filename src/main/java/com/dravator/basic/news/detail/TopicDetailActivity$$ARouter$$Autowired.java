/*
 * Fills a TopicDetailActivity's routed fields from its current Intent extras, one extra per field,
 * each keyed by the field's own name.
 */
package com.dravator.basic.news.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TopicDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TopicDetailActivity substitute = (TopicDetailActivity)target;
    // A String extra that is absent from the intent comes back as null and overwrites whatever the
    // field held.
    substitute.contentId = substitute.getIntent().getStringExtra("contentId");
    substitute.detailJsonPath = substitute.getIntent().getStringExtra("detailJsonPath");
    // The default passed in is the field's current value, so when the intent has no isChild extra
    // the field keeps its value, which is -1 on a fresh activity.
    substitute.isChild = substitute.getIntent().getIntExtra("isChild", substitute.isChild);
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.url = substitute.getIntent().getStringExtra("url");
    substitute.channelId = substitute.getIntent().getStringExtra("channelId");
    substitute.channelName = substitute.getIntent().getStringExtra("channelName");
  }
}
