/*
 * Contract for a reservation calendar screen. The Presenter loads the institute list, the
 * reservation history and the reserved dates, and adds or edits reservations. The View receives
 * each list, plus a CommonResponse for each add or edit.
 */
package com.dravator.basic.dao.wrapper.practice;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.practice.MyPermissionParams;
import com.dravator.basic.dao.model.params.practice.MySubsHistoryParams;
import com.dravator.basic.dao.model.params.practice.MySubsParams;
import com.dravator.basic.dao.model.params.practice.SubsCalendarParams;
import com.dravator.basic.dao.model.response.practice.MyInstituteResponse;
import com.dravator.basic.dao.model.response.practice.MySubsDateResponse;
import com.dravator.basic.dao.model.response.practice.MySubsHistoryResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the SubsCalendar screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface SubsCalendarWrapper {
    interface Presenter extends IBasePresenter {
        void requestMyInstituteList(MyPermissionParams newMyPermissionParams);
        void requestSubsHistory(MySubsHistoryParams params);
        void requestMySubsDateList(MySubsParams params);
        /**
         * Adding and editing a reservation take the same SubsCalendarParams, so the params alone
         * do not say which operation is meant; the method called decides.
         */
        void requestEditReservation(SubsCalendarParams calendarParams);
        void requestAddReservation(SubsCalendarParams calendarParams);
    }

    interface View extends IBaseView<Presenter> {
        void handleInstituteList(MyInstituteResponse data);
        void handleSubsHistory(MySubsHistoryResponse data);
        /**
         * The reservation and edit handlers both take a CommonResponse, which keeps the add and
         * edit outcomes on separate paths in the View.
         */
        void handleReservationSuccess(CommonResponse data);
        void handleEditSuccess(CommonResponse data);
        void handleSubsDateList(MySubsDateResponse deta);
    }
}
