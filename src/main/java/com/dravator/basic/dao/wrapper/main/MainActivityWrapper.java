/*
 * Gathers the app-wide calls made from the main screen: site info, popup news, web style, user
 * info and points, plus counters for reads, shares, praise, visits, app opening and statistics.
 * Only six results flow back to the view. Several presenter calls, such as the counters,
 * requestAppAd and requestAppConfig, have no view callback here, so their outcome never reaches
 * the view through this contract.
 */
package com.dravator.basic.dao.wrapper.main;

import com.dravator.basic.dao.model.params.main.PopNewsParams;
import com.dravator.basic.dao.model.params.news.AddIntegralParam;
import com.dravator.basic.dao.model.params.news.AddPraiseCountParams;
import com.dravator.basic.dao.model.params.news.AddReadCountParams;
import com.dravator.basic.dao.model.params.news.AddShareCountParams;
import com.dravator.basic.dao.model.params.politics.AddContentVisitParams;
import com.dravator.basic.dao.model.params.user.UserInfoParams;
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult;
import com.dravator.basic.dao.model.response.news.AddIntegralResponse;
import com.dravator.basic.dao.model.response.news.PopDataBean;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the MainActivity screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface MainActivityWrapper {
    interface Presenter extends IBasePresenter {
        void setWebStyle();
        void requestAppAd(String getJsonUrl);
        void requestSiteInfo();
        void requestAppConfig();
        /**
         * isAuto travels with the popup request; the popup data itself returns through
         * handlePopNews.
         */
        void requestPopupsNews(PopNewsParams newsParams, boolean isAuto);
        void addReadCount(AddReadCountParams params);
        void addShareCount(AddShareCountParams params);
        void addPraiseCount(AddPraiseCountParams params);
        void addContentVisit(AddContentVisitParams params);
        void addIntegral(AddIntegralParam param);
        void userInfo(UserInfoParams param);
        void setOpenApp();
        void openStatistic();
        void userLocalData(boolean isLogin);
    }

    interface View extends IBaseView<Presenter> {
        void handleAddIntegral(AddIntegralResponse arg);
        void handleUserInfo(UserInfoBean arg);
        /**
         * Answers setWebStyle with one boolean rather than a style object.
         */
        void handleWebStyle(boolean isBlue);
        /**
         * Carries no data, so any list the view shows must come from somewhere other than this
         * call.
         */
        void handleUserFollowList();
        void handlePopNews(PopDataBean popDataBean);
        void handleSiteInfoResult(RequestSiteInfoResult result);
    }
}
