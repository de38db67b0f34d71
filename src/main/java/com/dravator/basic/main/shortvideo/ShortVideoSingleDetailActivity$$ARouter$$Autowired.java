/*
 * Fills the activity's contentId and contentType fields from its launching intent when ARouter
 * injects it, after looking up the serialization service.
 */
package com.dravator.basic.main.shortvideo;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShortVideoSingleDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShortVideoSingleDetailActivity substitute = (ShortVideoSingleDetailActivity)target;
    substitute.contentId = substitute.getIntent().getStringExtra("contentId");
    // A missing extra keeps contentType at its current value, because that value is passed as the
    // default.
    substitute.contentType = substitute.getIntent().getIntExtra("contentType", substitute.contentType);
  }
}
