/*
 * Stores and reads advertisement rows in the adbean table through a Room database handle. Each
 * write runs inside its own transaction: inserts go through an adapter that replaces conflicting
 * rows, and the two deletes reuse shared prepared statements that are acquired per call and
 * released after the transaction ends. The two reads bind their arguments to a pooled query. They
 * then walk the resulting cursor and copy every column, looked up by name, into a fresh AdBean.
 */
package com.pelmevo.zgjkj.data.database.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.pelmevo.zgjkj.beans.AdBean;

import java.util.ArrayList;
import java.util.List;

public class AdDaoImpl implements AdDao {
  /**
   * Database handle shared by the insertion adapter and both shared statements; it also opens the
   * transactions and runs the queries.
   */
  private final RoomDatabase __db;
  /**
   * Holds the compiled insert for AdBean so that repeated inserts do not re-prepare the SQL.
   */
  private final EntityInsertionAdapter __insertionAdapterOfAdBean;
  /**
   * Reusable delete statement; every acquire must be paired with a release, or later calls cannot
   * reuse the cached statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteExpiredAds;
  private final SharedSQLiteStatement __preparedStmtOfDeleteAdById;
  public AdDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAdBean = new EntityInsertionAdapter<AdBean>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that conflicts on a key overwrite the existing row instead of
        // failing the insert.
        return "INSERT OR REPLACE INTO `AdBean`(`id`,`name`,`position`,`image`,`url`,`stime`,`etime`,`button`,`stoptime`,`ctime`,`state`,`type`,`columnid`,`weight`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdBean value) {
        stmt.bindLong(1, value.getId());
        // The text columns name, image and url may be null and are bound as SQL NULL. The getters
        // of numeric fields return primitives and always bind a value.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getPosition());
        if (value.getImage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImage());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUrl());
        }
        stmt.bindLong(6, value.getStime());
        stmt.bindLong(7, value.getEtime());
        stmt.bindLong(8, value.getButton());
        stmt.bindLong(9, value.getStoptime());
        stmt.bindLong(10, value.getCtime());
        stmt.bindLong(11, value.getState());
        stmt.bindLong(12, value.getType());
        stmt.bindLong(13, value.getColumnid());
        stmt.bindLong(14, value.getWeight());
      }
    };
    this.__preparedStmtOfDeleteExpiredAds = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The comparison is strict: with etime 1000, an ad whose etime is 999 is deleted and one
        // whose etime is exactly 1000 is kept.
        final String _query = "delete from adbean where etime < ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAdById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from adbean where id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insertAd(AdBean t) {
    // Committing happens only if setTransactionSuccessful is reached. If the insert throws,
    // endTransaction rolls the change back.
    __db.beginTransaction();
    try {
      // Returns the row id of the inserted or replacing row.
      long _result = __insertionAdapterOfAdBean.insertAndReturnId(t);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteExpiredAds(long etime) {
    // The statement is acquired before the transaction opens and released in the finally block, so
    // it returns to the shared slot even when binding or execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExpiredAds.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, etime);
      // Returns the number of rows deleted, which is 0 when no ad is older than the cutoff.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteExpiredAds.release(_stmt);
    }
  }

  @Override
  public int deleteAdById(int id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAdById.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // The int id is widened to long for binding and matches rows whose id equals it; the return
      // value of 0 means no such row existed.
      _stmt.bindLong(_argIndex, id);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAdById.release(_stmt);
    }
  }

  @Override
  public List<AdBean> getActiveAds(int position, int max_count, long time) {
    // Selects ads for one position that are in their window at the given time, with state 1,
    // newest ctime first, capped at max_count. Both bounds are strict: at time 500, an ad with
    // stime 500 or etime 500 is excluded, while one with stime 499 and etime 501 is included.
    final String _sql = "select * from adbean where position=? and stime <? and etime> ? and state=1 order by ctime desc limit 0,?";
    // The argument count of 4 must equal the number of placeholders in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, position);
    _argIndex = 2;
    // The same time value fills both the stime and the etime placeholders.
    _statement.bindLong(_argIndex, time);
    _argIndex = 3;
    _statement.bindLong(_argIndex, time);
    _argIndex = 4;
    // This is the row count in limit 0,? with offset 0. A max_count of 0 yields an empty list, and
    // in SQLite a negative limit means no cap.
    _statement.bindLong(_argIndex, max_count);
    // Reads run without a transaction, since they change nothing.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are resolved once, before the loop. getColumnIndexOrThrow throws if the
      // table lacks a column, so renaming a column in the table breaks this mapping.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfStime = _cursor.getColumnIndexOrThrow("stime");
      final int _cursorIndexOfEtime = _cursor.getColumnIndexOrThrow("etime");
      final int _cursorIndexOfButton = _cursor.getColumnIndexOrThrow("button");
      final int _cursorIndexOfStoptime = _cursor.getColumnIndexOrThrow("stoptime");
      final int _cursorIndexOfCtime = _cursor.getColumnIndexOrThrow("ctime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfColumnid = _cursor.getColumnIndexOrThrow("columnid");
      final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("weight");
      // The cursor's row count presizes the list so that it does not grow while rows are added.
      final List<AdBean> _result = new ArrayList<AdBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AdBean _item;
        _item = new AdBean();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        // getString returns null for a NULL column, which mirrors the bindNull used when these
        // text fields are written.
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _item.setPosition(_tmpPosition);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item.setImage(_tmpImage);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item.setUrl(_tmpUrl);
        final long _tmpStime;
        _tmpStime = _cursor.getLong(_cursorIndexOfStime);
        _item.setStime(_tmpStime);
        final long _tmpEtime;
        _tmpEtime = _cursor.getLong(_cursorIndexOfEtime);
        _item.setEtime(_tmpEtime);
        final int _tmpButton;
        _tmpButton = _cursor.getInt(_cursorIndexOfButton);
        _item.setButton(_tmpButton);
        final int _tmpStoptime;
        _tmpStoptime = _cursor.getInt(_cursorIndexOfStoptime);
        _item.setStoptime(_tmpStoptime);
        final long _tmpCtime;
        _tmpCtime = _cursor.getLong(_cursorIndexOfCtime);
        _item.setCtime(_tmpCtime);
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        _item.setState(_tmpState);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final int _tmpColumnid;
        _tmpColumnid = _cursor.getInt(_cursorIndexOfColumnid);
        _item.setColumnid(_tmpColumnid);
        final int _tmpWeight;
        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        _item.setWeight(_tmpWeight);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen even if mapping a row throws; the
      // released query may be reused by later reads.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AdBean> getAdsByPosition(int position) {
    // Unlike getActiveAds, this applies no time, state or count filter and returns every ad stored
    // for the position, newest ctime first.
    final String _sql = "select * from adbean where position=? order by ctime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, position);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfStime = _cursor.getColumnIndexOrThrow("stime");
      final int _cursorIndexOfEtime = _cursor.getColumnIndexOrThrow("etime");
      final int _cursorIndexOfButton = _cursor.getColumnIndexOrThrow("button");
      final int _cursorIndexOfStoptime = _cursor.getColumnIndexOrThrow("stoptime");
      final int _cursorIndexOfCtime = _cursor.getColumnIndexOrThrow("ctime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfColumnid = _cursor.getColumnIndexOrThrow("columnid");
      final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("weight");
      final List<AdBean> _result = new ArrayList<AdBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AdBean _item;
        _item = new AdBean();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _item.setPosition(_tmpPosition);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item.setImage(_tmpImage);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item.setUrl(_tmpUrl);
        final long _tmpStime;
        _tmpStime = _cursor.getLong(_cursorIndexOfStime);
        _item.setStime(_tmpStime);
        final long _tmpEtime;
        _tmpEtime = _cursor.getLong(_cursorIndexOfEtime);
        _item.setEtime(_tmpEtime);
        final int _tmpButton;
        _tmpButton = _cursor.getInt(_cursorIndexOfButton);
        _item.setButton(_tmpButton);
        final int _tmpStoptime;
        _tmpStoptime = _cursor.getInt(_cursorIndexOfStoptime);
        _item.setStoptime(_tmpStoptime);
        final long _tmpCtime;
        _tmpCtime = _cursor.getLong(_cursorIndexOfCtime);
        _item.setCtime(_tmpCtime);
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        _item.setState(_tmpState);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final int _tmpColumnid;
        _tmpColumnid = _cursor.getInt(_cursorIndexOfColumnid);
        _item.setColumnid(_tmpColumnid);
        final int _tmpWeight;
        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        _item.setWeight(_tmpWeight);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Same cleanup as in getActiveAds: the cursor is closed before the query is returned to the
      // pool.
      _cursor.close();
      _statement.release();
    }
  }
}
