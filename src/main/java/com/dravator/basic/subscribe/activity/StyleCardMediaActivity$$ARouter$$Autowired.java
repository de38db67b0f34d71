/*
 * During ARouter injection, copies the launching intent's "styleCardId" string extra into a
 * StyleCardMediaActivity. The target must be that activity or the cast throws, and the field
 * becomes null when the extra is absent.
 */
package com.dravator.basic.subscribe.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class StyleCardMediaActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StyleCardMediaActivity t = (StyleCardMediaActivity)target;
    t.styleCardId = t.getIntent().getStringExtra("styleCardId");
  }
}
