package com.dravator.basic.dao.wrapper.material;

import com.dravator.basic.dao.model.params.material.MaterialListParams;
import com.dravator.basic.dao.model.response.material.MaterialListResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the Material screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface MaterialWrapper {
    interface Presenter extends IBasePresenter {
        void requestMaterialList(MaterialListParams params);
    }

    interface View extends IBaseView<Presenter> {
        void handleList(MaterialListResponse loadMoreRequest);
    }
}
