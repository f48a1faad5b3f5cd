package com.pelmevo.database.dao;

import com.pelmevo.database.bean.DocDbBean;
import com.pelmevo.database.bean.NewsBean;
import com.pelmevo.database.bean.StudyLessonBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * The session over the local database: one DAO per entity, sharing the identity scope chosen
 * in DaoMaster.newSession.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig docDbBeanDaoConfig;
    private final DaoConfig newsBeanDaoConfig;
    private final DaoConfig studyLessonBeanDaoConfig;

    private final DocDbBeanDao docDbBeanDao;
    private final NewsBeanDao newsBeanDao;
    private final StudyLessonBeanDao studyLessonBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        docDbBeanDaoConfig = daoConfigMap.get(DocDbBeanDao.class).clone();
        docDbBeanDaoConfig.initIdentityScope(type);

        newsBeanDaoConfig = daoConfigMap.get(NewsBeanDao.class).clone();
        newsBeanDaoConfig.initIdentityScope(type);

        studyLessonBeanDaoConfig = daoConfigMap.get(StudyLessonBeanDao.class).clone();
        studyLessonBeanDaoConfig.initIdentityScope(type);

        docDbBeanDao = new DocDbBeanDao(docDbBeanDaoConfig, this);
        newsBeanDao = new NewsBeanDao(newsBeanDaoConfig, this);
        studyLessonBeanDao = new StudyLessonBeanDao(studyLessonBeanDaoConfig, this);

        registerDao(DocDbBean.class, docDbBeanDao);
        registerDao(NewsBean.class, newsBeanDao);
        registerDao(StudyLessonBean.class, studyLessonBeanDao);
    }

    public void clear() {
        docDbBeanDaoConfig.clearIdentityScope();
        newsBeanDaoConfig.clearIdentityScope();
        studyLessonBeanDaoConfig.clearIdentityScope();
    }

    public DocDbBeanDao getDocDbBeanDao() {
        return docDbBeanDao;
    }

    public NewsBeanDao getNewsBeanDao() {
        return newsBeanDao;
    }

    public StudyLessonBeanDao getStudyLessonBeanDao() {
        return studyLessonBeanDao;
    }
}
