/*
 * Checks PostListResponse.isNoMoreData after Gson parsing, along with its post list.
 */
package com.dravator.basic.dao.model.response.strait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;

public class PostListResponseTest {

    @Test
    public void lastPageEndsLoadingButPageZeroDoesNot() {
        Gson gson = new Gson();
        PostListResponse last = gson.fromJson(
                "{\"status\":200,\"pages\":3,\"pageNum\":3,\"list\":[{\"id\":\"p1\",\"praiseCount\":2}]}",
                PostListResponse.class);
        // pageNum equals pages here too, both 0, yet this must not count as the last page.
        PostListResponse empty = gson.fromJson("{\"status\":200,\"pages\":0,\"pageNum\":0}", PostListResponse.class);

        assertTrue(last.isNoMoreData());
        assertEquals("p1", last.getList().get(0).getId());
        assertFalse(empty.isNoMoreData());
    }
}
