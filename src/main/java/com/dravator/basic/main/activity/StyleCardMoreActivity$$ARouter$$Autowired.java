/*
 * Fills StyleCardMoreActivity's styleCardBean field from the launching intent's "styleCardBean"
 * parcelable extra when ARouter injects into that activity.
 */
package com.dravator.basic.main.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.response.news.StyleCardBean;

public class StyleCardMoreActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looked up on each injection, but the parcelable field does not use it.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StyleCardMoreActivity substitute = (StyleCardMoreActivity)target;
    substitute.styleCardBean = substitute.getIntent().getParcelableExtra("styleCardBean");
  }
}
