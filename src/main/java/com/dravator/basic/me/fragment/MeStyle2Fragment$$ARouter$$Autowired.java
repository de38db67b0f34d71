/*
 * Copies the "FROM_ACTIVITY" boolean from the fragment's arguments into fromActivity when ARouter
 * injects the target, after looking up the SerializationService through ARouter.
 */
package com.dravator.basic.me.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MeStyle2Fragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MeStyle2Fragment substitute = (MeStyle2Fragment)target;
    // A missing key reads as false, but getArguments must be non-null or this throws.
    substitute.fromActivity = substitute.getArguments().getBoolean("FROM_ACTIVITY");
  }
}
