/*
 * Room DAO over attention_table, whose rows pair an id with an int type and map to
 * AttentionEntity. The constructor builds the reusable SQL once: an insert-or-replace adapter, a
 * delete-by-id adapter and a shared statement that empties the table. Writes pass entities to
 * these adapters between beginTransaction and endTransaction, so an exception before
 * setTransactionSuccessful rolls the write back. Reads acquire a pooled RoomSQLiteQuery, bind
 * their arguments and always close the cursor and release the query in finally.
 */
package com.dravator.basic.dao.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dravator.basic.dao.db.entities.AttentionEntity;

import java.util.List;

/**
 * Room DAO for attention_table. Each write runs in its own transaction, and each method first
 * asserts that no suspending transaction is open.
 */
public final class AttentionDaoImpl implements AttentionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AttentionEntity> __insertionAdapterOfAttentionEntity;

  private final EntityDeletionOrUpdateAdapter<AttentionEntity> __deletionAdapterOfAttentionEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AttentionDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means inserting an entity whose id already exists overwrites that row's
    // type instead of failing, so insert and insertAll also serve as updates.
    this.__insertionAdapterOfAttentionEntity = new EntityInsertionAdapter<AttentionEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `attention_table` (`id`,`type`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AttentionEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // Bind indexes follow the column order in createQuery: id is 1, type is 2.
        stmt.bindLong(2, value.getType());
      }
    };
    this.__deletionAdapterOfAttentionEntity = new EntityDeletionOrUpdateAdapter<AttentionEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `attention_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AttentionEntity value) {
        // With a null id the query becomes id = NULL, which SQL never counts as true, so nothing
        // is deleted.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM attention_table";
        return _query;
      }
    };
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is handed out by acquire and must go back through release in finally,
    // or the next deleteAll cannot reuse it.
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
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM attention_table";
    // The 0 is the number of bind arguments; this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // COUNT(*) yields exactly one row, so the else branch only guards against an empty cursor.
      if (_cursor.moveToFirst()) {
        final int _result = _cursor.getInt(0);
        return _result;
      } else {
        return 0;
      }
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(final List<? extends AttentionEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction: if any row throws, endTransaction without success
      // undoes the rows already written for this call.
      __insertionAdapterOfAttentionEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public AttentionEntity findByTypeAndId(final int type, final String id) {
    final String _sql = "SELECT * from attention_table where type = ? and id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    // A null id makes the condition id = NULL, which matches no row, so the method returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final AttentionEntity _result;
      // Only the first matching row is mapped; when no row matches the result is null, never an
      // empty entity.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        // The constructor takes (type, id).
        _result = new AttentionEntity(_tmpType,_tmpId);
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
  public void delete(final AttentionEntity userData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The delete adapter binds only the id, so any row with that id is removed whatever its
      // type.
      __deletionAdapterOfAttentionEntity.handle(userData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final AttentionEntity data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAttentionEntity.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
