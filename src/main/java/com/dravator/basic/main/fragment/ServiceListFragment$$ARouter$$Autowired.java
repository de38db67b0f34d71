/*
 * Copies the fragment's route arguments into its injected fields: the "tabName" and "serviceTitle"
 * strings are read from the arguments Bundle, so the fragment must already have one when ARouter
 * injects it.
 */
package com.dravator.basic.main.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ServiceListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ServiceListFragment substitute = (ServiceListFragment)target;
    substitute.tabName = substitute.getArguments().getString("tabName");
    substitute.serviceTitle = substitute.getArguments().getString("serviceTitle");
  }
}
