package com.dravator.basic.dao.wrapper.allive;

import com.dravator.basic.dao.model.params.allive.LiveShopListParams;
import com.dravator.basic.dao.model.response.allive.ShopListResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the ALLiveShop screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface ALLiveShopWrapper {
    interface Presenter extends IBasePresenter {
        void getShopList(String sourceId);
        void getAnchorShopList(LiveShopListParams listParams);
        void getCustomerShopList(LiveShopListParams listParams);
    }

    interface View extends IBaseView<Presenter> {
        void handleShopList(ShopListResponse shopList);
    }
}
