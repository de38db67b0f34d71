/*
 * When ARouter injects a PoliticsCommonQuestionsActivity, reads the int extra "type" into
 * contentType. If the extra is absent, the field's current value, 1 by its initializer, stays in
 * place.
 */
package com.dravator.module_politics.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PoliticsCommonQuestionsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PoliticsCommonQuestionsActivity substitute = (PoliticsCommonQuestionsActivity)target;
    substitute.contentType = substitute.getIntent().getIntExtra("type", substitute.contentType);
  }
}
