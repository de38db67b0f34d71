/*
 * Sets PresentListActivity's detailBean from the "detailBean" Parcelable extra of the Intent that
 * started it, when ARouter calls inject with that activity.
 */
package com.dravator.basic.me.activity.account;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.response.user.CoinRewardBean;

public class PresentListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PresentListActivity substitute = (PresentListActivity)target;
    // getParcelableExtra returns null when the key is absent, so detailBean stays null in that
    // case.
    substitute.detailBean = (CoinRewardBean) substitute.getIntent().getParcelableExtra("detailBean");
  }
}
