/*
 * Copies the launching intent's "toolType" and "search_key" string extras into the matching fields
 * of a ClassifySearchActivity when ARouter calls inject; an absent extra sets that field to null.
 */
package com.dravator.basic.main.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ClassifySearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ClassifySearchActivity substitute = (ClassifySearchActivity)target;
    substitute.toolType = substitute.getIntent().getStringExtra("toolType");
    substitute.searchKey = substitute.getIntent().getStringExtra("search_key");
  }
}
