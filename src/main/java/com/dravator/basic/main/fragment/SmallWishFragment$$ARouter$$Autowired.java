/*
 * Fills SmallWishFragment's channel field from the Parcelable stored under "channel" in its
 * arguments when ARouter injects it. The fragment needs an arguments Bundle, and a missing key
 * leaves the field null.
 */
package com.dravator.basic.main.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.response.ChannelBean;

public class SmallWishFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SmallWishFragment substitute = (SmallWishFragment)target;
    substitute.mChannel = (ChannelBean) substitute.getArguments().getParcelable("channel");
  }
}
