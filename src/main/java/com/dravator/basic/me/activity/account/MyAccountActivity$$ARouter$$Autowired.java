/*
 * Reads the "displayBottom" boolean extra from the activity's launching intent into its
 * displayBottom field when ARouter injection runs; if the intent has no such extra, the field
 * keeps the value it already held.
 */
package com.dravator.basic.me.activity.account;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyAccountActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyAccountActivity substitute = (MyAccountActivity)target;
    substitute.displayBottom = substitute.getIntent().getBooleanExtra("displayBottom", substitute.displayBottom);
  }
}
