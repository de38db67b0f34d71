package com.dravator.basic.dao.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dravator.basic.dao.db.entities.PostPraiseEntity

/**
 * @Description 点赞操作
 */

@Dao
interface PostPraiseDao {
    /**
     * 插入一条点赞记录
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: PostPraiseEntity)

    /**
     * 插入多条点赞记录
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(list: List<PostPraiseEntity>)

    /**
     * 刪除一条点赞记录
     */
    @Delete
    fun delete(praiseData: PostPraiseEntity)

    /**
     * 通过Type和id查询点赞记录
     */
    @Query("SELECT * from post_praise_table where type = :type and id = :id")
    fun findByTypeAndId(type: Int, id: String): PostPraiseEntity?

    /**
     * 删除所有点赞记录
     */
    @Query("DELETE FROM post_praise_table")
    fun deleteAll()

    /**
     * 统计点赞记录
     * @return 记录数量
     */
    @Query("SELECT COUNT(*) FROM post_praise_table")
    fun count(): Int
}
