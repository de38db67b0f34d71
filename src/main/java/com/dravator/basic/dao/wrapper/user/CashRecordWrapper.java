package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.dao.model.params.user.MyAccountListParams;
import com.dravator.basic.dao.model.response.user.CashRecordListResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the CashRecord screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface CashRecordWrapper {
    interface Presenter extends IBasePresenter {
        void getCashRecordList(MyAccountListParams params);
    }

    interface View extends IBaseView<Presenter> {
        void handleCashRecordList(CashRecordListResponse response);
        void refresh();
    }
}
