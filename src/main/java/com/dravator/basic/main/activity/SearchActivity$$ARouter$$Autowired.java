/*
 * Copies the launch extras of a SearchActivity's intent into its fields when `inject` is called.
 * String extras become null when they are absent. The int and boolean reads fall back to the
 * field's current value, so `searchType` stays 0 and `isHomeNews` stays false unless the extra is
 * present.
 */
package com.dravator.basic.main.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SearchActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        SearchActivity substitute = 
            (SearchActivity)target;
            substitute.toolType = substitute.getIntent().getStringExtra("toolType");
        substitute.channelId = substitute.getIntent().getStringExtra("channelId");
        // The extra key is "type", not the field name, so callers must put the int under "type".
        substitute.searchType = substitute.getIntent().getIntExtra("type", substitute.searchType);
        substitute.isHomeNews = substitute.getIntent().getBooleanExtra("is_home_news", substitute.isHomeNews);
        substitute.searchKey = substitute.getIntent().getStringExtra("search_key");
    }
}
