package com.dravator.basic;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inspector.WindowInspector;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.http.BackendHost;
import com.dravator.basic.common.http.logic.ALogicService;
import com.dravator.basic.common.utils.ClickUtils;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.main.activity.MainActivity;
import com.dravator.basic.main.guide.GuideActivity;
import com.dravator.stub.server.StubServer;
import com.google.gson.Gson;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Drives the start path under Robolectric as a user meets it: screens, pops, the guide. */
public final class StartDriver {

    private StartDriver() {
    }

    public static Activity start(Intent intent) throws ClassNotFoundException {
        bindLogicService();
        onWifi();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity running = runningSingleTask(type, intent);
        if (running != null) {
            return running;
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        // a controller holds its activity: keep only this test's
        controllers.keySet().removeIf(a -> a.getApplication() != RuntimeEnvironment.getApplication());
        controllers.put(controller.get(), controller);
        return controller.get();
    }

    private static final Map<Activity, ActivityController<? extends Activity>> controllers = new LinkedHashMap<>();

    /**
     * Robolectric applies no launch mode: an activity the manifest makes singleTask that runs
     * already takes the intent by onNewIntent, and the screens above it close, as on a device.
     * Returns it, or null if the intent starts a new one.
     */
    private static Activity runningSingleTask(Class<? extends Activity> type, Intent intent) {
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        if (info == null || info.activityInfo.launchMode != ActivityInfo.LAUNCH_SINGLE_TASK) {
            return null;
        }
        Activity running = null;
        for (Iterator<Map.Entry<Activity, ActivityController<? extends Activity>>> it = controllers.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<Activity, ActivityController<? extends Activity>> entry = it.next();
            if (running == null && entry.getKey().getClass() == type && !entry.getKey().isFinishing()
                    && entry.getKey().getApplication() == RuntimeEnvironment.getApplication()) {
                running = entry.getKey();
            } else if (running != null) {
                entry.getKey().finish();
                entry.getValue().pause().stop().destroy();
                it.remove();
            }
        }
        if (running != null) {
            controllers.get(running).newIntent(intent);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return running;
    }

    /**
     * Hands the result that the started activity set back to the caller that started it for a
     * result, as the platform does when the started one finishes.
     */
    public static void deliverResult(Activity started, Activity caller) {
        shadowOf(caller).receiveResult(started.getIntent(), shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Presses back on the activity (unless it is finishing already); once it finishes, it is
     * paused, stopped and destroyed, so its window goes.
     */
    public static void back(Activity activity) {
        if (!activity.isFinishing()) {
            activity.onBackPressed();
        }
        shadowOf(Looper.getMainLooper()).idle();
        ActivityController<? extends Activity> controller = controllers.get(activity);
        if (activity.isFinishing() && controller != null) {
            controllers.remove(activity);
            controller.pause().stop().destroy();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Destroys the started activities that have finished: Robolectric keeps their windows shown until then. */
    public static void closeFinished() {
        for (Iterator<Map.Entry<Activity, ActivityController<? extends Activity>>> it = controllers.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<Activity, ActivityController<? extends Activity>> entry = it.next();
            if (entry.getKey().isFinishing()) {
                entry.getValue().pause().stop().destroy();
                it.remove();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Robolectric binds no service by itself: hands out the logic service that presenters bind. */
    private static void bindLogicService() {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName name = new ComponentName(app, ALogicService.class);
        if (service == null) {
            service = Robolectric.buildService(ALogicService.class).create().get();
        }
        shadowOf(app).setComponentNameAndServiceForBindService(name, service.onBind(new Intent()));
    }

    private static ALogicService service;

    /** The device is on Wi-Fi, as a user's phone is (Robolectric's default network is 2G). */
    private static void onWifi() {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), wifi);
    }

    /**
     * The start as the README's run command makes it: the launcher, the first-run consent agreed,
     * the guide passed; returns the screen reached (the main screen).
     */
    public static Activity toMain() throws Exception {
        controllers.clear();
        Application app = RuntimeEnvironment.getApplication();
        // the theme singleton outlives a test: a start reads this application's saved theme, as a new process does
        java.lang.reflect.Field themeContext = AppThemeInstance.class.getDeclaredField("mContext");
        themeContext.setAccessible(true);
        themeContext.set(null, app);
        AppThemeInstance.getInstance().init();
        // and the member singleton reads this application's saved member, as a new process does
        java.lang.reflect.Method loadUser = UserInfoManager.class.getDeclaredMethod("loadUserInfo");
        loadUser.setAccessible(true);
        loadUser.invoke(UserInfoManager.getInstance());
        Activity current = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        for (int step = 0; step < 8 && !(current instanceof MainActivity); step++) {
            settle(1500);
            Activity next = next(current);
            if (next != null) {
                current = next;
            } else if (!press(current, "btn_ok") && !leaveGuide(current)) {
                break;
            }
        }
        settle(3000);
        // the main screen's entrance pop-ups (the site's pop-up news, the street-binding guide's
        // cover), each closed as a user does
        for (int pop = 0; pop < 3 && current instanceof MainActivity && press(current, "iv_close"); pop++) {
            settle(500);
        }
        return current;
    }

    /**
     * The rule of a test that starts the app: before each test the stand-in is started and the app
     * pointed at it; after it, the stand-in stops. The theme and the router are singletons made with
     * the first test's application: they read this one's, and a first start shows the bundled template.
     */
    public static ExternalResource standIn(StubServer server) {
        return new ExternalResource() {
            @Override
            protected void before() throws Throwable {
                System.setProperty(BackendHost.PROPERTY, "http://127.0.0.1:" + server.start(0));
                // the fast-click guard keeps the last tap's time across tests, whose clocks start anew
                ClickUtils.reset();
                // the upload singleton keeps the storage client it made for an earlier test's server
                Field uploader = com.dravator.basic.dao.oss.OssUploader.class.getDeclaredField("instance");
                uploader.setAccessible(true);
                uploader.set(null, null);
                Field themeContext = AppThemeInstance.class.getDeclaredField("mContext");
                themeContext.setAccessible(true);
                themeContext.set(null, RuntimeEnvironment.getApplication());
                try (Reader theme = new InputStreamReader(RuntimeEnvironment.getApplication().getAssets().open("apptpl.json"), StandardCharsets.UTF_8)) {
                    AppThemeInstance.getInstance().setAppTheme(new Gson().fromJson(theme, AppTheme.class));
                }
                RouteIndex.register();
                ARouter.init(RuntimeEnvironment.getApplication());
                Class<?> router = Class.forName("com.alibaba.android.arouter.launcher._ARouter");
                Field routerContext = router.getDeclaredField("mContext");
                routerContext.setAccessible(true);
                routerContext.set(null, RuntimeEnvironment.getApplication());
                // an earlier test may have started the router before the route index was there: its
                // interceptor service (looked up once, after the first start) is looked up again
                Method afterInit = router.getDeclaredMethod("afterInit");
                afterInit.setAccessible(true);
                afterInit.invoke(null);
            }

            @Override
            protected void after() {
                // the member singleton outlives the test: it forgets the member logged in
                UserInfoManager.getInstance().saveUserInfo(null);
                // so does the event bus: this test's screens, never destroyed, leave it
                try {
                    org.greenrobot.eventbus.EventBus bus = org.greenrobot.eventbus.EventBus.getDefault();
                    Field subscribers = org.greenrobot.eventbus.EventBus.class.getDeclaredField("typesBySubscriber");
                    subscribers.setAccessible(true);
                    for (Object subscriber : new ArrayList<>(((Map<?, ?>) subscribers.get(bus)).keySet())) {
                        if (subscriber instanceof Activity || subscriber instanceof androidx.fragment.app.Fragment) {
                            bus.unregister(subscriber);
                        }
                    }
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError(e);
                }
                server.stop();
                System.clearProperty(BackendHost.PROPERTY);
            }
        };
    }

    /** The main screen with the member logged in by phone from the Me tab. */
    public static Activity logIn(String phone) throws Exception {
        Activity main = toMain();
        assertTrue(tapText("Me"));
        settle(1000);
        assertTrue(tapText("Log in / register"));
        Activity login = started();
        type("et_user_phone", phone);
        tap("tv_send_code");
        settle(1500);
        type("et_user_code", "123456");
        tap("btn_login");
        settle(3000);
        back(login, main);
        closeFinished();
        settle(1000);
        return main;
    }

    /** The main screen with the City strip's channel open, once it shows the text. */
    public static Activity open(String channel, String text) throws Exception {
        return open(toMain(), channel, text);
    }

    /** That main screen with the City strip's channel open, once it shows the text. */
    public static Activity open(Activity main, String channel, String text) throws Exception {
        assertTrue(tapText("City"));
        settle(2000);
        assertTrue(reveal(channel));
        assertTrue(tapText(channel));
        endPagerScrolls(main.getWindow().getDecorView());
        shows(main, text);
        return main;
    }

    /** The activity that the last tap started (at once or after a request), started in turn. */
    public static Activity started() throws Exception {
        Activity started = null;
        for (int i = 0; i < 20 && started == null; i++) {
            settle(300);
            started = follow();
        }
        assertNotNull(started);
        return started;
    }

    /** Whether the activity's window shows the text, waiting up to 6 s for it. */
    public static boolean shows(Activity a, String text) throws Exception {
        for (int i = 0; i < 20 && !visibleTexts(a.getWindow().getDecorView()).contains(text); i++) {
            settle(300);
        }
        return visibleTexts(a.getWindow().getDecorView()).contains(text);
    }

    /** Robolectric draws nothing, so a pager's smooth scroll (driven from computeScroll) is run here. */
    public static void endPagerScrolls(View v) {
        if (v instanceof ViewPager) {
            for (int i = 0; i < 60; i++) {
                v.computeScroll();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                endPagerScrolls(((ViewGroup) v).getChildAt(i));
            }
        }
    }

    /** Taps the shown view with that text (or its nearest clickable parent), topmost window first. */
    public static boolean tapText(String text) {
        for (View root : windows()) {
            View view = withText(root, text);
            while (view != null && !view.isClickable()) {
                view = view.getParent() instanceof View ? (View) view.getParent() : null;
            }
            if (view != null && view.performClick()) {
                shadowOf(Looper.getMainLooper()).idle();
                return true;
            }
        }
        return false;
    }

    /** Hands the result a finished activity set to the one that started it for a result, as Android does. */
    public static void returnResult(Activity parent, Activity child) {
        ShadowActivity.IntentForResult started = shadowOf(parent).getNextStartedActivityForResult();
        shadowOf(parent).receiveResult(started.intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Scrolls the text view with that text into sight, as a user swipes a strip or list to it
     * (a channel beyond the screen's edge); false if no shown window holds it. Tap it right after:
     * the next layout pass may scroll a channel strip back to its selected channel.
     */
    public static boolean reveal(String text) {
        for (View root : windows()) {
            View view = withTextAnywhere(root, text);
            if (view != null) {
                // the view's place in the content of the nearest scrolling parent
                int x = 0;
                int y = 0;
                View child = view;
                while (child.getParent() instanceof ViewGroup
                        && !(child.getParent() instanceof HorizontalScrollView || child.getParent() instanceof ScrollView)) {
                    x += child.getLeft();
                    y += child.getTop();
                    child = (View) child.getParent();
                }
                if (child.getParent() instanceof HorizontalScrollView) {
                    ((View) child.getParent()).scrollTo(x + child.getLeft(), 0);
                } else if (child.getParent() instanceof ScrollView) {
                    ((View) child.getParent()).scrollTo(0, y + child.getTop());
                }
                return true;
            }
        }
        return false;
    }

    /** The first shown text view with that text under the view, whether or not it is on screen. */
    public static View withTextAnywhere(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withTextAnywhere(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Starts the activity that the last tap started (through any context), and returns it; null if none. */
    public static Activity follow() throws ClassNotFoundException {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return started == null || started.getComponent() == null ? null : start(started);
    }

    /** Taps the shown view of that id name, topmost window first. */
    public static boolean tap(String idName) {
        View view = view(idName);
        if (view == null || !view.performClick()) {
            return false;
        }
        shadowOf(Looper.getMainLooper()).idle();
        return true;
    }

    /**
     * Taps the shown view of that id name as a finger does, down and up at its centre: unlike tap,
     * a view that is not clickable ignores it.
     */
    public static boolean touch(String idName) {
        View view = view(idName);
        if (view == null) {
            return false;
        }
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        return true;
    }

    /** Types text into the shown field of that id name. */
    public static void type(String idName, String text) {
        ((TextView) view(idName)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown view of that id name, topmost window first; null if none. */
    public static View view(String idName) {
        Application app = RuntimeEnvironment.getApplication();
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        for (View root : windows()) {
            View view = find(root, id);
            if (view != null && view.isShown()) {
                return view;
            }
        }
        return null;
    }

    /** The texts shown in the topmost window, for a try to print. */
    public static List<String> shownTexts() {
        List<View> windows = windows();
        return windows.isEmpty() ? new ArrayList<>() : visibleTexts(windows.get(0));
    }

    private static List<View> windows() {
        List<View> roots = new ArrayList<>(WindowInspector.getGlobalWindowViews());
        Collections.reverse(roots);
        roots.removeIf(root -> !root.isShown());
        return roots;
    }

    private static View withText(View view, String text) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The activity the given one started, started in turn; null if none. */
    public static Activity next(Activity current) throws ClassNotFoundException {
        Intent started = shadowOf(current).getNextStartedActivity();
        return started == null || started.getComponent() == null ? null : start(started);
    }

    /**
     * Leaves the top screen as the back key does: finishes it and brings the screen below back to
     * the front (paused and resumed, so its fragments refresh as on a device).
     */
    public static void back(Activity top, Activity below) {
        top.finish();
        controllers.get(below).pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper and the background requests run for the given time. */
    public static void settle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /** Presses the button of that id name in the latest dialog, else in a pop (a window of its own). */
    public static boolean press(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && click(dialog.getWindow().getDecorView().findViewById(id))) {
            return true;
        }
        for (View root : WindowInspector.getGlobalWindowViews()) {
            if (root != activity.getWindow().getDecorView() && click(find(root, id))) {
                return true;
            }
        }
        return false;
    }

    /** Like findViewById, but also looks inside nested window roots (a pop's own decor view). */
    private static View find(View view, int id) {
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean click(View view) {
        if (view == null || !view.isShown()) {
            return false;
        }
        view.performClick();
        return true;
    }

    /** Swipes to the guide's last page and touches it; false where there is no guide. */
    public static boolean leaveGuide(Activity activity) {
        if (!(activity instanceof GuideActivity)) {
            return false;
        }
        View found = activity.findViewById(activity.getResources().getIdentifier("view_pager", "id", activity.getPackageName()));
        if (!(found instanceof ViewPager) || ((ViewPager) found).getAdapter() == null) {
            return false;
        }
        ViewPager pager = (ViewPager) found;
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        shadowOf(Looper.getMainLooper()).idle();
        View page = pager.getChildAt(pager.getChildCount() - 1);
        View image = page == null ? null : page.findViewById(activity.getResources().getIdentifier("image", "id", activity.getPackageName()));
        if (image == null) {
            return false;
        }
        long now = SystemClock.uptimeMillis();
        image.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        return true;
    }

    /** The texts of the text views under the view that are shown on the screen, in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
