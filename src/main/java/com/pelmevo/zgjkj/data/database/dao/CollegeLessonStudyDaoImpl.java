/*
 * Stores and reads lesson study records in table_collegelessonstudy on a RoomDatabase, mapping
 * each CollegeMyStudyLessonBean to sixteen columns. Writes go through one insertion adapter built
 * in the constructor, which binds the bean's fields in column order. Each read takes a pooled
 * RoomSQLiteQuery, binds its arguments, looks up column positions by name once and copies each row
 * into a new bean. The cursor is closed and the statement released in a finally block. The only
 * shared state is the database handle and that adapter. The member-card lookup returns all matches
 * with the highest ctime text first, while the lesson-id lookups return only the first matching
 * row or null.
 */
package com.pelmevo.zgjkj.data.database.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.pelmevo.zgjkj.beans.CollegeMyStudyLessonBean;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class CollegeLessonStudyDaoImpl implements CollegeLessonDao {
  /**
   * Database handle supplied by the caller; it is used both for the transaction around insert and
   * for every query, and is never replaced.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by each insert; it holds the INSERT OR REPLACE
   * statement together with the field-to-placeholder binding.
   */
  private final EntityInsertionAdapter __insertionAdapterOfCollegeMyStudyLessonBean;

  /**
   * The adapter is bound to the same database passed in here, so writes and reads go to one store.
   */
  public CollegeLessonStudyDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCollegeMyStudyLessonBean = new EntityInsertionAdapter<CollegeMyStudyLessonBean>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a new row that clashes with an existing one on a unique or primary key
        // deletes the old row and takes its place instead of failing; the order of the sixteen
        // column names here fixes the placeholder positions that bind fills.
        return "INSERT OR REPLACE INTO `table_collegelessonstudy`(`lessonId`,`lessonName`,`url`,`imgurl`,`lessonText`,`leaningRateText`,`lessonTextSum`,`leaningRate`,`leaningRateSum`,`memcard`,`ctime`,`courseId`,`courseName`,`courseType`,`progressText`,`watchTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, CollegeMyStudyLessonBean value) {
        stmt.bindLong(1, value.getLessonId());
        if (value.getLessonName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLessonName());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUrl());
        }
        if (value.getImgurl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImgurl());
        }
        if (value.getLessonText() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLessonText());
        }
        if (value.getLeaningRateText() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLeaningRateText());
        }
        if (value.getLessonTextSum() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLessonTextSum());
        }
        // Integer fields are written with bindLong, which widens the value (e.g. 45 becomes 45L);
        // the null branch keeps a missing value distinct from 0 in the table.
        if (value.getLeaningRate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getLeaningRate());
        }
        if (value.getLeaningRateSum() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getLeaningRateSum());
        }
        if (value.getMemcard() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMemcard());
        }
        // ctime is stored as text, so the ordering in findByMemcard compares it as a string rather
        // than as a number.
        if (value.getCtime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCtime());
        }
        if (value.getCourseId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getCourseId());
        }
        if (value.getCourseName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCourseName());
        }
        if (value.getCourseType() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCourseType());
        }
        if (value.getProgressText() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getProgressText());
        }
        if (value.getWatchTime() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getWatchTime());
        }
      }
    };
  }

  @Override
  public long insert(CollegeMyStudyLessonBean info) {
    // The write runs inside a transaction. setTransactionSuccessful must be reached before
    // endTransaction for the row to be committed. If insertAndReturnId throws, the finally block
    // ends the transaction without that mark, so the write is rolled back.
    __db.beginTransaction();
    try {
      // Returns the SQLite rowid of the written row; under REPLACE this is the id of the newly
      // written row, even when an older row was removed to make room.
      long _result = __insertionAdapterOfCollegeMyStudyLessonBean.insertAndReturnId(info);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CollegeMyStudyLessonBean> findByMemcard(String member) {
    // Rows come back with the highest ctime first, compared as text: "9" sorts above "10" because
    // '9' is greater than '1' at the first character.
    final String _sql = "select * from table_collegelessonstudy where memcard =? order by ctime desc";
    // Takes a pooled statement sized for one argument; it is handed back in the finally block so
    // the pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null member is bound as SQL NULL, and memcard = NULL is never true in SQL, so a null
    // member yields an empty list rather than the rows whose memcard is null.
    if (member == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, member);
    }

    // The cursor starts positioned before the first row, which is what the moveToNext loop below
    // relies on.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are resolved by name once, before the loop, so reading does not depend on
      // the table's column order; a column missing from the result makes getColumnIndexOrThrow
      // throw IllegalArgumentException here.
      final int _cursorIndexOfLessonId = _cursor.getColumnIndexOrThrow("lessonId");
      final int _cursorIndexOfLessonName = _cursor.getColumnIndexOrThrow("lessonName");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfImgurl = _cursor.getColumnIndexOrThrow("imgurl");
      final int _cursorIndexOfLessonText = _cursor.getColumnIndexOrThrow("lessonText");
      final int _cursorIndexOfLeaningRateText = _cursor.getColumnIndexOrThrow("leaningRateText");
      final int _cursorIndexOfLessonTextSum = _cursor.getColumnIndexOrThrow("lessonTextSum");
      final int _cursorIndexOfLeaningRate = _cursor.getColumnIndexOrThrow("leaningRate");
      final int _cursorIndexOfLeaningRateSum = _cursor.getColumnIndexOrThrow("leaningRateSum");
      final int _cursorIndexOfMemcard = _cursor.getColumnIndexOrThrow("memcard");
      final int _cursorIndexOfCtime = _cursor.getColumnIndexOrThrow("ctime");
      final int _cursorIndexOfCourseId = _cursor.getColumnIndexOrThrow("courseId");
      final int _cursorIndexOfCourseName = _cursor.getColumnIndexOrThrow("courseName");
      final int _cursorIndexOfCourseType = _cursor.getColumnIndexOrThrow("courseType");
      final int _cursorIndexOfProgressText = _cursor.getColumnIndexOrThrow("progressText");
      final int _cursorIndexOfWatchTime = _cursor.getColumnIndexOrThrow("watchTime");
      // Sized from the row count so the list need not grow while filling; with no matches the loop
      // never runs and an empty list, not null, is returned.
      final List<CollegeMyStudyLessonBean> _result = new ArrayList<CollegeMyStudyLessonBean>(_cursor.getCount());
      // Each pass builds a fresh bean, so no returned item shares state with another.
      while(_cursor.moveToNext()) {
        final CollegeMyStudyLessonBean _item;
        _item = new CollegeMyStudyLessonBean();
        // Unlike the nullable integer columns below, lessonId is read with getInt and no isNull
        // check.
        _item.setLessonId(_cursor.getInt(_cursorIndexOfLessonId));
        _item.setLessonName(_cursor.getString(_cursorIndexOfLessonName));
        _item.setUrl(_cursor.getString(_cursorIndexOfUrl));
        _item.setImgurl(_cursor.getString(_cursorIndexOfImgurl));
        _item.setLessonText(_cursor.getString(_cursorIndexOfLessonText));
        _item.setLeaningRateText(_cursor.getString(_cursorIndexOfLeaningRateText));
        _item.setLessonTextSum(_cursor.getString(_cursorIndexOfLessonTextSum));
        // getInt cannot return null, so isNull is checked first; without it a NULL column could
        // not come back as a null Integer on the bean.
        final Integer _tmpLeaningRate;
        if (_cursor.isNull(_cursorIndexOfLeaningRate)) {
          _tmpLeaningRate = null;
        } else {
          _tmpLeaningRate = _cursor.getInt(_cursorIndexOfLeaningRate);
        }
        _item.setLeaningRate(_tmpLeaningRate);
        final Integer _tmpLeaningRateSum;
        if (_cursor.isNull(_cursorIndexOfLeaningRateSum)) {
          _tmpLeaningRateSum = null;
        } else {
          _tmpLeaningRateSum = _cursor.getInt(_cursorIndexOfLeaningRateSum);
        }
        _item.setLeaningRateSum(_tmpLeaningRateSum);
        _item.setMemcard(_cursor.getString(_cursorIndexOfMemcard));
        _item.setCtime(_cursor.getString(_cursorIndexOfCtime));
        final Integer _tmpCourseId;
        if (_cursor.isNull(_cursorIndexOfCourseId)) {
          _tmpCourseId = null;
        } else {
          _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
        }
        _item.setCourseId(_tmpCourseId);
        _item.setCourseName(_cursor.getString(_cursorIndexOfCourseName));
        _item.setCourseType(_cursor.getString(_cursorIndexOfCourseType));
        _item.setProgressText(_cursor.getString(_cursorIndexOfProgressText));
        final Integer _tmpWatchTime;
        if (_cursor.isNull(_cursorIndexOfWatchTime)) {
          _tmpWatchTime = null;
        } else {
          _tmpWatchTime = _cursor.getInt(_cursorIndexOfWatchTime);
        }
        _item.setWatchTime(_tmpWatchTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when mapping throws. The cursor is closed before the statement is released back
      // to the shared pool, and neither may be used afterwards.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CollegeMyStudyLessonBean findByLessonId(int lessonId) {
    // Matches on lessonId alone, across every member card.
    final String _sql = "select * from table_collegelessonstudy where lessonId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // lessonId is a primitive int, so unlike the string argument of findByMemcard there is no null
    // branch.
    _statement.bindLong(_argIndex, lessonId);

    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfLessonId = _cursor.getColumnIndexOrThrow("lessonId");
      final int _cursorIndexOfLessonName = _cursor.getColumnIndexOrThrow("lessonName");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfImgurl = _cursor.getColumnIndexOrThrow("imgurl");
      final int _cursorIndexOfLessonText = _cursor.getColumnIndexOrThrow("lessonText");
      final int _cursorIndexOfLeaningRateText = _cursor.getColumnIndexOrThrow("leaningRateText");
      final int _cursorIndexOfLessonTextSum = _cursor.getColumnIndexOrThrow("lessonTextSum");
      final int _cursorIndexOfLeaningRate = _cursor.getColumnIndexOrThrow("leaningRate");
      final int _cursorIndexOfLeaningRateSum = _cursor.getColumnIndexOrThrow("leaningRateSum");
      final int _cursorIndexOfMemcard = _cursor.getColumnIndexOrThrow("memcard");
      final int _cursorIndexOfCtime = _cursor.getColumnIndexOrThrow("ctime");
      final int _cursorIndexOfCourseId = _cursor.getColumnIndexOrThrow("courseId");
      final int _cursorIndexOfCourseName = _cursor.getColumnIndexOrThrow("courseName");
      final int _cursorIndexOfCourseType = _cursor.getColumnIndexOrThrow("courseType");
      final int _cursorIndexOfProgressText = _cursor.getColumnIndexOrThrow("progressText");
      final int _cursorIndexOfWatchTime = _cursor.getColumnIndexOrThrow("watchTime");
      final CollegeMyStudyLessonBean _result;
      // Only the first row is read. If several member cards hold the same lessonId, the query has
      // no ORDER BY, so which one comes back depends on SQLite's row order. An empty cursor leaves
      // the result null.
      if(_cursor.moveToFirst()) {
        _result = new CollegeMyStudyLessonBean();
        _result.setLessonId(_cursor.getInt(_cursorIndexOfLessonId));
        _result.setLessonName(_cursor.getString(_cursorIndexOfLessonName));
        _result.setUrl(_cursor.getString(_cursorIndexOfUrl));
        _result.setImgurl(_cursor.getString(_cursorIndexOfImgurl));
        _result.setLessonText(_cursor.getString(_cursorIndexOfLessonText));
        _result.setLeaningRateText(_cursor.getString(_cursorIndexOfLeaningRateText));
        _result.setLessonTextSum(_cursor.getString(_cursorIndexOfLessonTextSum));
        final Integer _tmpLeaningRate;
        if (_cursor.isNull(_cursorIndexOfLeaningRate)) {
          _tmpLeaningRate = null;
        } else {
          _tmpLeaningRate = _cursor.getInt(_cursorIndexOfLeaningRate);
        }
        _result.setLeaningRate(_tmpLeaningRate);
        final Integer _tmpLeaningRateSum;
        if (_cursor.isNull(_cursorIndexOfLeaningRateSum)) {
          _tmpLeaningRateSum = null;
        } else {
          _tmpLeaningRateSum = _cursor.getInt(_cursorIndexOfLeaningRateSum);
        }
        _result.setLeaningRateSum(_tmpLeaningRateSum);
        _result.setMemcard(_cursor.getString(_cursorIndexOfMemcard));
        _result.setCtime(_cursor.getString(_cursorIndexOfCtime));
        final Integer _tmpCourseId;
        if (_cursor.isNull(_cursorIndexOfCourseId)) {
          _tmpCourseId = null;
        } else {
          _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
        }
        _result.setCourseId(_tmpCourseId);
        _result.setCourseName(_cursor.getString(_cursorIndexOfCourseName));
        _result.setCourseType(_cursor.getString(_cursorIndexOfCourseType));
        _result.setProgressText(_cursor.getString(_cursorIndexOfProgressText));
        final Integer _tmpWatchTime;
        if (_cursor.isNull(_cursorIndexOfWatchTime)) {
          _tmpWatchTime = null;
        } else {
          _tmpWatchTime = _cursor.getInt(_cursorIndexOfWatchTime);
        }
        _result.setWatchTime(_tmpWatchTime);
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
  public CollegeMyStudyLessonBean findByMemcardAndLessonId(String member, int lessonId) {
    final String _sql = "select * from table_collegelessonstudy where memcard =? and lessonId=?";
    // Two placeholders: memcard at position 1 and lessonId at position 2, bound in that order
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // As in findByMemcard, a null member can never match in SQL, so the method then returns null.
    if (member == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, member);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, lessonId);

    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfLessonId = _cursor.getColumnIndexOrThrow("lessonId");
      final int _cursorIndexOfLessonName = _cursor.getColumnIndexOrThrow("lessonName");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfImgurl = _cursor.getColumnIndexOrThrow("imgurl");
      final int _cursorIndexOfLessonText = _cursor.getColumnIndexOrThrow("lessonText");
      final int _cursorIndexOfLeaningRateText = _cursor.getColumnIndexOrThrow("leaningRateText");
      final int _cursorIndexOfLessonTextSum = _cursor.getColumnIndexOrThrow("lessonTextSum");
      final int _cursorIndexOfLeaningRate = _cursor.getColumnIndexOrThrow("leaningRate");
      final int _cursorIndexOfLeaningRateSum = _cursor.getColumnIndexOrThrow("leaningRateSum");
      final int _cursorIndexOfMemcard = _cursor.getColumnIndexOrThrow("memcard");
      final int _cursorIndexOfCtime = _cursor.getColumnIndexOrThrow("ctime");
      final int _cursorIndexOfCourseId = _cursor.getColumnIndexOrThrow("courseId");
      final int _cursorIndexOfCourseName = _cursor.getColumnIndexOrThrow("courseName");
      final int _cursorIndexOfCourseType = _cursor.getColumnIndexOrThrow("courseType");
      final int _cursorIndexOfProgressText = _cursor.getColumnIndexOrThrow("progressText");
      final int _cursorIndexOfWatchTime = _cursor.getColumnIndexOrThrow("watchTime");
      final CollegeMyStudyLessonBean _result;
      // At most one bean is returned and an empty cursor gives null, so callers must check the
      // result before using it.
      if(_cursor.moveToFirst()) {
        _result = new CollegeMyStudyLessonBean();
        _result.setLessonId(_cursor.getInt(_cursorIndexOfLessonId));
        _result.setLessonName(_cursor.getString(_cursorIndexOfLessonName));
        _result.setUrl(_cursor.getString(_cursorIndexOfUrl));
        _result.setImgurl(_cursor.getString(_cursorIndexOfImgurl));
        _result.setLessonText(_cursor.getString(_cursorIndexOfLessonText));
        _result.setLeaningRateText(_cursor.getString(_cursorIndexOfLeaningRateText));
        _result.setLessonTextSum(_cursor.getString(_cursorIndexOfLessonTextSum));
        final Integer _tmpLeaningRate;
        if (_cursor.isNull(_cursorIndexOfLeaningRate)) {
          _tmpLeaningRate = null;
        } else {
          _tmpLeaningRate = _cursor.getInt(_cursorIndexOfLeaningRate);
        }
        _result.setLeaningRate(_tmpLeaningRate);
        final Integer _tmpLeaningRateSum;
        if (_cursor.isNull(_cursorIndexOfLeaningRateSum)) {
          _tmpLeaningRateSum = null;
        } else {
          _tmpLeaningRateSum = _cursor.getInt(_cursorIndexOfLeaningRateSum);
        }
        _result.setLeaningRateSum(_tmpLeaningRateSum);
        _result.setMemcard(_cursor.getString(_cursorIndexOfMemcard));
        _result.setCtime(_cursor.getString(_cursorIndexOfCtime));
        final Integer _tmpCourseId;
        if (_cursor.isNull(_cursorIndexOfCourseId)) {
          _tmpCourseId = null;
        } else {
          _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
        }
        _result.setCourseId(_tmpCourseId);
        _result.setCourseName(_cursor.getString(_cursorIndexOfCourseName));
        _result.setCourseType(_cursor.getString(_cursorIndexOfCourseType));
        _result.setProgressText(_cursor.getString(_cursorIndexOfProgressText));
        final Integer _tmpWatchTime;
        if (_cursor.isNull(_cursorIndexOfWatchTime)) {
          _tmpWatchTime = null;
        } else {
          _tmpWatchTime = _cursor.getInt(_cursorIndexOfWatchTime);
        }
        _result.setWatchTime(_tmpWatchTime);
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
