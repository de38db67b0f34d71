// Stand-in for HMS Health Kit's ConsentsController: scope queries and revocation (fail without HMS Core).
package com.huawei.hms.hihealth;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.hihealth.data.ScopeLangItem;

import java.util.List;

public class ConsentsController {

    public Task<ScopeLangItem> get(String lang, String appId) {
        return Task.failed(HuaweiHiHealth.unavailable());
    }

    public Task<Void> cancelAuthorization(boolean deleteData) {
        return Task.failed(HuaweiHiHealth.unavailable());
    }

    public Task<Void> cancelAuthorization(String appId, List<String> scopes) {
        return Task.failed(HuaweiHiHealth.unavailable());
    }
}
