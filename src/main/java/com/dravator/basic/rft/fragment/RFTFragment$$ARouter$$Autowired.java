/*
 * Copies RFTFragment's arguments into its fields when ARouter's inject runs: the int under "type"
 * goes to rtfType (0 if absent) and the parcelable under "channel" goes to mChannel. The fragment
 * must have an arguments bundle.
 */
package com.dravator.basic.rft.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RFTFragment$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        RFTFragment substitute = (RFTFragment)target;
        substitute.rtfType = substitute.getArguments().getInt("type");
        substitute.mChannel = substitute.getArguments().getParcelable("channel");
    }
}
