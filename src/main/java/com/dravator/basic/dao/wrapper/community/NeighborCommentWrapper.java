package com.dravator.basic.dao.wrapper.community;

import com.dravator.basic.dao.model.params.community.CommentParams;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the NeighborComment screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface NeighborCommentWrapper {
    interface Presenter extends IBasePresenter {
        void setAddComment(CommentParams params);
    }

    interface View extends IBaseView<Presenter> {
        void setCommentFailure(String msg);
        void setCommentSuccessful();
    }
}
