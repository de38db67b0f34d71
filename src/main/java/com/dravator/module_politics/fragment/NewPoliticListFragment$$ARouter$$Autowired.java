/*
 * Copies NewPoliticListFragment's route arguments into its fields: inject reads keyword as a
 * String and politicType as an int from the fragment's arguments Bundle. It also looks up a
 * SerializationService through ARouter.
 */
package com.dravator.module_politics.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NewPoliticListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewPoliticListFragment substitute = (NewPoliticListFragment)target;
    // This throws NullPointerException if the fragment has no arguments Bundle. A missing
    // politicType key gives 0, Bundle's default.
    substitute.keyword = substitute.getArguments().getString("keyword");
    substitute.politicType = substitute.getArguments().getInt("politicType");
  }
}
