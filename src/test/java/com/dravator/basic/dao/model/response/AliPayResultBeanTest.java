/*
 * Checks that AliPayResultBean, built from the key/value map an Alipay payment call returns,
 * exposes resultStatus and result unchanged.
 */
package com.dravator.basic.dao.model.response;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AliPayResultBeanTest {

    @Test
    public void readsStatusAndResultFromTheSdkMap() {
        Map<String, String> raw = new HashMap<>();
        raw.put("resultStatus", "9000");
        raw.put("result", "{\"trade_no\":\"1\"}");
        // The memo is empty and left unasserted. It only makes the map carry all three keys.
        raw.put("memo", "");

        AliPayResultBean bean = new AliPayResultBean(raw);

        assertEquals("9000", bean.getResultStatus());
        assertEquals("{\"trade_no\":\"1\"}", bean.getResult());
    }
}
