package com.dravator.basic.dao.wrapper.politics;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.politics.GetQaDetailParams;
import com.dravator.basic.dao.model.params.politics.SetSatisfyParams;
import com.dravator.basic.dao.model.response.politics.GetQaDetailResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the PoliticDetail screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface PoliticDetailWrapper {
    interface Presenter extends IBasePresenter {
        void getQaDetail(GetQaDetailParams params);
        void setSatisfy(SetSatisfyParams params);
    }

    interface View extends IBaseView<Presenter> {
        void handleGetQaDetail(GetQaDetailResponse getQaDetailResponse);
        void handleSatisfy(CommonResponse commonResponse);
    }
}
