/*
 * Holds one password for each pair of live id and user id in live_pwd_ver_table. Because the key
 * is composite, the same user gets a separate row for each live, and a second user on the same
 * live gets a row of their own.
 */
package com.dravator.basic.dao.db.entities;

import androidx.annotation.NonNull;
import androidx.room.Entity;

@Entity(tableName = "live_pwd_ver_table", primaryKeys = {"liveId", "userId"})
public class LivePwdVerEntity {

    @NonNull
    private String liveId;
    @NonNull
    private String userId;
    @NonNull
    private String password;

    // Arguments come user first, then live, which is the reverse of the key order declared above.
    // Swapping them stores the pair under the other key.
    public LivePwdVerEntity(@NonNull String userId, @NonNull String liveId, @NonNull String password) {
        this.liveId = liveId;
        this.userId = userId;
        this.password = password;
    }

    @NonNull
    public String getLiveId() {
        return liveId;
    }

    @NonNull
    public String getPassword() {
        return password;
    }

    @NonNull
    public String getUserId() {
        return userId;
    }

    public void setLiveId(@NonNull String liveId) {
        this.liveId = liveId;
    }

    public void setPassword(@NonNull String password) {
        this.password = password;
    }

    public void setUserId(@NonNull String userId) {
        this.userId = userId;
    }
}
