/*
 * Copies the "tabName" argument into LjServiceListFragment's selectedTab and the "serviceTitle"
 * argument into subjectType. Both are read directly from getArguments, so the arguments must be
 * set before inject runs.
 */
package com.dravator.basic.main.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LjServiceListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LjServiceListFragment substitute = (LjServiceListFragment)target;
    substitute.selectedTab = substitute.getArguments().getString("tabName");
    substitute.subjectType = substitute.getArguments().getString("serviceTitle");
  }
}
