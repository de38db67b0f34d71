/*
 * Copies the "type" int and the "channel" Parcelable from a MediaFragment's arguments bundle into
 * its mediaType and mChannel fields when ARouter injects it. It first looks up ARouter's
 * SerializationService and keeps it in a field.
 */
package com.dravator.basic.subscribe.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.response.ChannelBean;

public class MediaFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MediaFragment substitute = (MediaFragment)target;
    // The arguments bundle is read directly, so it must be set before injection runs.
    substitute.mediaType = substitute.getArguments().getInt("type");
    substitute.mChannel = (ChannelBean) substitute.getArguments().getParcelable("channel");
  }
}
