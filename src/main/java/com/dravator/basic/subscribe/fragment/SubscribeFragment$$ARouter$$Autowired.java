/*
 * Fills SubscribeFragment.fragmentType from the integer argument "type" when ARouter.inject runs
 * on that fragment; the arguments must exist, and Bundle.getInt yields 0 when the key is missing.
 */
package com.dravator.basic.subscribe.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SubscribeFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SubscribeFragment substitute = (SubscribeFragment)target;
    substitute.fragmentType = substitute.getArguments().getInt("type");
  }
}
