/*
 * Copies the routing extras from the launching Intent into the fields of a DrawSuccessActivity
 * when ARouter's inject is called on that activity. Each primitive read passes the field's current
 * value as its fallback, so an extra that is absent leaves the field as it was.
 */
package com.dravator.basic.me.activity.account;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.response.user.PaySetResponse;

public class DrawSuccessActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation( SerializationService.class);
    DrawSuccessActivity substitute = (DrawSuccessActivity)target;
    // The parcelable has no fallback, so payConfig becomes null when the extra is absent.
    substitute.payConfig = substitute.getIntent().getParcelableExtra("payConfig");
    // An int field left at Java's default of 0 stays 0 when this key is not in the Intent.
    substitute.drawTarget = substitute.getIntent().getIntExtra("drawTarget", substitute.drawTarget);
    substitute.drawCount = substitute.getIntent().getDoubleExtra("drawCount", substitute.drawCount);
    substitute.drawType = substitute.getIntent().getIntExtra("drawType", substitute.drawType);
    substitute.drawRadio = substitute.getIntent().getIntExtra("drawRadio", substitute.drawRadio);
  }
}
