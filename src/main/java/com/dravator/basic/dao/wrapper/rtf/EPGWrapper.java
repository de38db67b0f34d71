package com.dravator.basic.dao.wrapper.rtf;

import com.dravator.basic.dao.model.params.rft.EPGParams;
import com.dravator.basic.dao.model.response.rtf.EPGResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the EPG screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface EPGWrapper {
    interface Presenter extends IBasePresenter {
        void requestEPG(EPGParams params);
    }

    interface View extends IBaseView<Presenter> {
        void handleEPGResult(EPGResult result);
    }
}
