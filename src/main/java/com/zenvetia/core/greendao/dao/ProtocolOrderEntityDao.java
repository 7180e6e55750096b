/*
 * DAO that stores ProtocolOrderEntity objects as Gson text in table PROTOCOL_ORDER_ENTITY.
 * DaoSession creates it through the package-private constructor, and Properties.Json describes the
 * single JSON column.
 */
package com.zenvetia.core.greendao.dao;

import com.zenvetia.core.greendao.entity.ProtocolOrderEntity;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;

public class ProtocolOrderEntityDao extends GsonDao<ProtocolOrderEntity> {
    public static final String TABLENAME = "PROTOCOL_ORDER_ENTITY";

    public static class Properties {
        public static final Property Json = new Property(0, String.class, "json", false, "JSON");
    }

    ProtocolOrderEntityDao(Database db, DaoSession session) {
        super(db, ProtocolOrderEntityDao.class, session, ProtocolOrderEntity.class);
    }
}
