/*
 * Recreates ServiceActivity after setup and counts the fragments hosted in fl_content, expecting
 * exactly one, so a screen rebuilt from saved state does not stack a second service list on top of
 * the restored one.
 */
package com.dravator.basic.main.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.main.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ServiceActivityTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void aRecreatedScreenKeepsItsOneServiceList() throws Exception {
        rule.routes();
        ActivityController<ServiceActivity> controller = Robolectric.buildActivity(ServiceActivity.class).setup();
        controller.recreate();
        // Idling the main looper runs the fragment transactions still pending after recreate,
        // before the fragments are counted.
        shadowOf(Looper.getMainLooper()).idle();

        List<Fragment> inContent = new ArrayList<>();
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            // Filtering by container id leaves out fragments hosted elsewhere, which getFragments
            // would otherwise count.
            if (f.getId() == R.id.fl_content) {
                inContent.add(f);
            }
        }
        assertEquals(1, inContent.size());
    }
}
