/*
 * Fills SubscribeSearchFragment's searchKey field from its arguments under the key searchKey when
 * ARouter.getInstance().inject(this) runs, which the fragment does in onCreateView before building
 * its pages.
 */
package com.dravator.basic.subscribe.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SubscribeSearchFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SubscribeSearchFragment substitute = (SubscribeSearchFragment)target;
    substitute.searchKey = substitute.getArguments().getString("searchKey");
  }
}
