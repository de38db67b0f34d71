// Stand-in for HMS Health Kit's ScopeLangItem: the scopes an app was granted, with their texts.
package com.huawei.hms.hihealth.data;

import java.util.HashMap;
import java.util.Map;

public class ScopeLangItem {
    private final Map<String, String> url2Desc = new HashMap<>();

    public Map<String, String> getUrl2Desc() {
        return url2Desc;
    }
}
