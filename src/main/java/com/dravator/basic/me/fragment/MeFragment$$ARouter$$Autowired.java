/*
 * Copies the FROM_ACTIVITY argument into MeFragment.fromActivity when ARouter.inject(this) runs,
 * which MeFragment does in initData.
 */
package com.dravator.basic.me.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * What ARouter's compiler writes for MeFragment's @Autowired field.
 */
public class MeFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MeFragment substitute = (MeFragment)target;
    // Bundle.getBoolean yields false for an absent key, so the back arrow shows only when the
    // caller set the flag to true.
    substitute.fromActivity = substitute.getArguments().getBoolean("FROM_ACTIVITY");
  }
}
