/*
 * Fills TopicChannelListActivity's topicBean from the "topicBean" parcelable extra of its current
 * intent when ARouter injects into it; the target must be that activity, or the cast throws
 * ClassCastException.
 */
package com.dravator.basic.news.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;

public class TopicChannelListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TopicChannelListActivity substitute = (TopicChannelListActivity)target;
    // getParcelableExtra returns null when the extra is absent, so a caller that leaves it out
    // gets a null topicBean.
    substitute.topicBean = (NewsTopicBean) substitute.getIntent().getParcelableExtra("topicBean");
  }
}
