/*
 * Sets RewardGoldListActivity's userAccount from the "userAccount" Parcelable extra of the Intent
 * that started it, when ARouter calls inject with that activity.
 */
package com.dravator.basic.me.activity.account;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.response.user.AccountDetailResponse;

public class RewardGoldListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RewardGoldListActivity substitute = (RewardGoldListActivity)target;
    // A missing extra leaves userAccount null; getHeaderView checks for that before showing the
    // coin count.
    substitute.userAccount = (AccountDetailResponse) substitute.getIntent().getParcelableExtra("userAccount");
  }
}
