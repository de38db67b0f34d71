// Stand-in for HMS Health Kit's HealthKitAuthResult.
package com.huawei.hms.hihealth.result;

public class HealthKitAuthResult {
    public static final int ERROR_HMS_UNAVAILABLE = 50005;
    private final boolean success;
    private final int errorCode;

    public HealthKitAuthResult(boolean success, int errorCode) {
        this.success = success;
        this.errorCode = errorCode;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
