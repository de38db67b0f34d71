package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.response.user.CollectionMediaBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

import java.util.ArrayList;

/**
 * Contract of the CollectionMedia screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface CollectionMediaWrapper {
    interface Presenter extends IBasePresenter {
        void refresh();
        void loadMore();
        void deleteCollection(String id, String mediaId);
    }

    interface View extends IBaseView<Presenter> {
        void handleDeleteSuccess(CommonResponse response, String id);
        void handleRefreshList(ArrayList<CollectionMediaBean> list);
        void handleLoadMoreList(ArrayList<CollectionMediaBean> list);
    }
}
