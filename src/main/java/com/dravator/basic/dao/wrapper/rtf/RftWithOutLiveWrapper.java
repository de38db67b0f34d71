/*
 * Declares a View and a Presenter for a program list, an activity result, a user sig and a
 * play-count update. The contract reuses the params types of ProgramVodDetailWrapper but declares
 * no live-info or program-info calls.
 */
package com.dravator.basic.dao.wrapper.rtf;

import com.dravator.basic.dao.model.params.news.LiveUserSignParams;
import com.dravator.basic.dao.model.params.rft.AddPlayCountParams;
import com.dravator.basic.dao.model.params.rft.ProgramListParams;
import com.dravator.basic.dao.model.params.rft.RftActivityParams;
import com.dravator.basic.dao.model.response.live.NewsLiveUserSigBean;
import com.dravator.basic.dao.model.response.rtf.ChoiceListResult;
import com.dravator.basic.dao.model.response.rtf.RftBaseActivityResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface RftWithOutLiveWrapper {
    interface View extends IBaseView<Presenter>{
        /**
         * The list result comes back as ChoiceListResult, not the ProgramListResult that the list
         * handler of ProgramVodDetailWrapper takes, even though both contracts send
         * ProgramListParams.
         */
        void handleChoiceListResult(ChoiceListResult response);
        void handleActivityResult(RftBaseActivityResult response);
        void handleGetUserSig(NewsLiveUserSigBean response);
    }

    interface Presenter extends IBasePresenter {
        void requestProgramList(ProgramListParams params);
        void requestActivityResult(RftActivityParams params);
        void getUserSig(LiveUserSignParams params);
        void addPlayCount(AddPlayCountParams params);
    }
}
