/*
 * Fills VideoListFragment.mChannel from the fragment's arguments bundle under the key channel,
 * after looking up ARouter's serialization service.
 */
package com.dravator.basic.me.shot;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.response.ChannelBean;

public class VideoListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VideoListFragment substitute = (VideoListFragment)target;
    // Requires arguments to have been set before inject runs, since getArguments is dereferenced
    // directly.
    substitute.mChannel = (ChannelBean) substitute.getArguments().getParcelable("channel");

  }
}
