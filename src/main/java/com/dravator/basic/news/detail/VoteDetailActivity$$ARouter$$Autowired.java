/*
 * Fills VoteDetailActivity's contentId, contentType and webUrl from its current intent when
 * ARouter injects it. An absent string leaves null, and an absent contentType keeps the field's
 * current value, which starts as 0 and matches none of the activity's branches.
 */
package com.dravator.basic.news.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VoteDetailActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        VoteDetailActivity substitute = (VoteDetailActivity)target;
        substitute.contentId = substitute.getIntent().getStringExtra("contentId");
        substitute.contentType = substitute.getIntent().getIntExtra("contentType", substitute.contentType);
        substitute.webUrl = substitute.getIntent().getStringExtra("webUrl");
    }
}
