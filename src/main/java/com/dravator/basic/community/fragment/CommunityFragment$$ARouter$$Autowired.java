/*
 * Sets CommunityFragment.mChannel from the "channel" Parcelable in its arguments when ARouter
 * injection runs on it. The arguments must already be set, since getArguments() is used without a
 * null check.
 */
package com.dravator.basic.community.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.response.ChannelBean;

public class CommunityFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommunityFragment substitute = (CommunityFragment)target;
    substitute.mChannel = (ChannelBean) substitute.getArguments().getParcelable("channel");
  }
}
