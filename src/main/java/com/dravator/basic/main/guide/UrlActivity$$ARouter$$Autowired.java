/*
 * Copies the launching intent's extras into UrlActivity's fields when ARouter.inject runs: the
 * parcelables "webBean" and "page_info", the strings "web_url" and "title", and the boolean
 * "getHtmlTitle". Each missing object extra leaves its field null.
 */
package com.dravator.basic.main.guide;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.module_uar.bean.param.PageInfoBean;

public class UrlActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UrlActivity substitute = (UrlActivity)target;
    substitute.webBean = (WebBean) substitute.getIntent().getParcelableExtra("webBean");
    substitute.webUrl = substitute.getIntent().getStringExtra("web_url");
    substitute.title = substitute.getIntent().getStringExtra("title");
    // The current field value is the default, so a missing "getHtmlTitle" extra leaves it
    // unchanged, which is false on a new instance.
    substitute.getHtmlTitle = substitute.getIntent().getBooleanExtra("getHtmlTitle", substitute.getHtmlTitle);
    substitute.pageInfo = (PageInfoBean) substitute.getIntent().getParcelableExtra("page_info");
  }
}
