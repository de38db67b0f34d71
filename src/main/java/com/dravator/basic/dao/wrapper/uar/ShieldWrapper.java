package com.dravator.basic.dao.wrapper.uar;

import com.dravator.basic.dao.model.params.news.GetLabelListParams;
import com.dravator.basic.dao.model.response.uar.GetLabelListResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the Shield screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface ShieldWrapper {
    interface Presenter extends IBasePresenter {
        void requestLableList(GetLabelListParams getLabelListParams);
    }

    interface View extends IBaseView<Presenter> {
        void handleLabelListResult(GetLabelListResponse getLabelListResponse);
    }
}
