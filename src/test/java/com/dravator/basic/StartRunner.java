package com.dravator.basic;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dravator.basic.common.http.BackendHost;
import com.dravator.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The run command (README, "Start"): starts the backend stand-in, launches the manifest's launcher
 * activity under Robolectric, agrees to the first-run consent, passes the guide and prints the
 * texts of the visible views of the screen it reaches, saving a screenshot as target/start.png.
 * Not a test: run it with {@code mvn -o -q test -Dtest=StartRunner -Dsurefire.failIfNoSpecifiedTests=false}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRunner {

    @Test
    public void run() throws Exception {
        StubServer server = new StubServer();
        System.setProperty(BackendHost.PROPERTY, "http://127.0.0.1:" + server.start(0));
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity current = start(launch);
            for (int step = 0; step < 8; step++) {
                settle(1500);
                Activity next = next(current);
                if (next != null) {
                    current = next;
                    continue;
                }
                if (!pressFirstRunButton(current) && !leaveGuide(current)) {
                    break;
                }
            }
            settle(3000);
            System.out.println("== " + current.getClass().getName());
            for (String text : visibleTexts(current.getWindow().getDecorView())) {
                System.out.println(text);
            }
            screenshot(current.getWindow().getDecorView(), new File("target/start.png"));
        } finally {
            server.stop();
            System.clearProperty(BackendHost.PROPERTY);
        }
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The activity the current one started, if any. */
    private static Activity next(Activity current) throws ClassNotFoundException {
        Intent started = shadowOf(current).getNextStartedActivity();
        return started == null || started.getComponent() == null ? null : start(started);
    }

    /** Lets the main looper and the background requests run for the given time. */
    private static void settle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /** Agree in the consent pop (a window of its own) or confirm the dialog shown over it. */
    private static boolean pressFirstRunButton(Activity activity) {
        int ok = activity.getResources().getIdentifier("btn_ok", "id", activity.getPackageName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && click(dialog.getWindow().getDecorView().findViewById(ok))) {
            return true;
        }
        ShadowWindowManagerImpl windows = Shadow.extract(activity.getWindowManager());
        for (View root : windows.getViews()) {
            if (root != activity.getWindow().getDecorView() && click(root.findViewById(ok))) {
                return true;
            }
        }
        return false;
    }

    private static boolean click(View view) {
        if (view == null || !view.isShown()) {
            return false;
        }
        view.performClick();
        return true;
    }

    /** Swipes to the guide's last page and touches it. */
    private static boolean leaveGuide(Activity activity) {
        int pagerId = activity.getResources().getIdentifier("view_pager", "id", activity.getPackageName());
        View found = activity.findViewById(pagerId);
        if (!(found instanceof ViewPager) || ((ViewPager) found).getAdapter() == null) {
            return false;
        }
        ViewPager pager = (ViewPager) found;
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        shadowOf(Looper.getMainLooper()).idle();
        View page = pager.getChildAt(pager.getChildCount() - 1);
        int imageId = activity.getResources().getIdentifier("image", "id", activity.getPackageName());
        View image = page == null ? null : page.findViewById(imageId);
        if (image == null) {
            return false;
        }
        long now = SystemClock.uptimeMillis();
        image.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        return true;
    }

    private static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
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

    private static void screenshot(View view, File file) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            System.out.println("screenshot: " + file.getPath());
        } catch (Exception e) {
            System.out.println("no screenshot: " + e);
        }
    }
}
