/*
 * Declares the presenter–view contract for following media and praising items on a news list. Each
 * presenter method takes a params object and returns void, while the View declares handle methods
 * that accept the response beans. View is bound to this Presenter through IBaseView's type
 * argument.
 */
package com.dravator.basic.dao.wrapper.main;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface BaseNewsListFragmentWrapper {
    interface Presenter extends IBasePresenter {
        void requestAddSubscribe(FollowMediaParams params);

        void requestDelSubscribe(FollowMediaParams params);

        void addPraise(NewsAddPraiseParams params);

        void cancelPraise(NewsAddPraiseParams params);

        void mediaAddPraise(AddPraiseParams params);

        void mediaDelPraise(AddPraiseParams params);
    }

    interface View extends IBaseView<Presenter> {
        /**
         * Receives the FollowMediaParams as well as the response, so the view can tell which
         * follow request a reply belongs to.
         */
        void handleAddSubscribe(CommonResponse response, FollowMediaParams params);

        void handleDelSubscribe(CommonResponse response, FollowMediaParams params);

        void handleAddPraise(NewsPraiseBean praiseBean);

        void handleCancelPraise(NewsPraiseBean praiseBean);
    }
}
