package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.dao.model.params.user.MyAccountListParams;
import com.dravator.basic.dao.model.response.user.CoinRecordListResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the CoinRecord screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface CoinRecordWrapper {
    interface Presenter extends IBasePresenter {
        void getCoinRecordList(MyAccountListParams myAccountListParams);
    }

    interface View extends IBaseView<Presenter> {
        void refresh();
        void handleCoinRecordList(CoinRecordListResponse PayRecordListResponse);
    }
}
