/*
 * Copies PoliticFragment's route argument: inject reads the int stored under "type" into
 * politicType, giving 0 if the key is absent. It also looks up a SerializationService through
 * ARouter.
 */
package com.dravator.module_politics.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PoliticFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PoliticFragment substitute = (PoliticFragment)target;
    substitute.politicType = substitute.getArguments().getInt("type");
  }
}
