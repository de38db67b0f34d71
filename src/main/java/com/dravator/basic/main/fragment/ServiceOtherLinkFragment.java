/*
 * Shows a tab that, when tapped, opens a fixed web page through the "/main/url" route. It passes a
 * WebBean and asks the web screen to take its title from the page. navigateToFragment obtains an
 * instance by this class's own route path.
 */
package com.dravator.basic.main.fragment;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.base.BaseViewBindingFragment;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.main.databinding.FragmentServiceOtherLinkBinding;

@Route(path = "/main/activity/ServiceOtherLinkFragment")
public class ServiceOtherLinkFragment extends BaseViewBindingFragment<FragmentServiceOtherLinkBinding> {

    public static ServiceOtherLinkFragment navigateToFragment(){
        // ARouter builds the fragment from the path in the @Route annotation, and the result is
        // cast to this type, so the two paths must match.
        return (ServiceOtherLinkFragment) ARouter.getInstance().build("/main/activity/ServiceOtherLinkFragment").navigation();
    }

    @Override
    protected void initWidget(Bundle bundle) {
        super.initWidget(bundle);
        viewBinding.tvTab.setOnClickListener(v -> ARouter.getInstance().build("/main/url")
                .withParcelable("web_bean", new WebBean(4, "", "http://civic-app.example/statics/h5-civilization/index.html#/?appId=12"))
                .withBoolean("getHtmlTitle", true).navigation());
    }
}
