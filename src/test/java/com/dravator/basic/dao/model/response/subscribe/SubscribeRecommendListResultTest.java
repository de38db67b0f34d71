/*
 * Checks SubscribeRecommendListResult.isNoMoreData. It is true on the last page and false both
 * mid-way and when nothing is paged.
 */
package com.dravator.basic.dao.model.response.subscribe;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;

public class SubscribeRecommendListResultTest {

    @Test
    public void lastPageMeansNoMoreDataButAnUnpagedResultDoesNot() {
        Gson gson = new Gson();
        assertTrue(gson.fromJson("{\"pageNum\":3,\"pages\":3,\"list\":[{\"id\":\"m1\"}]}",
                SubscribeRecommendListResult.class).isNoMoreData());
        assertFalse(gson.fromJson("{\"pageNum\":1,\"pages\":3}", SubscribeRecommendListResult.class).isNoMoreData());
        // Both values are 0 and equal, yet the result is not treated as the last page.
        assertFalse(gson.fromJson("{\"pageNum\":0,\"pages\":0}", SubscribeRecommendListResult.class).isNoMoreData());
    }
}
