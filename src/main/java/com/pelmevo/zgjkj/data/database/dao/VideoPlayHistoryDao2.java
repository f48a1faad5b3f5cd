/*
 * Reads and writes video playback positions keyed by URL, implementing VideoPlayHistoryDao
 * directly on a Room database. The constructor builds one insertion adapter that binds a
 * VideoPlayHistoryBean's four fields to an INSERT OR REPLACE statement. insertVideoPlayHistory
 * runs that adapter inside a transaction, and getVideoPlayHistoryByUrl runs a one-argument select
 * and maps the first row back into a bean.
 */
package com.pelmevo.zgjkj.data.database.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.pelmevo.zgjkj.beans.VideoPlayHistoryBean;

public class VideoPlayHistoryDao2 implements VideoPlayHistoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfVideoPlayHistoryBean;

  public VideoPlayHistoryDao2(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVideoPlayHistoryBean = new EntityInsertionAdapter<VideoPlayHistoryBean>(__db) {
      @Override
      public String createQuery() {
        // The migrations create url as the primary key of VideoPlayHistoryBean, so saving the same
        // url twice leaves one row holding the later current, duration and time.
        return "INSERT OR REPLACE INTO `VideoPlayHistoryBean`(`url`,`current`,`duration`,`time`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoPlayHistoryBean value) {
        // Columns are bound by position 1 to 4, in the order of the column list above. A null
        // field is bound as SQL NULL, because passing a null Long to bindLong would unbox it and
        // throw NullPointerException.
        if (value.url == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.url);
        }

        if (value.current == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.current);
        }

        if (value.duration == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.duration);
        }

        if (value.time == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.time);
        }
      }
    };
  }

  @Override
  public long insertVideoPlayHistory(VideoPlayHistoryBean videoPlayHistoryBean) {
    // The endTransaction in finally commits only if setTransactionSuccessful was reached, so an
    // exception from the insert rolls the write back.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfVideoPlayHistoryBean.insertAndReturnId(videoPlayHistoryBean);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public VideoPlayHistoryBean getVideoPlayHistoryByUrl(String url) {
    final String _sql = "select * from videoplayhistorybean where videoplayhistorybean.url =?";
    // The pooled statement holds one argument slot and must be released after use, which the
    // finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null url is bound as NULL, and url = NULL is never true in SQL, so that call always ends
    // with a null result.
    if (url == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, url);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfCurrent = _cursor.getColumnIndexOrThrow("current");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final VideoPlayHistoryBean _result;
      // Only the first row is read. The url primary key allows at most one match.
      if(_cursor.moveToFirst()) {
        _result = new VideoPlayHistoryBean();
        _result.url = _cursor.getString(_cursorIndexOfUrl);
        // The isNull checks keep a missing value as a null Long rather than turning it into a
        // number.
        if (_cursor.isNull(_cursorIndexOfCurrent)) {
          _result.current = null;
        } else {
          _result.current = _cursor.getLong(_cursorIndexOfCurrent);
        }
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _result.duration = null;
        } else {
          _result.duration = _cursor.getLong(_cursorIndexOfDuration);
        }
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _result.time = null;
        } else {
          _result.time = _cursor.getLong(_cursorIndexOfTime);
        }
      } else {
        // No matching row gives null, so callers must check for it before reading fields.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement in finally also covers a
      // getColumnIndexOrThrow failure.
      _cursor.close();
      _statement.release();
    }
  }
}
