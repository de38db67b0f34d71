/*
 * Fills JiaXiuGuiYangHotDetailActivity's styleCardBean from the launching intent when the router
 * injects that activity.
 */
package com.dravator.basic.news.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.response.news.StyleCardBean;

public class JiaXiuGuiYangHotDetailActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        JiaXiuGuiYangHotDetailActivity activity = (JiaXiuGuiYangHotDetailActivity) target;

        // Reads the parcelable extra keyed "styleCardBean"; if the intent lacks it the field
        // becomes null, and the activity dereferences that field later.
        activity.styleCardBean = (StyleCardBean) activity.getIntent().getParcelableExtra("styleCardBean");
    }
}
