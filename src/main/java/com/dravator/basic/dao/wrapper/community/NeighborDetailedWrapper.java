/*
 * The view passes the detail key to load the item, count a read and fetch its comments, and passes
 * a comment id to add or remove a praise. Only three results come back: the info, comment data and
 * a failure message.
 */
package com.dravator.basic.dao.wrapper.community;

import com.dravator.basic.dao.model.response.community.CommunityDetailResponse;
import com.dravator.basic.dao.model.response.community.NeighborDetailedBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

import java.util.List;

/**
 * Contract of the NeighborDetailed screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface NeighborDetailedWrapper {
    interface Presenter extends IBasePresenter {
        void setNeighborDetailedInfo(String detailedKey);
        void setAddReadCount(String detailedKey);
        /**
         * Comment pages come back through the view's setNeighborDetailedCommentData, which carries
         * its own isRefresh flag beside the list.
         */
        void setNeighborDetailedComment(boolean arg0, String detailedKey);
        void setAddCommentPraise(String getId);
        void setDelCommentPraise(String getId);
    }

    interface View extends IBaseView<Presenter> {
        void setNeighborDetailedInfo(CommunityDetailResponse response);
        void setNeighborDetailedCommentData(boolean isRefresh, List<NeighborDetailedBean> commentList);
        void setNeighborDetailedFailure(String message);
    }
}
