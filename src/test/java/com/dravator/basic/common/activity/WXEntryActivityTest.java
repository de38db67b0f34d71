/*
 * Checks how WXEntryActivity handles a ShowMessageFromWX request passed straight to onReq. A
 * message with an extension string should start a browsable VIEW intent for that link within this
 * app's package. A message without one should start nothing. In both cases the activity is
 * expected to finish.
 */
package com.dravator.basic.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.dravator.basic.common.base.BaseApplication;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** WeChat callbacks: a message opened from WeChat comes back into this app as its link. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class WXEntryActivityTest {
    @Test
    public void messageFromWeChatOpensItsLinkInThisApp() {
        // Only create() is run, because the test calls onReq itself and does not go through the
        // SDK's intent handling.
        WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class,
                new Intent(Intent.ACTION_VIEW).addCategory(Intent.CATEGORY_BROWSABLE)).create().get();
        ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
        req.message = new WXMediaMessage();
        // The extension string is the link the activity is expected to open.
        req.message.messageExt = "dravator://news/detail?id=42";

        activity.onReq(req);

        // The started intent's data is the extension string parsed as a Uri. Its package limits it
        // to this app, and it keeps the browsable category.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse("dravator://news/detail?id=42"), next.getData());
        assertEquals(activity.getPackageName(), next.getPackage());
        assertTrue(next.hasCategory(Intent.CATEGORY_BROWSABLE));
        assertTrue(activity.isFinishing());
    }

    /** A message from WeChat with no extension string closes the screen and starts nothing, instead of crashing. */
    @Test
    public void messageWithoutExtensionFinishesWithoutStartingAnything() {
        WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class,
                new Intent(Intent.ACTION_VIEW).addCategory(Intent.CATEGORY_BROWSABLE)).create().get();
        ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
        // messageExt is left unset here.
        req.message = new WXMediaMessage();

        activity.onReq(req);

        // A null here means no activity was started.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }
}
