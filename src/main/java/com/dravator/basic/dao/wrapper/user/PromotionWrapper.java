package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.dao.model.params.user.GetInviteInfoParams;
import com.dravator.basic.dao.model.response.user.GetDownloadPageResult;
import com.dravator.basic.dao.model.response.user.GetInviteInfoResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the Promotion screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface PromotionWrapper {
    interface Presenter extends IBasePresenter {
        void requestAppUrl();
        void requestInviteInfo(GetInviteInfoParams params);
    }

    interface View extends IBaseView<Presenter> {
        void handleInviteInfo(GetInviteInfoResponse response);
        void handleRequestAppUrlResult(GetDownloadPageResult result);
    }
}
