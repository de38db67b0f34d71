/*
 * Copies the "searchKey" and "type" route arguments into the search fragment's fields; the
 * fragment must run it before building its first request. A missing "type" reads as 0.
 */
package com.dravator.basic.rft.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RftSearchFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RftSearchFragment substitute = (RftSearchFragment)target;
    substitute.searchKeyword = substitute.getArguments().getString("searchKey");
    substitute.searchType = substitute.getArguments().getInt("type");
  }
}
