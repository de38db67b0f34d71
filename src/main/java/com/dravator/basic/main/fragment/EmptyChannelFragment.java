/*
 * Channel page that inflates a container layout and keeps the channel passed in its arguments.
 */
package com.dravator.basic.main.fragment;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.base.BaseFragment;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.main.R;

@Route(path = "/main/EmptyChannelFragment")
public class EmptyChannelFragment extends BaseFragment {
    private ChannelBean channel;

    /**
     * Builds the fragment through the router under the same "channel" key that initBundle reads.
     */
    public static EmptyChannelFragment newInstance(ChannelBean channelBean) {
        return (EmptyChannelFragment) ARouter.getInstance().build("/main/EmptyChannelFragment")
                .withParcelable("channel", channelBean)
                .navigation();
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // Left null when the bundle has no "channel" entry.
        channel = bundle.getParcelable("channel");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.xinhua_activity_fragment_container;
    }
}
