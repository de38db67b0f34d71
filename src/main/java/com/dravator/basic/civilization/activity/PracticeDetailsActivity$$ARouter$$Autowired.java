/*
 * Fills PracticeDetailsActivity's two routed fields from its launch Intent. A missing
 * "requestType" extra keeps the field's current value, while a missing "requestId" leaves it null.
 */
package com.dravator.basic.civilization.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PracticeDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PracticeDetailsActivity substitute = (PracticeDetailsActivity)target;
    // Passing the field itself as the default means a missing extra leaves requestType at its
    // prior value, which is 0 for a fresh activity.
    substitute.requestType = substitute.getIntent().getIntExtra("requestType", substitute.requestType);
    substitute.requestId = substitute.getIntent().getStringExtra("requestId");
  }
}
