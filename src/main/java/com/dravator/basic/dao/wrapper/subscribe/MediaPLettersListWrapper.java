package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.dao.model.params.subscribe.QueryMessageByMediaParams;
import com.dravator.basic.dao.model.response.subscribe.QueryMessageByMediaBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the MediaPLettersList screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface MediaPLettersListWrapper {
    interface Presenter extends IBasePresenter {
        void queryMessageByMedia(QueryMessageByMediaParams params);
    }

    interface View extends IBaseView<Presenter> {
        void handleQueryGiveMeMessage(QueryMessageByMediaBean queryGiveMeMessageBean);
    }
}
