/*
 * Stores and reads downloaded-course records in table_downloadcourse, one row per
 * DownLoadCoursebean across nine columns. The constructor compiles three reusable statements: an
 * insert-or-replace, an update keyed on _id, and a delete by course and memcard. insert, update
 * and deleteByCourseAndMemcard each run one of these statements inside their own transaction, and
 * upsert wraps the parent class's logic in a single transaction. The two finders acquire a pooled
 * query on every call, copy each cursor row into a new bean, and release the cursor and query in
 * finally. Every method works on the one RoomDatabase passed to the constructor.
 */
package com.pelmevo.zgjkj.data.database.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.pelmevo.zgjkj.beans.DownLoadCoursebean;

import java.util.ArrayList;
import java.util.List;

public class DownloadCourseDaoImpl extends DownloadCourseDao {
    /**
     * Every statement is compiled against this database, and every transaction is opened and ended
     * on it.
     */
    private final RoomDatabase database;

    /**
     * Built once per DAO and reused by every insert call.
     */
    private final EntityInsertionAdapter __insertionAdapterOfDownLoadCoursebean;

    private final EntityDeletionOrUpdateAdapter __updateAdapterOfDownLoadCoursebean;

    private final SharedSQLiteStatement __preparedStmtOfDeleteByCourseAndMemcard;

