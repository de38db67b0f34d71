package com.dravator.basic.dao.wrapper.material;

import com.dravator.basic.dao.model.params.material.ActivityListParams;
import com.dravator.basic.dao.model.response.material.ActivityListResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the ActivityChoose screen: it asks for the activity list and gets it back.
 */
public interface ActivityChooseWrapper {
    interface Presenter extends IBasePresenter {
        void getActivityList(ActivityListParams params);
    }

    interface View extends IBaseView<Presenter> {
        void handleActivityList(ActivityListResponse response);
    }
}
