package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.user.FeedBackParams;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the FeedBack screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface FeedBackWrapper {
    interface Presenter extends IBasePresenter {
        void submitFeedback(FeedBackParams params);
    }

    interface View extends IBaseView<Presenter> {
        void handleFeedback(CommonResponse response);
    }
}
