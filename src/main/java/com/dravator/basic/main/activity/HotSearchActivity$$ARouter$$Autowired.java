/*
 * Copies intent extras into a HotSearchActivity, reading each field under the extra key named in
 * its Autowired annotation; ARouter.inject in the activity's initView2 runs it.
 */
package com.dravator.basic.main.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HotSearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HotSearchActivity substitute = (HotSearchActivity)target;
    substitute.toolType = substitute.getIntent().getStringExtra("toolType");
    substitute.channelId = substitute.getIntent().getStringExtra("channelId");
    // The int and boolean reads pass the field's current value as the default, so a missing extra
    // leaves it unchanged; missing string extras become null.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.isHomeNews = substitute.getIntent().getBooleanExtra("is_home_news", substitute.isHomeNews);
    substitute.searchKey = substitute.getIntent().getStringExtra("search_key");
  }
}
