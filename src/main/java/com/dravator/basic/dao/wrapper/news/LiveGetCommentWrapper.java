package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.params.live.LiveCommentListParams;
import com.dravator.basic.dao.model.response.live.LiveCommentListResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the LiveGetComment screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface LiveGetCommentWrapper {
    interface Presenter extends IBasePresenter {
        void requestCommentList(LiveCommentListParams params);
    }

    interface View extends IBaseView<Presenter> {
        void handleCommentList(LiveCommentListResult result);
    }
}
