package com.dravator.basic.dao.wrapper.practice;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.practice.ActionParams;
import com.dravator.basic.dao.model.response.practice.ActionResultResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the ActionDetails screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface ActionDetailsWrapper {
    interface Presenter extends IBasePresenter {
        void requestActionDetails(ActionParams actionParams);
    }

    interface View extends IBaseView<Presenter> {
        void handleActionDetails(ActionResultResponse response);
        void handleEnrollSuccess(CommonResponse response);
    }
}
