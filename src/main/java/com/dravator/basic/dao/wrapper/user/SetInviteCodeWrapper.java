package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.user.SetInviteCodeParams;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the SetInviteCode screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface SetInviteCodeWrapper {
    interface Presenter extends IBasePresenter {
        void setInviteCode(SetInviteCodeParams params);
    }

    interface View extends IBaseView<Presenter> {
        void handleSetInviteCodeResult(CommonResponse response);
    }
}
