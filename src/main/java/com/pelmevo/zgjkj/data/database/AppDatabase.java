/*
 * Defines the Room database that holds the app's entity tables and builds it once as a
 * process-wide instance. The database is created lazily on the first getInstance call, using the
 * application context. A chain of schema migrations is registered, with destructive fallback for
 * any start version the chain does not cover. Each abstract getter exposes one DAO that Room
 * generates, and LocalDataRepository reaches every table only through these getters.
 */
package com.pelmevo.zgjkj.data.database;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

import com.pelmevo.zgjkj.beans.ActivityBean;
import com.pelmevo.zgjkj.beans.AdBean;
import com.pelmevo.zgjkj.beans.CollegeMyStudyBean;
import com.pelmevo.zgjkj.beans.CollegeMyStudyLessonBean;
import com.pelmevo.zgjkj.beans.DownLoadCoursebean;
import com.pelmevo.zgjkj.beans.HearHistoryBean;
import com.pelmevo.zgjkj.beans.HistoryBean;
import com.pelmevo.zgjkj.beans.ReadHistoryBean;
import com.pelmevo.zgjkj.beans.VideoPlayHistoryBean;
import com.pelmevo.zgjkj.beans.friends.MicroSaidBean;
import com.pelmevo.zgjkj.beans.userinfopakage.UserInfo;
import com.pelmevo.zgjkj.data.database.dao.ActivityDao;
import com.pelmevo.zgjkj.data.database.dao.AdDao;
import com.pelmevo.zgjkj.data.database.dao.CollegeLessonDao;
import com.pelmevo.zgjkj.data.database.dao.DownloadCourseDao;
import com.pelmevo.zgjkj.data.database.dao.HearHistoryDao;
import com.pelmevo.zgjkj.data.database.dao.HistoryDao;
import com.pelmevo.zgjkj.data.database.dao.ReadHistoryDao;
import com.pelmevo.zgjkj.data.database.dao.UserInfoDao;
import com.pelmevo.zgjkj.data.database.dao.VideoPlayHistoryDao;
import com.pelmevo.zgjkj.data.database.migrations.DatabaseMigrations;

/**
 * Version 6790 is the end of the registered migration chain. Changing an entity here without
 * raising the version and adding a matching migration leads Room to reject the schema or, through
 * the fallback, drop the data.
 */
@Database(entities = {
        AdBean.class,
        UserInfo.class,
        ActivityBean.class,
        HistoryBean.class,
        VideoPlayHistoryBean.class,
        MicroSaidBean.DatasBean.class,
        MicroSaidBean.DatasBean.PictureBean.class
        ,ReadHistoryBean.class
        ,CollegeMyStudyBean.class
        ,CollegeMyStudyLessonBean.class
        ,DownLoadCoursebean.class
        ,HearHistoryBean.class
}, version = 6790)
public abstract class AppDatabase extends RoomDatabase {

    // File name of the database. Changing it makes the app open a new, empty file.
    public static String databaseName = "zgjkj.db";

    // Volatile so the double-checked locking below publishes the built database only once it is
    // fully constructed.
    private static volatile AppDatabase instance;

    // Only the first call's context matters; later calls ignore the argument and return the
    // existing instance.
    public static AppDatabase getInstance(Context context) {

        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    // The application context keeps the singleton from holding a shorter-lived
                    // context. Migrations cover 98→100→101→102→6790. Any other old version is
                    // dropped and recreated by the destructive fallback. allowMainThreadQueries
                    // lets the repository's synchronous DAO calls run on the UI thread without
                    // Room throwing.
                    instance = Room.databaseBuilder(context.getApplicationContext(),
                            AppDatabase.class, databaseName)
                            .fallbackToDestructiveMigration()
                            .addMigrations(DatabaseMigrations.createMigration98To100())
                            .addMigrations(DatabaseMigrations.createMigration100To101())
                            .addMigrations(DatabaseMigrations.createMigration101To102())
                            .addMigrations(DatabaseMigrations.createMigration102To6790())
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }

    // Room generates these DAO implementations; the repository calls a getter each time instead of
    // caching the DAO.
    public abstract AdDao getAdDao();

    public abstract UserInfoDao getUserInfoDao();

    public abstract ActivityDao getActivityDao();

    public abstract HistoryDao getHistoryDao();

    public abstract VideoPlayHistoryDao getVideoPlayHistoryDao();

    public abstract ReadHistoryDao getReadHistoryDao();

    public abstract HearHistoryDao getHearHistoryDao();

    public abstract CollegeLessonDao getCollegeMyStudyLessonDao();

    public abstract DownloadCourseDao getDownLoadCourseDao();
}
