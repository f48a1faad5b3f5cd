/*
 * Declares Room operations on the activitybean table: keyed insert and update, lookup by aid,
 * filtered lists of live activities, and removal of expired rows.
 */
package com.pelmevo.zgjkj.data.database.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.pelmevo.zgjkj.beans.ActivityBean;

import java.util.List;

@Dao
public interface ActivityDao {

    /**
     * Returns the new row id; an existing row with the same key is replaced instead of causing a
     * failure.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public long insertActivity(ActivityBean activity);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    public int updateActivity(ActivityBean activity);

    @Query("select * from activitybean where aid=:adid")
    public ActivityBean getActivityByAid(String adid);

    /**
     * Live means state 1 and etime after currentTime; results are sorted by weight, then stime,
     * both descending, and capped at total rows.
     */
    @Query("select * from activitybean where atype != 0 and state=1 and etime>:currentTime order by weight DESC,stime DESC limit 0,:total ")
    public List<ActivityBean> getActivitiesExcludingType0(int total, long currentTime);

    @Query("select * from activitybean where atype = :type and state=1 and etime>:currentTime order by weight DESC,stime DESC limit 0,:total ")
    public List<ActivityBean> getActivitiesByType(int type, int total, long currentTime);

    /**
     * Returns how many rows were removed.
     */
    @Query("delete from activitybean where etime <:currentTime ")
    public int deleteExpiredActivities(long currentTime);
}
