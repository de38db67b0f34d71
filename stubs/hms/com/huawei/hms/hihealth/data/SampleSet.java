// Stand-in for HMS Health Kit's SampleSet: the sample points a read returned.
package com.huawei.hms.hihealth.data;

import java.util.ArrayList;
import java.util.List;

public class SampleSet {
    private final List<SamplePoint> samplePoints = new ArrayList<>();

    public List<SamplePoint> getSamplePoints() {
        return samplePoints;
    }

    public boolean isEmpty() {
        return samplePoints.isEmpty();
    }
}
