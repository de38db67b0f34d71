/*
 * Fills CalendarActivity's routed fields from its launching intent. The int and boolean fields
 * keep their current values when their extra is absent, while base_id and mHistoryBean become
 * null. isUpdate and mHistoryBean are read under their own field names.
 */
package com.dravator.basic.civilization.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.response.practice.MySubsHistoryBean;

public class CalendarActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CalendarActivity substitute = (CalendarActivity)target;
    // The field is passed as its own default, so maxCount stays 0 unless the caller supplies
    // max_count.
    substitute.maxCount = substitute.getIntent().getIntExtra("max_count", substitute.maxCount);
    substitute.isSubs = substitute.getIntent().getBooleanExtra("is_subs", substitute.isSubs);
    substitute.baseId = substitute.getIntent().getStringExtra("base_id");
    substitute.isUpdate = substitute.getIntent().getBooleanExtra("isUpdate", substitute.isUpdate);
    substitute.mHistoryBean = (MySubsHistoryBean) substitute.getIntent().getParcelableExtra("mHistoryBean");
  }
}
