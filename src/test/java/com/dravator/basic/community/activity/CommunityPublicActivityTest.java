/*
 * Drives the post form through Robolectric, with LogicServiceRule supplying the application and a
 * polling helper. The first test opens the form the way a publish intent would and taps the first
 * tile of the media list. It answers the recorded gallery request with a registered content URI
 * and expects two items in the list. The second test loads nine photos into the adapter, posts a
 * BaseInfoEvent carrying eight of them on the EventBus, and checks the list that results.
 */
package com.dravator.basic.community.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.community.R;
import com.dravator.basic.community.adapter.NeighborPublicAdapter;
import com.dravator.basic.dao.model.events.BaseInfoEvent;
import com.dravator.basic.dao.model.response.community.NeighborPublicBean;
import com.dravator.basic.dao.model.response.community.CommunityChannelBean;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.luck.picture.lib.entity.LocalMedia;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** The post form: its add tile opens the gallery, whose picture joins the form's pictures. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CommunityPublicActivityTest {
    /**
     * JUnit needs the rule as a public field; it provides app and await to both tests.
     */
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void addTileOpensTheGalleryAndThePickedPictureJoins() throws Exception {
        // as the street mode's publish button opens it
        Intent intent = new Intent(rule.app, CommunityPublicActivity.class)
                .putParcelableArrayListExtra("neighborPlateList", new ArrayList<CommunityChannelBean>())
                .putExtra("plateId", "ps1");
        CommunityPublicActivity form = Robolectric.buildActivity(CommunityPublicActivity.class, intent).setup().get();
        assertTrue(((TextView) form.findViewById(R.id.community_title_public)).getText().length() > 0);
        RecyclerView media = form.findViewById(R.id.media_img_recycler);
        // RecyclerView binds rows after setup, so the test polls until position 0 has a holder;
        // clicking earlier would find no view.
        rule.await(() -> media.findViewHolderForAdapterPosition(0) != null);

        media.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Robolectric records startActivityForResult calls instead of launching them, so this is
        // the request made by the tile click.
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals(188, pick.requestCode);
        Uri picture = Uri.parse("content://media/external/images/media/3");
        // The content resolver will return these three bytes for the URI, which gives the form a
        // picture it can open.
        shadowOf(rule.app.getContentResolver()).registerInputStreamSupplier(picture,
                () -> new ByteArrayInputStream(new byte[]{1, 2, 3}));
        // Matches the recorded request by its intent and delivers RESULT_OK with the picture URI
        // as data, as the gallery would.
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture));

        // the picture, then the add tile
        assertEquals(2, media.getAdapter().getItemCount());
    }

    @Test
    public void photoDeletedInThePreviewLeavesTheForm() {
        Intent intent = new Intent(rule.app, CommunityPublicActivity.class)
                .putParcelableArrayListExtra("neighborPlateList", new ArrayList<CommunityChannelBean>())
                .putExtra("plateId", "ps1");
        CommunityPublicActivity form = Robolectric.buildActivity(CommunityPublicActivity.class, intent).setup().get();
        NeighborPublicAdapter adapter = (NeighborPublicAdapter) ((RecyclerView) form.findViewById(R.id.media_img_recycler)).getAdapter();
        ArrayList<NeighborPublicBean> nine = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            NeighborPublicBean photo = new NeighborPublicBean();
            photo.setLocalMedia(new LocalMedia("/sdcard/DCIM/p" + i + ".jpg", "image/jpeg"));
            nine.add(photo);
        }
        adapter.updateItems(true, nine);

        // the preview hands back the eight photos kept after one was deleted there
        Bundle bundle = new Bundle();
        // subList(1, 9) covers indices 1 through 8, which is eight photos with photo 0 left out.
        // It is copied because putParcelableArrayList takes an ArrayList.
        bundle.putParcelableArrayList("list", new ArrayList<>(nine.subList(1, 9)));
        EventBus.getDefault().post(new BaseInfoEvent(12, bundle));
        // Drains the main looper so any main-thread delivery of the event has run before the
        // adapter is inspected.
        shadowOf(Looper.getMainLooper()).idle();

        // The eight kept photos plus a ninth entry, whose type is checked as 1 below.
        assertEquals(9, adapter.getItemCount());
        assertFalse(adapter.getItems().contains(nine.get(0)));
        assertEquals(1, adapter.getItems().get(8).getType());
    }
}
