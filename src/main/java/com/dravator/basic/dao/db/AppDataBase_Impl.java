/*
 * Implements AppDataBase for Room: it creates, drops and validates the seven tables, registers
 * them for change tracking, clears them, and lazily builds one instance of each DAO.
 * createOpenHelper wires a RoomOpenHelper delegate into the SQLite open helper. Room then calls
 * createAllTables for a new file, dropAllTables during a destructive migration, and
 * onValidateSchema to check an existing file against the expected columns. The schema version and
 * identity hash passed here must stay in step with AppDataBase's version and with the hash written
 * into room_master_table.
 */
package com.dravator.basic.dao.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dravator.basic.dao.db.dao.AttentionDao;
import com.dravator.basic.dao.db.dao.AttentionDaoImpl;
import com.dravator.basic.dao.db.dao.ServiceDataDao;
import com.dravator.basic.dao.db.dao.ServiceDataDaoImpl;
import com.dravator.basic.dao.db.dao.EventFollowDao;
import com.dravator.basic.dao.db.dao.EventFollowDaoImpl;
import com.dravator.basic.dao.db.dao.LivePwdVerDao;
import com.dravator.basic.dao.db.dao.LivePwdVerDaoImpl;
import com.dravator.basic.dao.db.dao.MediaFollowDao;
import com.dravator.basic.dao.db.dao.MediaFollowDaoImpl;
import com.dravator.basic.dao.db.dao.PostPraiseDao;
import com.dravator.basic.dao.db.dao.PostPraiseDaoImpl;
import com.dravator.basic.dao.db.dao.RewardGiftDao;
import com.dravator.basic.dao.db.dao.RewardGiftDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class AppDataBase_Impl extends AppDataBase {
  /**
   * Each DAO field is volatile and starts null; its getter creates the implementation once and
   * then caches it.
   */
  private volatile AttentionDao rewardGiftRecordDao;

  private volatile ServiceDataDao postPraiseDao;

  private volatile EventFollowDao attentionDao;

  private volatile LivePwdVerDao livePwdVerDao;

  private volatile MediaFollowDao eventFollowDao;

  private volatile PostPraiseDao mediaFollowDao;

  private volatile RewardGiftDao commonServiceDao;

  /**
   * Builds the SQLite open helper from three parts: a RoomOpenHelper callback using the delegate
   * below, the database name from the configuration, and the helper factory from the
   * configuration.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 7 is the schema version the open helper compares against the file's stored version; it
    // mirrors AppDataBase.databaseVersion and must change together with it.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(7) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Composite primary keys allow one row per pair, here giftId with userId and below liveId
        // with userId, so one gift can have rows for several users. IF NOT EXISTS keeps a repeated
        // run harmless.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `reward_gift_record_table` (`giftId` TEXT NOT NULL, `userId` TEXT NOT NULL, `recordNum` INTEGER NOT NULL, `countDownValue` INTEGER NOT NULL, `countDownTime` INTEGER NOT NULL, `saveTime` TEXT, PRIMARY KEY(`giftId`, `userId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `post_praise_table` (`id` TEXT NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `attention_table` (`type` INTEGER NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `event_follow_table` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `live_pwd_ver_table` (`liveId` TEXT NOT NULL, `userId` TEXT NOT NULL, `password` TEXT NOT NULL, PRIMARY KEY(`liveId`, `userId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `media_follow_table` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `common_service_table` (`id` TEXT NOT NULL, `serviceBean` TEXT, PRIMARY KEY(`id`))");
        // room_master_table keeps the identity hash in a single row with id 42, and INSERT OR
        // REPLACE overwrites that row instead of adding a second. The hash written here must equal
        // the first string passed to RoomOpenHelper, which Room compares when it opens the file.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4578ee2fd003f4a978aba8475f421d39')");
      }

      // Drops only the seven entity tables, then tells each registered callback about the
      // destructive migration. This path runs when the version changes with no migration, under
      // fallbackToDestructiveMigration in AppDataBase.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `reward_gift_record_table`");
        _db.execSQL("DROP TABLE IF EXISTS `post_praise_table`");
        _db.execSQL("DROP TABLE IF EXISTS `attention_table`");
        _db.execSQL("DROP TABLE IF EXISTS `event_follow_table`");
        _db.execSQL("DROP TABLE IF EXISTS `live_pwd_ver_table`");
        _db.execSQL("DROP TABLE IF EXISTS `media_follow_table`");
        _db.execSQL("DROP TABLE IF EXISTS `common_service_table`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after the tables are created for a new file and only forwards the event to registered
      // callbacks.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set first so the base class has the open database before the invalidation
        // tracker is initialized and before callbacks run.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Clears any full-text-search sync triggers before migration; the schema here declares no
        // FTS tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Compares each table on disk with the columns the entities expect, in a fixed order. At the
      // first mismatch it returns an invalid result whose message names the table, its entity
      // class and both descriptions. Only when all seven tables match does it return a valid
      // result.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsRewardGiftRecordTable = new HashMap<String, TableInfo.Column>(6);
        // The Column arguments are name, SQL type, NOT NULL flag, position in the primary key (0
        // when not part of it), default value and source. giftId is key column 1 and userId key
        // column 2, matching PRIMARY KEY(giftId, userId).
        _columnsRewardGiftRecordTable.put("giftId", new TableInfo.Column("giftId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRewardGiftRecordTable.put("userId", new TableInfo.Column("userId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRewardGiftRecordTable.put("recordNum", new TableInfo.Column("recordNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRewardGiftRecordTable.put("countDownValue", new TableInfo.Column("countDownValue", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRewardGiftRecordTable.put("countDownTime", new TableInfo.Column("countDownTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // saveTime is this table's only nullable column; false here matches its TEXT type without
        // NOT NULL in createAllTables.
        _columnsRewardGiftRecordTable.put("saveTime", new TableInfo.Column("saveTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRewardGiftRecordTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRewardGiftRecordTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRewardGiftRecordTable = new TableInfo("reward_gift_record_table", _columnsRewardGiftRecordTable, _foreignKeysRewardGiftRecordTable, _indicesRewardGiftRecordTable);
        // TableInfo.read takes the live definition from the file. A missing table reads back with
        // no columns and so fails the comparison.
        final TableInfo _existingRewardGiftRecordTable = TableInfo.read(_db, "reward_gift_record_table");
        if (! _infoRewardGiftRecordTable.equals(_existingRewardGiftRecordTable)) {
          return new RoomOpenHelper.ValidationResult(false, "reward_gift_record_table(com.dravator.basic.dao.db.entities.RewardGiftRecordData).\n"
                  + " Expected:\n" + _infoRewardGiftRecordTable + "\n"
                  + " Found:\n" + _existingRewardGiftRecordTable);
        }
        // In post_praise_table, id alone is the key, so each id has one row.
        final HashMap<String, TableInfo.Column> _columnsPostPraiseTable = new HashMap<String, TableInfo.Column>(2);
        _columnsPostPraiseTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostPraiseTable.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPostPraiseTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPostPraiseTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPostPraiseTable = new TableInfo("post_praise_table", _columnsPostPraiseTable, _foreignKeysPostPraiseTable, _indicesPostPraiseTable);
        final TableInfo _existingPostPraiseTable = TableInfo.read(_db, "post_praise_table");
        if (! _infoPostPraiseTable.equals(_existingPostPraiseTable)) {
          return new RoomOpenHelper.ValidationResult(false, "post_praise_table(com.dravator.basic.dao.db.entities.PostPraiseEntity).\n"
                  + " Expected:\n" + _infoPostPraiseTable + "\n"
                  + " Found:\n" + _existingPostPraiseTable);
        }
        final HashMap<String, TableInfo.Column> _columnsAttentionTable = new HashMap<String, TableInfo.Column>(2);
        // type is declared before id here and in createAllTables. Columns are compared as a map
        // keyed by name, so their order does not affect the result.
        _columnsAttentionTable.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttentionTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAttentionTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAttentionTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAttentionTable = new TableInfo("attention_table", _columnsAttentionTable, _foreignKeysAttentionTable, _indicesAttentionTable);
        final TableInfo _existingAttentionTable = TableInfo.read(_db, "attention_table");
        if (! _infoAttentionTable.equals(_existingAttentionTable)) {
          return new RoomOpenHelper.ValidationResult(false, "attention_table(com.dravator.basic.dao.db.entities.AttentionEntity).\n"
                  + " Expected:\n" + _infoAttentionTable + "\n"
                  + " Found:\n" + _existingAttentionTable);
        }
        final HashMap<String, TableInfo.Column> _columnsEventFollowTable = new HashMap<String, TableInfo.Column>(1);
        _columnsEventFollowTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEventFollowTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEventFollowTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEventFollowTable = new TableInfo("event_follow_table", _columnsEventFollowTable, _foreignKeysEventFollowTable, _indicesEventFollowTable);
        final TableInfo _existingEventFollowTable = TableInfo.read(_db, "event_follow_table");
        if (! _infoEventFollowTable.equals(_existingEventFollowTable)) {
          return new RoomOpenHelper.ValidationResult(false, "event_follow_table(com.dravator.basic.dao.db.entities.EventFollowData).\n"
                  + " Expected:\n" + _infoEventFollowTable + "\n"
                  + " Found:\n" + _existingEventFollowTable);
        }
        // In live_pwd_ver_table, liveId and userId form the key and password is required.
        final HashMap<String, TableInfo.Column> _columnsLivePwdVerTable = new HashMap<String, TableInfo.Column>(3);
        _columnsLivePwdVerTable.put("liveId", new TableInfo.Column("liveId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLivePwdVerTable.put("userId", new TableInfo.Column("userId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLivePwdVerTable.put("password", new TableInfo.Column("password", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLivePwdVerTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLivePwdVerTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLivePwdVerTable = new TableInfo("live_pwd_ver_table", _columnsLivePwdVerTable, _foreignKeysLivePwdVerTable, _indicesLivePwdVerTable);
        final TableInfo _existingLivePwdVerTable = TableInfo.read(_db, "live_pwd_ver_table");
        if (! _infoLivePwdVerTable.equals(_existingLivePwdVerTable)) {
          return new RoomOpenHelper.ValidationResult(false, "live_pwd_ver_table(com.dravator.basic.dao.db.entities.LivePwdVerEntity).\n"
                  + " Expected:\n" + _infoLivePwdVerTable + "\n"
                  + " Found:\n" + _existingLivePwdVerTable);
        }
        final HashMap<String, TableInfo.Column> _columnsMediaFollowTable = new HashMap<String, TableInfo.Column>(1);
        _columnsMediaFollowTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMediaFollowTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMediaFollowTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMediaFollowTable = new TableInfo("media_follow_table", _columnsMediaFollowTable, _foreignKeysMediaFollowTable, _indicesMediaFollowTable);
        final TableInfo _existingMediaFollowTable = TableInfo.read(_db, "media_follow_table");
        if (! _infoMediaFollowTable.equals(_existingMediaFollowTable)) {
          // This table's entity class sits in the model.response.user package rather than
          // db.entities, and the message names that class.
          return new RoomOpenHelper.ValidationResult(false, "media_follow_table(com.dravator.basic.dao.model.response.user.MediaFollowData).\n"
                  + " Expected:\n" + _infoMediaFollowTable + "\n"
                  + " Found:\n" + _existingMediaFollowTable);
        }
        final HashMap<String, TableInfo.Column> _columnsCommonServiceTable = new HashMap<String, TableInfo.Column>(2);
        // serviceBean is nullable TEXT stored beside the id key.
        _columnsCommonServiceTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonServiceTable.put("serviceBean", new TableInfo.Column("serviceBean", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommonServiceTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCommonServiceTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCommonServiceTable = new TableInfo("common_service_table", _columnsCommonServiceTable, _foreignKeysCommonServiceTable, _indicesCommonServiceTable);
        final TableInfo _existingCommonServiceTable = TableInfo.read(_db, "common_service_table");
        if (! _infoCommonServiceTable.equals(_existingCommonServiceTable)) {
          return new RoomOpenHelper.ValidationResult(false, "common_service_table(com.dravator.basic.dao.db.entities.ServiceData).\n"
                  + " Expected:\n" + _infoCommonServiceTable + "\n"
                  + " Found:\n" + _existingCommonServiceTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Nothing runs after a migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "4578ee2fd003f4a978aba8475f421d39", "73196eee7d29f260dd705003a77fd017");
    // The name comes from the builder in AppDataBase, which formats it from the package name.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Registers all seven tables for change tracking so observers of any of them can learn when rows
   * change. The empty maps mean there are no shadow tables and no views.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "reward_gift_record_table","post_praise_table","attention_table","event_follow_table","live_pwd_ver_table","media_follow_table","common_service_table");
  }

  /**
   * Deletes every row from the seven tables inside one transaction, so a failure leaves all of
   * them as they were.
   */
  @Override
  public void clearAllTables() {
    // Because AppDataBase enables allowMainThreadQueries, this check returns without throwing on
    // the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `reward_gift_record_table`");
      _db.execSQL("DELETE FROM `post_praise_table`");
      _db.execSQL("DELETE FROM `attention_table`");
      _db.execSQL("DELETE FROM `event_follow_table`");
      _db.execSQL("DELETE FROM `live_pwd_ver_table`");
      _db.execSQL("DELETE FROM `media_follow_table`");
      _db.execSQL("DELETE FROM `common_service_table`");
      super.setTransactionSuccessful();
    } finally {
      // Runs in finally so the transaction always ends. If a DELETE threw before
      // setTransactionSuccessful, ending it rolls all the deletes back.
      super.endTransaction();
      // A full WAL checkpoint copies logged pages into the main file before VACUUM compacts it.
      // VACUUM runs only outside a transaction, because SQLite refuses it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * On most calls the unlocked read returns the cached DAO. The synchronized recheck ensures that
   * concurrent first calls build only one AttentionDaoImpl.
   */
  @Override
  public AttentionDao getRewardGiftRecordDao() {
    if (rewardGiftRecordDao != null) {
      return rewardGiftRecordDao;
    } else {
      synchronized(this) {
        if(rewardGiftRecordDao == null) {
          rewardGiftRecordDao = new AttentionDaoImpl(this);
        }
        return rewardGiftRecordDao;
      }
    }
  }

  /**
   * Uses the same once-only creation as above, building a ServiceDataDaoImpl stored in
   * postPraiseDao.
   */
  @Override
  public ServiceDataDao getPostPraiseDao() {
    if (postPraiseDao != null) {
      return postPraiseDao;
    } else {
      synchronized(this) {
        if(postPraiseDao == null) {
          postPraiseDao = new ServiceDataDaoImpl(this);
        }
        return postPraiseDao;
      }
    }
  }

  /**
   * Builds an EventFollowDaoImpl once and keeps it in attentionDao.
   */
  @Override
  public EventFollowDao getAttentionDao() {
    if (attentionDao != null) {
      return attentionDao;
    } else {
      synchronized(this) {
        if(attentionDao == null) {
          attentionDao = new EventFollowDaoImpl(this);
        }
        return attentionDao;
      }
    }
  }

  /**
   * Builds a LivePwdVerDaoImpl once and keeps it in livePwdVerDao.
   */
  @Override
  public LivePwdVerDao getEventFollowDao() {
    if (livePwdVerDao != null) {
      return livePwdVerDao;
    } else {
      synchronized(this) {
        if(livePwdVerDao == null) {
          livePwdVerDao = new LivePwdVerDaoImpl(this);
        }
        return livePwdVerDao;
      }
    }
  }

  /**
   * Builds a MediaFollowDaoImpl once and keeps it in eventFollowDao.
   */
  @Override
  public MediaFollowDao getLivePwdVerDao() {
    if (eventFollowDao != null) {
      return eventFollowDao;
    } else {
      synchronized(this) {
        if(eventFollowDao == null) {
          eventFollowDao = new MediaFollowDaoImpl(this);
        }
        return eventFollowDao;
      }
    }
  }

  /**
   * Builds a PostPraiseDaoImpl once and keeps it in mediaFollowDao.
   */
  @Override
  public PostPraiseDao getMediaFollowDao() {
    if (mediaFollowDao != null) {
      return mediaFollowDao;
    } else {
      synchronized(this) {
        if(mediaFollowDao == null) {
          mediaFollowDao = new PostPraiseDaoImpl(this);
        }
        return mediaFollowDao;
      }
    }
  }

  /**
   * Builds a RewardGiftDaoImpl once and keeps it in commonServiceDao; like the others, it locks on
   * the database instance only while the field is still null.
   */
  @Override
  public RewardGiftDao getCommonServiceDao() {
    if (commonServiceDao != null) {
      return commonServiceDao;
    } else {
      synchronized(this) {
        if(commonServiceDao == null) {
          commonServiceDao = new RewardGiftDaoImpl(this);
        }
        return commonServiceDao;
      }
    }
  }
}
