/*
 * Fills StationListActivity's bundle field from the intent's Parcelable extra "bundle", the key
 * that SearchStationActivity's routing call sets. If that extra is absent, the field becomes null.
 */
package com.dravator.basic.civilization.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class StationListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StationListActivity substitute = (StationListActivity)target;
    substitute.bundle = (Bundle) substitute.getIntent().getParcelableExtra("bundle");
  }
}
