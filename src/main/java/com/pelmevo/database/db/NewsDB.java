/*
 * Keeps one local news row per news id, looking up the id to decide between inserting a new bean
 * and overwriting the stored row, all through the DAO held by DbManager.
 */
package com.pelmevo.database.db;

import android.text.TextUtils;

import com.pelmevo.database.bean.NewsBean;
import com.pelmevo.database.dao.NewsBeanDao;
import com.pelmevo.database.dbutil.DbManager;

public class NewsDB {
    public static void insertIfAbsent(int newsId, String title) {
        // Ids of zero or below and null or empty titles are ignored, so nothing is stored.
        if (newsId > 0 && !TextUtils.isEmpty(title)) {
            NewsBean bean = new NewsBean();
            bean.setNewsId(newsId);
            bean.setNewsTitle(title);
            insertIfAbsent(bean);
        }
    }

    public static void update(NewsBean bean) {
        if (bean == null) return;
        NewsBean local = getLocalNews(bean.getNewsId());
        if (local == null) {
            insertTxs(bean);
        } else {
            // Copying the stored primary key onto the bean makes update() rewrite that row instead
            // of failing to find one.
            bean.setId(local.getId());
            DbManager.newsBeanDao().update(bean);
        }
    }

    public static void insertIfAbsent(NewsBean bean) {
        if (bean == null) return;
        NewsBean local = getLocalNews(bean.getNewsId());
        if (local == null) {
            insertTxs(bean);
        }
    }

    /**
     * Returns null when the id is not stored; unique() throws if several rows share it.
     */
    public static NewsBean getLocalNews(int newsId) {
        return DbManager.newsBeanDao().queryBuilder().where(NewsBeanDao.Properties.NewsId.eq(newsId)).build().unique();
    }

    public static void insertTxs(NewsBean bean) {
        DbManager.newsBeanDao().insertOrReplace(bean);
    }
}
