/*
 * Copies drawType, payConfig and userAccount from the routed intent into a DrawListActivity when
 * ARouter injects it.
 */
package com.dravator.basic.me.activity.account;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.response.user.AccountDetailResponse;
import com.dravator.basic.dao.model.response.user.PaySetResponse;

public class DrawListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Fetches ARouter's SerializationService on every inject; all three extras below are read
    // straight from the intent.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DrawListActivity substitute = (DrawListActivity)target;
    // A missing drawType keeps the field's current value as the default, which is 0 (coin mode)
    // unless something set it first.
    substitute.drawType = substitute.getIntent().getIntExtra("drawType", substitute.drawType);
    // Missing parcelable extras become null; onDrawClicked checks payConfig and getHeaderView
    // checks userAccount.
    substitute.payConfig = (PaySetResponse) substitute.getIntent().getParcelableExtra("payConfig");
    substitute.userAccount = (AccountDetailResponse) substitute.getIntent().getParcelableExtra("userAccount");
  }
}
