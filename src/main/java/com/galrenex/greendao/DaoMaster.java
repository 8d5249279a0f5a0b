/*
 * Ties the four table DAOs to one database. The static helpers create or drop all four tables, and
 * the constructor registers each DAO so its config goes into daoConfigMap, which newSession then
 * uses to build a DaoSession. OpenHelper creates the tables for a new database file, and
 * DevOpenHelper handles any version change by dropping and recreating every table, which discards
 * all stored rows.
 */
package com.galrenex.greendao;

import android.content.Context;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Entry point to the app's local database: knows every table and hands out sessions.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Given both to the master and to the open helper; raising it sends an existing database with
     * a lower version through onUpgrade.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates every table. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        SearchBeanDao.createTable(db, ifNotExists);
        StoreHistoryDaoBeanDao.createTable(db, ifNotExists);
        StoreSQDaoBeanDao.createTable(db, ifNotExists);
        TokenBeanDao.createTable(db, ifNotExists);
    }

    /** Drops every table. */
    public static void dropAllTables(Database db, boolean ifExists) {
        SearchBeanDao.dropTable(db, ifExists);
        StoreHistoryDaoBeanDao.dropTable(db, ifExists);
        StoreSQDaoBeanDao.dropTable(db, ifExists);
        TokenBeanDao.dropTable(db, ifExists);
    }

    /**
     * A DAO must be registered here before newSession is called, because sessions are built only
     * from the configs in daoConfigMap.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(SearchBeanDao.class);
        registerDaoClass(StoreHistoryDaoBeanDao.class);
        registerDaoClass(StoreSQDaoBeanDao.class);
        registerDaoClass(TokenBeanDao.class);
    }

    public DaoSession newSession() {
        // Session scope caches loaded entities per session, so loading the same key twice in one
        // session returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Opens the database and creates the tables on first use.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, false);
        }
    }

    /**
     * For development: on a schema change, drops all tables and creates them again.
     */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // ifExists true lets the drop succeed when a table is missing, so a partly created
            // database still upgrades.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
