/*
 * Fills SmartCommunityFragment's public mChannel from the "channel" parcelable in its arguments
 * whenever ARouter injects that fragment. The target's arguments must be non-null, and a missing
 * key leaves mChannel null.
 */
package com.dravator.basic.main.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.response.ChannelBean;

public class SmartCommunityFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SmartCommunityFragment substantce = (SmartCommunityFragment) target;
    substantce.mChannel = (ChannelBean) substantce.getArguments().getParcelable("channel");
  }
}
