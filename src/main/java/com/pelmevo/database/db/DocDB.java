package com.pelmevo.database.db;

import com.pelmevo.database.bean.DocDbBean;
import com.pelmevo.database.dao.DocDbBeanDao;
import com.pelmevo.database.dbutil.DbManager;

public class DocDB {

    /**
     * The page the user left the document at, or null when none is stored.
     */
    public static DocDbBean getLocalDoc(int docId, String userId) {
        return DbManager.docDbBeanDao().queryBuilder().where(DocDbBeanDao.Properties.DocId.eq(docId), DocDbBeanDao.Properties.UserId.eq(userId)).limit(1).unique();
    }

    /**
     * Keeps the page the user left the document at: the user's row for the document is written over, or a new one added.
     */
    public static void save(int docId, String userId, int position) {
        DocDbBean local = getLocalDoc(docId, userId);
        if (local == null) {
            DbManager.docDbBeanDao().insert(new DocDbBean(null, docId, userId, position));
        } else {
            local.setPosition(position);
            DbManager.docDbBeanDao().update(local);
        }
    }
}
