package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.dao.model.params.subscribe.MediaMessageDetailParams;
import com.dravator.basic.dao.model.response.subscribe.QueryQuestionDetailResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the MediaPLetters screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface MediaPLettersWrapper {
    interface Presenter extends IBasePresenter {
        void queryMessageDetail(MediaMessageDetailParams params);
    }

    interface View extends IBaseView<Presenter> {
        void handleQueryMessageDetail(QueryQuestionDetailResponse response);
    }
}
