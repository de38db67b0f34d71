package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.dao.model.params.user.MyAccountListParams;
import com.dravator.basic.dao.model.response.user.CoinRewardListResponse;
import com.dravator.basic.dao.model.response.user.PresentListResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the CoinReward screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface CoinRewardWrapper {
    interface Presenter extends IBasePresenter {
        void getPresentRecordList(MyAccountListParams params);
        void getPresentList(MyAccountListParams params);
    }

    interface View extends IBaseView<Presenter> {
        void handlePresentRecordList(CoinRewardListResponse data);
        void handlePresentList(PresentListResponse data);
        void refresh();
    }
}
