/*
 * Fills a TopicChannelListFragment's route fields from its arguments Bundle: inject reads
 * topicBean as a Parcelable and channelId and channelName as strings. The fragment must have
 * arguments set before inject runs, and each missing key leaves its field null.
 */
package com.dravator.basic.news.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;

public class TopicChannelListFragment$$ARouter$$Autowired implements ISyringe{
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TopicChannelListFragment substitute = (TopicChannelListFragment)target;
    substitute.topicBean = (NewsTopicBean) substitute.getArguments().getParcelable("topicBean");
    substitute.channelId = substitute.getArguments().getString("channelId");
    substitute.channelName = substitute.getArguments().getString("channelName");
  }
}
