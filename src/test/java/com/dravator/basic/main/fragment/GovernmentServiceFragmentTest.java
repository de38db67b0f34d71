/*
 * Drives GovernmentServiceFragment inside a lifecycle-aware host activity, with each test queuing
 * a response on rule.server before calling rule.routes() and adding the fragment. One test checks
 * that the services of a later group get a height from a real layout pass, and that a tap on a
 * first-group service starts a screen titled with that service's name. Another sends a 500 and
 * waits for the fragment's EmptyLayout to reach error state 5. A third builds ServiceActivity
 * directly and compares its two title views. Two recursive helpers search the window's view tree
 * for a TextView by its text.
 */
package com.dravator.basic.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import com.dravator.basic.main.R;
import com.dravator.basic.main.activity.ServiceActivity;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.module_uar.bean.param.PageInfoBean;
import com.dravator.basic.dao.presenter.LogicServiceRule;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * The hall's first group is its banner, whose services open on a tap of their words; every
 * later group lays out its services under its name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class GovernmentServiceFragmentTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void laterGroupsShowTheirServicesAndABannerServiceOpens() throws Exception {
        // One body with two groups: Popular holds s1, with type 1 and a url, and Transport holds
        // s5 and s6, which the layout checks look for.
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200,\"list\":["
                + "{\"groupname\":\"Popular\",\"serviceList\":[{\"id\":\"s1\",\"servicename\":\"Bus routes\",\"type\":1,\"url\":\"https://portal.example/html/s1.html\"}]},"
                + "{\"groupname\":\"Transport\",\"serviceList\":[{\"id\":\"s5\",\"servicename\":\"Parking spaces\"},"
                + "{\"id\":\"s6\",\"servicename\":\"Traffic fines\"}]}]}"));
        rule.routes();
        ActivityController<Host> controller = Robolectric.buildActivity(Host.class);
        // The theme is set on the activity before setup() creates it, because AppCompat widgets
        // need an AppCompat theme; NoActionBar leaves android.R.id.content without a bar above it.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        Host host = controller.setup().get();
        GovernmentServiceFragment fragment = new GovernmentServiceFragment();
        Bundle args = new Bundle();
        // tabName is the only argument given here; the failure test passes an empty Bundle
        // instead.
        args.putString("tabName", "Services");
        fragment.setArguments(args);
        // commitNow attaches the fragment synchronously, so its view is in the window before the
        // decor view is read below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        View root = host.getWindow().getDecorView();
        rule.await(() -> {
            // Measuring and laying out at 480x800 inside the condition repeats the layout pass on
            // each check, because the groups arrive after the fragment is shown and a view only
            // gets a height from layout; the wait ends once Traffic fines, the last service of the
            // last group, has one.
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 800);
            return laidOut(root, "Traffic fines");
        });
        // Parking spaces is checked as well, so both services of the second group must be laid
        // out, not only the one awaited.
        assertTrue(laidOut(root, "Parking spaces"));
        assertTrue(laidOut(root, "Traffic fines"));

        // a second later (a tap at once counts as a repeat), a finger on the banner's words lands
        // on them or their nearest clickable parent
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View words = find(root, "Bus routes");
        // Climbs from the matching TextView through getParent until it reaches a clickable view,
        // so the click goes to whichever level holds the listener; a clickable ancestor must
        // exist.
        while (!words.isClickable()) {
            words = (View) words.getParent();
        }
        words.performClick();
        // A one-element array lets the lambda keep the intent it reads, since a lambda may only
        // capture effectively final locals.
        Intent[] opened = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the condition stores it instead
        // of the test asking for it again after the wait.
        rule.await(() -> (opened[0] = shadowOf(rule.app).getNextStartedActivity()) != null);
        // The started screen carries a PageInfoBean under page_info, and its title must be the
        // tapped service's name.
        assertEquals("Bus routes", ((PageInfoBean) opened[0].getParcelableExtra("page_info")).getTitle());
    }

    /** A failed service list leaves the loading state for the no-data state. */
    @Test
    public void aFailedServiceListStopsLoading() throws Exception {
        rule.server.enqueue(new MockResponse().setResponseCode(500));
        rule.routes();
        ActivityController<Host> controller = Robolectric.buildActivity(Host.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        Host host = controller.setup().get();
        GovernmentServiceFragment fragment = new GovernmentServiceFragment();
        // An empty Bundle, so this fragment gets no tabName.
        fragment.setArguments(new Bundle());
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        // The EmptyLayout is looked up by R.id.empty_view inside the fragment's own view.
        com.dravator.basic.common.widget.EmptyLayout empty = fragment.getView().findViewById(R.id.empty_view);
        rule.await(() -> empty.getErrorState() == 5);
        assertEquals(5, empty.getErrorState());
    }

    /** A service card's page (ServiceActivity): its bar holds the title; the hall under it shows no second one ("activity"). */
    @Test
    public void serviceActivityShowsOneTitle() throws Exception {
        // Status 200 with an empty list, so the hall has no groups and only the titles are left to
        // check.
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200,\"list\":[]}"));
        rule.routes();
        ServiceActivity activity = Robolectric.buildActivity(ServiceActivity.class).setup().get();
        // idle() runs the main looper's pending tasks, so both titles are set before they are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // title_tv must read the hot_services string, while tv_title must stay empty.
        assertEquals(activity.getString(R.string.hot_services), ((TextView) activity.findViewById(R.id.title_tv)).getText().toString());
        assertEquals("", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
    }

    /** The hall binds its request to its activity's lifecycle, as the app's screens provide. */
    public static class Host extends RxAppCompatActivity {
    }

    /**
     * Depth-first search from v for a TextView whose text equals text and whose height is above
     * zero; a match with height 0 doesn't end the search, which goes on through later siblings;
     * contentEquals compares the characters of any CharSequence, spanned or not.
     */
    private static boolean laidOut(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.getHeight() > 0) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (laidOut(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The same depth-first search without the height rule: returns the first match in child order,
     * or null when no TextView matches.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
