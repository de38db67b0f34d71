/*
 * When ARouter injects into a ReporterLiveDetailActivity, copies the intent extra
 * "live_media_bean_id" into its castId field and fetches the SerializationService into a field.
 */
package com.dravator.basic.me.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReporterLiveDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReporterLiveDetailActivity substitute = (ReporterLiveDetailActivity)target;
    // The target must be a ReporterLiveDetailActivity or the cast throws ClassCastException; a
    // missing extra leaves castId null.
    substitute.castId = substitute.getIntent().getStringExtra("live_media_bean_id");
  }
}
