// Stand-in for HMS Health Kit's DataController: health data reads (fail without HMS Core).
package com.huawei.hms.hihealth;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.hihealth.data.DataType;
import com.huawei.hms.hihealth.data.SampleSet;

public class DataController {

    public Task<SampleSet> readDailySummation(DataType dataType, int startTime, int endTime) {
        return Task.failed(HuaweiHiHealth.unavailable());
    }
}
