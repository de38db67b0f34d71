/*
 * Checks that ECardData's has-checks, after Gson parsing, report only the keys present in
 * cardDataMap.
 */
package com.dravator.basic.dao.model.response.hz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;

public class ECardDataTest {

    @Test
    public void onlyKeysSentCountAsPresent() {
        ECardData data = new Gson().fromJson(
                "{\"cardDataMap\":{\"eCardStatus\":\"2\",\"balance\":\" 12.50 \"}}", ECardData.class);

        assertTrue(data.hasECardStatus());
        assertTrue(data.hasBalance());
        // The balance keeps its spaces, so no trimming happens on the way in.
        assertEquals(" 12.50 ", data.getBalance());
        assertFalse(data.hasBankCardNum());
        assertFalse(data.hasCouponNum());
    }
}
