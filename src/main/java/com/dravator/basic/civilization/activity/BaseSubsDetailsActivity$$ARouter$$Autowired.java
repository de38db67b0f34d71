/*
 * When ARouter injection runs for BaseSubsDetailsActivity, copies the "details_result" Parcelable
 * from the launching intent into its detailResult field.
 */
package com.dravator.basic.civilization.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.response.practice.BaseListBean;

public class BaseSubsDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BaseSubsDetailsActivity substitute = (BaseSubsDetailsActivity)target;
    // If the extra is absent, detailResult becomes null; if present, it must be a BaseListBean.
    substitute.detailResult = (BaseListBean) substitute.getIntent().getParcelableExtra("details_result");
  }
}
