/*
 * Fills a NewsFlashMoreActivity's routed fields from the Intent that started it. inject casts the
 * target, then copies the "contentId" string extra and the "styleCardBean" parcelable extra into
 * the matching fields; it also fetches a SerializationService from ARouter.
 */
package com.dravator.basic.news.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.response.news.StyleCardBean;

public class NewsFlashMoreActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        NewsFlashMoreActivity substitute = (NewsFlashMoreActivity)target;
            substitute.contentId = substitute.getIntent().getStringExtra("contentId");
        substitute.styleCardBean = (StyleCardBean) substitute.getIntent().getParcelableExtra("styleCardBean");
    }
}
