/*
 * Opens the app's column database through one shared SQLiteOpenHelper. When the file is first
 * created, onCreate builds the column table and fills it by running assets/column.sql one line at
 * a time. When the stored version is older, onUpgrade drops the table and goes through onCreate
 * again, so local rows are replaced by the script's contents.
 */
package com.pelmevo.zgjkj.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ColumnDbHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "zgjkj_columns.db";
    /**
     * Raising this number makes existing installs run onUpgrade, which drops the table and
     * rebuilds it from the script.
     */
    public static final int DATABASE_VERSION = 6790;
    private final Context appContext;

    private static ColumnDbHelper instance;

    private ColumnDbHelper(Context context) {
        super(context, ColumnDbHelper.DATABASE_NAME, null,
                ColumnDbHelper.DATABASE_VERSION);
        // Used only to open the asset script; the singleton keeps the context from its first
        // getInstance call.
        this.appContext = context;
    }

    /**
     * Synchronized so concurrent first calls build one helper; later calls get that helper, and
     * their context is ignored.
     */
    public static synchronized ColumnDbHelper getInstance(Context context) {
        if (ColumnDbHelper.instance == null) {
            ColumnDbHelper.instance = new ColumnDbHelper(context);
        }
        return ColumnDbHelper.instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.d("SqliteUtil", "onCreate: ");
        db.execSQL(ColumnContract.ColumnsTable.createTableSql());
        executeSqlScript(db);
    }

    /**
     * 逐行执行assets中column.sql的语句
     */
    private synchronized void executeSqlScript(SQLiteDatabase db) {
        InputStream inputStream = null;
        try {
            inputStream = appContext.getAssets().open("column.sql");
            BufferedReader bReader = new BufferedReader(new InputStreamReader(
                    inputStream), 8192);
            String line = null;
            // Each line goes to execSQL as one statement, so the script needs one complete
            // statement per line; the first failing line stops the rest, while lines already run
            // stay applied.
            while ((line = bReader.readLine()) != null) {
                db.execSQL(line);
            }
        } catch (Exception ex) {
            Log.e("SqliteUtil", ex.getMessage());
        } finally {
            try {
                // If opening the asset failed, the stream is still null, and the resulting
                // exception is caught and logged here.
                inputStream.close();
            } catch (Exception ex) {
                Log.e("SqliteUtil", ex.getMessage());
            }
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + ColumnContract.ColumnsTable.TABLE_NAME);
        executeSqlScript(db);
        this.onCreate(db);
    }
}
