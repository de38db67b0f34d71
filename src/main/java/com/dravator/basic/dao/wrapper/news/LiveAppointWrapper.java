package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsLiveMergeData;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the LiveAppoint screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface LiveAppointWrapper {
    interface Presenter extends IBasePresenter {
        void cancelAdvance(String liveId, int position);
        void doAdvance(String liveId, int position);
        void requestLiveList(int pageNum, int pageSize, int state, int type);
        void requestLiveListByState(int pageNum);
    }

    interface View extends IBaseView<Presenter> {
        void handleLiveResult(NewsContentResult result);
        void handleCancelAdvance(int postion);
        void handleDoAdvance(int position);
        void handleLiveMergeResult(NewsLiveMergeData datas);
    }
}
