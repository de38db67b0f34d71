/*
 * Fills PartyFragment's channel field from the Parcelable stored under "channel" in its arguments
 * when ARouter injects the fragment.
 */
package com.dravator.basic.news.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.response.ChannelBean;

public class PartyFragment$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        PartyFragment substitute = (PartyFragment)target;
        // Requires the fragment's arguments to be set before injection runs.
        substitute.channel = substitute.getArguments().getParcelable("channel");
    }
}
