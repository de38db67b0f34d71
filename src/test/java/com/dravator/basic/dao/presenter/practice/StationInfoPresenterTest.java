/*
 * Checks that StationInfoPresenter asks for a station's resources by institute id and hands the
 * linked institutes to its view. One reply holding a practiceInstituteList is queued, and both the
 * institute name and the path and query of the request are asserted.
 */
package com.dravator.basic.dao.presenter.practice;

import static org.junit.Assert.assertEquals;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.model.params.practice.StationInfoParams;
import com.dravator.basic.dao.model.response.practice.StationInfoResponse;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.dao.wrapper.practice.StationInfoWrapper;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Station tree: a picked station's linked institutes reach the right pane. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class StationInfoPresenterTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void stationResourcesArrive() throws Exception {
        // The reply carries the institutes under practiceInstituteList rather than the list key
        // used by the paged endpoints.
        rule.server.enqueue(new MockResponse().setBody(
                "{\"status\":200,\"practiceInstituteList\":[{\"id\":\"i2\",\"instituteName\":\"东街实践站\"}]}"));
        StationInfoParams params = new StationInfoParams();
        // The picked station's id is sent as instituteId, the same field name the returned
        // institutes are keyed by.
        params.setInstituteId("s1");

        rule.keep(new StationInfoPresenter(rule.app, rule.view(StationInfoWrapper.View.class))).requestStationInfo(params);
        StationInfoResponse result = rule.arg("handleStationInfo", 0);

        assertEquals("东街实践站", result.getPracticeInstituteList().get(0).getInstituteName());
        RecordedRequest request = rule.server.takeRequest();
        assertEquals("/practiceapi/api/practice/getStationResources", request.getRequestUrl().encodedPath());
        // instituteId is read from the query string, so this call sends its parameters in the URL.
        assertEquals("s1", request.getRequestUrl().queryParameter("instituteId"));
    }
}
