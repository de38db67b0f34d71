/*
 * Fills VideoSingleActivity's videoUrl, videoImg and showSmall from its current intent when
 * ARouter injects the activity. A missing string extra leaves the field null, and a missing
 * showSmall keeps the field's existing value as the default.
 */
package com.dravator.basic.news.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VideoSingleActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        VideoSingleActivity substitute = (VideoSingleActivity)target;
        substitute.videoUrl = substitute.getIntent().getStringExtra("videoUrl");
        substitute.videoImg = substitute.getIntent().getStringExtra("videoImg");
        substitute.showSmall = substitute.getIntent().getBooleanExtra("showSmall", substitute.showSmall);
    }
}
