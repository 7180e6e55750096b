/*
 * Keeps one DaoSession for the process, opened lazily on zenvetia.db at schema version 1. The
 * synchronized getter stops two first callers from each opening a session.
 */
package com.zenvetia.core.greendao.dao;

import android.content.Context;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;

public class DaoUtil {
    private static DaoSession daoSession;

    /**
     * Opens zenvetia.db (creating its tables) on the first call; later calls share that session.
     */
    public static synchronized DaoSession getDaoSession(Context context) {
        if (daoSession == null) {
            // The application context keeps this static session from holding on to an activity.
            Database db = new DatabaseOpenHelper(context.getApplicationContext(), "zenvetia.db", 1) {
                @Override
                public void onCreate(Database db) {
                    // onCreate runs only when the database file is first created, so these three
                    // tables are made once.
                    GsonDao.createTable(db, UserDao.TABLENAME);
                    GsonDao.createTable(db, ProtocolOrderEntityDao.TABLENAME);
                    GsonDao.createTable(db, ProtocolLicenseTypeEntityDao.TABLENAME);
                }
            }.getWritableDb();
            daoSession = new DaoSession(db);
        }
        return daoSession;
    }
}
