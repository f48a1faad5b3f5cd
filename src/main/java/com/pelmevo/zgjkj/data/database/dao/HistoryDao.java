/*
 * Declares a single write for HistoryBean records that replaces any existing row clashing on a
 * key.
 */
package com.pelmevo.zgjkj.data.database.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;

import com.pelmevo.zgjkj.beans.HistoryBean;

@Dao
public interface HistoryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertHistory(HistoryBean bean);

}
