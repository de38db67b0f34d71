/*
 * Contract for a politics list screen. The Presenter fetches Q&A lists, content lists, carousels
 * and Q&A index lists. The View receives the Q&A list and content list responses.
 */
package com.dravator.basic.dao.wrapper.politics;

import com.dravator.basic.dao.model.params.politics.GetContentListParams;
import com.dravator.basic.dao.model.params.politics.GetQaIndexListParams;
import com.dravator.basic.dao.model.params.politics.GetQaListParams;
import com.dravator.basic.dao.model.response.politics.GetContentListResponse;
import com.dravator.basic.dao.model.response.politics.GetQaListResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the PoliticList screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface PoliticListWrapper {
    interface Presenter extends IBasePresenter {
        /**
         * Each request takes its own params type, except getPoliticCarouses, which takes none, so
         * what it fetches is fixed by the implementation.
         */
        void getQaList(GetQaListParams params);
        void getContentList(GetContentListParams params);
        void getPoliticCarouses();
        void getQaIndexList(GetQaIndexListParams qaIndexListParams);
    }

    interface View extends IBaseView<Presenter> {
        void handleGetContentList(GetContentListResponse getContentListResponse);
        void handleGetQaList(GetQaListResponse getQaListResponse);
    }
}
