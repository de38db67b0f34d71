/*
 * Copies the Parcelable extra stored under "detailBean" in the launching Intent into the
 * activity's detailBean field when the router injects it. inject casts its target, so it accepts
 * only a ConsumptionDetailActivity.
 */
package com.dravator.basic.me.activity.account;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ConsumptionDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ConsumptionDetailActivity substitute = (ConsumptionDetailActivity)target;
    substitute.detailBean = substitute.getIntent().getParcelableExtra("detailBean");
  }
}
