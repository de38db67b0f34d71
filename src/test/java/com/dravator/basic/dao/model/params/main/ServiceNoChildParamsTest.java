/*
 * Checks that a ServiceNoChildParams sent through a Parcel and rebuilt by its CREATOR gives the
 * same group id, site id and time in its request map.
 */
package com.dravator.basic.dao.model.params.main;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.presenter.LogicServiceRule;

import java.util.HashMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ServiceNoChildParamsTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void aParcelledCopySendsTheSameSiteAndTime() {
        ServiceNoChildParams params = new ServiceNoChildParams();
        params.setGroupId("g1");
        params.setSiteId("site-7");
        params.setCurrentTimeMillis(1234L);
        Parcel parcel = Parcel.obtain();
        params.writeToParcel(parcel, 0);
        // The write leaves the position at the end of the data. Without rewinding to 0, the
        // creator would read past what was written.
        parcel.setDataPosition(0);
        ServiceNoChildParams copy = ServiceNoChildParams.CREATOR.createFromParcel(parcel);
        // The copy is fully built by now, so the parcel can go back to the pool.
        parcel.recycle();

        HashMap<String, String> map = copy.getMap();
        assertEquals("g1", map.get("groupId"));
        assertEquals("site-7", map.get("siteId"));
        // The long 1234L set on the params comes out of the map as the string "1234".
        assertEquals("1234", map.get("currentTimeMillis"));
    }
}
