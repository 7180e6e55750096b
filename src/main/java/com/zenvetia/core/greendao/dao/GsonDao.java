/*
 * Base greenDAO DAO where each entity is one row of Gson text. bindValues writes toJson into
 * column 1 for inserts and updates. readEntity parses the column at offset back into entityClass,
 * and the key hooks report no key at all.
 */
package com.zenvetia.core.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.util.GsonUtils;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Base of the app's DAOs: a table of one JSON column, one row per entity (its Gson text), no key.
 */
public abstract class GsonDao<T> extends AbstractDao<T, Void> {
    /**
     * Kept because T is erased at runtime and Gson needs the concrete class to parse.
     */
    private final Class<T> entityClass;

    GsonDao(Database db, Class<? extends AbstractDao<?, ?>> daoClass, DaoSession session, Class<T> entityClass) {
        super(new DaoConfig(db, daoClass), session);
        this.entityClass = entityClass;
    }

    static void createTable(Database db, String tablename) {
        // The single TEXT column is named JSON to match each subclass's Properties.Json column.
        db.execSQL("CREATE TABLE \"" + tablename + "\" (\"JSON\" TEXT)");
    }

    @Override protected T readEntity(Cursor cursor, int offset) {
        return GsonUtils.fromJson(cursor.getString(offset), entityClass);
    }

    @Override protected Void readKey(Cursor cursor, int offset) {
        return null;
    }

    // Only refresh reads into an existing entity, and refresh needs a key.
    @Override protected void readEntity(Cursor cursor, T entity, int offset) {
    }

    @Override protected void bindValues(DatabaseStatement stmt, T entity) {
        // greenDAO reuses statements, so old bindings are cleared before the JSON text is bound.
        stmt.clearBindings();
        stmt.bindString(1, GsonUtils.toJson(entity));
    }

    /**
     * Same binding for the raw SQLiteStatement path that greenDAO uses alongside its Database
     * wrapper.
     */
    @Override protected void bindValues(SQLiteStatement stmt, T entity) {
        stmt.clearBindings();
        stmt.bindString(1, GsonUtils.toJson(entity));
    }

    @Override protected Void updateKeyAfterInsert(T entity, long rowId) {
        return null;
    }

    @Override protected Void getKey(T entity) {
        return null;
    }

    @Override protected boolean hasKey(T entity) {
        return false;
    }

    @Override protected boolean isEntityUpdateable() {
        return true;
    }
}
