/*
 * Fills ShotDetailsActivity's shotId from the launching intent's SHOT_ID string extra when ARouter
 * injection runs on that activity.
 */
package com.dravator.basic.me.shot;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShotDetailsActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ShotDetailsActivity substitute = (ShotDetailsActivity)target;
        // If the intent has no such extra, getStringExtra returns null and shotId becomes null.
        substitute.shotId = substitute.getIntent().getStringExtra("SHOT_ID");
    }
}
