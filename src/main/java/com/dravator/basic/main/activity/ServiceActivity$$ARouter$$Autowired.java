package com.dravator.basic.main.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

/**
 * Fills ServiceActivity's newsItemBean from the "newsItemBean" Parcelable extra. The field is null
 * when the extra is absent.
 */
public class ServiceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ServiceActivity t = (ServiceActivity) target;
    t.newsItemBean = (NewsItemBean) t.getIntent().getParcelableExtra("newsItemBean");
  }
}
