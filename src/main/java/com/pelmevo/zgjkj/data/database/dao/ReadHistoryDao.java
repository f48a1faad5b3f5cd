/*
 * Declares access to the table_newsreaded reading history: saving a record with
 * replace-on-conflict, and counting the records that carry a given news id.
 */
package com.pelmevo.zgjkj.data.database.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.pelmevo.zgjkj.beans.ReadHistoryBean;

@Dao
public interface ReadHistoryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertReadHistory(ReadHistoryBean bean);
    @Query("select count(*) from table_newsreaded where id = :newsId")
    int countReadNews(int newsId);
}
