package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.dao.model.params.user.MyAccountParams;
import com.dravator.basic.dao.model.response.user.AccountDetailResponse;
import com.dravator.basic.dao.model.response.user.MyAccountResponse;
import com.dravator.basic.dao.model.response.user.PaySetResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the MyAccount screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface MyAccountWrapper {
    interface Presenter extends IBasePresenter {
        void queryMediaAccount(MyAccountParams params);
        void getMediaPaySet(MyAccountParams params);
        void queryMyAccount(MyAccountParams params);
    }

    interface View extends IBaseView<Presenter> {
        void handleMediaAccount(AccountDetailResponse body);
        void handleMediaPaySet(PaySetResponse body);
        void handleQueryMyAccount(MyAccountResponse response);
    }
}
