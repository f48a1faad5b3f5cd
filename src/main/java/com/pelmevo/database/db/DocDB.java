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
}
