/*
 * Checks SystemLocationManager's path from a location fix to an address when the platform geocoder
 * gives no name for the fix. Permissions and the network provider are enabled through
 * Robolectric's shadows. A callback collects the result and fails the test on the disabled or
 * denied branches. A simulated fix should lead to one reverse-geocoding request to the rule's mock
 * server. The province from that reply should reach both the callback and getProvince(). Updates
 * are stopped at the end because the manager is a shared instance.
 */
package com.dravator.basic.common.location;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.presenter.LogicServiceRule;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLocationManager;

/** Location: a fix the platform geocoder can't name is named by the reverse-geocoding service. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SystemLocationManagerTest {
    /**
     * The rule supplies the application and the mock server the web service call goes to.
     */
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void fixIsNamedByTheWebServiceWhenTheGeocoderFails() throws Exception {
        // Queued so the first request receives it. It has status "1" and a regeocode
        // addressComponent whose adminArea is the expected province.
        rule.server.enqueue(new MockResponse().setBody("{\"status\":\"1\",\"regeocode\":{\"addressComponent\":"
                + "{\"country\":\"中国\",\"adminArea\":\"浙江省\",\"locality\":\"杭州市\",\"subLocality\":\"西湖区\"}}}"));
        // Both location permissions are granted so the denied branch is not taken.
        shadowOf(rule.app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) rule.app.getSystemService(Context.LOCATION_SERVICE);
        ShadowLocationManager shadow = shadowOf(locationManager);
        // Location and the network provider are switched on so the disabled branch is not taken.
        shadow.setLocationEnabled(true);
        shadow.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        List<Address> results = new ArrayList<>();

        // The disabled and denied callbacks throw, so reaching either one fails the test.
        SystemLocationManager.getInstance().requestLocation(rule.app, new SystemLocationManager.LocationCallback() {
            @Override
            public void onGpsDisabled(Context context, SystemLocationManager.LocationCallback callback) {
                throw new AssertionError("location is on");
            }

            @Override
            public void onPermissionDenied() {
                throw new AssertionError("permission granted");
            }

            @Override
            public void onResult(Address address) {
                results.add(address);
            }
        });
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(30.25);
        fix.setLongitude(120.15);
        // The shadow delivers the fix to the registered listeners as if it came from the network
        // provider.
        shadow.simulateLocation(fix);
        // Waits until a result reaches the callback.
        rule.await(() -> !results.isEmpty());

        assertEquals("浙江省", results.get(0).getAdminArea());
        // The province is also kept by the shared instance and can be read after the callback.
        assertEquals("浙江省", SystemLocationManager.getInstance().getProvince());
        // This path shows the address came from the web service.
        assertEquals("/v3/geocode/regeo", rule.server.takeRequest().getRequestUrl().encodedPath());
        // Stops updates so the shared instance does not keep this test's listener.
        SystemLocationManager.getInstance().stopLocation(rule.app);
    }
}
