/*
 * Checks that SubsCalendarPresenter sends an edit of an existing reservation to the edit endpoint
 * and reports it through handleEditSuccess. One 200 reply is queued, and the path and reservation
 * id of the request are checked.
 */
package com.dravator.basic.dao.presenter.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.model.params.practice.SubsCalendarParams;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.dao.wrapper.practice.SubsCalendarWrapper;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Reserve a venue: changing a reservation is reported as a change, not as a new one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SubsCalendarPresenterTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void editedReservationIsReportedAsEdit() throws Exception {
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200}"));
        SubsCalendarParams params = new SubsCalendarParams();
        params.setReservationId("r5");
        // The join count is a string on these params, so "12" is passed as text.
        params.setJoinCount("12");

        rule.keep(new SubsCalendarPresenter(rule.app, rule.view(SubsCalendarWrapper.View.class))).requestEditReservation(params);
        // Only reaching handleEditSuccess matters here; its value is read and discarded.
        rule.arg("handleEditSuccess", 0);

        RecordedRequest request = rule.server.takeRequest();
        assertEquals("/practiceapi/api/practice/getEditReservation", request.getRequestUrl().encodedPath());
        // The reservation id is matched on the full URL string rather than through queryParameter,
        // so it only has to appear somewhere in that URL.
        assertTrue(request.getRequestUrl().toString().contains("reservationId=r5"));
    }
}
