/*
 * Fills LivelihoodTrainFragment.mChannel from the "channel" Parcelable in the fragment's arguments
 * when injection runs. The target must be a LivelihoodTrainFragment with non-null arguments.
 */
package com.dravator.basic.main.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.response.ChannelBean;

public class LivelihoodTrainFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LivelihoodTrainFragment substitute = (LivelihoodTrainFragment)target;
    substitute.mChannel = (ChannelBean) substitute.getArguments().getParcelable("channel");
  }
}
