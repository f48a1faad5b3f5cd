package com.pelmevo.zgjkj.utils;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.database.Cursor;
import android.net.Uri;

import java.lang.reflect.Method;

public class DownloadStatusQuery {

	public static final Uri DOWNLOADS_URI = Uri
			.parse("content://downloads/my_downloads");
	private static boolean reflectionChecked = false;

	private static boolean reflectionAvailable = false;

	private static Method cachedMethod = null, fallbackMethod = null;

	/** The download manager */
	private DownloadManager downloadManager;

	/**
	 * Constructor for a DownloadStatusQuery instance
	 *
	 * @param downloadManager
	 *            An instance of DownloadManager
	 */
	public DownloadStatusQuery(DownloadManager downloadManager) {
		super();
		this.downloadManager = downloadManager;
	}

	/**
	 * Gets the status of a download
	 *
	 * @return The result of the query, or -1 if the download is not found
	 */
	public int getStatus(long downloadId) {
		return queryColumn(downloadId,DownloadManager.COLUMN_STATUS);

	}

	/**
	 * Returns the int value of the column in the first row matching downloadId, or -1 when the
	 * query gives no cursor or no row.
	 */
	@SuppressLint("NewApi")
	private int queryColumn(long downloadId, String column) {
		DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);

		Cursor cursor = null;

		try {
			cursor = downloadManager.query(query);
			if (cursor != null && cursor.moveToFirst()) {
				return cursor.getInt(cursor.getColumnIndex(column));
			}
		} finally {
			// Runs on every exit, including the return inside the try, so a non-null cursor is
			// always closed.
			if (cursor != null) {
				cursor.close();
			}
		}
		return -1;
	}
}
