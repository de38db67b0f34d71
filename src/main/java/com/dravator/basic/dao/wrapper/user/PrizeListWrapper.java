package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.params.user.PrizeListParam;
import com.dravator.basic.dao.model.response.user.PrizeListResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the PrizeList screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface PrizeListWrapper {
    interface Presenter extends IBasePresenter {
        void requestPrizeList(PrizeListParam param);
        void bindO2OPhone(PrizeListParam param);
    }

    interface View extends IBaseView<Presenter> {
        void handlePrizeList(PrizeListResponse response);
        void handleBindPhone(BaseResponse baseResponse);
    }
}
