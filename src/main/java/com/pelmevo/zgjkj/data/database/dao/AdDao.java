/*
 * Declares Room operations on the adbean table: listing the ads for a position with the newest
 * first, picking those that are live at a given time, and deleting by id or by expiry.
 */
package com.pelmevo.zgjkj.data.database.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.pelmevo.zgjkj.beans.AdBean;

import java.util.List;

@Dao
public interface AdDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public long insertAd(AdBean ad);

    @Query("select * from adbean where position=:position order by ctime desc")
    public List<AdBean> getAdsByPosition(int position);

    /**
     * An ad counts as live only while stime < currentTime < etime, both strict, and its state is
     * 1. At most total rows come back, newest ctime first.
     */
    @Query("select * from adbean where position=:position and stime <:currentTime and etime> :currentTime and state=1 order by ctime desc limit 0,:total")
    public List<AdBean> getActiveAds(int position, int total, long currentTime);

    @Query("delete from adbean where id = :adId")
    public int deleteAdById(int adId);

    @Query("delete from adbean where etime < :currentTime")
    public int deleteExpiredAds(long currentTime);
}
