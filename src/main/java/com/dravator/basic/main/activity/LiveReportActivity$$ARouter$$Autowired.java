/*
 * Copies LiveReportActivity's launch-intent extras into its @Autowired fields when ARouter
 * injection runs. The three strings become null when absent.
 */
package com.dravator.basic.main.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LiveReportActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LiveReportActivity substitute = (LiveReportActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.mediaId = substitute.getIntent().getStringExtra("mediaId");
    substitute.contentId = substitute.getIntent().getStringExtra("contentId");
    // The current field value serves as the default, so a missing contentType extra leaves the
    // field as it was (0 unless set earlier).
    substitute.contentType = substitute.getIntent().getIntExtra("contentType", substitute.contentType);
  }
}
