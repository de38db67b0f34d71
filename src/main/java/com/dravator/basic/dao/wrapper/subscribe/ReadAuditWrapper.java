package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.dao.model.params.subscribe.ReadAuditParams;
import com.dravator.basic.dao.model.response.subscribe.ReadAuditResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the ReadAudit screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface ReadAuditWrapper {
    interface Presenter extends IBasePresenter {
        void requestReadAudit(ReadAuditParams params);
    }

    interface View extends IBaseView<Presenter> {
        void handleReadAudit(ReadAuditResponse result);
    }
}
