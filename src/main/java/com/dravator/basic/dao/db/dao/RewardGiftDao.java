/*
 * Declares Room queries for gift records keyed by gift and user: replace-on-insert, lookup by both
 * keys, and removal by saveTime.
 */
package com.dravator.basic.dao.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dravator.basic.dao.db.entities.RewardGiftRecordData;

@Dao
public interface RewardGiftDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(RewardGiftRecordData data);

    /**
     * Arguments bind by name, so the signature's userId-then-giftId order does not matter.
     */
    @Query("SELECT * from reward_gift_record_table where giftId = :giftId and userId = :userId")
    RewardGiftRecordData findByGiftIdAndUserId(String userId, String giftId);

    /**
     * saveTime is text, so < compares strings, not times.
     */
    @Query("DELETE from reward_gift_record_table where saveTime < :time")
    void deleteBefore(String time);

}
