/*
 * Opens the single SQLite database and hands out lazily created DAOs from one shared greenDAO
 * session. initialize must run first, because each DAO getter reads mDaoSession without checking
 * it, and a null session throws at the first lookup. Each DAO is cached in a volatile field filled
 * by double-checked locking on the NewsDB class lock.
 */
package com.pelmevo.database.dbutil;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import com.pelmevo.database.dao.DaoMaster;
import com.pelmevo.database.dao.DaoSession;
import com.pelmevo.database.dao.DocDbBeanDao;
import com.pelmevo.database.dao.NewsBeanDao;
import com.pelmevo.database.dao.StudyLessonBeanDao;
import com.pelmevo.database.db.NewsDB;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DbManager {

    private static final String DB_NAME = "jkj_database.db";
    public static DaoSession mDaoSession;

    private static volatile NewsBeanDao newsDao;
    private static volatile StudyLessonBeanDao studyLessonBeanDao;
    private static volatile DocDbBeanDao docDbBeanDao;


    public static DocDbBeanDao docDbBeanDao() {
        if (docDbBeanDao == null) {
            // The volatile field and the re-check inside the lock mean only one thread fetches the
            // DAO; later calls return the cached one without locking.
            synchronized (NewsDB.class) {
                if (docDbBeanDao == null) {
                    docDbBeanDao = mDaoSession.getDocDbBeanDao();
                }
            }
        }
        return docDbBeanDao;
    }

    public static void initialize(Context context) {
        // Only the first call builds the session; later calls, even with another context, reuse
        // it.
        if (mDaoSession == null) {
            //使用自定义的升级helper
            SQLiteOpenHelper helper = new GreenDaoUpgradeHelper(context, DB_NAME);
            DaoMaster mDaoMaster = new DaoMaster(helper.getWritableDatabase());
            // IdentityScopeType.None turns off entity caching, so each query builds fresh objects.
            mDaoSession = mDaoMaster.newSession(IdentityScopeType.None);
        }
    }

    public static NewsBeanDao newsBeanDao() {
        if (newsDao == null) {
            synchronized (NewsDB.class) {
                if (newsDao == null) {
                    newsDao = mDaoSession.getNewsBeanDao();
                }
            }
        }
        return newsDao;
    }

    public static StudyLessonBeanDao studyLessonBeanDao() {
        if (studyLessonBeanDao == null) {
            synchronized (NewsDB.class) {
                if (studyLessonBeanDao == null) {
                    studyLessonBeanDao = mDaoSession.getStudyLessonBeanDao();
                }
            }
        }
        return studyLessonBeanDao;
    }

}
