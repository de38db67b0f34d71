/*
 * Declares the Room queries for event_follow_table: inserts replace any row with the same id,
 * deletes go by one id or clear the table, and the read returns every row.
 */
package com.dravator.basic.dao.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dravator.basic.dao.db.entities.EventFollowData;

import java.util.List;

/**
 * Government Q&A events the member follows (event_follow_table, one row per event id).
 */
@Dao
public interface EventFollowDao {
    /**
     * REPLACE means following an id that is already stored leaves one row rather than raising an
     * error.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(EventFollowData data);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<EventFollowData> list);

    @Query("DELETE FROM event_follow_table WHERE id = :id")
    void delete(String id);

    @Query("DELETE FROM event_follow_table")
    void deleteAll();

    @Query("SELECT * FROM event_follow_table")
    List<EventFollowData> getAll();
}
