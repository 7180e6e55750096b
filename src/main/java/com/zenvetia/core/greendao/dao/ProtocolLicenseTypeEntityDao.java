/*
 * DAO that stores ProtocolLicenseTypeEntity objects as Gson text in table
 * PROTOCOL_LICENSE_TYPE_ENTITY. Its package-private constructor leaves creation to DaoSession, and
 * Properties.Json names the one non-key column, ordinal 0.
 */
package com.zenvetia.core.greendao.dao;

import com.zenvetia.core.greendao.entity.ProtocolLicenseTypeEntity;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;

public class ProtocolLicenseTypeEntityDao extends GsonDao<ProtocolLicenseTypeEntity> {
    public static final String TABLENAME = "PROTOCOL_LICENSE_TYPE_ENTITY";

    public static class Properties {
        public static final Property Json = new Property(0, String.class, "json", false, "JSON");
    }

    ProtocolLicenseTypeEntityDao(Database db, DaoSession session) {
        super(db, ProtocolLicenseTypeEntityDao.class, session, ProtocolLicenseTypeEntity.class);
    }
}
