package com.dravator.basic.subscribe;

import static com.dravator.basic.StartDriver.endPagerScrolls;
import static com.dravator.basic.StartDriver.logIn;
import static com.dravator.basic.StartDriver.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dravator.basic.StartDriver;
import com.dravator.stub.server.StubServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** A clip picked on City → Pai is titled, described and saved on its commit screen; saved, not published, it stays out of City → Pai and lists on its media's Pai tab for the member running it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class PaiCommitFromMainTest {

    private final StubServer server = new StubServer();

    @Rule
    public final ExternalResource standIn = StartDriver.standIn(server);

    @Test
    public void aSavedClipListsAsANewPai() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Activity main = logIn("13900001111");
        assertTrue(StartDriver.tapText("City"));
        StartDriver.settle(2000);
        assertTrue(StartDriver.reveal("Pai"));
        assertTrue(StartDriver.tapText("Pai"));
        endPagerScrolls(main.getWindow().getDecorView());
        StartDriver.settle(2000);
        int before = Collections.frequency(StartDriver.visibleTexts(main.getWindow().getDecorView()), "Kites over the river");

        Activity commit = pickAClip(main);
        // the form a user types into and its save button are on screen
        for (String id : new String[]{"ed_file_name", "ed_file_desc", "tv_save"}) {
            View v = StartDriver.view(id);
            assertTrue(id, v != null && v.getWidth() > 0 && v.getHeight() > 0);
        }
        StartDriver.type("ed_file_name", "Kites over the river");
        StartDriver.type("ed_file_desc", "Kites at dusk");
        assertTrue(StartDriver.tapText("保存"));
        StartDriver.settle(5000);
        assertTrue(commit.isFinishing());

        StartDriver.back(commit, main);
        StartDriver.closeFinished();
        StartDriver.settle(3000);
        assertEquals(before, Collections.frequency(StartDriver.visibleTexts(main.getWindow().getDecorView()), "Kites over the river"));

        // the media's Pai tab lists its pai (content type 13, the id of its PAIPAI service)
        assertTrue(StartDriver.tapText("Media"));
        StartDriver.settle(3000);
        assertTrue(StartDriver.tapText("Culture desk"));
        Activity page = started();
        StartDriver.settle(2000);
        assertTrue(StartDriver.tapText("Pai"));
        endPagerScrolls(page.getWindow().getDecorView());
        StartDriver.settle(2000);
        assertTrue(StartDriver.visibleTexts(page.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("Kites over the river", "Street musicians at the market")));
    }

    /** A clip linked to an activity (关联活动) is saved and uploaded to the activity, and the commit screen closes. */
    @Test
    public void aClipLinkedToAnActivityIsUploadedToIt() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Activity main = logIn("13900001111");
        assertTrue(StartDriver.tapText("City"));
        StartDriver.settle(2000);
        assertTrue(StartDriver.reveal("Pai"));
        assertTrue(StartDriver.tapText("Pai"));
        endPagerScrolls(main.getWindow().getDecorView());
        Activity commit = pickAClip(main);
        StartDriver.type("ed_file_name", "Walk by the river");
        assertTrue(StartDriver.tap("ll_connect_activity"));
        Activity choose = StartDriver.next(commit);
        assertTrue(StartDriver.shows(choose, "East Bank community"));
        assertTrue(StartDriver.tapText("East Bank community"));
        assertTrue(StartDriver.tapText("Neighbourhood photo walk"));
        StartDriver.deliverResult(choose, commit);
        StartDriver.closeFinished();
        assertTrue(StartDriver.tapText("保存"));
        for (int i = 0; i < 30 && !commit.isFinishing(); i++) {
            StartDriver.settle(300);
        }
        assertTrue(commit.isFinishing());
        assertEquals("上传成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** 拍 → 从相册选择 on the main screen's Pai channel, the gallery answering with a clip: the commit screen. */
    private static Activity pickAClip(Activity main) throws Exception {
        assertTrue(StartDriver.tap("iv_pai_entrance"));
        // the picker opens once the stand-in has answered the eligibility and member requests
        for (int i = 0; i < 30 && !StartDriver.shownTexts().contains("从相册选择"); i++) {
            StartDriver.settle(300);
        }
        assertTrue(StartDriver.tapText("从相册选择"));
        // the gallery answers with a clip
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        File clip = new File("target/pai-clip.mp4");
        try (FileOutputStream out = new FileOutputStream(clip)) {
            out.write(new byte[4096]);
        }
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip.getAbsoluteFile())));
        Activity commit = StartDriver.started();
        StartDriver.settle(1000);
        return commit;
    }
}
