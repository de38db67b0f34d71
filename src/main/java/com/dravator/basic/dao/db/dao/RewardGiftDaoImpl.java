/*
 * Implements RewardGiftDao over a RoomDatabase. insert replaces the row for a gift and user pair.
 * The lookup maps the first matching row into a RewardGiftRecordData through setters, and
 * deleteBefore clears rows by saveTime. Each write runs in its own transaction, and the
 * constructor builds the insertion adapter and the shared delete statement once so that later
 * calls reuse them.
 */
package com.dravator.basic.dao.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dravator.basic.dao.db.entities.RewardGiftRecordData;

public final class RewardGiftDaoImpl implements RewardGiftDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RewardGiftRecordData> __insertionAdapterOfRewardGiftRecordData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOld;

  public RewardGiftDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRewardGiftRecordData = new EntityInsertionAdapter<RewardGiftRecordData>(__db) {
      @Override
      public String createQuery() {
        // This column order fixes bind positions 1 to 6 below. Under the composite key, inserting
        // gift g1 for user u1 twice keeps one row holding the second call's values.
        return "INSERT OR REPLACE INTO `reward_gift_record_table` (`giftId`,`userId`,`recordNum`,`countDownValue`,`countDownTime`,`saveTime`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RewardGiftRecordData value) {
        // Null strings are bound as SQL NULL.
        if (value.getGiftId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGiftId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        // recordNum is an int widened to long for binding, and the countdown fields bind directly
        // as longs.
        stmt.bindLong(3, value.getRecordNum());
        stmt.bindLong(4, value.getCountDownValue());
        stmt.bindLong(5, value.getCountDownTime());
        if (value.getSaveTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSaveTime());
        }
      }
    };
    // Shared statement for deleteBefore. Its single placeholder is rebound on each call.
    this.__preparedStmtOfDeleteOld = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from reward_gift_record_table where saveTime < ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final RewardGiftRecordData data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRewardGiftRecordData.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public RewardGiftRecordData findByGiftIdAndUserId(final String userId, final String giftId) {
    // The query text puts giftId first, so giftId binds to position 1 and userId to position 2,
    // even though the method takes userId first.
    final String _sql = "SELECT * from reward_gift_record_table where giftId = ? and userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (giftId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, giftId);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name on each call, so the mapping does not depend on the
      // table's column order. A missing column throws.
      final int _cursorIndexOfGiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "giftId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfRecordNum = CursorUtil.getColumnIndexOrThrow(_cursor, "recordNum");
      final int _cursorIndexOfCountDownValue = CursorUtil.getColumnIndexOrThrow(_cursor, "countDownValue");
      final int _cursorIndexOfCountDownTime = CursorUtil.getColumnIndexOrThrow(_cursor, "countDownTime");
      final int _cursorIndexOfSaveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "saveTime");
      final RewardGiftRecordData _result;
      // Only the first row is read. The composite key allows at most one match, and no match
      // returns null.
      if(_cursor.moveToFirst()) {
        // Built with the no-argument constructor and filled through setters, whereas
        // PostPraiseEntity is built through its constructor.
        _result = new RewardGiftRecordData();
        final String _tmpGiftId;
        if (_cursor.isNull(_cursorIndexOfGiftId)) {
          _tmpGiftId = null;
        } else {
          _tmpGiftId = _cursor.getString(_cursorIndexOfGiftId);
        }
        _result.setGiftId(_tmpGiftId);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final int _tmpRecordNum;
        _tmpRecordNum = _cursor.getInt(_cursorIndexOfRecordNum);
        _result.setRecordNum(_tmpRecordNum);
        final long _tmpCountDownValue;
        // Countdown columns are read as longs to match the entity's long fields, while recordNum
        // is read as an int.
        _tmpCountDownValue = _cursor.getLong(_cursorIndexOfCountDownValue);
        _result.setCountDownValue(_tmpCountDownValue);
        final long _tmpCountDownTime;
        _tmpCountDownTime = _cursor.getLong(_cursorIndexOfCountDownTime);
        _result.setCountDownTime(_tmpCountDownTime);
        final String _tmpSaveTime;
        if (_cursor.isNull(_cursorIndexOfSaveTime)) {
          _tmpSaveTime = null;
        } else {
          _tmpSaveTime = _cursor.getString(_cursorIndexOfSaveTime);
        }
        _result.setSaveTime(_tmpSaveTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteBefore(final String time) {
    __db.assertNotSuspendingTransaction();
    // Acquired before binding. The finally block releases it after the transaction ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOld.acquire();
    int _argIndex = 1;
    // A null time binds NULL and deletes nothing, because saveTime < NULL is never true. Rows
    // whose saveTime is NULL are never deleted by this call either.
    if (time == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, time);
    }
    // If the delete throws, the transaction rolls back and no rows are removed.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOld.release(_stmt);
    }
  }
}
