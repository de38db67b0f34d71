/*
 * Copies the "channel" parcelable from JobFragment's arguments bundle into its mChannel field when
 * inject is called.
 */
package com.dravator.basic.main.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.response.ChannelBean;

public class JobFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    JobFragment substitute = (JobFragment)target;
    // The key must match the name in JobFragment's Autowired annotation. With a different key,
    // getParcelable finds nothing and mChannel stays null.
    substitute.mChannel = substitute.getArguments().getParcelable("channel");
  }
}
