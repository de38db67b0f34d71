/*
 * Runs the app's start path to the main screen against a local stub server whose site data puts
 * the site in solemn mode, then checks how the screen draws. The stub data directory is copied to
 * a temp folder, and its site.json is rewritten so the mode window spans the current time and
 * darkMode is 1. A system property points the backend host at the stub. After the test, the server
 * is stopped, the property is cleared and the theme singleton's mode info is reset. Pixels are
 * sampled from drawings of the page and of its content frame to tell colour from grey.
 */
package com.dravator.basic.core.widget.solemn;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.dravator.basic.StartDriver;
import com.dravator.basic.common.http.BackendHost;
import com.dravator.stub.server.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

/** A site in solemn mode (mode 1, its window holding now) shows the main screen grey. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
public class SolemnModeTest {

    /**
     * Started in the test and stopped in tearDown; the data it serves is a copy made for this
     * test.
     */
    private StubServer server;

    @After
    public void tearDown() {
        // the theme singleton outlives the test: later screens of this JVM are in colour again
        com.dravator.basic.dao.appConifg.AppThemeInstance.getInstance().saveModeInfo(
                new com.dravator.basic.dao.model.response.main.ExpandInfoResponse());
        server.stop();
        System.clearProperty(BackendHost.PROPERTY);
    }

    @Test
    public void solemnSiteShowsTheMainScreenGrey() throws Exception {
        Path data = Files.createTempDirectory("solemn");
        Path from = Paths.get(StubServer.DEFAULT_DATA_DIR);
        // Files.walk visits each directory before its contents, so directories are created before
        // files are copied into them.
        try (Stream<Path> files = Files.walk(from)) {
            for (Path f : (Iterable<Path>) files::iterator) {
                Path to = data.resolve(from.relativize(f).toString());
                if (Files.isDirectory(f)) {
                    Files.createDirectories(to);
                } else {
                    Files.copy(f, to, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        long now = System.currentTimeMillis();
        Path site = data.resolve("site.json");
        // Each replace only takes effect if the stub file holds that exact zero-valued entry.
        // startTime and endTime become one hour before and one hour after now, so the window holds
        // for the whole run, and darkMode becomes 1.
        String json = new String(Files.readAllBytes(site), StandardCharsets.UTF_8)
                .replace("\"startTime\": 0", "\"startTime\": " + (now - 3600_000))
                .replace("\"endTime\": 0", "\"endTime\": " + (now + 3600_000))
                .replace("\"darkMode\": 0", "\"darkMode\": 1");
        Files.write(site, json.getBytes(StandardCharsets.UTF_8));
        server = new StubServer(new File(data.toString()));
        // ARouter's internal static context is set to the test application before the start path
        // navigates.
        java.lang.reflect.Field routerContext = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        routerContext.setAccessible(true);
        routerContext.set(null, RuntimeEnvironment.getApplication());
        // The port start returns is used to build the host URL; the property is set before
        // StartDriver runs the start path.
        System.setProperty(BackendHost.PROPERTY, "http://127.0.0.1:" + server.start(0));

        Activity main = StartDriver.toMain();
        ViewGroup content = main.findViewById(android.R.id.content);
        // Drawn alone, the page is expected to be in colour; drawn through the content frame that
        // holds the SolemnFrameLayout, it is expected to be grey.
        View page = solemnPage(content);
        assertFalse("the page itself is in colour", isGrey(draw(page)));
        assertTrue("the screen shows it grey", isGrey(draw(content)));
        assertTrue("screens take their solemn styles", com.dravator.basic.dao.appConifg.AppThemeInstance.getInstance().isServiceReady());
    }

    /** The page that the screen's SolemnFrameLayout holds. */
    private static View solemnPage(View view) {
        if (view instanceof SolemnFrameLayout) {
            return ((ViewGroup) view).getChildAt(0);
        }
        // Depth-first search: for a view that is not a group, the loop condition fails at once,
        // and among children the first match in child order wins; null means there is none.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View page = solemnPage(((ViewGroup) view).getChildAt(i));
            if (page != null) {
                return page;
            }
        }
        return null;
    }

    private static Bitmap draw(View view) {
        // Sized from the laid-out view, so the view has to have a non-zero laid-out size before it
        // is drawn.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static boolean isGrey(Bitmap bitmap) {
        // Every fourth pixel in each direction is sampled. A pixel counts as grey when its highest
        // and lowest channels differ by at most 8: (120,118,125) spans 7 and passes, while
        // (200,100,50) spans 150 and fails.
        for (int x = 0; x < bitmap.getWidth(); x += 4) {
            for (int y = 0; y < bitmap.getHeight(); y += 4) {
                int c = bitmap.getPixel(x, y);
                int r = Color.red(c), g = Color.green(c), b = Color.blue(c);
                if (Math.max(r, Math.max(g, b)) - Math.min(r, Math.min(g, b)) > 8) {
                    return false;
                }
            }
        }
        return true;
    }
}
