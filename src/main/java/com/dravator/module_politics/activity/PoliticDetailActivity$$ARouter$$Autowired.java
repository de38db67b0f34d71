/*
 * When ARouter injects a PoliticDetailActivity, copies the intent's "contentId" string extra into
 * its qaId field; if the extra is absent, qaId becomes null.
 */
package com.dravator.module_politics.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PoliticDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PoliticDetailActivity substitute = (PoliticDetailActivity)target;
    // The extra key "contentId" differs from the field name, so callers must put the question id
    // under "contentId".
    substitute.qaId = substitute.getIntent().getStringExtra("contentId");
  }
}
