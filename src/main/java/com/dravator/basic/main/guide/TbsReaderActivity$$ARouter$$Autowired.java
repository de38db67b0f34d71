/*
 * Copies the launching intent's "officeUrl" string extra into TbsReaderActivity.officeUrl when
 * ARouter.inject runs on it. When the extra is absent, the field ends up null.
 */
package com.dravator.basic.main.guide;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TbsReaderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TbsReaderActivity substitute = (TbsReaderActivity)target;
    substitute.officeUrl = substitute.getIntent().getStringExtra("officeUrl");
  }
}
