/*
 * Tests TbsReaderActivity with TbsReaderView replaced by a Robolectric shadow that accepts only
 * docx in preOpen and records in a static field the Bundle passed to openFile. The first test
 * opens the reader through the /main/TbsReaderurl route with an officeUrl on rule.server. It
 * expects the downloaded file, named after the URL's last segment, to reach openFile with the
 * served bytes. The second test builds the activity directly, with a URL answered by a 500. It
 * expects the progress bar gone, the network-error toast shown, and nothing opened.
 */
package com.dravator.basic.main.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.RouteIndex;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, shadows = TbsReaderActivityTest.ShadowTbsReaderView.class)
public class TbsReaderActivityTest {
    /** Stands in for the TBS reader plugin, which only a device with the X5 core has: keeps what it is asked to open. */
    @Implements(TbsReaderView.class)
    public static class ShadowTbsReaderView extends org.robolectric.shadows.ShadowViewGroup {
        /**
         * Static, so the test can read it without holding the shadow instance, and volatile, so a
         * write from another thread is seen; the value carries over from one test to the next.
         */
        static volatile Bundle opened;

        /**
         * An empty constructor body keeps the real TbsReaderView constructor from running.
         */
        @Implementation
        protected void __constructor__(Context context, TbsReaderView.ReaderCallback callback) {
        }

        @Implementation
        protected boolean preOpen(String type, boolean download) {
            // Answers true only for the docx type, whatever the download flag says.
            return "docx".equals(type);
        }

        @Implementation
        protected void openFile(Bundle bundle) {
            opened = bundle;
        }

        /**
         * onStop does nothing, so stopping the activity never reaches the real view.
         */
        @Implementation
        protected void onStop() {
        }
    }

    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    // the reader opened through its route downloads the office file and hands it to the reader
    @Test
    public void officeFileIsDownloadedForTheReader() throws Exception {
        // The body is the file content that must end up on disk for the reader.
        rule.server.enqueue(new MockResponse().setBody("DOC-BYTES"));
        RouteIndex.register();
        ARouter.init(rule.app);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/main/TbsReaderurl")
                .withString("officeUrl", rule.server.url("/files/notice.docx").toString()).navigation(host);
        // The route started an intent from host; building TbsReaderActivity from it keeps the
        // officeUrl extra.
        Intent opened = shadowOf(host).getNextStartedActivity();
        TbsReaderActivity reader = Robolectric.buildActivity(TbsReaderActivity.class, opened).setup().get();

        rule.await(() -> ShadowTbsReaderView.opened != null);
        // filePath in the recorded Bundle names the downloaded file, whose name and content are
        // both checked.
        File file = new File(ShadowTbsReaderView.opened.getString("filePath"));
        assertEquals("notice.docx", file.getName());
        assertEquals("DOC-BYTES", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    // a failed download takes the progress bar away and says so, instead of a stalled bar
    @Test
    public void failedDownloadIsShown() throws Exception {
        // The field is static, so this test clears whatever the other test's openFile stored
        // before checking it stays null.
        ShadowTbsReaderView.opened = null;
        rule.server.enqueue(new MockResponse().setResponseCode(500));
        RouteIndex.register();
        ARouter.init(rule.app);
        // The intent is built by hand here with the officeUrl extra, and no route is used.
        Intent intent = new Intent(rule.app, TbsReaderActivity.class)
                .putExtra("officeUrl", rule.server.url("/files/missing.docx").toString());
        TbsReaderActivity reader = Robolectric.buildActivity(TbsReaderActivity.class, intent).setup().get();

        // progressBar is read from the activity directly; the wait ends once it is GONE.
        rule.await(() -> reader.progressBar.getVisibility() == View.GONE);
        assertEquals(View.GONE, reader.progressBar.getVisibility());
        // The latest toast must read the network_request_error string.
        assertEquals(rule.app.getString(com.dravator.basic.main.R.string.network_request_error), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowTbsReaderView.opened);
    }
}