    public DownloadCourseDaoImpl(RoomDatabase database) {
        this.database = database;
        this.__insertionAdapterOfDownLoadCoursebean = new EntityInsertionAdapter<DownLoadCoursebean>(database) {
            @Override
            public String createQuery() {
                // With INSERT OR REPLACE, a row that clashes on a unique or primary key is deleted
                // before the new row is written, so a duplicate key does not make the insert fail.
                return "INSERT OR REPLACE INTO `table_downloadcourse`(`_id`,`courseId`,`courseName`,`imgurl`,`lessonTextSum`,`lessonHaveDown`,`memcard`,`content`,`downLoadnTime`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DownLoadCoursebean value) {
                // Columns are bound by position, in the order listed in the INSERT. A null field
                // is written as SQL NULL rather than unboxed, because unboxing null would throw
                // NullPointerException.
                if (value.get_id() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.get_id());
                }
                if (value.getCourseId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.getCourseId());
                }
                if (value.getCourseName() == null) {
                    stmt.bindNull(3);
                } else {
                    // Text columns use bindString, while _id and courseId above are bound as
                    // integers.
                    stmt.bindString(3, value.getCourseName());
                }
                if (value.getImgurl() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getImgurl());
                }
                if (value.getLessonTextSum() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getLessonTextSum());
                }
                if (value.getLessonHaveDown() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getLessonHaveDown());
                }
                if (value.getMemcard() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getMemcard());
                }
                if (value.getContent() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getContent());
                }
                if (value.getDownLoadnTime() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getDownLoadnTime());
                }
            }
        };
        this.__updateAdapterOfDownLoadCoursebean = new EntityDeletionOrUpdateAdapter<DownLoadCoursebean>(database) {
            @Override
            public String createQuery() {
                // There are ten placeholders: nine set the new values and the tenth is the WHERE
                // key. UPDATE OR REPLACE lets a unique clash with another row remove that row
                // instead of failing the update.
                return "UPDATE OR REPLACE `table_downloadcourse` SET `_id` = ?,`courseId` = ?,`courseName` = ?,`imgurl` = ?,`lessonTextSum` = ?,`lessonHaveDown` = ?,`memcard` = ?,`content` = ?,`downLoadnTime` = ? WHERE `_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DownLoadCoursebean value) {
                if (value.get_id() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.get_id());
                }
                if (value.getCourseId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.getCourseId());
                }
                if (value.getCourseName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCourseName());
                }
                if (value.getImgurl() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getImgurl());
                }
                if (value.getLessonTextSum() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getLessonTextSum());
                }
                if (value.getLessonHaveDown() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getLessonHaveDown());
                }
                if (value.getMemcard() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getMemcard());
                }
                if (value.getContent() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getContent());
                }
                if (value.getDownLoadnTime() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getDownLoadnTime());
                }
                // The same _id is bound a second time for the WHERE clause. With a null _id the
                // test `_id = NULL` is never true, so no row changes and handle returns 0.
                if (value.get_id() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, value.get_id());
                }
            }
        };
        // One compiled delete is shared by every call: acquire hands it out, and release in
        // deleteByCourseAndMemcard gives it back for the next caller.
        this.__preparedStmtOfDeleteByCourseAndMemcard = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "delete from table_downloadcourse where courseId=? and memcard=?";
                return _query;
            }
        };
    }

    @Override
    long insert(final DownLoadCoursebean bean) {
        // setTransactionSuccessful is reached only if insertAndReturnId returns normally. If it
        // throws, endTransaction in finally rolls the insert back. The result is the new row's id.
        database.beginTransaction();
        try {
            final long _result = __insertionAdapterOfDownLoadCoursebean.insertAndReturnId(bean);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    int update(final DownLoadCoursebean bean) {
        int _total = 0;
        database.beginTransaction();
        try {
            // handle binds the bean and returns how many rows it changed, for example 1 when a row
            // has that _id and 0 when none does. _total just carries that count out.
            _total += __updateAdapterOfDownLoadCoursebean.handle(bean);
            database.setTransactionSuccessful();
            return _total;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public long upsert(final DownLoadCoursebean bean) {
        database.beginTransaction();
        try {
            // Whatever the parent's upsert does runs inside this one transaction, so all of its
            // steps commit or roll back together.
            long _result = super.upsert(bean);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public int deleteByCourseAndMemcard(final int courseId, final String memcard) {
        // The statement is acquired before the transaction and released after endTransaction in
        // finally, so it is returned even if binding or executing throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByCourseAndMemcard.acquire();
        int _argIndex = 1;
        database.beginTransaction();
        try {
            _stmt.bindLong(_argIndex, courseId);
            _argIndex = 2;
            // A null memcard is bound as NULL, but `memcard = NULL` is never true in SQL. So with
            // null nothing is deleted and the method returns 0.
            if (memcard == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, memcard);
            }
            // Returns the number of rows removed. Every row with that courseId and memcard is
            // deleted, not just the first.
            final int _result = _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
            __preparedStmtOfDeleteByCourseAndMemcard.release(_stmt);
        }
    }

    @Override
    public List<DownLoadCoursebean> findByMemcard(final String memcard) {
        // Results come newest first by downLoadnTime. Rows with equal downLoadnTime come back in
        // no guaranteed order.
        final String _sql = "select * from table_downloadcourse where memcard=? order by downLoadnTime desc";
        // The query is taken from a pool and sized for one argument. It goes back to the pool
        // through release in finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // With a null memcard no row can match `memcard = NULL`, so the result is an empty list.
        if (memcard == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, memcard);
        }
        final Cursor _cursor = database.query(_statement);
        try {
            // Column positions are looked up once, before the loop. getColumnIndexOrThrow throws
            // IllegalArgumentException if the result lacks a column.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
            final int _cursorIndexOfCourseId = _cursor.getColumnIndexOrThrow("courseId");
            final int _cursorIndexOfCourseName = _cursor.getColumnIndexOrThrow("courseName");
            final int _cursorIndexOfImgurl = _cursor.getColumnIndexOrThrow("imgurl");
            final int _cursorIndexOfLessonTextSum = _cursor.getColumnIndexOrThrow("lessonTextSum");
            final int _cursorIndexOfLessonHaveDown = _cursor.getColumnIndexOrThrow("lessonHaveDown");
            final int _cursorIndexOfMemcard = _cursor.getColumnIndexOrThrow("memcard");
            final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
            final int _cursorIndexOfDownLoadnTime = _cursor.getColumnIndexOrThrow("downLoadnTime");
            // The list is presized to the row count. A query with no rows returns an empty list,
            // never null.
            final List<DownLoadCoursebean> _result = new ArrayList<DownLoadCoursebean>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final DownLoadCoursebean _item;
                _item = new DownLoadCoursebean();
                final Integer _tmp;
                // The two integer columns are checked with isNull so that a NULL stays null in the
                // bean, instead of becoming 0 through getInt.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfId);
                }
                _item.set_id(_tmp);
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfCourseId)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfCourseId);
                }
                _item.setCourseId(_tmp_1);
                final String _tmpCourseName;
                // Text columns need no null check, because getString returns null for a NULL
                // value.
                _tmpCourseName = _cursor.getString(_cursorIndexOfCourseName);
                _item.setCourseName(_tmpCourseName);
                final String _tmpImgurl;
                _tmpImgurl = _cursor.getString(_cursorIndexOfImgurl);
                _item.setImgurl(_tmpImgurl);
                final String _tmpLessonTextSum;
                _tmpLessonTextSum = _cursor.getString(_cursorIndexOfLessonTextSum);
                _item.setLessonTextSum(_tmpLessonTextSum);
                final String _tmpLessonHaveDown;
                _tmpLessonHaveDown = _cursor.getString(_cursorIndexOfLessonHaveDown);
                _item.setLessonHaveDown(_tmpLessonHaveDown);
                final String _tmpMemcard;
                _tmpMemcard = _cursor.getString(_cursorIndexOfMemcard);
                _item.setMemcard(_tmpMemcard);
                final String _tmpContent;
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
                _item.setContent(_tmpContent);
                final String _tmpDownLoadnTime;
                _tmpDownLoadnTime = _cursor.getString(_cursorIndexOfDownLoadnTime);
                _item.setDownLoadnTime(_tmpDownLoadnTime);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Both calls run even if reading a row throws: the cursor is closed first, then the
            // query is returned to the pool.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    DownLoadCoursebean findByCourseAndMemcard(final int courseId, final String memcard) {
        // At most one bean comes back. moveToFirst reads only the first matching row, so if
        // several rows share courseId and memcard, the rest are ignored.
        final String _sql = "select * from table_downloadcourse where courseId=? and memcard=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, courseId);
        _argIndex = 2;
        // A null memcard never matches `memcard = NULL`, so this case always ends in a null
        // result.
        if (memcard == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, memcard);
        }
        final Cursor _cursor = database.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
            final int _cursorIndexOfCourseId = _cursor.getColumnIndexOrThrow("courseId");
            final int _cursorIndexOfCourseName = _cursor.getColumnIndexOrThrow("courseName");
            final int _cursorIndexOfImgurl = _cursor.getColumnIndexOrThrow("imgurl");
            final int _cursorIndexOfLessonTextSum = _cursor.getColumnIndexOrThrow("lessonTextSum");
            final int _cursorIndexOfLessonHaveDown = _cursor.getColumnIndexOrThrow("lessonHaveDown");
            final int _cursorIndexOfMemcard = _cursor.getColumnIndexOrThrow("memcard");
            final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
            final int _cursorIndexOfDownLoadnTime = _cursor.getColumnIndexOrThrow("downLoadnTime");
            final DownLoadCoursebean _result;
            if (_cursor.moveToFirst()) {
                _result = new DownLoadCoursebean();
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfId);
                }
                _result.set_id(_tmp);
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfCourseId)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfCourseId);
                }
                _result.setCourseId(_tmp_1);
                final String _tmpCourseName;
                _tmpCourseName = _cursor.getString(_cursorIndexOfCourseName);
                _result.setCourseName(_tmpCourseName);
                final String _tmpImgurl;
                _tmpImgurl = _cursor.getString(_cursorIndexOfImgurl);
                _result.setImgurl(_tmpImgurl);
                final String _tmpLessonTextSum;
                _tmpLessonTextSum = _cursor.getString(_cursorIndexOfLessonTextSum);
                _result.setLessonTextSum(_tmpLessonTextSum);
                final String _tmpLessonHaveDown;
                _tmpLessonHaveDown = _cursor.getString(_cursorIndexOfLessonHaveDown);
                _result.setLessonHaveDown(_tmpLessonHaveDown);
                final String _tmpMemcard;
                _tmpMemcard = _cursor.getString(_cursorIndexOfMemcard);
                _result.setMemcard(_tmpMemcard);
                final String _tmpContent;
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
                _result.setContent(_tmpContent);
                final String _tmpDownLoadnTime;
                _tmpDownLoadnTime = _cursor.getString(_cursorIndexOfDownLoadnTime);
                _result.setDownLoadnTime(_tmpDownLoadnTime);
            } else {
                // When no row matches, the method returns null rather than an empty bean, so
                // callers must check for null.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
