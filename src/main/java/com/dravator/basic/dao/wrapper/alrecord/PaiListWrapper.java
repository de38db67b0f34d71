/*
 * Declares what the pai list screen asks its presenter for: the user's own pai items and all pai
 * items, a media id, a can-paipai check and the user's details, plus the View callbacks that
 * return those results. Requests return void, so results reach the view later.
 */
package com.dravator.basic.dao.wrapper.alrecord;

import com.dravator.basic.dao.model.params.alrecord.GetMyPaipaiParams;
import com.dravator.basic.dao.model.params.subscribe.CommonParams;
import com.dravator.basic.dao.model.params.subscribe.ObtainAllPaiParams;
import com.dravator.basic.dao.model.params.user.UserInfoParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.subscribe.CanPaiPaiResponse;
import com.dravator.basic.dao.model.response.subscribe.MediaIdCreateResponse;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the PaiList screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface PaiListWrapper {
    interface Presenter extends IBasePresenter {
        /**
         * requestMyPaiList and requestAllPaiList take different params, but the View has a single
         * handlePaiList, so its NewsContentResult argument is the only place a result could show
         * which list it belongs to.
         */
        void requestMyPaiList(GetMyPaipaiParams params);
        void requestAllPaiList(ObtainAllPaiParams params);
        void requestMediaId(CommonParams params);
        void getUserInfoDetail(UserInfoParams us);
        void requestCanPaiPai(CommonParams params);
    }

    interface View extends IBaseView<Presenter> {
        void handleCanPaipai(CanPaiPaiResponse response);
        void handlePaiList(NewsContentResult result);
        void handleRegisterMediaId(MediaIdCreateResponse response);
        void handleUserInfo(UserInfoBean userInfoBean);
    }
}
