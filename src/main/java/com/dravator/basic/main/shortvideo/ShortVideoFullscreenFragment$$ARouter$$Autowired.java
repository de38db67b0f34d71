/*
 * Fills a ShortVideoFullscreenFragment's initialChannel from its argument Bundle when ARouter
 * injects into the target, casting the passed Object to that fragment type.
 */
package com.dravator.basic.main.shortvideo;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.response.ChannelBean;

public class ShortVideoFullscreenFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShortVideoFullscreenFragment substitute = (ShortVideoFullscreenFragment)target;
    // Reads the Parcelable stored under the key "channel", the same name given in the field's
    // @Autowired annotation; onRefresh later dereferences this value.
    substitute.initialChannel = (ChannelBean)substitute.getArguments().getParcelable("channel");
  }
}
