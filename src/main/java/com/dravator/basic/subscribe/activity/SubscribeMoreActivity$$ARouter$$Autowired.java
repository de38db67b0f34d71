/*
 * Fills SubscribeMoreActivity.channelCode from the "channelCode" string extra of the launching
 * intent when ARouter injects the activity. If the extra is absent, getStringExtra returns null
 * and channelCode stays null.
 */
package com.dravator.basic.subscribe.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SubscribeMoreActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SubscribeMoreActivity substitute = (SubscribeMoreActivity)target;
    substitute.channelCode = substitute.getIntent().getStringExtra("channelCode");
  }
}
