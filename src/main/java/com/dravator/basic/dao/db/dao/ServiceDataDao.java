/*
 * Declares Room access to common_service_table: a batch insert that replaces rows sharing a key, a
 * delete of every row, and a read of all rows.
 */
package com.dravator.basic.dao.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dravator.basic.dao.db.entities.ServiceData;

import java.util.List;

/**
 * The user's own arrangement of common services (common_service_table).
 */
@Dao
public interface ServiceDataDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<ServiceData> list);

    @Query("DELETE FROM common_service_table")
    void deleteAll();

    @Query("SELECT * FROM common_service_table")
    List<ServiceData> getAll();
}
