/*
 * Carries out ServiceDataDao for common_service_table, which stores an id and a serviceBean
 * column. Writing and reading pass the bean through a ServiceConverter: toJson turns it into a
 * string when binding, and fromJson turns the stored string back when reading, so the two must
 * agree on the format. Each write runs in its own transaction, and each method first asserts that
 * no suspending transaction is open.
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

import com.dravator.basic.dao.db.entities.ServiceConverter;
import com.dravator.basic.dao.db.entities.ServiceData;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO implementation for common_service_table, written as Room's compiler writes it. Each write
 * runs in its own transaction; every query binds its values as parameters.
 */
public final class ServiceDataDaoImpl implements ServiceDataDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ServiceData> __insertionAdapterOfServiceData;

  /**
   * One converter instance serves both the insertion adapter and getAll.
   */
  private final ServiceConverter __serviceConverter = new ServiceConverter();

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ServiceDataDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfServiceData = new EntityInsertionAdapter<ServiceData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `common_service_table` (`id`,`serviceBean`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ServiceData value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // A null result from the converter is stored as SQL NULL, and getAll later passes that
        // null back to fromJson.
        final String _tmp = __serviceConverter.toJson(value.getServiceBean());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM common_service_table";
      }
    };
  }

  @Override
  public void insertAll(final List<ServiceData> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in under one transaction; a failure part way keeps none of it.
      __insertionAdapterOfServiceData.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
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
  public List<ServiceData> getAll() {
    final String _sql = "SELECT * FROM common_service_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sized by getCount; an empty table gives an empty list.
      final List<ServiceData> _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final String _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
        final int _cursorIndexOfServiceBean = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceBean");
        final String _tmpServiceBean = _cursor.isNull(_cursorIndexOfServiceBean) ? null : _cursor.getString(_cursorIndexOfServiceBean);
        // Built with the no-argument constructor and filled through setters.
        final ServiceData _item = new ServiceData();
        _item.setId(_tmpId);
        // fromJson receives null when the column is NULL; whatever it returns for that becomes the
        // bean.
        _item.setServiceBean(__serviceConverter.fromJson(_tmpServiceBean));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
