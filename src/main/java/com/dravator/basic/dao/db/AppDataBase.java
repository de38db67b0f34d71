/*
 * Declares the Room database with seven entity tables at schema version 7 and hands out one shared
 * instance per process, built lazily with double-checked locking. Room supplies the concrete
 * subclass that implements the abstract DAO getters. The table-name constants match the tables
 * that AppDataBase_Impl creates and validates.
 */
package com.dravator.basic.dao.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.dravator.basic.dao.db.dao.AttentionDao;
import com.dravator.basic.dao.db.dao.EventFollowDao;
import com.dravator.basic.dao.db.dao.LivePwdVerDao;
import com.dravator.basic.dao.db.dao.PostPraiseDao;
import com.dravator.basic.dao.db.dao.RewardGiftDao;
import com.dravator.basic.dao.db.dao.MediaFollowDao;
import com.dravator.basic.dao.db.dao.ServiceDataDao;
import com.dravator.basic.dao.db.entities.EventFollowData;
import com.dravator.basic.dao.db.entities.ServiceData;
import com.dravator.basic.dao.db.entities.AttentionEntity;
import com.dravator.basic.dao.db.entities.LivePwdVerEntity;
import com.dravator.basic.dao.db.entities.PostPraiseEntity;
import com.dravator.basic.dao.db.entities.RewardGiftRecordData;
import com.dravator.basic.dao.model.response.user.MediaFollowData;

@Database(entities = {RewardGiftRecordData.class, PostPraiseEntity.class, AttentionEntity.class, EventFollowData.class, LivePwdVerEntity.class, MediaFollowData.class, ServiceData.class}, version = AppDataBase.databaseVersion)
public abstract class AppDataBase extends RoomDatabase {

    // Volatile, so a thread that sees a non-null reference also sees the fully built database; the
    // double-checked locking in getInstance depends on this.
    private static volatile AppDataBase instance = null;

    // The package name fills the placeholder, so package com.example.app gets the file
    // com.example.app_database.
    public static final String databaseNameFormat = "%s_database";

    // Must equal the version given to the open helper in AppDataBase_Impl. Raising it without a
    // migration makes the destructive fallback drop and recreate every table, and stored rows are
    // lost.
    public static final int databaseVersion = 7;

    public static final String rewardGiftRecordTable = "reward_gift_record_table";
    public static final String postPraiseTable = "post_praise_table";
    public static final String attentionTable = "attention_table";
    public static final String eventFollowTable = "event_follow_table";
    public static final String mediaFollowTable = "media_follow_table";
    public static final String livePwdVerTable = "live_pwd_ver_table";
    public static final String commonServiceTable = "common_service_table";
    public static final int statusOne = 1;
    public static final int statusTwo = 2;
    public static final int statusThree = 3;
    public static final int statusFour = 4;

    public abstract AttentionDao getRewardGiftRecordDao(); //获取dao对象

    public abstract ServiceDataDao getPostPraiseDao();

    public abstract EventFollowDao getAttentionDao();

    public abstract LivePwdVerDao getEventFollowDao();

    public abstract MediaFollowDao getLivePwdVerDao();

    public abstract PostPraiseDao getMediaFollowDao();

    public abstract RewardGiftDao getCommonServiceDao();

    /**
     * 单例模式
     */
    public static AppDataBase getInstance(Context context) {
        //避免多线程问题加同步锁
        if (instance == null) {
            // The second null check inside the lock stops two threads that both passed the first
            // check from each building a database.
            synchronized (AppDataBase.class) {
                if (instance == null) {
                    // Only the first caller's context is used; later calls return the same
                    // instance and ignore their argument. The application context is taken so the
                    // database does not keep the caller's Activity or Service alive.
                    instance = Room.databaseBuilder(context.getApplicationContext(),
                            AppDataBase.class, String.format(databaseNameFormat, context.getPackageName()))
                            .allowMainThreadQueries() //允许在主线程查询(一般是在子线程操作)
                            .fallbackToDestructiveMigration() //更新数据库版本(默认是删除所有数据)
                            .build();
                }
            }
        }
        return instance;
    }


}
