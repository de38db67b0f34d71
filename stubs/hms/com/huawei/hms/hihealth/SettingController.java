// Stand-in for HMS Health Kit's SettingController: authorization (fails without HMS Core).
package com.huawei.hms.hihealth;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.hihealth.result.HealthKitAuthResult;

public class SettingController {
    public static final String ACTION_AUTHORIZE = "com.huawei.hms.hihealth.action.AUTHORIZE";

    public Task<Boolean> getHealthAppAuthorization() {
        return Task.failed(HuaweiHiHealth.unavailable());
    }

    public Intent requestAuthorizationIntent(String[] scopes, boolean enableHealthAuth) {
        return new Intent(ACTION_AUTHORIZE).putExtra("scopes", scopes).putExtra("enableHealthAuth", enableHealthAuth);
    }

    /** No authorization activity answers, so a result is never successful. */
    public HealthKitAuthResult parseHealthKitAuthResultFromIntent(Intent data) {
        if (data == null) {
            return null;
        }
        return new HealthKitAuthResult(false, HealthKitAuthResult.ERROR_HMS_UNAVAILABLE);
    }
}
