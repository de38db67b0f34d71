/*
 * Declares a View and a Presenter for actions on news items and on media items. The news actions
 * are detail, praise, collect and comment. The media actions are detail, praise, collect, follow
 * and pai delete. A blank line in the Presenter and the package of each params type keep the two
 * groups apart, and setContentType is the one call that carries no params object.
 */
package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.news.AddCollectParams;
import com.dravator.basic.dao.model.params.news.AddCommentParams;
import com.dravator.basic.dao.model.params.news.CancelCollectParams;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.DeletePaiPaiParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.MediaAddCollectParams;
import com.dravator.basic.dao.model.params.subscribe.MediaContentDetailParams;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface VerticalVideoWrapper {
    interface View extends IBaseView<Presenter>{
        void handleNewsDetailResult(NewsDetailResult response);
        void handleAddPraise(NewsPraiseBean response);
        void handleCancelPraise(NewsPraiseBean response);
        /**
         * Unlike MediaShortVideoWrapper, the collect handlers here receive no id string with the
         * response.
         */
        void handleAddCollect(CommonResponse response);
        void handleCancelCollect(CommonResponse response);
        void handleAddComment(CommonResponse response);
        void handleMediaContentDetail(MediaBean response);
        void handleMediaAddPraise(NewsPraiseBean response);
        void handleMediaDelPraise(NewsPraiseBean response);
        /**
         * As in MediaShortVideoWrapper, the follow handler receives the FollowMediaParams it was
         * issued with.
         */
        void handleFollowMedia(CommonResponse response, FollowMediaParams params);
        void handleDeletePai(CommonResponse response);
    }

    interface Presenter extends IBasePresenter{
        void requestNewsDetailResult(NewsDetailParams params);
        void addPraise(NewsAddPraiseParams params);
        void cancelPraise(NewsAddPraiseParams params);
        void addCollect(AddCollectParams params);
        void cancelCollect(CancelCollectParams params);
        void addComment(AddCommentParams params);

        /**
         * This method takes a plain int, returns nothing and has no matching handler, so any
         * effect it has stays inside the presenter implementation.
         */
        void setContentType(int type);
        void requestMediaContentDetail(MediaContentDetailParams params);
        /**
         * This method has the same AddPraiseParams signature as mediaAddPraise, and mediaDelPraise
         * matches requestMediaDelPraise the same way, so an implementation has to provide all four
         * methods.
         */
        void requestMediaAddPraise(AddPraiseParams params);
        void mediaAddPraise(AddPraiseParams params);
        void mediaDelPraise(AddPraiseParams params);
        void requestMediaDelPraise(AddPraiseParams params);
        /**
         * Neither this call nor requestMediaDelCollect has a View handler named for media collect
         * results, unlike handleMediaAddCollect in MediaShortVideoWrapper.
         */
        void requestMediaAddCollect(MediaAddCollectParams params);
        void requestMediaDelCollect(MediaAddCollectParams params);
        void requestFollowMedia(FollowMediaParams params);
        void deletePaiPai(DeletePaiPaiParams params);
    }
}
