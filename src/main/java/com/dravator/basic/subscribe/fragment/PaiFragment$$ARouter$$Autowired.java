/*
 * Fills PaiFragment's mChannel from the "channel" parcelable in the fragment's arguments. Inject
 * casts the target and looks up the serialization service through ARouter first, so arguments must
 * be set before inject runs.
 */
package com.dravator.basic.subscribe.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.response.ChannelBean;

public class PaiFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PaiFragment substitute = (PaiFragment)target;
    substitute.mChannel = (ChannelBean)substitute.getArguments().getParcelable("channel");
  }
}
