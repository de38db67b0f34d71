/*
 * Copies two extras from the activity's launching Intent into its autowired fields: the string
 * contentId and the Parcelable styleCardBean, cast to StyleCardBean.
 */
package com.dravator.basic.news.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.response.news.StyleCardBean;

public class NewsFlashActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewsFlashActivity substitute = (NewsFlashActivity)target;
    substitute.contentId = substitute.getIntent().getStringExtra("contentId");
    // A missing extra leaves the field null, and initView2 reads styleCardBean right after
    // injecting.
    substitute.styleCardBean = (StyleCardBean) substitute.getIntent().getParcelableExtra("styleCardBean");
  }
}
