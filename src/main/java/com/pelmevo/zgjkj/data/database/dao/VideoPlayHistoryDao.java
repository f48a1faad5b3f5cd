/*
 * Looks up a saved video playback record by its exact url, returning null when no row matches.
 * Saves records with replace-on-conflict and returns the row id.
 */
package com.pelmevo.zgjkj.data.database.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.pelmevo.zgjkj.beans.VideoPlayHistoryBean;

@Dao
public interface VideoPlayHistoryDao {
	@Query("select * from videoplayhistorybean where videoplayhistorybean.url =:videoURL")
	VideoPlayHistoryBean getVideoPlayHistoryByUrl(String videoURL);

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	long insertVideoPlayHistory(VideoPlayHistoryBean bean);
}
