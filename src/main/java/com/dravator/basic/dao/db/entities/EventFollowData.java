package com.dravator.basic.dao.db.entities;

import androidx.annotation.NonNull;
import androidx.room.Entity;

/**
 * An event that the member follows (support) in the question service; the key is its id.
 */
@Entity(tableName = "event_follow_table", primaryKeys = "id")
public class EventFollowData {

    @NonNull
    private String id;

    public EventFollowData(@NonNull String id) {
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
