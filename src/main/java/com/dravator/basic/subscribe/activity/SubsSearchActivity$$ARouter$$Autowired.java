/*
 * Sets SubsSearchActivity.code from the launching intent's "code" string extra during ARouter
 * injection. The field stays null when the extra is missing, and a target of another type makes
 * the cast throw.
 */
package com.dravator.basic.subscribe.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SubsSearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SubsSearchActivity t = (SubsSearchActivity)target;
    t.code = t.getIntent().getStringExtra("code");
  }
}
