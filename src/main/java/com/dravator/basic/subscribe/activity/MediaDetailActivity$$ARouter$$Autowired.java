/*
 * Fills route arguments into a MediaDetailActivity: inject casts the target and reads the
 * "mediaId" string extra, then the "sourceType" int extra, which falls back to the field's current
 * value when absent. It also looks up the router's serialization service.
 */
package com.dravator.basic.subscribe.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MediaDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MediaDetailActivity substitute = (MediaDetailActivity)target;
    substitute.mediaId = substitute.getIntent().getStringExtra("mediaId");
    substitute.sourceType = substitute.getIntent().getIntExtra("sourceType", substitute.sourceType);
  }
}
