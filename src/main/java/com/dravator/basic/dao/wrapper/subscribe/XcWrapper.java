package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.dao.model.params.subscribe.XcLiveListParams;
import com.dravator.basic.dao.model.response.subscribe.XcLiveBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the Xc screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface XcWrapper {
    interface Presenter extends IBasePresenter {
        void requestXcList(XcLiveListParams listParams);
    }

    interface View extends IBaseView<Presenter> {
        void handleXcList(XcLiveBean body);
    }
}
