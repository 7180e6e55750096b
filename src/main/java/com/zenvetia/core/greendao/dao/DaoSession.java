/*
 * greenDAO session over one Database that registers a DAO for User, ProtocolOrderEntity and
 * ProtocolLicenseTypeEntity, each built with that database and this session.
 */
package com.zenvetia.core.greendao.dao;

import com.zenvetia.core.greendao.entity.ProtocolLicenseTypeEntity;
import com.zenvetia.core.greendao.entity.ProtocolOrderEntity;
import com.zenvetia.core.greendao.entity.User;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;

/**
 * The app's greenDAO session: one DAO per entity (getAllDaos lists them).
 */
public class DaoSession extends AbstractDaoSession {

    public DaoSession(Database db) {
        super(db);
        // registerDao maps each entity class to its DAO, which AbstractDaoSession's generic insert
        // and load calls look up by class.
        registerDao(User.class, new UserDao(db, this));
        registerDao(ProtocolOrderEntity.class, new ProtocolOrderEntityDao(db, this));
        registerDao(ProtocolLicenseTypeEntity.class, new ProtocolLicenseTypeEntityDao(db, this));
    }
}
