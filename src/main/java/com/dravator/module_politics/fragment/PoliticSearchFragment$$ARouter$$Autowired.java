/*
 * Fills the searchKey and type fields of a PoliticSearchFragment from its arguments bundle; the
 * fragment must have arguments, since a null bundle makes these reads throw.
 */
package com.dravator.module_politics.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PoliticSearchFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PoliticSearchFragment substitute = (PoliticSearchFragment)target;
    substitute.searchKey = substitute.getArguments().getString("searchKey");
    substitute.type = substitute.getArguments().getInt("type");
  }
}
