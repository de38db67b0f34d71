package com.dravator.basic.dao.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dravator.basic.dao.db.entities.AttentionEntity

/**
 * @Description 本地关注表操作
 */

@Dao
interface AttentionDao {
    /**
     * 插入一条记录
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: AttentionEntity)

    /**
     * 插入多条记录
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(list: List<AttentionEntity>)

    /**
     * 刪除一条记录
     */
    @Delete
    fun delete(userData: AttentionEntity)

    /**
     * 通过Type和id查询记录
     */
    @Query("SELECT * from attention_table where type = :type and id = :id")
    fun findByTypeAndId(type: Int, id: String): AttentionEntity?

    /**
     * 删除所有记录
     */
    @Query("DELETE FROM attention_table")
    fun deleteAll()

    /**
     * 统计记录
     * @return 记录数量
     */
    @Query("SELECT COUNT(*) FROM attention_table")
    fun count(): Int
}
