package com.dravator.basic.dao.wrapper.allive;

import com.dravator.basic.dao.model.params.allive.OnlineFansParams;
import com.dravator.basic.dao.model.params.allive.SubscribeMediaParams;
import com.dravator.basic.dao.model.response.allive.OnlineFansResponse;
import com.dravator.basic.dao.model.response.allive.SubscribeMediaListResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the LinkList screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface LinkListWrapper {
    interface Presenter extends IBasePresenter {
        void getSubscribeMedia(SubscribeMediaParams params);
        void getOnlineFans(OnlineFansParams params);
    }

    interface View extends IBaseView<Presenter> {
        void handleSubscribeMedia(SubscribeMediaListResponse arg);
        void handleOnlineFans(OnlineFansResponse arg);
    }
}
