/*
 * Reads and writes study-lesson rows through the shared DAO from DbManager, matching a row by
 * member card id and lesson id together.
 */
package com.pelmevo.database.db;

import com.pelmevo.database.bean.StudyLessonBean;
import com.pelmevo.database.dao.StudyLessonBeanDao;
import com.pelmevo.database.dbutil.DbManager;

public class LessonDB {

    /**
     * greenDAO's unique() returns null when nothing matches and throws if several rows match.
     */
    public static StudyLessonBean getLocalLesson(int lessonId,String memcardId){
        return DbManager.studyLessonBeanDao().queryBuilder().where(StudyLessonBeanDao.Properties.MemCard.eq(memcardId),StudyLessonBeanDao.Properties.LessonId.eq(lessonId)).build().unique();
    }
    public static void insertTxs(StudyLessonBean bean) {
        DbManager.studyLessonBeanDao().insertOrReplaceInTx(bean);
    }

}
