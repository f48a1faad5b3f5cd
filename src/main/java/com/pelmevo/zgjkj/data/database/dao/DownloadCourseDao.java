/*
 * Declares Room queries for download records in table_downloadcourse, which the code reads and
 * writes by course id plus member card. upsert ties the parts together: it looks up the pair, then
 * either copies the stored _id onto the bean and updates, or inserts when nothing is stored, all
 * in one transaction.
 */
package com.pelmevo.zgjkj.data.database.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Transaction;
import android.arch.persistence.room.Update;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.pelmevo.zgjkj.beans.DownLoadCoursebean;

import java.util.List;

@Dao public abstract class DownloadCourseDao {

    @Query("select * from table_downloadcourse where memcard=:memCard order by downLoadnTime desc")
    public abstract List<DownLoadCoursebean> findByMemcard(@NonNull  String memCard);

    @Transaction
    public long upsert(@Nullable DownLoadCoursebean bean){
        long result = -1;
        if (null != bean && bean.getCourseId() > 0 && !TextUtils.isEmpty(bean.getMemcard())){
            DownLoadCoursebean saveBean = findByCourseAndMemcard(bean.getCourseId(), bean.getMemcard());
            if (null != saveBean){
                bean.set_id(saveBean.get_id());
                result = update(bean);
            }else {
                result = insert(bean);
            }
        }
        return result;
    }

    @Query("select * from table_downloadcourse where courseId=:courseId and memcard=:memCard")
    abstract DownLoadCoursebean findByCourseAndMemcard(int courseId,@NonNull  String memCard);

    @Query("delete from table_downloadcourse where courseId=:courseId and memcard=:memCard")
   public abstract int deleteByCourseAndMemcard(int courseId,@NonNull  String memCard);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract long insert(DownLoadCoursebean info);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract int update(DownLoadCoursebean info);
}
