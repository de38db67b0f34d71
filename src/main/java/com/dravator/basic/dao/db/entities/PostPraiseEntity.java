/*
 * Maps one row of post_praise_table, which PostPraiseDaoImpl reads and writes. The string id is
 * the sole primary key, so inserting the same id with another type replaces the earlier row
 * through that DAO's INSERT OR REPLACE.
 */
package com.dravator.basic.dao.db.entities;

import androidx.annotation.NonNull;
import androidx.room.Entity;

@Entity(tableName = "post_praise_table", primaryKeys = "id")
public class PostPraiseEntity {

    @NonNull
    private String id;

    private int type;

    public PostPraiseEntity(int type, @NonNull String id) {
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
