/*
 * Carries out MediaFollowDao for media_follow_table, whose only column is id. The constructor
 * prepares one insertion adapter and two shared delete statements; delete and deleteById both use
 * the same single-id statement, and findById, queryById and findByMediaId run the same SELECT, so
 * each pair or trio behaves identically. Each write runs in a transaction of its own, each read
 * builds MediaFollowData from the id column, and every method first asserts that no suspending
 * transaction is open.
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

import com.dravator.basic.dao.model.response.user.MediaFollowData;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO implementation for media_follow_table, written as Room's compiler writes it. Each write
 * runs in its own transaction; every query binds its values as parameters.
 */
public final class MediaFollowDaoImpl implements MediaFollowDao {
  private final RoomDatabase __db;

  /**
   * Turns each MediaFollowData into one INSERT OR REPLACE, bound through the bind method below.
   */
  private final EntityInsertionAdapter<MediaFollowData> __insertionAdapterOfMediaFollowData;

  /**
   * Used by both delete and deleteById, which acquire it and give it back in their finally blocks.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MediaFollowDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMediaFollowData = new EntityInsertionAdapter<MediaFollowData>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes an id that clashes with a unique key overwrite the stored row rather
        // than raise an error.
        return "INSERT OR REPLACE INTO `media_follow_table` (`id`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MediaFollowData value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM media_follow_table WHERE id = ?";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM media_follow_table";
      }
    };
  }

  @Override
  public void insert(final MediaFollowData data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMediaFollowData.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<MediaFollowData> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The list goes in under one transaction, so a failure part way leaves none of its rows; an
      // empty list writes nothing but still commits.
      __insertionAdapterOfMediaFollowData.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final String id) {
    __db.assertNotSuspendingTransaction();
    // Acquire comes before the transaction and release after it in finally, so the statement goes
    // back even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
      // A null id binds NULL; id = NULL matches no row, so the call then deletes nothing.
      if (id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void deleteById(final String id) {
    __db.assertNotSuspendingTransaction();
    // Same statement and the same steps as delete; the two methods differ only in name.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
      if (id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // No values are bound: the statement empties the whole table in one transaction.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public MediaFollowData findById(final String id) {
    final String _sql = "SELECT * FROM media_follow_table WHERE id = ?";
    // The 1 is the number of placeholders in the query; RoomSQLiteQuery.acquire may hand back a
    // pooled query, which the finally block releases.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final MediaFollowData _result;
      // Only the first row is read; with none, null is returned, so null means the id is not
      // stored.
      if (_cursor.moveToFirst()) {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final String _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
        final MediaFollowData _item = new MediaFollowData(_tmpId);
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

  @Override
  public MediaFollowData queryById(final String id) {
    // Identical query and mapping to findById.
    final String _sql = "SELECT * FROM media_follow_table WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final MediaFollowData _result;
      if (_cursor.moveToFirst()) {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final String _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
        final MediaFollowData _item = new MediaFollowData(_tmpId);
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

  @Override
  public MediaFollowData findByMediaId(final String id) {
    // Identical to findById as well; the parameter is matched against the id column.
    final String _sql = "SELECT * FROM media_follow_table WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final MediaFollowData _result;
      if (_cursor.moveToFirst()) {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final String _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
        final MediaFollowData _item = new MediaFollowData(_tmpId);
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
