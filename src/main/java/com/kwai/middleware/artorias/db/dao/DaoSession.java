/*
 * Builds one DAO per table for a session. It clones the master's config for each DAO so the
 * session gets its own identity scope, creates the DAOs on those clones, and registers them by
 * entity class for the generic session methods. clear empties both identity caches.
 */
package com.kwai.middleware.artorias.db.dao;

import com.kwai.middleware.artorias.db.entity.KMAContact;
import com.kwai.middleware.artorias.db.entity.KMAlias;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Session of the relation database: hands out the contact and alias DAOs.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig kMAContactDaoConfig;
    private final DaoConfig kMAliasDaoConfig;

    private final KMAContactDao kMAContactDao;
    private final KMAliasDao kMAliasDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's entity cache apart from the master's and any other
        // session's. initIdentityScope then sets up a cache of the requested type.
        kMAContactDaoConfig = daoConfigMap.get(KMAContactDao.class).clone();
        kMAContactDaoConfig.initIdentityScope(type);

        kMAliasDaoConfig = daoConfigMap.get(KMAliasDao.class).clone();
        kMAliasDaoConfig.initIdentityScope(type);

        kMAContactDao = new KMAContactDao(kMAContactDaoConfig, this);
        kMAliasDao = new KMAliasDao(kMAliasDaoConfig, this);

        // Registering by entity class lets inherited session calls, such as insert with a
        // KMAContact, find the right DAO.
        registerDao(KMAContact.class, kMAContactDao);
        registerDao(KMAlias.class, kMAliasDao);
    }

    public void clear() {
        kMAContactDaoConfig.clearIdentityScope();
        kMAliasDaoConfig.clearIdentityScope();
    }

    public KMAContactDao getKMAContactDao() {
        return kMAContactDao;
    }

    public KMAliasDao getKMAliasDao() {
        return kMAliasDao;
    }
}
