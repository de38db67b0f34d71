/*
 * Declares the calls between a screen of live and on-demand listings and its presenter: seven
 * requests cover live lists, live programs, the EPG and several on-demand list variants, and each
 * answer returns through a View handler. A view must implement only handleLiveListResult. Every
 * other handler has an empty default, so a view that skips one receives nothing for that request
 * and gets no error.
 */
package com.dravator.basic.dao.wrapper.rtf;

import com.dravator.basic.dao.model.params.news.NewsLiveProgramParams;
import com.dravator.basic.dao.model.params.rft.ChoiceListParams;
import com.dravator.basic.dao.model.params.rft.EPGParams;
import com.dravator.basic.dao.model.params.rft.LiveListParams;
import com.dravator.basic.dao.model.params.rft.VodProgramListParams;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;
import com.dravator.basic.dao.model.response.rtf.ChoiceListResult;
import com.dravator.basic.dao.model.response.rtf.EPGResult;
import com.dravator.basic.dao.model.response.rtf.LiveListResult;
import com.dravator.basic.dao.model.response.rtf.VodIsClassificationResult;
import com.dravator.basic.dao.model.response.rtf.VodProgramBaseResult;
import com.dravator.basic.dao.model.response.rtf.VodProgramListResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the RtfList screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface RtfListWrapper {
    /**
     * Two requests take ChoiceListParams and two take LiveListParams, so the parameter type alone
     * does not show which request is meant.
     */
    interface Presenter extends IBasePresenter {
        void requestLiveList(LiveListParams params);
        void requestVodProgramList(VodProgramListParams params);
        void requestLiveProgram(NewsLiveProgramParams params);
        void requestVodNoCategoryList(ChoiceListParams params);
        void requestEPG(EPGParams epgParams);
        void requestVodClassificationList(ChoiceListParams params);
        void requestVodIsClassification(LiveListParams params);
    }

    /**
     * Only handleLiveListResult is abstract. An implementing view can override just the defaults
     * for the requests it actually sends.
     */
    interface View extends IBaseView<Presenter> {
        void handleLiveListResult(LiveListResult response);
        /**
         * The empty default discards the result, so a view that sends a ChoiceListParams request
         * but forgets this override shows nothing.
         */
        default void handleChoiceListResult(ChoiceListResult response) {}
        default void handleEPGResult(EPGResult response) {}
        default void handleNewsLiveProgramList(NewsLiveProgramResponse response) {}
        /**
         * This handler receives VodProgramBaseResult, unlike handleChoiceListResult. The two
         * ChoiceListParams requests therefore need not answer with the same type.
         */
        default void handleVodClassificationResult(VodProgramBaseResult response) {}
        default void handleVodIsClassification(VodIsClassificationResult response) {}
        default void handleVodProgramList(VodProgramListResult response) {}
    }
}
