/*
 * Implements ReadHistoryDao over the given database. A five-column insert-or-replace statement is
 * compiled once in the constructor, bound per bean and run in its own transaction. The count query
 * is taken from the RoomSQLiteQuery pool on every call and released in finally, after the cursor
 * is closed.
 */
package com.pelmevo.zgjkj.data.database.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.pelmevo.zgjkj.beans.ReadHistoryBean;

public class ReadHistoryDaoImpl implements ReadHistoryDao {

  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfReadHistoryBean;

  public ReadHistoryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReadHistoryBean = new EntityInsertionAdapter<ReadHistoryBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `table_newsreaded`(`_id`,`id`,`name`,`type`,`time`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReadHistoryBean value) {
        // Each boxed field is checked so that null is stored as SQL NULL rather than unboxed. _id,
        // id and time are bound as integers, name and type as text.
        if (value._id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value._id);
        }
        if (value.id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.id);
        }
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        if (value.type == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.type);
        }
        if (value.time == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.time);
        }
      }
    };
  }

  @Override
  public long insertReadHistory(final ReadHistoryBean bean) {
    __db.beginTransaction();
    try {
      // Returns the written row's id. A throw skips setTransactionSuccessful, so endTransaction
      // rolls the write back.
      long _result = __insertionAdapterOfReadHistoryBean.insertAndReturnId(bean);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int countReadNews(final int id) {
    // The count matches on the id column, not on the _id column bound first in the insert.
    final String _sql = "select count(*) from table_newsreaded where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // count(*) always produces one row, for example 0 when nothing matches. The else branch only
      // covers a cursor with no rows.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
