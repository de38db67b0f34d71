/*
 * Declares a View and a Presenter for two list requests, a program list and a snippet list, and
 * each request has its own params type.
 */
package com.dravator.basic.dao.wrapper.rtf;

import com.dravator.basic.dao.model.params.rft.VodProgramListParams;
import com.dravator.basic.dao.model.params.rft.VodSnippetListParams;
import com.dravator.basic.dao.model.response.rtf.VodProgramListResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface RftProgramVodListWrapper {
    interface View extends IBaseView<Presenter>{
        void handleVodProgramList(VodProgramListResult response);
        /**
         * This handler receives the same VodProgramListResult type as handleVodProgramList, so
         * only the method name tells the two callbacks apart.
         */
        void handleVodProgramSnippetList(VodProgramListResult response);
    }

    interface Presenter extends IBasePresenter {
        void requestVodProgramList(VodProgramListParams params);
        void requestVodProgramSnippetList(VodSnippetListParams params);
    }
}
