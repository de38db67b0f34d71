/*
 * Fills AdDetailActivity's adDetailResponse from the Parcelable intent extra "ADDetailResponse";
 * ARouter.inject in initView2 runs it. It also looks up ARouter's SerializationService.
 */
package com.dravator.basic.news.live;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.response.live.ADDetailResponse;

public class AdDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AdDetailActivity substitute = (AdDetailActivity) target;
    substitute.adDetailResponse = substitute.getIntent().getParcelableExtra("ADDetailResponse");
    
  }
}
