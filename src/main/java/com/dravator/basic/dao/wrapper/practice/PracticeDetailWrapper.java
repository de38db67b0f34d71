/*
 * Contract for a practice detail screen that can show a place, a team, an activity resource or a
 * subscription record. Three requests share PracticeDetailsParams and differ only in which detail
 * they ask for, while the subscription request uses SubsDetailsParams. Each result arrives as its
 * own bean type.
 */
package com.dravator.basic.dao.wrapper.practice;

import com.dravator.basic.dao.model.params.practice.PracticeDetailsParams;
import com.dravator.basic.dao.model.params.practice.SubsDetailsParams;
import com.dravator.basic.dao.model.response.practice.ActResBean;
import com.dravator.basic.dao.model.response.practice.FieldBean;
import com.dravator.basic.dao.model.response.practice.MySubsHistoryBean;
import com.dravator.basic.dao.model.response.practice.TeamBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the PracticeDetail screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface PracticeDetailWrapper {
    interface Presenter extends IBasePresenter {
        void requestPlaceDetail(PracticeDetailsParams params);
        void requestTeamDetail(PracticeDetailsParams params);
        void requestActResDetail(PracticeDetailsParams params);
        void requestSubsDetail(SubsDetailsParams subsParams);
    }

    /**
     * Each handler takes a single bean rather than a response wrapper; for example, team detail
     * arrives as a TeamBean.
     */
    interface View extends IBaseView<Presenter> {
        void handlePlaceDetail(FieldBean result);
        void handleTeamDetail(TeamBean data);
        void handleActResDetail(ActResBean data);
        void hanldleSubsDetail(MySubsHistoryBean subsHistoryBean);
    }
}
