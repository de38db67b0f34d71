/*
 * Copies the "type" int and the "channel" parcelable from a ListenerRadioFragment's arguments into
 * its fields, after looking up the router's SerializationService.
 */
package com.dravator.basic.rft.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.response.ChannelBean;

public class ListenerRadioFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ListenerRadioFragment substitute = (ListenerRadioFragment)target;
    // getArguments() must be non-null here, and getInt yields 0 when "type" is absent.
    substitute.type = substitute.getArguments().getInt("type");
    substitute.channel = (ChannelBean)substitute.getArguments().getParcelable("channel");
  }
}
