package com.dravator.basic.dao.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dravator.basic.dao.model.response.user.MediaFollowData;

import java.util.List;

/**
 * Media accounts the signed-in user follows (media_follow_table, one row per media id). The three
 * lookups are the same query under the names the screens use.
 */
@Dao
public interface MediaFollowDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(MediaFollowData data);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<MediaFollowData> list);

    @Query("DELETE FROM media_follow_table WHERE id = :id")
    void delete(String id);

    @Query("DELETE FROM media_follow_table WHERE id = :id")
    void deleteById(String id);

    @Query("DELETE FROM media_follow_table")
    void deleteAll();

    @Query("SELECT * FROM media_follow_table WHERE id = :id")
    MediaFollowData findById(String id);

    @Query("SELECT * FROM media_follow_table WHERE id = :id")
    MediaFollowData queryById(String id);

    @Query("SELECT * FROM media_follow_table WHERE id = :id")
    MediaFollowData findByMediaId(String id);
}
