/*
 * Shows an ad's detail by reading the routed ADDetailResponse and placing one fragment in
 * fl_container based on its ad type. Type 1 gets the video fragment, types 2 and 4 get the web
 * view fragment, and type 3 gets the picture fragment. Any other type leaves the container empty.
 */
package com.dravator.basic.news.live;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.response.live.ADDetailResponse;
import com.dravator.basic.news.R;
import com.dravator.basic.news.live.ad_fragment.AdPicFragment;
import com.dravator.basic.news.live.ad_fragment.AdVideoFragment;
import com.dravator.basic.news.live.ad_fragment.AdWebViewFragment;

@Route(path = "/news/AdDetailActivity")
public class AdDetailActivity extends BaseActivity {


    @Autowired(name = "ADDetailResponse")
    ADDetailResponse adDetailResponse;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ad_detail;
    }


    @Override
    protected void initView2() {
        // Injection must run before adDetailResponse is read, or the field is still unset.
        ARouter.getInstance().inject(this);
        if (adDetailResponse.getAdType() == 1) {
            switchFragment(R.id.fl_container, AdVideoFragment.getInstance(adDetailResponse));
        } else if (adDetailResponse.getAdType() == 2) {
            switchFragment(R.id.fl_container, AdWebViewFragment.getInstance(adDetailResponse));
        } else if (adDetailResponse.getAdType() == 3) {
            switchFragment(R.id.fl_container, AdPicFragment.getInstance(adDetailResponse));
        } else if (adDetailResponse.getAdType() == 4) {
            switchFragment(R.id.fl_container, AdWebViewFragment.getInstance(adDetailResponse));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
