// Stand-in for HMS Health Kit's HuaweiHiHealth: its controllers. With no HMS Core on the device
// every request fails, as the SDK's do there.
package com.huawei.hms.hihealth;

import android.content.Context;

public final class HuaweiHiHealth {

    public static ConsentsController getConsentsController(Context context) {
        return new ConsentsController();
    }

    public static SettingController getSettingController(Context context) {
        return new SettingController();
    }

    public static DataController getDataController(Context context) {
        return new DataController();
    }

    static Exception unavailable() {
        return new IllegalStateException("HMS Core is not available");
    }
}
