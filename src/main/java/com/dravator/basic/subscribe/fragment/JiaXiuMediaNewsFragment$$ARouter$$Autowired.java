/*
 * Fills code and type from a JiaXiuMediaNewsFragment's arguments, using the keys that getInstance
 * writes. Bundle.getInt returns 0 when "type" is absent, and loadNewsByType then sends no request.
 */
package com.dravator.basic.subscribe.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class JiaXiuMediaNewsFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    JiaXiuMediaNewsFragment substitute = (JiaXiuMediaNewsFragment)target;
    substitute.code = substitute.getArguments().getString("code");
    substitute.type = substitute.getArguments().getInt("type");
  }
}
