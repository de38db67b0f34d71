package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.dao.model.response.subscribe.AnswerBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

import java.util.ArrayList;

/**
 * Contract of the Answer screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface AnswerWrapper {
    interface Presenter extends IBasePresenter {
        void refresh();
        void loadMore();
    }

    interface View extends IBaseView<Presenter> {
        void handleLoadMoreList(ArrayList<AnswerBean> list);
        void handleRefreshList(ArrayList<AnswerBean> list);
    }
}
