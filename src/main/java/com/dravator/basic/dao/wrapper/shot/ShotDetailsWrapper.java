package com.dravator.basic.dao.wrapper.shot;

import com.dravator.basic.dao.model.params.shot.AddShotCommentParams;
import com.dravator.basic.dao.model.params.shot.ShotCommentListParams;
import com.dravator.basic.dao.model.params.shot.ShotDetailsParams;
import com.dravator.basic.dao.model.response.shot.CommentResponse;
import com.dravator.basic.dao.model.response.shot.ShotBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the shot detail screen: the view asks for one shot and its comments and sends a
 * comment, the presenter hands the answers back.
 */
public interface ShotDetailsWrapper {
    interface Presenter extends IBasePresenter {
        void requestShotDetails(ShotDetailsParams params);

        void requestShotCommentList(ShotCommentListParams params);

        void addShotComment(AddShotCommentParams params);
    }

    interface View extends IBaseView<Presenter> {
        void handleShotDetails(ShotBean shotBean);

        void handleShotComments(CommentResponse response);

        void addShotCommentSuccess();
    }
}
