package com.dravator.basic.dao.wrapper.rtf;

import com.dravator.basic.dao.model.params.rft.RTFSearchParams;
import com.dravator.basic.dao.model.response.rtf.ChoiceListResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the RftSearch screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface RftSearchWrapper {
    interface Presenter extends IBasePresenter {
        void searchProgram(RTFSearchParams params);
    }

    interface View extends IBaseView<Presenter> {
        void handleSearchProgramList(ChoiceListResult vodListResult);
    }
}
