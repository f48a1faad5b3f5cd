/*
 * Wraps one SQLiteDatabase from ColumnDbHelper behind a shared instance with string-based CRUD
 * helpers. insert and update build ContentValues from parallel name and value arrays; insert,
 * delete and update turn any exception into -1. query and rawQuery copy a cursor into a
 * rows-by-columns string array, mapping SQL NULL to an empty string, and return null both for no
 * rows and for errors. getMaxCtime reads the largest creation time in the column table.
 */
package com.pelmevo.zgjkj.database;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

public class DatabaseManager {

    /**
     * Stays null if opening failed; the CRUD methods then land in their catch and return -1 or
     * null.
     */
    private SQLiteDatabase database = null;
    private static DatabaseManager instance;

    /**
     * Synchronized so only one manager, and one open database, is created; the context only
     * matters on the first call.
     */
    public static synchronized DatabaseManager getInstance(Context context) {
        if (instance == null)
            instance = new DatabaseManager(context);
        return instance;
    }

    @SuppressLint("NewApi")
    public DatabaseManager(Context context) {
        ColumnDbHelper myDBHelper;
        try {
            myDBHelper = ColumnDbHelper.getInstance(context);
            //数据库写权限和读权限没有区分开
            database = myDBHelper.getReadableDatabase();
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 执行insert操作
     *
     * @param tableName  表名
     * @param column     字段名
     * @param columnData 字段数据
     * @return 插入记录的行ID，失败返回-1
     */
    public long insert(String tableName, String[] column, String[] columnData) {
        ContentValues contentValues = new ContentValues();
        // columnData must hold at least as many entries as column; a shorter array throws
        // ArrayIndexOutOfBoundsException before the try and reaches the caller.
        for (int i = 0; i < column.length; i++) {
            contentValues.put(column[i], columnData[i]);
        }
        long rowId = -1;
        try {
            // SQLiteDatabase.insert itself returns -1 on a constraint failure such as a duplicate
            // cid, so -1 covers both that and any thrown exception.
            rowId = database.insert(tableName, null, contentValues);
        } catch (Exception e) {
            rowId = -1;
            e.printStackTrace();
        }
        return rowId;
    }

    /**
     * 执行delete操作
     *
     * @param tabelName   表名
     * @param whereClause where条件字段
     * @param whereArgs   where条件字段参数
     * @return 删除记录数
     */
    public int delete(String tabelName, String whereClause, String[] whereArgs) {
        int count = -1;
        try {
            // A null whereClause deletes every row; the result is the number of rows removed, or
            // -1 on error.
            count = database.delete(tabelName, whereClause, whereArgs);
        } catch (Exception e) {
            count = -1;
        }
        return count;
    }

    /**
     * 执行update操作
     *
     * @param tabelName   表名
     * @param columnData  字段
     * @param dataValues  字段值
     * @param whereClause where条件字段
     * @param whereArgs   where条件参数
     */
    public int update(String tabelName, String[] columnData, String[] dataValues,
                      String whereClause, String[] whereArgs) {
        ContentValues contentValues = new ContentValues();
        int count = -1;
        // Same pairing rule as insert: dataValues needs an entry for every name in columnData, and
        // all values are written as strings.
        for (int i = 0; i < columnData.length; i++) {
            contentValues.put(columnData[i], dataValues[i]);
        }
        try {
            // Returns the number of rows changed: 0 means no row matched, and -1 means the update
            // threw.
            count = database.update(tabelName, contentValues, whereClause, whereArgs);
        } catch (Exception e) {
            count = -1;
        }
        return count;
    }

    /**
     * 执行select操作
     *
     * @param table         表名
     * @param columns       查询字段
     * @param selection     where条件字段
     * @param selectionArgs where条件参数
     * @param groupBy       groupBy字段
     * @param having        having字段
     * @param orderBy       orderBy字段
     * @return 查询结果
     */
    public String[][] query(String table, String[] columns, String selection,
                            String[] selectionArgs, String groupBy, String having,
                            String orderBy) {
        String[][] result = null;
        Cursor c = null;
        try {
            c = database.query(table, columns, selection, selectionArgs,
                    groupBy, having, orderBy);
            // An empty result yields null rather than an empty array, so callers can't tell "no
            // rows" from a failed query.
            if (c != null && c.getCount() > 0) {
                int columnCount = c.getColumnCount();
                result = new String[c.getCount()][columnCount];
                c.moveToFirst();
                int index = 0;
                while (!c.isAfterLast()) {
                    for (int j = 0; j < columnCount; j++) {
                        // NULL cells become "", so a row with cid 12 and no logo reads {"12", ""}
                        // when those two columns are requested; numbers come back as text.
                        if (c.getString(j) != null) {
                            result[index][j] = c.getString(j);
                        } else {
                            result[index][j] = "";
                        }
                    }
                    index += 1;
                    c.moveToNext();
                }
            }
        } catch (Exception e) {
            result = null;
        } finally {
            if (c != null) c.close();
        }
        return result;
    }

    /**
     * @param sql           查询的sql语句
     * @param selectionArgs 条件参数
     * @return 查询结果
     */
    public String[][] rawQuery(String sql, String[] selectionArgs) {
        String[][] result = null;
        Cursor c = null;
        try {
            // selectionArgs bind in order to the ? placeholders in sql; the cursor is then copied
            // exactly as in query.
            c = database.rawQuery(sql, selectionArgs);
            if (c != null && c.getCount() > 0) {
                int columnCount = c.getColumnCount();
                result = new String[c.getCount()][columnCount];
                c.moveToFirst();
                int index = 0;
                while (!c.isAfterLast()) {
                    for (int j = 0; j < columnCount; j++) {
                        if (c.getString(j) != null) {
                            result[index][j] = c.getString(j);
                        } else {
                            result[index][j] = "";
                        }
                    }
                    index += 1;
                    c.moveToNext();
                }
            }
        } catch (Exception e) {
            result = null;
        } finally {
            if (c != null) c.close();
        }
        return result;
    }

    public long getMaxCtime() {
        Cursor cursor = database.rawQuery("select max(ctime) from " + ColumnContract.ColumnsTable.TABLE_NAME, null);
        long maxCtime = 0;
        try {
            // An aggregate without GROUP BY yields one row even for an empty table, so moveToFirst
            // lands on that row.
            if (cursor != null && cursor.getColumnCount() > 0) {
                cursor.moveToFirst();
                // The column is looked up by the literal expression max(ctime), which SQLite uses
                // as the result column name.
                String ctime = cursor.getString(cursor.getColumnIndex("max(ctime)"));
                // An empty table gives NULL, which returns 0; a non-numeric ctime makes parseLong
                // throw, and the finally still closes the cursor.
                if (TextUtils.isEmpty(ctime))
                    return 0L;
                maxCtime = Long.parseLong(ctime);
            }
        } finally {
            cursor.close();
        }
        return maxCtime;
    }
}
