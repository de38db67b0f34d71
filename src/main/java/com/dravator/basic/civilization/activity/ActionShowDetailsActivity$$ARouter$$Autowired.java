/*
 * ARouter's injector for ActionShowDetailsActivity, invoked by inject(this), which copies the
 * intent's action_id string extra into actionId.
 */
package com.dravator.basic.civilization.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ActionShowDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActionShowDetailsActivity substitute = (ActionShowDetailsActivity)target;
    // Without that extra, getStringExtra returns null and actionId becomes null.
    substitute.actionId = substitute.getIntent().getStringExtra("action_id");
  }
}
