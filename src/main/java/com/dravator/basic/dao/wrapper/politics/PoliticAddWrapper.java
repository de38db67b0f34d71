/*
 * Contract for a screen that submits a Q&A entry or a question and fetches code lists and unit
 * lists. The View receives the result of each request, plus upload progress updates.
 */
package com.dravator.basic.dao.wrapper.politics;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.politics.AddQaParams;
import com.dravator.basic.dao.model.params.politics.AddQuestionParams;
import com.dravator.basic.dao.model.params.politics.GetCodeListParams;
import com.dravator.basic.dao.model.params.politics.GetUnitListParams;
import com.dravator.basic.dao.model.response.politics.GetCodeListResponse;
import com.dravator.basic.dao.model.response.politics.GetUnitListResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the PoliticAdd screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface PoliticAddWrapper {
    interface Presenter extends IBasePresenter {
        void addQa(AddQaParams params);
        void addQuestion(AddQuestionParams params);
        void getCodeList(GetCodeListParams params);
        void getUnitList(GetUnitListParams params);
    }

    interface View extends IBaseView<Presenter> {
        /**
         * Progress is reported as a maximum and a current value plus a flag. For example, max 2048
         * with progress 512 is a quarter of the way, and done set to true marks completion.
         */
        void handleUploadProcess(long max, long progress, boolean done);
        void handleAddQa(CommonResponse response);
        void handleAddQuestion(CommonResponse response);
        void handleGetCodeList(GetCodeListResponse response);
        void handleGetUnitList(GetUnitListResponse response);
    }
}
