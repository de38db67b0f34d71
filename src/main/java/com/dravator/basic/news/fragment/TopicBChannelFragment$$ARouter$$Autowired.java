/*
 * Fills TopicBChannelFragment's four autowired fields from its arguments bundle: two parcelables
 * and two strings. The JSON response comes from the key "topicDetailJsonResponse", not from the
 * field name, and any missing key leaves its field null. It runs through ARouter's inject call in
 * the fragment's onCreateView.
 */
package com.dravator.basic.news.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TopicBChannelFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TopicBChannelFragment substitute = (TopicBChannelFragment)target;
    substitute.topicDetail = substitute.getArguments().getParcelable("topicDetail");
    substitute.topicDetailJson = substitute.getArguments().getParcelable("topicDetailJsonResponse");
    substitute.channelId = substitute.getArguments().getString("channelId");
    substitute.channelName = substitute.getArguments().getString("channelName");
  }
}
