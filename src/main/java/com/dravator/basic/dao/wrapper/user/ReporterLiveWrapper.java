/*
 * Defines the contract for a reporter live page. The presenter adds and removes collects and
 * praises, posts a comment, and loads the danmaku comment list and the live detail. The view gets
 * each outcome through a matching handle callback. Add and delete share one parameter type for
 * collects and another for praises, so one params object can drive both directions. Collect
 * results come back as CommonResponse and praise results as NewsPraiseBean.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.MediaAddCollectParams;
import com.dravator.basic.dao.model.params.subscribe.MediaContentDetailParams;
import com.dravator.basic.dao.model.params.user.AddReporterCommentParams;
import com.dravator.basic.dao.model.params.user.ReporterLiveCommentListParams;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.user.ReporterLiveCommentListResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface ReporterLiveWrapper {
    interface View extends IBaseView<ReporterLiveWrapper.Presenter> {
        void handleAddCollect(CommonResponse result);

        void handleDelCollect(CommonResponse result);

        void handleAddPrise(NewsPraiseBean praiseBean);

        void handleDelPrise(NewsPraiseBean praiseBean);

        void handleAddComment(CommonResponse result);

        void handleDanmukuList(ReporterLiveCommentListResponse result);

        void handleLiveDetail(MediaBean mediaBean);
    }

    interface Presenter extends IBasePresenter {
        /**
         * 添加收藏
         */
        void mediaAddCollect(MediaAddCollectParams params);

        /**
         * 收藏，删除收藏
         */
        void mediaDelCollect(MediaAddCollectParams params);

        /**
         * 直播，添加点赞
         */
        void mediaAddPraise(AddPraiseParams params);

        /**
         * 直播，删除点赞
         */
        void mediaDelPraise(AddPraiseParams params);


        /**
         * The result of posting a comment comes back only as a bare CommonResponse through
         * handleAddComment.
         */
        void addReporterLiveComment(AddReporterCommentParams params);


        void requestDanmakuList(ReporterLiveCommentListParams params);

        /**
         * The detail arrives as a MediaBean through handleLiveDetail.
         */
        void requestLiveDetail(MediaContentDetailParams mediaContentDetailParams);
    }
}
