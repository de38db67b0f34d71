/*
 * Maps one row of attention_table: a non-null string id that alone is the primary key, so there is
 * at most one row per id, plus an integer type. The constructor takes type before id.
 */
package com.dravator.basic.dao.db.entities;

import androidx.annotation.NonNull;
import androidx.room.Entity;

@Entity(tableName = "attention_table", primaryKeys = "id")
public class AttentionEntity {

    @NonNull
    private String id;
    private int type;

    public AttentionEntity(int type, @NonNull String id) {
        this.type = type;
        this.id = id;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }
}
