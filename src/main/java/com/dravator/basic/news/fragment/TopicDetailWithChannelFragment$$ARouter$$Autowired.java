/*
 * Fills the autowired fields of a TopicDetailWithChannelFragment from that fragment's arguments
 * Bundle when ARouter injects it. It reads two Parcelable topic objects and two channel strings,
 * each under a key equal to its field name.
 */
package com.dravator.basic.news.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;
import com.dravator.basic.dao.model.response.topic.TopicDetailResult;

public class TopicDetailWithChannelFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TopicDetailWithChannelFragment substitute = (TopicDetailWithChannelFragment)target;
    // The fragment's arguments must be non-null, because every read below dereferences
    // getArguments() without a check.
    substitute.topicDetail = (TopicDetailResult) substitute.getArguments().getParcelable("topicDetail");
    substitute.topicDetailJsonResponse = (TopicDetailJsonResponse) substitute.getArguments().getParcelable("topicDetailJsonResponse");
    substitute.channelId = substitute.getArguments().getString("channelId");
    substitute.channelName = substitute.getArguments().getString("channelName");
  }
}
