/*
 * Serves two parallel comment families on one screen: normal comments and the M-prefixed kind.
 * Each family has top-level listing, child listing, posting and praise. Every presenter call has
 * exactly one view callback. Each add or praise callback passes back either the request params or
 * the comment id beside the result.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.params.news.AddCommentParams;
import com.dravator.basic.dao.model.params.news.GetChildCommentListParams;
import com.dravator.basic.dao.model.params.news.GetFirstCommentListParams;
import com.dravator.basic.dao.model.params.news.NormalCommentPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.MAddChildCommentParams;
import com.dravator.basic.dao.model.params.subscribe.MAddFirstCommentParams;
import com.dravator.basic.dao.model.params.subscribe.MCommentPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.MQueryChildCommentsParams;
import com.dravator.basic.dao.model.params.subscribe.MQueryCommentsParams;
import com.dravator.basic.dao.model.response.news.CommentBean;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.model.response.subscribe.CommentPraiseBean;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentListResponse;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the Comment screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface CommentWrapper {
    interface Presenter extends IBasePresenter {
        /**
         * Normal praise is added and removed with the same NormalCommentPraiseParams. The result
         * returns through handleNormalPraise or handleNormalDelPraise together with the comment
         * id.
         */
        void addNormalPraise(NormalCommentPraiseParams params);
        void delNormalPraise(NormalCommentPraiseParams params);
        /**
         * Posting an M comment is split by level: child replies use MAddChildCommentParams and
         * top-level comments use MAddFirstCommentParams.
         */
        void addMChildComment(MAddChildCommentParams params);
        void addMComment(MAddFirstCommentParams params);
        void addMCommentPraise(MCommentPraiseParams params);
        void addNormalComment(AddCommentParams params);
        void delMCommentPraise(MCommentPraiseParams params);
        void requestMChildComments(MQueryChildCommentsParams params);
        void requestMComments(MQueryCommentsParams params);
        void requestNormalChildComments(GetChildCommentListParams params);
        void requestNormalComments(GetFirstCommentListParams params);
    }

    interface View extends IBaseView<Presenter> {
        void handleAddMChildComment(MNewsCommentResponse response, MAddChildCommentParams params);
        void handleAddMComment(MNewsCommentResponse response, MAddFirstCommentParams params);
        /**
         * Alongside the comment id this passes an int named type, while handleDelMCommentPraise
         * passes an int named position in that place.
         */
        void handleAddMCommentPraise(CommentPraiseBean bean, int type, String commentId);
        void handleDelMCommentPraise(CommentPraiseBean bean, int position, String commentId);
        /**
         * Child results carry the parent id, so the view knows which top-level comment they belong
         * under.
         */
        void handleMChildComments(MNewsCommentListResponse response, String parentId);
        void handleMComments(MNewsCommentListResponse response);
        void handleNormalAddComment(CommentBean bean, AddCommentParams params);
        /**
         * Unlike handleMChildComments, no parent id comes with normal child comments, so the view
         * has to remember which parent it requested.
         */
        void handleNormalChildComments(CommentListResult bean);
        void handleNormalComments(CommentListResult bean);
        void handleNormalDelPraise(CommentPraiseBean bean, String commentId);
        void handleNormalPraise(CommentPraiseBean bean, String commentId);
    }
}
