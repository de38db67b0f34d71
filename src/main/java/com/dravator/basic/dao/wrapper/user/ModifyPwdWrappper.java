package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.user.ModifyPwdParams;
import com.dravator.basic.dao.model.params.user.SetPwdParams;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the ModifyPwd screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface ModifyPwdWrappper {
    interface Presenter extends IBasePresenter {
        void modifyPwd(ModifyPwdParams params);
        void setPwd(SetPwdParams params);
    }

    interface View extends IBaseView<Presenter> {
        void handleModifyPwdResult(CommonResponse commonResponse);
        void handleSetPwd(CommonResponse commonResponse);
    }
}
