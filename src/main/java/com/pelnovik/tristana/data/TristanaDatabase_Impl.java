/*
 * Supplies Room with the database's open helper, its change tracker and its single DAO, and
 * empties the one table on request. RoomDatabase calls createOpenHelper and
 * createInvalidationTracker while it initializes; getDao builds TristanaDao_Impl lazily on first
 * use and reuses it after that. Public static methods expose RoomDatabase's protected mCallbacks
 * and its database setup steps to code outside this subclass.
 */
package com.pelnovik.tristana.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.List;

import app.data.ReportDao;
import app.data.SchemaCallback;
import app.data.TristanaDao_Impl;

/**
 * The implementation Room's processor makes for TristanaDatabase (written by hand: the database and its
 * DAO are Kotlin, which room-compiler cannot read without kapt). The schema itself (create, drop, check)
 * is SchemaCallback's; the DAO is TristanaDao_Impl. The static accessors hand SchemaCallback the
 * RoomDatabase state it needs (callbacks, open database, invalidation tracker).
 */
public final class TristanaDatabase_Impl extends TristanaDatabase {
    /** Same as the identity hash SchemaCallback writes into room_master_table. */
    static final String IDENTITY_HASH = "865888b95231fd47e7ca73c5baa0e572";

    /**
     * Volatile so a DAO made under the lock is seen whole by threads that read it without the
     * lock.
     */
    private volatile ReportDao _reportDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The open helper compares the stored identity hash with IDENTITY_HASH, passed as both the
        // current and the legacy hash, and leaves schema work to SchemaCallback.
        final SupportSQLiteOpenHelper.Callback _openCallback =
                new RoomOpenHelper(configuration, new SchemaCallback(this, 1), IDENTITY_HASH, IDENTITY_HASH);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration
                .builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The configured factory builds the helper under the configured name, so opening, creating
        // and migrating all pass through _openCallback.
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, java.util.Set<String>> _viewTables = new HashMap<String, java.util.Set<String>>(0);
        // There are no shadow tables or views, so the tracker watches only the "tristana" table.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tristana");
    }

    @Override
    public void clearAllTables() {
        // Room rejects this call on the main thread unless the builder allowed main-thread
        // queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `tristana`");
            super.setTransactionSuccessful();
        } finally {
            // The transaction ends even if the DELETE throws; the checkpoint then folds the
            // write-ahead log into the main file.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so the freed pages are reclaimed only when
            // none is open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public ReportDao getDao() {
        // With the double check, later calls skip the lock, and the second check inside it keeps
        // two threads from making two DAOs.
        if (_reportDao != null) {
            return _reportDao;
        } else {
            synchronized (this) {
                if (_reportDao == null) {
                    _reportDao = new TristanaDao_Impl(this);
                }
                return _reportDao;
            }
        }
    }

    // Accessors SchemaCallback reads RoomDatabase's protected state through.

    public static List<Callback> dropCallbacks(TristanaDatabase_Impl db) { return db.mCallbacks; }
    /**
     * All nine accessors return the same mCallbacks list; the names change nothing about what
     * comes back.
     */
    public static List<Callback> dropCallbacksToCount(TristanaDatabase_Impl db) { return db.mCallbacks; }
    public static List<Callback> dropCallbacksToRun(TristanaDatabase_Impl db) { return db.mCallbacks; }
    public static List<Callback> createCallbacks(TristanaDatabase_Impl db) { return db.mCallbacks; }
    public static List<Callback> createCallbacksToCount(TristanaDatabase_Impl db) { return db.mCallbacks; }
    public static List<Callback> createCallbacksToRun(TristanaDatabase_Impl db) { return db.mCallbacks; }
    public static List<Callback> openCallbacks(TristanaDatabase_Impl db) { return db.mCallbacks; }
    public static List<Callback> openCallbacksToCount(TristanaDatabase_Impl db) { return db.mCallbacks; }
    public static List<Callback> openCallbacksToRun(TristanaDatabase_Impl db) { return db.mCallbacks; }

    public static void setDatabase(TristanaDatabase_Impl db, SupportSQLiteDatabase sqlDatabase) {
        // Stores sqlDatabase as RoomDatabase's open database, replacing any handle held before.
        db.mDatabase = sqlDatabase;
    }

    public static void initInvalidationTracker(TristanaDatabase_Impl db, SupportSQLiteDatabase sqlDatabase) {
        // Passes the opened database to RoomDatabase's internal hook, which sets up change
        // tracking on it.
        db.internalInitInvalidationTracker(sqlDatabase);
    }
}
