/*
 * Supplies a DownloadTask bound to a base URL, together with a DataCache.
 */
package com.dravator.basic.common.http.client;


public interface DataSource2 {
    DownloadTask createTask(String baseUrl);

    com.dravator.basic.common.http.dao.DataCache getCache();
}
