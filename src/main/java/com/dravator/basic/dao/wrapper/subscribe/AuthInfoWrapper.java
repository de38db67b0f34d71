package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.dao.model.params.subscribe.AuthInfoParams;
import com.dravator.basic.dao.model.response.subscribe.AuthInfoResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the AuthInfo screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface AuthInfoWrapper {
    interface Presenter extends IBasePresenter {
        void requestReviewList(AuthInfoParams params);
    }

    interface View extends IBaseView<Presenter> {
        void handleReviewList(AuthInfoResponse response);
    }
}
