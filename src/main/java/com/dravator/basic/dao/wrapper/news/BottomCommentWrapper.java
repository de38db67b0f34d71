/*
 * Contract between a presenter for commenting, collecting and uncollecting, and a view that gets a
 * CommonResponse for each of the three actions.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.news.AddCollectParams;
import com.dravator.basic.dao.model.params.news.AddCommentParams;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface BottomCommentWrapper {
    interface Presenter extends IBasePresenter {
        void addComment(AddCommentParams params);

        void collect(AddCollectParams params);

        /**
         * Takes AddCollectParams, the same type as collect, so one params object can serve both
         * directions.
         */
        void cancelCollect(AddCollectParams params);
    }

    interface View extends IBaseView<Presenter> {
        void handleAddComment(CommonResponse result);

        void handleCollect(CommonResponse result);

        void handleCancelCollect(CommonResponse result);
    }
}
