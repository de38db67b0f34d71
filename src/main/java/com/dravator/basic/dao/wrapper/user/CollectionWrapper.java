package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.response.user.CollectionBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

import java.util.ArrayList;

/**
 * Contract of the Collection screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface CollectionWrapper {
    interface Presenter extends IBasePresenter {
        void refresh();
        void loadMore();
        void deleteCollection(String id);
    }

    interface View extends IBaseView<Presenter> {
        void handleDeleteSuccess(CommonResponse data, String tag);
        void handleLoadMoreList(ArrayList<CollectionBean> arrayList);
        void handleRefreshList(ArrayList<CollectionBean> arrayList);
    }
}
