/*
 * Contract for an action-show detail screen. The Presenter loads the details and praises or
 * unpraises them. The View receives the ActionShowBean, and one CommonResponse for each praise
 * outcome.
 */
package com.dravator.basic.dao.wrapper.practice;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.practice.ActionShowParams;
import com.dravator.basic.dao.model.params.practice.PraiseParams;
import com.dravator.basic.dao.model.response.practice.ActionShowBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the ActionShowDetails screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface ActionShowDetailsWrapper {
    interface Presenter extends IBasePresenter {
        /**
         * Praise and unpraise share the PraiseParams type, and each has its own success handler in
         * the View.
         */
        void requestPraise(PraiseParams praiseParams);
        void requestUnPraise(PraiseParams praiseParams);
        void requestActionShowDetails(ActionShowParams showParams);
    }

    interface View extends IBaseView<Presenter> {
        void handleDetails(ActionShowBean details);
        void handlePraiseSuccess(CommonResponse response);
        void handleUnPraiseSuccess(CommonResponse response);
    }
}
