/*
 * Fills NonPublicFragment's public otherSite and type fields from its arguments when ARouter
 * inject is called. A missing "type" reads as 0, and a fragment without arguments fails here.
 */
package com.dravator.basic.news.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NonPublicFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NonPublicFragment substitute = (NonPublicFragment)target;
    substitute.otherSite = substitute.getArguments().getString("otherSite");
    substitute.type = substitute.getArguments().getInt("type");
  }
}
