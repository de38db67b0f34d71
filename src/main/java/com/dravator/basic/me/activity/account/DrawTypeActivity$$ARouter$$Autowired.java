/*
 * Copies the pay config and drawType extras from the Intent into a DrawTypeActivity when it is
 * injected. A missing drawType keeps the field's current value, and a missing payConfig sets it to
 * null.
 */
package com.dravator.basic.me.activity.account;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.response.user.PaySetResponse;

public class DrawTypeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation( SerializationService.class);
    DrawTypeActivity substitute = (DrawTypeActivity)target;
    substitute.payConfig = substitute.getIntent().getParcelableExtra("payConfig");
    substitute.drawType = substitute.getIntent().getIntExtra("drawType", substitute.drawType);
  }
}
