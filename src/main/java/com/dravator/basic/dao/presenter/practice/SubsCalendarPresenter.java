/*
 * Backs the Subs calendar screen with five requests: the MyInstitute list, the Subs history, the
 * MySubs date list, and adding or editing a reservation. Each public method sends its params to
 * one logic class, and handleSuccessReply maps each logic name back to one view callback, casting
 * the reply to that logic's response type. Add and edit share SubsCalendarParams and both reply
 * with a CommonResponse, so the logic name is what tells the view which one finished. Errors from
 * all five go to the view unchanged.
 */
package com.dravator.basic.dao.presenter.practice;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.practice.RequestAddReservationLogic;
import com.dravator.basic.dao.logic.practice.RequestEditReservationLogic;
import com.dravator.basic.dao.logic.practice.RequestMyInstituteListLogic;
import com.dravator.basic.dao.logic.practice.RequestMySubsDateListLogic;
import com.dravator.basic.dao.logic.practice.RequestSubsHistoryLogic;
import com.dravator.basic.dao.model.params.practice.MyPermissionParams;
import com.dravator.basic.dao.model.params.practice.MySubsHistoryParams;
import com.dravator.basic.dao.model.params.practice.MySubsParams;
import com.dravator.basic.dao.model.params.practice.SubsCalendarParams;
import com.dravator.basic.dao.model.response.practice.MyInstituteResponse;
import com.dravator.basic.dao.model.response.practice.MySubsDateResponse;
import com.dravator.basic.dao.model.response.practice.MySubsHistoryResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.practice.SubsCalendarWrapper;

/**
 * Sends each request of the SubsCalendar screen to its logic and hands the replies to the view.
 */
public class SubsCalendarPresenter extends BasePresenter<SubsCalendarWrapper.View> implements SubsCalendarWrapper.Presenter {

    public SubsCalendarPresenter(Context context, SubsCalendarWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        // The five branches are tested in order, each keyed to one logic class; the first match
        // wins and a name matching none is ignored.
        if (equalClass(logic, RequestMyInstituteListLogic.class)) {
            mView.handleInstituteList((MyInstituteResponse) response);
        } else if (equalClass(logic, RequestSubsHistoryLogic.class)) {
            mView.handleSubsHistory((MySubsHistoryResponse) response);
        } else if (equalClass(logic, RequestMySubsDateListLogic.class)) {
            mView.handleSubsDateList((MySubsDateResponse) response);
        } else if (equalClass(logic, RequestEditReservationLogic.class)) {
            mView.handleEditSuccess((CommonResponse) response);
        } else if (equalClass(logic, RequestAddReservationLogic.class)) {
            mView.handleReservationSuccess((CommonResponse) response);
        }
    }

    @Override
    public void requestMyInstituteList(MyPermissionParams newMyPermissionParams) {
        // The institute list is requested with MyPermissionParams, not an institute-specific
        // params type.
        request(newMyPermissionParams, RequestMyInstituteListLogic.class);
    }

    @Override
    public void requestSubsHistory(MySubsHistoryParams params) {
        request(params, RequestSubsHistoryLogic.class);
    }

    @Override
    public void requestMySubsDateList(MySubsParams params) {
        request(params, RequestMySubsDateListLogic.class);
    }

    @Override
    public void requestEditReservation(SubsCalendarParams calendarParams) {
        // Same params type as requestAddReservation; only the logic class decides whether the
        // reservation is edited or added, and which view callback receives the CommonResponse.
        request(calendarParams, RequestEditReservationLogic.class);
    }

    @Override
    public void requestAddReservation(SubsCalendarParams calendarParams) {
        request(calendarParams, RequestAddReservationLogic.class);
    }
}
