package com.dravator.basic.dao.db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.dravator.basic.dao.db.entities.LivePwdVerEntity;

/**
 * Live rooms whose password a user has passed (live_pwd_ver_table, keyed by live and user).
 */
@Dao
public interface LivePwdVerDao {
    @Query("SELECT * FROM live_pwd_ver_table WHERE userId = :userId AND liveId = :liveId")
    LivePwdVerEntity query(String userId, String liveId);
}
