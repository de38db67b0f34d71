/*
 * Fills the topic fragment's four injected fields from its arguments bundle. Two parcelable topic
 * objects and two channel strings are each read under the key that matches the field's name, and a
 * key that is absent leaves its field null.
 */
package com.dravator.basic.news.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;
import com.dravator.basic.dao.model.response.topic.TopicDetailResult;

public class TopicDetailWithoutChannelFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TopicDetailWithoutChannelFragment substitute = (TopicDetailWithoutChannelFragment)target;
    // getArguments() must be non-null by the time inject runs, because every read below goes
    // through it.
    substitute.topicDetail = (TopicDetailResult) substitute.getArguments().getParcelable("topicDetail");
    substitute.topicDetailJsonResponse = (TopicDetailJsonResponse) substitute.getArguments().getParcelable("topicDetailJsonResponse");
    substitute.channelId = substitute.getArguments().getString("channelId");
    substitute.channelName = substitute.getArguments().getString("channelName");
  }
}
