/*
 * DAO keeping User objects as Gson text in the single JSON column of table USER; only code in this
 * package, such as DaoSession, can construct it.
 */
package com.zenvetia.core.greendao.dao;

import com.zenvetia.core.greendao.entity.User;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;

public class UserDao extends GsonDao<User> {
    public static final String TABLENAME = "USER";

    public static class Properties {
        public static final Property Json = new Property(0, String.class, "json", false, "JSON");
    }

    UserDao(Database db, DaoSession session) {
        super(db, UserDao.class, session, User.class);
    }
}
