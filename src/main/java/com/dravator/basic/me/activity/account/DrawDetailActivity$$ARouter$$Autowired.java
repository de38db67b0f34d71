/*
 * Copies the routed intent extras into a DrawDetailActivity when ARouter injects it, so its
 * payConfig, drawType and drawTarget fields are set before the activity reads them.
 */
package com.dravator.basic.me.activity.account;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.response.user.PaySetResponse;

public class DrawDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Fetches ARouter's SerializationService each time inject runs; the three extras below are
    // read straight from the intent without it.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DrawDetailActivity substitute = (DrawDetailActivity)target;
    // A missing parcelable extra leaves payConfig null, which initView2 dereferences straight
    // after injection.
    substitute.payConfig = (PaySetResponse) substitute.getIntent().getParcelableExtra("payConfig");
    // Int extras use the field's current value as the default, so a missing key keeps the declared
    // default of 0.
    substitute.drawType = substitute.getIntent().getIntExtra("drawType", substitute.drawType);
    substitute.drawTarget = substitute.getIntent().getIntExtra("drawTarget", substitute.drawTarget);
  }
}
