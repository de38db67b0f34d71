package com.dravator.basic.dao.wrapper.allive;

import com.dravator.basic.dao.model.response.allive.RewardGiftRankResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the RewardGiftRank screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface RewardGiftRankWrapper {
    interface Presenter extends IBasePresenter {
        void queryGiftRank(String liveId);
    }

    interface View extends IBaseView<Presenter> {
        void handleGiftRank(RewardGiftRankResponse arg);
    }
}
