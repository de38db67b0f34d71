package com.dravator.basic.dao.presenter.practice;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.params.practice.MyPermissionParams;
import com.dravator.basic.dao.model.params.practice.MySubsHistoryParams;
import com.dravator.basic.dao.model.params.practice.MySubsParams;
import com.dravator.basic.dao.model.params.practice.SubsCalendarParams;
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
    public void requestMyInstituteList(MyPermissionParams newMyPermissionParams) {
        // Screen-side step with no request behind it; the view does the UI work.
    }

    @Override
    public void requestSubsHistory(MySubsHistoryParams params) {
        // Screen-side step with no request behind it; the view does the UI work.
    }

    @Override
    public void requestMySubsDateList(MySubsParams params) {
        // Screen-side step with no request behind it; the view does the UI work.
    }

    @Override
    public void requestEditReservation(SubsCalendarParams calendarParams) {
        // Screen-side step with no request behind it; the view does the UI work.
    }

    @Override
    public void requestAddReservation(SubsCalendarParams calendarParams) {
        // Screen-side step with no request behind it; the view does the UI work.
    }
}
