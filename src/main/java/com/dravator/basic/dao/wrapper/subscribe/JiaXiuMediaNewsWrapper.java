package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

import java.util.List;

/**
 * Contract of the JiaXiuMediaNews screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface JiaXiuMediaNewsWrapper {
    interface Presenter extends IBasePresenter {
        void requestMediaNewsByCode(String code, int page);
        void requestAttentionNewsList(String code, int page);
        void requestDelSubscribe(String mediaId);
        void requestAddSubscribe(String mediaId);
    }

    interface View extends IBaseView<Presenter> {
        void handleAddSubscribe(String message);
        void handleDelSubscribe(String message);
        void handleNewsList(List<NewsItemBean> list);
    }
}
