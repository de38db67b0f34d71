/*
 * Copies the "live_media_bean" and "cId" intent extras into the matching fields of a
 * MediaVideoDetailActivity when ARouter's inject is called on it.
 */
package com.dravator.basic.subscribe.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;

public class MediaVideoDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MediaVideoDetailActivity substitute = (MediaVideoDetailActivity)target;
    // The target's intent must already be set; a missing extra leaves the field null.
    substitute.mediaBean = (MediaBean) substitute.getIntent().getParcelableExtra("live_media_bean");
    substitute.cId = substitute.getIntent().getStringExtra("cId");
  }
}
