/*
 * Copies the four launch-intent extras into NewsActivity's channel, channelId, channelCode and
 * channelName fields when the activity is injected. NewsActivity.initView2 starts this before it
 * reads those fields. An absent extra leaves its field null.
 */
package com.dravator.basic.main.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.response.ChannelBean;

public class NewsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewsActivity substitute = (NewsActivity)target;
    // The channel arrives as a Parcelable, while the other three values are plain strings.
    substitute.channel = (ChannelBean) substitute.getIntent().getParcelableExtra("channel");
    substitute.channelId = substitute.getIntent().getStringExtra("channelId");
    substitute.channelCode = substitute.getIntent().getStringExtra("channelCode");
    substitute.channelName = substitute.getIntent().getStringExtra("channelName");
  }
}
