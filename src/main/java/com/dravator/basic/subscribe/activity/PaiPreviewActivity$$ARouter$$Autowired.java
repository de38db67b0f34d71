/*
 * Fills PaiPreviewActivity's videoPath and coverPath from the launching Intent's string extras of
 * the same names; a missing extra leaves its field null. This runs when the activity calls
 * ARouter's inject on itself.
 */
package com.dravator.basic.subscribe.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PaiPreviewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PaiPreviewActivity substitute = (PaiPreviewActivity)target;
    substitute.videoPath = substitute.getIntent().getStringExtra("videoPath");
    substitute.coverPath = substitute.getIntent().getStringExtra("coverPath");
  }
}
