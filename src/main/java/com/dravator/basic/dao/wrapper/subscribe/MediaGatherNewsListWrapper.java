package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.dao.model.params.subscribe.MediaGatherListParams;
import com.dravator.basic.dao.model.response.subscribe.MediaContentListGatherResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the MediaGatherNewsList screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface MediaGatherNewsListWrapper {
    interface Presenter extends IBasePresenter {
        void requestContentGatherList(MediaGatherListParams params);
    }

    interface View extends IBaseView<Presenter> {
        void handleContentGatherList(MediaContentListGatherResult result);
    }
}
