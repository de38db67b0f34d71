package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.dao.model.params.user.IntegralRuleParams;
import com.dravator.basic.dao.model.response.integral.IntegralRuleResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the IntegralRule screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface IntegralRuleWrapper {
    interface Presenter extends IBasePresenter {
        void requestIntegralRule(IntegralRuleParams params);
    }

    interface View extends IBaseView<Presenter> {
        void handleIntegral(IntegralRuleResponse result);
    }
}
