package com.dravator.basic.dao.wrapper.community;

import android.app.Activity;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.community.NeighborPublicParams;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the CommunityPublic screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface CommunityPublicWrapper {
    interface Presenter extends IBasePresenter {
        void setSelectMedia(Activity arg0, int selectMax);
        void dismissDialog();
        void setUpLoadDialog();
        void setCommunityPublicData(NeighborPublicParams publicParams);
    }

    interface View extends IBaseView<Presenter> {
        void handleSubmitBurstResult(CommonResponse response);
    }
}
