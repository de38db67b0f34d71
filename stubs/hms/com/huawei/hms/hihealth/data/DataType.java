// Stand-in for HMS Health Kit's DataType: a health data type and its fields.
package com.huawei.hms.hihealth.data;

import java.util.Arrays;
import java.util.List;

public class DataType {
    public static final DataType DT_CONTINUOUS_STEPS_DELTA = new DataType("com.huawei.continuous.steps.delta", "steps_delta");
    public static final DataType DT_CONTINUOUS_STEPS_TOTAL = new DataType("com.huawei.continuous.steps.total", "steps");
    public static final DataType DT_INSTANTANEOUS_HEART_RATE = new DataType("com.huawei.instantaneous.heart_rate", "bpm");
    public static final DataType POLYMERIZE_CONTINUOUS_HEART_RATE_STATISTICS = new DataType("com.huawei.continuous.heart_rate.statistics", "avg", "max", "min");

    private final String name;
    private final List<Field> fields;

    protected DataType(String name, String... fieldNames) {
        this.name = name;
        Field[] f = new Field[fieldNames.length];
        for (int i = 0; i < fieldNames.length; i++) {
            f[i] = new Field(fieldNames[i]);
        }
        this.fields = Arrays.asList(f);
    }

    public String getName() {
        return name;
    }

    public List<Field> getFields() {
        return fields;
    }
}
