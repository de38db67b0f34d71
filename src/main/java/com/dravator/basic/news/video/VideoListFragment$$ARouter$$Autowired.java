/*
 * Fills the target fragment's keyword field from the "searchKey" string in its arguments bundle
 * when ARouter injects it.
 */
package com.dravator.basic.news.video;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VideoListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VideoListFragment substitute = (VideoListFragment)target;
    // The target must have an arguments bundle, since getArguments() is dereferenced without a
    // null check.
    substitute.keyword = substitute.getArguments().getString("searchKey");
  }
}
