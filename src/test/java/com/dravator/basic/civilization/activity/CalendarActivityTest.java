/*
 * Checks that CalendarActivity sends a reservation with the base, the user's institute and the
 * form values, and that its department picker marks the selected row. Both tests run the activity
 * against the mock server owned by LogicServiceRule. The dispatcher answers by request path, so
 * the order of the start-up loads does not matter. The first test drains the start-up requests,
 * lets their replies reach the main thread, fills the form and clicks submit, then reads the query
 * of the next recorded request. The second test swaps in a dispatcher that returns two institutes,
 * opens the picker and compares the indicators of its first two rows.
 */
package com.dravator.basic.civilization.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.civilization.R;
import com.dravator.basic.civilization.widget.SectionDialog;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.presenter.LogicServiceRule;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;

/** A day reservation is sent with the base, the one institute of the user and the form. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CalendarActivityTest {

    /**
     * The rule owns the mock server and the application that both tests use.
     */
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();
    /**
     * This alias is taken from the rule while the test object is built, so the dispatcher set on
     * it applies to the server the rule serves.
     */
    private final MockWebServer server = rule.server;

    @Before
    public void setUp() throws Exception {
        // Routing by path instead of a queue lets any number of requests arrive in any order.
        // Paths not matched below get a bare status 200 reply.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().contains("getMyInstituteList")) {
                    // This single institute, id i9, is what the reservation is expected to carry
                    // as instituteId.
                    return new MockResponse().setBody("{\"status\":200,\"list\":[{\"possessId\":\"i9\",\"instituteName\":\"团委\"}]}");
                }
                if (request.getPath().contains("getMySubsDateList")) {
                    return new MockResponse().setBody("{\"status\":200,\"list\":[]}");
                }
                return new MockResponse().setBody("{\"status\":200}");
            }
        });
        rule.routes();
    }

    @Test
    public void reservationCarriesTheBaseInstituteAndForm() throws Exception {
        // The value "b1" given as BASE_ID is expected back as the baseId query parameter.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CalendarActivity.class)
                .putExtra(CalendarActivity.IS_SUBS, true)
                .putExtra(CalendarActivity.BASE_ID, "b1")
                .putExtra(CalendarActivity.MAX_COUNT, 20);
        CalendarActivity activity = Robolectric.buildActivity(CalendarActivity.class, intent).setup().get();
        RecordedRequest request = null;
        // Takes the two requests sent while the activity starts, waiting up to 5 s for each. The
        // loop after the click then sees only requests sent later.
        for (int i = 0; i < 2; i++) {
            request = server.takeRequest(5, TimeUnit.SECONDS);
        }
        // 50 rounds of 20 ms give about 1 s in which replies handed to the main looper are run.
        // The institute id has to be loaded before submit can send it.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        ((EditText) activity.findViewById(R.id.ed_join_count)).setText("3");
        ((EditText) activity.findViewById(R.id.ed_join_person)).setText("王五");
        ((EditText) activity.findViewById(R.id.ed_join_phone)).setText("13800000000");
        activity.findViewById(R.id.btn_subs).performClick();

        request = null;
        // Polls for up to 250 rounds, idling the main looper each time so work posted by the click
        // runs. Each round waits 20 ms for a request, about 5 s in all. If none arrives, request
        // stays null and the next line fails.
        for (int i = 0; i < 250 && request == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            request = server.takeRequest(20, TimeUnit.MILLISECONDS);
        }
        // joinCount and reservationPhone come from the form fields filled above. instituteId comes
        // from the institute list reply.
        assertEquals("/practiceapi/api/practice/getAddReservation", request.getRequestUrl().encodedPath());
        assertEquals("b1", request.getRequestUrl().queryParameter("baseId"));
        assertEquals("i9", request.getRequestUrl().queryParameter("instituteId"));
        assertEquals("3", request.getRequestUrl().queryParameter("joinCount"));
        assertEquals("13800000000", request.getRequestUrl().queryParameter("reservationPhone"));
    }

    /** In the department picker opened from tv_select_department, the selected row shows its indicator. */
    @Test
    public void departmentPickerShowsIndicatorOnSelectedRow() throws Exception {
        // Replaces the dispatcher set in setUp for this test only. It returns two institutes, i9
        // then i10, and an empty list for every other path.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().contains("getMyInstituteList")) {
                    return new MockResponse().setBody("{\"status\":200,\"list\":[{\"possessId\":\"i9\",\"instituteName\":\"团委\"},"
                            + "{\"possessId\":\"i10\",\"instituteName\":\"工会\"}]}");
                }
                return new MockResponse().setBody("{\"status\":200,\"list\":[]}");
            }
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CalendarActivity.class)
                .putExtra(CalendarActivity.IS_SUBS, true)
                .putExtra(CalendarActivity.BASE_ID, "b1")
                .putExtra(CalendarActivity.MAX_COUNT, 20);
        CalendarActivity activity = Robolectric.buildActivity(CalendarActivity.class, intent).setup().get();
        View select = activity.findViewById(R.id.tv_select_department);
        // Waits until the selector is visible before clicking it.
        rule.await(() -> select.getVisibility() == View.VISIBLE);

        select.performClick();
        // The picker is looked up by a tag equal to the SectionDialog class name.
        rule.await(() -> activity.getSupportFragmentManager().findFragmentByTag(SectionDialog.class.getName()) != null);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(SectionDialog.class.getName());
        RecyclerView rows = dialog.getDialog().findViewById(R.id.recycler_section);
        // Waiting for position 1 makes sure both rows are bound before their indicators are read.
        rule.await(() -> rows.findViewHolderForAdapterPosition(1) != null);

        // Row 0 (i9) is expected to be the selected one. The other row's indicator is INVISIBLE,
        // not GONE, so it still keeps its space.
        assertEquals(View.VISIBLE, rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.indicator).getVisibility());
        assertEquals(View.INVISIBLE, rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.indicator).getVisibility());
    }
}
