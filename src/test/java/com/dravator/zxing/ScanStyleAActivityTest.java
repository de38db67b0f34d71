/*
 * ScanStyleAActivity is launched with a ZxingScanHelper config in the KEY_CONFIG extra, and its
 * result path is driven without a camera. In the first test the album button shows because
 * setShowAlbum(true) was set, an empty decode keeps the scanner open, and a non-empty text
 * finishes it with RESULT_OK and a result that parseResult reads back. In the second test the
 * activity is recreated and then decodes an album picture through the decoder set on the config.
 * This shows that the config, including its decoder, still reaches the new activity instance.
 */
package com.dravator.zxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ScanStyleAActivityTest {

    /** An empty decode keeps scanning; a code closes the scanner with the text QrScanHelper reads. */
    @Test
    public void emptyDecodeKeepsScanningAndCodeIsReturned() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ScanStyleAActivity.class);
        // The activity reads the config from the "KEY_CONFIG" extra; qrCodeOnly and setShowAlbum
        // shape the scanner it opens.
        intent.putExtra("KEY_CONFIG", ZxingScanHelper.create(ApplicationProvider.getApplicationContext())
                .qrCodeOnly().setShowAlbum(true));
        ScanStyleAActivity activity = Robolectric.buildActivity(ScanStyleAActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.zxing_album).getVisibility());

        // An empty decode does not count as a result, so the scanner stays open.
        activity.onScanQRCodeSuccess("");
        assertFalse(activity.isFinishing());

        // Any non-empty text ends the scan, and the query string comes back unchanged.
        activity.onScanQRCodeSuccess("https://example.com/a?isBind=1");
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        assertEquals("https://example.com/a?isBind=1",
                ZxingScanHelper.parseResult(Shadows.shadowOf(activity).getResultIntent()));
    }

    /** A scanner rotated while open still decodes an album picture with the config's decoder. */
    @Test
    public void albumPictureUsesConfigDecoderAfterRotation() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ScanStyleAActivity.class);
        // The decoder prefixes "code of " to the path, so the result shows that this decoder ran
        // and no built-in one did.
        intent.putExtra("KEY_CONFIG", ZxingScanHelper.create(ApplicationProvider.getApplicationContext())
                .qrCodeOnly().setShowAlbum(true).setImageDecoder(path -> "code of " + path));
        ActivityController<ScanStyleAActivity> controller =
                Robolectric.buildActivity(ScanStyleAActivity.class, intent).setup();
        // recreate destroys the activity and builds a new one; get() returns the new instance, so
        // what follows tests the recreated scanner.
        ScanStyleAActivity activity = controller.recreate().get();

        // This calls the scan view's decodeImage directly, skipping the album picker.
        activity.scanView.decodeImage("/sdcard/qr.png");

        assertTrue(activity.isFinishing());
        assertEquals("code of /sdcard/qr.png",
                ZxingScanHelper.parseResult(Shadows.shadowOf(activity).getResultIntent()));
    }
}
