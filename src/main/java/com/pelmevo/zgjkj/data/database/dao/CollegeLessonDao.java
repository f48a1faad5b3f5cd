/*
 * Declares Room queries over table_collegelessonstudy, keyed by memcard and lessonId, plus an
 * insert that replaces on conflict.
 */
package com.pelmevo.zgjkj.data.database.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.pelmevo.zgjkj.beans.CollegeMyStudyLessonBean;

import java.util.List;

@Dao
public interface CollegeLessonDao {


    /**
     * Returns the row id of the inserted or replaced row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(CollegeMyStudyLessonBean collegeLessonStudyRecord);

    /**
     * Lists one member's records, newest ctime first.
     */
    @Query("select * from table_collegelessonstudy where memcard =:memcard order by ctime desc")
    List<CollegeMyStudyLessonBean> findByMemcard(String memcard);

    /**
     * If several rows match, Room returns the first.
     */
    @Query("select * from table_collegelessonstudy where memcard =:memcard and lessonId=:lessonId")
    CollegeMyStudyLessonBean findByMemcardAndLessonId(String memcard,int lessonId);

    /**
     * Matches lessonId alone, across all members.
     */
    @Query("select * from table_collegelessonstudy where lessonId=:lessonId")
    CollegeMyStudyLessonBean findByLessonId(int lessonId);
}
