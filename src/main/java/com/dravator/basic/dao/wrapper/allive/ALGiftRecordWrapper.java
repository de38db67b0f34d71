package com.dravator.basic.dao.wrapper.allive;

import com.dravator.basic.dao.model.params.user.MyAccountListParams;
import com.dravator.basic.dao.model.response.user.PresentListResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the ALGiftRecord screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface ALGiftRecordWrapper {
    interface Presenter extends IBasePresenter {
        void getGiftRecord(MyAccountListParams params);
    }

    interface View extends IBaseView<Presenter> {
        void handleGiftRecord(PresentListResponse presentListResponse);
    }
}
