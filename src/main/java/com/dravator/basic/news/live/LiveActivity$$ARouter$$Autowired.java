/*
 * Copies the five route extras from the target LiveActivity's launching Intent into its fields.
 * LiveActivity triggers this through ARouter's inject call in initView2, and again after
 * onNewIntent replaces the intent.
 */
package com.dravator.basic.news.live;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LiveActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LiveActivity substitute = (LiveActivity)target;
    substitute.contentId = substitute.getIntent().getStringExtra("contentId");
    substitute.detailJsonPath = substitute.getIntent().getStringExtra("detailJsonPath");
    // When the extra is absent, liveState keeps its current field value instead of being reset.
    substitute.liveState = substitute.getIntent().getIntExtra("liveState", substitute.liveState);
    substitute.channelId = substitute.getIntent().getStringExtra("channelId");
    substitute.channelName = substitute.getIntent().getStringExtra("channelName");
  }
}
