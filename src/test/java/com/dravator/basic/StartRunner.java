package com.dravator.basic;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.dravator.basic.common.http.BackendHost;
import com.dravator.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The run command (README, "Start"): starts the backend stand-in, launches the manifest's launcher
 * activity under Robolectric, agrees to the first-run consent, passes the guide and prints the
 * texts of the visible views of the screen it reaches, saving a screenshot as target/start.png.
 * Not a test: run it with {@code mvn -o -q test -Dtest=StartRunner -Dsurefire.failIfNoSpecifiedTests=false}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
public class StartRunner {

    @Test
    public void run() throws Exception {
        StubServer server = new StubServer();
        System.setProperty(BackendHost.PROPERTY, "http://127.0.0.1:" + server.start(0));
        try {
            Activity current = StartDriver.toMain();
            System.out.println("== " + current.getClass().getName());
            for (String text : StartDriver.visibleTexts(current.getWindow().getDecorView())) {
                System.out.println(text);
            }
            screenshot(current.getWindow().getDecorView(), new File("target/start.png"));
        } finally {
            server.stop();
            System.clearProperty(BackendHost.PROPERTY);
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
