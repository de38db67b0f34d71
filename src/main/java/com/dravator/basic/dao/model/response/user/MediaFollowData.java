package com.dravator.basic.dao.model.response.user;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A followed media account, one row per media id in media_follow_table.
 */
@Entity(tableName = "media_follow_table")
public class MediaFollowData {

    @PrimaryKey
    @NonNull
    private String id;

    public MediaFollowData(@NonNull String id) {
        this.id = id;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }
}
