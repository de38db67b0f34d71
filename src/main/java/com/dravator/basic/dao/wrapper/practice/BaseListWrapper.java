package com.dravator.basic.dao.wrapper.practice;

import com.dravator.basic.dao.model.params.practice.BaseListParams;
import com.dravator.basic.dao.model.response.practice.BaseListResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the BaseList screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface BaseListWrapper {
    interface Presenter extends IBasePresenter {
        void requestBaseList(BaseListParams params);
    }

    interface View extends IBaseView<Presenter> {
        void handleBaseList(BaseListResponse resultBody);
    }
}
