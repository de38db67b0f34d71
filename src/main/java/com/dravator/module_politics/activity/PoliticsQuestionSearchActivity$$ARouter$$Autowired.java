/*
 * Sets contentType on a PoliticsQuestionSearchActivity from the launching intent's "type" extra,
 * after fetching a SerializationService from ARouter.
 */
package com.dravator.module_politics.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PoliticsQuestionSearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  @SuppressWarnings("ConstantConditions")
  public void inject(Object target) {
    //noinspection ConstantConditions,Convert2Lambda,Recycle
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PoliticsQuestionSearchActivity substitute = (PoliticsQuestionSearchActivity)target;
    // The field's own current value is the default, so a missing extra leaves contentType
    // unchanged (1 as declared).
    substitute.contentType = substitute.getIntent().getIntExtra("type", substitute.contentType);
  }
}
