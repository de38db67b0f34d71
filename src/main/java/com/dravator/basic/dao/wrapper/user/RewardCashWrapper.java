package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.dao.model.params.user.MyAccountListParams;
import com.dravator.basic.dao.model.response.user.CashRewardListResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the RewardCash screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface RewardCashWrapper {
    interface Presenter extends IBasePresenter {
        void getCashRewardList(MyAccountListParams params);
    }

    interface View extends IBaseView<Presenter> {
        void handleCashRewardList(CashRewardListResponse data);
        void refresh();
    }
}
