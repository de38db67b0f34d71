/*
 * Carries out the single LivePwdVerDao lookup: it binds the user and live ids into a parameterised
 * SELECT, reads at most the first matching row and builds a LivePwdVerEntity from its liveId,
 * userId and password columns. No writes happen here, so the class holds only the database.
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

import com.dravator.basic.dao.db.entities.LivePwdVerEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO implementation for live_pwd_ver_table, written as Room's compiler writes it. Each write
 * runs in its own transaction; every query binds its values as parameters.
 */
public final class LivePwdVerDaoImpl implements LivePwdVerDao {
  private final RoomDatabase __db;

  public LivePwdVerDaoImpl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public LivePwdVerEntity query(final String userId, final String liveId) {
    final String _sql = "SELECT * FROM live_pwd_ver_table WHERE userId = ? AND liveId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Either id may be null; it is then bound as SQL NULL, and a column = NULL test matches
    // nothing, so the result is null.
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userId);
    }
    if (liveId == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, liveId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final LivePwdVerEntity _result;
      // Only the first row is read; when no row matches, null is returned rather than an empty
      // entity.
      if (_cursor.moveToFirst()) {
        final int _cursorIndexOfLiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "liveId");
        final String _tmpLiveId = _cursor.isNull(_cursorIndexOfLiveId) ? null : _cursor.getString(_cursorIndexOfLiveId);
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
        final String _tmpUserId = _cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getString(_cursorIndexOfUserId);
        final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
        final String _tmpPassword = _cursor.isNull(_cursorIndexOfPassword) ? null : _cursor.getString(_cursorIndexOfPassword);
        // The constructor takes userId, then liveId, then password, an order that differs from how
        // the columns are read above.
        final LivePwdVerEntity _item = new LivePwdVerEntity(_tmpUserId, _tmpLiveId, _tmpPassword);
        _result = _item;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
