/*
 * Copies the route's "type" argument into ExaminationListFragment.examType when ARouter.inject is
 * called on that fragment. Bundle.getInt gives 0 when the key is absent.
 */
package com.dravator.basic.me.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ExaminationListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ExaminationListFragment substitute = (ExaminationListFragment)target;
    substitute.examType = substitute.getArguments().getInt("type");
  }
}
