package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.dao.model.params.user.MyAccountParams;
import com.dravator.basic.dao.model.params.user.OrderSnParams;
import com.dravator.basic.dao.model.response.user.AccountDetailResponse;
import com.dravator.basic.dao.model.response.user.CashRecordResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the OrderDetail screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface OrderDetailWrapper {
    interface Presenter extends IBasePresenter {
        void getRefundByOrderSn(OrderSnParams orderSnParams);
        void queryMediaAccount(MyAccountParams requestBean);
    }

    interface View extends IBaseView<Presenter> {
        void handleRefundByOrderSn(CashRecordResponse response);
        void handleMediaAccount(AccountDetailResponse bean);
    }
}
