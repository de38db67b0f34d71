/*
 * Copies the "searchKey" string from a TopicFragment's arguments into its keyword field when
 * ARouter injects into that fragment. The target must be a TopicFragment, and its arguments must
 * be set before inject is called.
 */
package com.dravator.basic.news.Topic;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TopicFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TopicFragment substitute = (TopicFragment)target;
    // Bundle.getString returns null when "searchKey" is absent, so keyword can be null.
    substitute.keyword = substitute.getArguments().getString("searchKey");
  }
}
