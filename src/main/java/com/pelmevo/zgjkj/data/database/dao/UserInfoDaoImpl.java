package com.pelmevo.zgjkj.data.database.dao;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelmevo.zgjkj.beans.userinfopakage.MyFragmentBannerBean;
import com.pelmevo.zgjkj.beans.userinfopakage.MyFragmetnAdListConverters;
import com.pelmevo.zgjkj.beans.userinfopakage.UserInfo;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes rows of table_userinfo. Each column of the table is the UserInfo field of the
 * same name; adList goes through MyFragmetnAdListConverters (JSON text). Writes run in their own
 * transaction.
 */
public class UserInfoDaoImpl extends UserInfoDao {

    private static final String TABLE = "table_userinfo";

    private final RoomDatabase __db;
    private final MyFragmetnAdListConverters __converters = new MyFragmetnAdListConverters();
    private List<Field> columns;

    public UserInfoDaoImpl(RoomDatabase __db) {
        this.__db = __db;
    }

    /** The UserInfo fields that are columns of the table, in table order. */
    private synchronized List<Field> columns() {
        if (columns == null) {
            List<Field> list = new ArrayList<>();
            Cursor cursor = __db.query("PRAGMA table_info(`" + TABLE + "`)", null);
            try {
                int nameIndex = cursor.getColumnIndexOrThrow("name");
                while (cursor.moveToNext()) {
                    Field field = field(cursor.getString(nameIndex));
                    if (field != null) {
                        list.add(field);
                    }
                }
            } finally {
                cursor.close();
            }
            columns = list;
        }
        return columns;
    }

    private static Field field(String name) {
        for (Class<?> c = UserInfo.class; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                if (!Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    return f;
                }
            } catch (NoSuchFieldException ignored) {
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private ContentValues toValues(UserInfo user, boolean withId) {
        ContentValues values = new ContentValues();
        try {
            for (Field f : columns()) {
                String name = f.getName();
                if (!withId && "_id".equals(name)) {
                    continue;
                }
                Object v = f.get(user);
                if (v == null) {
                    values.putNull(name);
                } else if (v instanceof List) {
                    values.put(name, __converters.objectToString((List<MyFragmentBannerBean>) v));
                } else if (v instanceof Boolean) {
                    values.put(name, ((Boolean) v) ? 1 : 0);
                } else if (v instanceof Double || v instanceof Float) {
                    values.put(name, ((Number) v).doubleValue());
                } else if (v instanceof Number) {
                    values.put(name, ((Number) v).longValue());
                } else {
                    values.put(name, v.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    private UserInfo read(Cursor cursor) throws IllegalAccessException {
        UserInfo user = new UserInfo();
        for (Field f : columns()) {
            int i = cursor.getColumnIndex(f.getName());
            if (i < 0) {
                continue;
            }
            Class<?> t = f.getType();
            boolean isNull = cursor.isNull(i);
            if (t == int.class) {
                f.setInt(user, cursor.getInt(i));
            } else if (t == long.class) {
                f.setLong(user, cursor.getLong(i));
            } else if (t == double.class) {
                f.setDouble(user, cursor.getDouble(i));
            } else if (t == float.class) {
                f.setFloat(user, cursor.getFloat(i));
            } else if (t == boolean.class) {
                f.setBoolean(user, cursor.getInt(i) != 0);
            } else if (isNull) {
                f.set(user, null);
            } else if (t == Integer.class) {
                f.set(user, cursor.getInt(i));
            } else if (t == Long.class) {
                f.set(user, cursor.getLong(i));
            } else if (t == Double.class) {
                f.set(user, cursor.getDouble(i));
            } else if (t == Boolean.class) {
                f.set(user, cursor.getInt(i) != 0);
            } else if (List.class.isAssignableFrom(t)) {
                f.set(user, __converters.stringToObject(cursor.getString(i)));
            } else {
                f.set(user, cursor.getString(i));
            }
        }
        return user;
    }

    private UserInfo queryOne(String sql, String arg) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, arg == null ? 0 : 1);
        if (arg != null) {
            statement.bindString(1, arg);
        }
        final Cursor cursor = __db.query(statement);
        try {
            return cursor.moveToFirst() ? read(cursor) : null;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public UserInfo getUserByMemcard(String memcard) {
        if (memcard == null) {
            return queryOne("select * from " + TABLE + " where memcard is null", null);
        }
        return queryOne("select * from " + TABLE + " where memcard=?", memcard);
    }

    @Override
    public UserInfo getLoggedInUser() {
        return queryOne("select * from " + TABLE + " where logined = 2", null);
    }

    @Override
    public int clearMemcard(String memcard) {
        SupportSQLiteStatement stmt = __db.compileStatement("update " + TABLE + " set memcard = ?");
        __db.beginTransaction();
        try {
            if (memcard == null) {
                stmt.bindNull(1);
            } else {
                stmt.bindString(1, memcard);
            }
            int result = stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return result;
        } finally {
            __db.endTransaction();
            try {
                stmt.close();
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    protected long insertUser(UserInfo userInfo) {
        SupportSQLiteDatabase db = __db.getOpenHelper().getWritableDatabase();
        __db.beginTransaction();
        try {
            // _id 0 is "not set yet": the row gets the next autoincrement id.
            long result = db.insert(TABLE, SQLiteDatabase.CONFLICT_REPLACE, toValues(userInfo, userInfo.get_id() != 0));
            __db.setTransactionSuccessful();
            return result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    int updateUser(UserInfo userInfo) {
        SupportSQLiteDatabase db = __db.getOpenHelper().getWritableDatabase();
        __db.beginTransaction();
        try {
            int result = db.update(TABLE, SQLiteDatabase.CONFLICT_REPLACE, toValues(userInfo, true), "_id = ?",
                    new Object[]{userInfo.get_id()});
            __db.setTransactionSuccessful();
            return result;
        } finally {
            __db.endTransaction();
        }
    }
}
