/*
 * Declares a View and a Presenter that belong together. The Presenter asks for a program list, an
 * activity result, program info, live info and a user sig, and it adds a play count. Each
 * Presenter method takes a single params object and returns void, so its result can reach the
 * screen only through side effects such as calls to the View's handle methods.
 */
package com.dravator.basic.dao.wrapper.rtf;

import com.dravator.basic.dao.model.params.news.LiveUserSignParams;
import com.dravator.basic.dao.model.params.rft.AddPlayCountParams;
import com.dravator.basic.dao.model.params.rft.ProgramListParams;
import com.dravator.basic.dao.model.params.rft.RTFLiveInfoParams;
import com.dravator.basic.dao.model.params.rft.RTFProgramInfoParams;
import com.dravator.basic.dao.model.params.rft.RftActivityParams;
import com.dravator.basic.dao.model.response.live.NewsLiveUserSigBean;
import com.dravator.basic.dao.model.response.rtf.ProgramListResult;
import com.dravator.basic.dao.model.response.rtf.RTFLiveInfoResult;
import com.dravator.basic.dao.model.response.rtf.RftBaseActivityResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface ProgramVodDetailWrapper {
    /**
     * The View is parameterized on IBaseView with the Presenter nested here, which ties the two
     * interfaces together at the type level.
     */
    interface View extends IBaseView<Presenter>{
        /**
         * This method takes ProgramListResult, while the method of the same name in
         * RftProgramVodListWrapper takes VodProgramListResult, so the two contracts cannot share
         * one implementation of this handler.
         */
        void handleVodProgramList(ProgramListResult response);
        void handleActivityResult(RftBaseActivityResult response);
        void handleRTFLiveInfo(RTFLiveInfoResult response);
        void handleGetUserSig(NewsLiveUserSigBean response);
    }

    interface Presenter extends IBasePresenter {
        void requestVodProgramList(ProgramListParams params);
        void requestActivityResult(RftActivityParams params);
        /**
         * No View method here takes a program-info result type, so this call has no dedicated
         * handler in this contract.
         */
        void requestRTFProgramInfo(RTFProgramInfoParams params);
        void requestRTFLiveInfo(RTFLiveInfoParams params);
        void getUserSig(LiveUserSignParams params);
        void addPlayCount(AddPlayCountParams params);
    }
}
