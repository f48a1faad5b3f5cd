/*
 * Implements ActivityDao on a Room database by running SQL against the activitybean table and
 * copying cursor rows into ActivityBean objects. The constructor builds three reusable helpers
 * from one database: an insertion adapter, an update adapter and a shared delete statement. The
 * write methods wrap these helpers in a transaction that commits only after
 * setTransactionSuccessful. The read methods take a pooled RoomSQLiteQuery, bind arguments in
 * placeholder order, map every column by name, and close the cursor and release the query in a
 * finally block.
 */
package com.pelmevo.zgjkj.data.database.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.pelmevo.zgjkj.beans.ActivityBean;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public class ActivityDaoImpl implements ActivityDao {
    // Database that every statement and cursor here runs against; it also opens and ends the
    // transactions in the write methods.
    private final RoomDatabase __db;

    // Builds and binds the INSERT OR REPLACE statement, so insertActivity overwrites a row with a
    // clashing key rather than failing.
    private final EntityInsertionAdapter __insertionAdapterOfActivityBean;

    // Builds and binds the UPDATE statement that updateActivity runs; it reports how many rows
    // changed.
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfActivityBean;

    // A single delete statement reused across calls; each acquire must be matched by a release so
    // the statement is free for the next caller.
    private final SharedSQLiteStatement __preparedStmtOfDeleteExpiredActivities;

    // Only creates the three helper objects; no SQL runs here.
    public ActivityDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfActivityBean = new EntityInsertionAdapter<ActivityBean>(__db) {
            @Override
            public String createQuery() {
                // The column order here fixes the placeholder indices that bind() uses: aid is 1,
                // title 2, through url at 12.
                return "INSERT OR REPLACE INTO `ActivityBean`(`aid`,`title`,`summary`,`listimg`,`shareimg`,`atype`,`ctime`,`stime`,`etime`,`weight`,`state`,`url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ActivityBean value) {
                if (value.getAid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getAid());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTitle());
                }
                if (value.getSummary() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getSummary());
                }
                if (value.getListimg() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getListimg());
                }
                if (value.getShareimg() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getShareimg());
                }
                if (value.getAtype() == null) {
                    stmt.bindNull(6);
                } else {
                    // Integer and Long fields both go through bindLong, so atype, ctime, stime,
                    // etime, weight and state are all bound as 64-bit integers.
                    stmt.bindLong(6, value.getAtype());
                }
                if (value.getCtime() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getCtime());
                }
                if (value.getStime() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getStime());
                }
                if (value.getEtime() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, value.getEtime());
                }
                if (value.getWeight() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, value.getWeight());
                }
                if (value.getState() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, value.getState());
                }
                if (value.getUrl() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getUrl());
                }
            }
        };
        this.__updateAdapterOfActivityBean = new EntityDeletionOrUpdateAdapter<ActivityBean>(__db) {
            @Override
            public String createQuery() {
                // The twelve SET values follow the insert's column order, and a thirteenth
                // placeholder in WHERE selects the row by aid. OR REPLACE makes SQLite delete
                // another row that would clash on a unique constraint instead of aborting the
                // update.
                return "UPDATE OR REPLACE `ActivityBean` SET `aid` = ?,`title` = ?,`summary` = ?,`listimg` = ?,`shareimg` = ?,`atype` = ?,`ctime` = ?,`stime` = ?,`etime` = ?,`weight` = ?,`state` = ?,`url` = ? WHERE `aid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ActivityBean value) {
                if (value.getAid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getAid());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTitle());
                }
                if (value.getSummary() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getSummary());
                }
                if (value.getListimg() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getListimg());
                }
                if (value.getShareimg() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getShareimg());
                }
                if (value.getAtype() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.getAtype());
                }
                if (value.getCtime() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getCtime());
                }
                if (value.getStime() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getStime());
                }
                if (value.getEtime() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, value.getEtime());
                }
                if (value.getWeight() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, value.getWeight());
                }
                if (value.getState() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, value.getState());
                }
                if (value.getUrl() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getUrl());
                }
                // aid is bound a second time for the WHERE clause. If aid is null, aid = NULL is
                // never true, so no row changes and the update reports 0.
                if (value.getAid() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, value.getAid());
                }
            }
        };
        this.__preparedStmtOfDeleteExpiredActivities = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The strict less-than keeps a row whose etime equals the bound time. A row with a
                // NULL etime is never deleted, because the comparison yields NULL.
                String _query = "delete from activitybean where etime <? ";
                return _query;
            }
        }
        ;
    }

    @Override
    public long insertActivity(ActivityBean activity) {
        // The insert runs inside a transaction. If insertAndReturnId throws before
        // setTransactionSuccessful, endTransaction in finally rolls it back.
        __db.beginTransaction();
        try {
            // Returns the SQLite rowid of the inserted row. With REPLACE, any clashing row is
            // removed first, so the id belongs to the freshly inserted row.
            long _result = __insertionAdapterOfActivityBean.insertAndReturnId(activity);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int updateActivity(ActivityBean activity) {
        __db.beginTransaction();
        try {
            // handle binds the bean and returns the number of rows the UPDATE changed, which is 0
            // when no row has that aid.
            int _total = __updateAdapterOfActivityBean.handle(activity);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int deleteExpiredActivities(long currentTime) {
        // The shared statement is acquired here and released in the finally block after
        // endTransaction, so it is handed back both when the delete completes and when it throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExpiredActivities.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            // Example: currentTime 1000 deletes a row with etime 999 but keeps one with etime
            // 1000.
            _stmt.bindLong(_argIndex, currentTime);
            // Returns the count of deleted rows, which is 0 when no row has expired.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteExpiredActivities.release(_stmt);
        }
    }

    @Override
    public ActivityBean getActivityByAid(String adid) {
        final String _sql = "select * from activitybean where aid=?";
        // Takes a pooled query sized for one argument; release() in the finally block returns it
        // to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null adid binds NULL, and aid = NULL matches no row, so the method then returns null.
        if (adid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, adid);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            // Column positions are looked up by name once, before any row is read.
            // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing from
            // the result.
            final int _cursorIndexOfAid = _cursor.getColumnIndexOrThrow("aid");
            final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
            final int _cursorIndexOfSummary = _cursor.getColumnIndexOrThrow("summary");
            final int _cursorIndexOfListimg = _cursor.getColumnIndexOrThrow("listimg");
            final int _cursorIndexOfShareimg = _cursor.getColumnIndexOrThrow("shareimg");
            final int _cursorIndexOfAtype = _cursor.getColumnIndexOrThrow("atype");
            final int _cursorIndexOfCtime = _cursor.getColumnIndexOrThrow("ctime");
            final int _cursorIndexOfStime = _cursor.getColumnIndexOrThrow("stime");
            final int _cursorIndexOfEtime = _cursor.getColumnIndexOrThrow("etime");
            final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("weight");
            final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
            final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
            final ActivityBean _result;
            // Only the first row is read. When no row matches, the method returns null rather than
            // an empty bean.
            if(_cursor.moveToFirst()) {
                _result = new ActivityBean();
                final Integer _tmpAid;
                // Numeric columns are checked with isNull first, because getInt returns 0 for NULL
                // and the boxed setters need null kept distinct from 0.
                if (_cursor.isNull(_cursorIndexOfAid)) {
                    _tmpAid = null;
                } else {
                    _tmpAid = _cursor.getInt(_cursorIndexOfAid);
                }
                _result.setAid(_tmpAid);
                final String _tmpTitle;
                // Text columns skip the isNull check because getString returns null for a NULL
                // column.
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                _result.setTitle(_tmpTitle);
                final String _tmpSummary;
                _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
                _result.setSummary(_tmpSummary);
                final String _tmpListimg;
                _tmpListimg = _cursor.getString(_cursorIndexOfListimg);
                _result.setListimg(_tmpListimg);
                final String _tmpShareimg;
                _tmpShareimg = _cursor.getString(_cursorIndexOfShareimg);
                _result.setShareimg(_tmpShareimg);
                final Integer _tmpAtype;
                if (_cursor.isNull(_cursorIndexOfAtype)) {
                    _tmpAtype = null;
                } else {
                    _tmpAtype = _cursor.getInt(_cursorIndexOfAtype);
                }
                _result.setAtype(_tmpAtype);
                final Long _tmpCtime;
                if (_cursor.isNull(_cursorIndexOfCtime)) {
                    _tmpCtime = null;
                } else {
                    // Time columns are read with getLong into Long fields, matching the bindLong
                    // used when writing them.
                    _tmpCtime = _cursor.getLong(_cursorIndexOfCtime);
                }
                _result.setCtime(_tmpCtime);
                final Long _tmpStime;
                if (_cursor.isNull(_cursorIndexOfStime)) {
                    _tmpStime = null;
                } else {
                    _tmpStime = _cursor.getLong(_cursorIndexOfStime);
                }
                _result.setStime(_tmpStime);
                final Long _tmpEtime;
                if (_cursor.isNull(_cursorIndexOfEtime)) {
                    _tmpEtime = null;
                } else {
                    _tmpEtime = _cursor.getLong(_cursorIndexOfEtime);
                }
                _result.setEtime(_tmpEtime);
                final Integer _tmpWeight;
                if (_cursor.isNull(_cursorIndexOfWeight)) {
                    _tmpWeight = null;
                } else {
                    _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
                }
                _result.setWeight(_tmpWeight);
                final Integer _tmpState;
                if (_cursor.isNull(_cursorIndexOfState)) {
                    _tmpState = null;
                } else {
                    _tmpState = _cursor.getInt(_cursorIndexOfState);
                }
                _result.setState(_tmpState);
                final String _tmpUrl;
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                _result.setUrl(_tmpUrl);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the query run whether the mapping succeeded or
            // threw.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<ActivityBean> getActivitiesExcludingType0(int total, long currentTime) {
        // A NULL atype or state fails atype != 0 and state=1, so such rows are left out. LIMIT 0,?
        // means offset 0 and at most total rows; a total of 0 gives an empty list, and a negative
        // total lifts the cap in SQLite.
        final String _sql = "select * from activitybean where atype != 0 and state=1 and etime>? order by weight DESC,stime DESC limit 0,? ";
        // There are two placeholders. currentTime fills the first (etime>?) and total fills the
        // second, which is the reverse of the method's parameter order.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, currentTime);
        _argIndex = 2;
        _statement.bindLong(_argIndex, total);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfAid = _cursor.getColumnIndexOrThrow("aid");
            final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
            final int _cursorIndexOfSummary = _cursor.getColumnIndexOrThrow("summary");
            final int _cursorIndexOfListimg = _cursor.getColumnIndexOrThrow("listimg");
            final int _cursorIndexOfShareimg = _cursor.getColumnIndexOrThrow("shareimg");
            final int _cursorIndexOfAtype = _cursor.getColumnIndexOrThrow("atype");
            final int _cursorIndexOfCtime = _cursor.getColumnIndexOrThrow("ctime");
            final int _cursorIndexOfStime = _cursor.getColumnIndexOrThrow("stime");
            final int _cursorIndexOfEtime = _cursor.getColumnIndexOrThrow("etime");
            final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("weight");
            final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
            final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
            // The list is presized to the cursor's row count. A query with no matches returns an
            // empty list, not null.
            final List<ActivityBean> _result = new ArrayList<ActivityBean>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits every row in the
            // query's sort order.
            while(_cursor.moveToNext()) {
                final ActivityBean _item;
                _item = new ActivityBean();
                final Integer _tmpAid;
                // Same null handling as the single-row lookup: numeric columns go through isNull,
                // and text columns rely on getString returning null.
                if (_cursor.isNull(_cursorIndexOfAid)) {
                    _tmpAid = null;
                } else {
                    _tmpAid = _cursor.getInt(_cursorIndexOfAid);
                }
                _item.setAid(_tmpAid);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                _item.setTitle(_tmpTitle);
                final String _tmpSummary;
                _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
                _item.setSummary(_tmpSummary);
                final String _tmpListimg;
                _tmpListimg = _cursor.getString(_cursorIndexOfListimg);
                _item.setListimg(_tmpListimg);
                final String _tmpShareimg;
                _tmpShareimg = _cursor.getString(_cursorIndexOfShareimg);
                _item.setShareimg(_tmpShareimg);
                final Integer _tmpAtype;
                if (_cursor.isNull(_cursorIndexOfAtype)) {
                    _tmpAtype = null;
                } else {
                    _tmpAtype = _cursor.getInt(_cursorIndexOfAtype);
                }
                _item.setAtype(_tmpAtype);
                final Long _tmpCtime;
                if (_cursor.isNull(_cursorIndexOfCtime)) {
                    _tmpCtime = null;
                } else {
                    _tmpCtime = _cursor.getLong(_cursorIndexOfCtime);
                }
                _item.setCtime(_tmpCtime);
                final Long _tmpStime;
                if (_cursor.isNull(_cursorIndexOfStime)) {
                    _tmpStime = null;
                } else {
                    _tmpStime = _cursor.getLong(_cursorIndexOfStime);
                }
                _item.setStime(_tmpStime);
                final Long _tmpEtime;
                if (_cursor.isNull(_cursorIndexOfEtime)) {
                    _tmpEtime = null;
                } else {
                    _tmpEtime = _cursor.getLong(_cursorIndexOfEtime);
                }
                _item.setEtime(_tmpEtime);
                final Integer _tmpWeight;
                if (_cursor.isNull(_cursorIndexOfWeight)) {
                    _tmpWeight = null;
                } else {
                    _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
                }
                _item.setWeight(_tmpWeight);
                final Integer _tmpState;
                if (_cursor.isNull(_cursorIndexOfState)) {
                    _tmpState = null;
                } else {
                    _tmpState = _cursor.getInt(_cursorIndexOfState);
                }
                _item.setState(_tmpState);
                final String _tmpUrl;
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                _item.setUrl(_tmpUrl);
                // Every row gets its own new bean, so the list items share no state.
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor and the pooled query are released even when mapping throws partway
            // through the rows.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<ActivityBean> getActivitiesByType(int type, int total, long currentTime) {
        final String _sql = "select * from activitybean where atype = ? and state=1 and etime>? order by weight DESC,stime DESC limit 0,? ";
        // There are three placeholders, bound in SQL order: type first, then currentTime for
        // etime>?, then total for the LIMIT count.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, type);
        _argIndex = 2;
        _statement.bindLong(_argIndex, currentTime);
        _argIndex = 3;
        // The total is bound as a long. As with the other list query, 0 yields no rows, and a
        // negative value removes the cap in SQLite.
        _statement.bindLong(_argIndex, total);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfAid = _cursor.getColumnIndexOrThrow("aid");
            final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
            final int _cursorIndexOfSummary = _cursor.getColumnIndexOrThrow("summary");
            final int _cursorIndexOfListimg = _cursor.getColumnIndexOrThrow("listimg");
            final int _cursorIndexOfShareimg = _cursor.getColumnIndexOrThrow("shareimg");
            final int _cursorIndexOfAtype = _cursor.getColumnIndexOrThrow("atype");
            final int _cursorIndexOfCtime = _cursor.getColumnIndexOrThrow("ctime");
            final int _cursorIndexOfStime = _cursor.getColumnIndexOrThrow("stime");
            final int _cursorIndexOfEtime = _cursor.getColumnIndexOrThrow("etime");
            final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("weight");
            final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
            final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
            // The capacity comes from getCount, which runs the query to count its rows before the
            // loop starts.
            final List<ActivityBean> _result = new ArrayList<ActivityBean>(_cursor.getCount());
            // Mapping is column-for-column identical to the other list query. Only the WHERE
            // clause and bound arguments differ.
            while(_cursor.moveToNext()) {
                final ActivityBean _item;
                _item = new ActivityBean();
                final Integer _tmpAid;
                if (_cursor.isNull(_cursorIndexOfAid)) {
                    _tmpAid = null;
                } else {
                    _tmpAid = _cursor.getInt(_cursorIndexOfAid);
                }
                _item.setAid(_tmpAid);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                _item.setTitle(_tmpTitle);
                final String _tmpSummary;
                _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
                _item.setSummary(_tmpSummary);
                final String _tmpListimg;
                _tmpListimg = _cursor.getString(_cursorIndexOfListimg);
                _item.setListimg(_tmpListimg);
                final String _tmpShareimg;
                _tmpShareimg = _cursor.getString(_cursorIndexOfShareimg);
                _item.setShareimg(_tmpShareimg);
                final Integer _tmpAtype;
                if (_cursor.isNull(_cursorIndexOfAtype)) {
                    _tmpAtype = null;
                } else {
                    _tmpAtype = _cursor.getInt(_cursorIndexOfAtype);
                }
                _item.setAtype(_tmpAtype);
                final Long _tmpCtime;
                if (_cursor.isNull(_cursorIndexOfCtime)) {
                    _tmpCtime = null;
                } else {
                    _tmpCtime = _cursor.getLong(_cursorIndexOfCtime);
                }
                _item.setCtime(_tmpCtime);
                final Long _tmpStime;
                if (_cursor.isNull(_cursorIndexOfStime)) {
                    _tmpStime = null;
                } else {
                    _tmpStime = _cursor.getLong(_cursorIndexOfStime);
                }
                _item.setStime(_tmpStime);
                final Long _tmpEtime;
                if (_cursor.isNull(_cursorIndexOfEtime)) {
                    _tmpEtime = null;
                } else {
                    _tmpEtime = _cursor.getLong(_cursorIndexOfEtime);
                }
                _item.setEtime(_tmpEtime);
                final Integer _tmpWeight;
                if (_cursor.isNull(_cursorIndexOfWeight)) {
                    _tmpWeight = null;
                } else {
                    _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
                }
                _item.setWeight(_tmpWeight);
                final Integer _tmpState;
                if (_cursor.isNull(_cursorIndexOfState)) {
                    _tmpState = null;
                } else {
                    _tmpState = _cursor.getInt(_cursorIndexOfState);
                }
                _item.setState(_tmpState);
                final String _tmpUrl;
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                _item.setUrl(_tmpUrl);
                _result.add(_item);
            }
            // The list keeps the SQL sort order: highest weight first, and later stime first among
            // equal weights.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
