/*
 * Copies the "type" int into rtfType and the "channel" parcelable into channel from an
 * RftEerduosFragment's arguments, after looking up the router's SerializationService.
 */
package com.dravator.basic.rft.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.response.ChannelBean;

public class RftEerduosFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RftEerduosFragment substitute = (RftEerduosFragment)target;
    // The argument key "type" feeds the field rtfType; getInt gives 0 when the key is absent.
    substitute.rtfType = substitute.getArguments().getInt("type");
    substitute.channel = (ChannelBean)substitute.getArguments().getParcelable("channel");
  }
}
