/*
 * Room database for the error log, holding the error_item table, its change tracking and one
 * ErrorDao. createOpenHelper wraps a RoomOpenHelper delegate that creates the tables on first open
 * and checks error_item against the expected columns when migrating. The delegate also passes
 * create, open and destructive-migration events on to registered callbacks. On open it keeps the
 * database and starts tracking, so observers of error_item learn of writes. clearAllTables empties
 * the table off the main thread and then compacts the file.
 */
package com.zensarel.hlg.ui.setting.errorManager.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import app.errorlog.data.ErrorDao;
import app.errorlog.data.ErrorDao_Impl;

/**
 * The implementation Room's processor makes for ErrorDatabase (written by hand: the database is Kotlin).
 * One table, error_item (app.errorlog.data.ErrorData), schema version 1.
 */
public final class ErrorDatabase_Impl extends ErrorDatabase {
    /**
     * Written into room_master_table at creation and given to RoomOpenHelper as both the identity
     * hash and the legacy hash; a database file holding a different value fails Room's check on
     * open.
     */
    private static final String IDENTITY_HASH = "c4f05446abf502d4644f9a11438ef546";

    /**
     * volatile so the unlocked read in getErrorDao sees only a fully built DAO.
     */
    private volatile ErrorDao _errorDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // AUTOINCREMENT keeps SQLite from reusing the errorId of a deleted row; time and
                // content may be null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `error_item` (`errorId` INTEGER PRIMARY KEY AUTOINCREMENT, `time` TEXT, `content` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on a fixed row id keeps a single identity row however often
                // this runs.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Reached when Room rebuilds the schema destructively; callbacks hear of it after
                // the table is dropped.
                _db.execSQL("DROP TABLE IF EXISTS `error_item`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Expected shape: errorId as the lone primary-key column, all three columns
                // nullable, and no foreign keys or indices. Any difference from the file's real
                // table fails validation, with both descriptions in the message.
                final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(3);
                _columns.put("errorId", new TableInfo.Column("errorId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _info = new TableInfo("error_item", _columns,
                        new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existing = TableInfo.read(_db, "error_item");
                if (!_info.equals(_existing)) {
                    return new RoomOpenHelper.ValidationResult(false, "error_item(app.errorlog.data.ErrorData).\n"
                            + " Expected:\n" + _info + "\n" + " Found:\n" + _existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration
                .builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "error_item");
    }

    @Override
    public void clearAllTables() {
        // Fails on the main thread unless the database was built to allow main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `error_item`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // These steps sit in finally, so they run even if the delete failed. A full checkpoint
            // moves the write-ahead log into the main file, then VACUUM shrinks it, but only
            // outside a transaction, where SQLite allows it.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public ErrorDao getErrorDao() {
        // Fast path without the lock once the DAO exists; the second check under the lock ensures
        // a single ErrorDao_Impl is made.
        if (_errorDao != null) {
            return _errorDao;
        }
        synchronized (this) {
            if (_errorDao == null) {
                _errorDao = new ErrorDao_Impl(this);
            }
            return _errorDao;
        }
    }
}
