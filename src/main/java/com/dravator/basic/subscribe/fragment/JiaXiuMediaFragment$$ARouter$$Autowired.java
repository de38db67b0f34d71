/*
 * Fills JiaXiuMediaFragment.code from its argument Bundle under the key "code", which getInstance
 * writes. The fragment must have arguments set, because getArguments() is dereferenced without a
 * check.
 */
package com.dravator.basic.subscribe.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class JiaXiuMediaFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    JiaXiuMediaFragment substitute = (JiaXiuMediaFragment)target;
    substitute.code = substitute.getArguments().getString("code");
  }
}
