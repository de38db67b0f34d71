/*
 * Reads the "channel" parcelable from an RtfBroadcastFragment's arguments into its channel field,
 * after looking up the router's SerializationService.
 */
package com.dravator.basic.rft.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.response.ChannelBean;

public class RtfBroadcastFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RtfBroadcastFragment substitute = (RtfBroadcastFragment)target;
    // getArguments() must be non-null when inject runs; a missing key leaves channel null.
    substitute.channel = (ChannelBean)substitute.getArguments().getParcelable("channel");
  }
}
