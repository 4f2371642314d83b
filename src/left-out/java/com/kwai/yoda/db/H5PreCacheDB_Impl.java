/*
 * Supplies the Room database for cached API responses. createOpenHelper builds a SQLite helper
 * whose callback creates, drops, opens and validates the single api_precache_response_data table
 * at schema version 2. onOpen stores the opened database in mDatabase and starts the invalidation
 * tracker, which createInvalidationTracker sets to watch that one table. clearAllTables empties
 * the table inside a transaction and then compacts the file. preCacheDao lazily builds one shared
 * PreCacheDao_Impl bound to this database.
 */
package com.kwai.yoda.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class H5PreCacheDB_Impl extends H5PreCacheDB {
  /**
   * Written under the lock in preCacheDao; volatile so a thread on the unsynchronized fast path
   * sees a fully built instance.
   */
  public volatile PreCacheDao _preCacheDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 2 is the schema version. The first hash string must stay equal to the identity hash
    // inserted into room_master_table in createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The columns, types, NOT NULL flags and primary key here must match the expected
        // TableInfo built in onValidateSchema, or a freshly created database would fail
        // validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `api_precache_response_data` (`request_key` TEXT NOT NULL, `url` TEXT NOT NULL, `http_method` TEXT, `encoding` TEXT, `mime_type` TEXT, `http_code` INTEGER NOT NULL, `http_msg` TEXT, `http_header_string` TEXT, `http_response_body_string` TEXT, `response_store_ts` INTEGER NOT NULL, `expire_time` INTEGER NOT NULL, `precache_version` INTEGER NOT NULL, `precache_hyid` TEXT, `event_key` TEXT, PRIMARY KEY(`request_key`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // A fixed id of 42 with INSERT OR REPLACE means reopening overwrites this row rather than
        // adding another.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5ba69ab62b8a497157648e89defcf06f')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // On destructive migration the table is dropped first, then each registered callback is
        // told in list order.
        _db.execSQL("DROP TABLE IF EXISTS `api_precache_response_data`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is assigned before the invalidation tracker is initialized and before
        // callbacks run, so both work against this database.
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
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 14 matches the fourteen columns. In each Column the third argument is the NOT
        // NULL flag and the fourth is the primary-key position, so only request_key has 1. No
        // foreign keys or indices are expected.
        final HashMap<String, TableInfo.Column> _columnsApiPrecacheResponseData = new HashMap<String, TableInfo.Column>(14);
        _columnsApiPrecacheResponseData.put("request_key", new TableInfo.Column("request_key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiPrecacheResponseData.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiPrecacheResponseData.put("http_method", new TableInfo.Column("http_method", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiPrecacheResponseData.put("encoding", new TableInfo.Column("encoding", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiPrecacheResponseData.put("mime_type", new TableInfo.Column("mime_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiPrecacheResponseData.put("http_code", new TableInfo.Column("http_code", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiPrecacheResponseData.put("http_msg", new TableInfo.Column("http_msg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiPrecacheResponseData.put("http_header_string", new TableInfo.Column("http_header_string", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiPrecacheResponseData.put("http_response_body_string", new TableInfo.Column("http_response_body_string", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiPrecacheResponseData.put("response_store_ts", new TableInfo.Column("response_store_ts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiPrecacheResponseData.put("expire_time", new TableInfo.Column("expire_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiPrecacheResponseData.put("precache_version", new TableInfo.Column("precache_version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiPrecacheResponseData.put("precache_hyid", new TableInfo.Column("precache_hyid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiPrecacheResponseData.put("event_key", new TableInfo.Column("event_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysApiPrecacheResponseData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesApiPrecacheResponseData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoApiPrecacheResponseData = new TableInfo("api_precache_response_data", _columnsApiPrecacheResponseData, _foreignKeysApiPrecacheResponseData, _indicesApiPrecacheResponseData);
        final TableInfo _existingApiPrecacheResponseData = TableInfo.read(_db, "api_precache_response_data");
        // Any difference from the table read from disk, such as a missing column or a changed
        // type, returns a failed result carrying both descriptions.
        if (! _infoApiPrecacheResponseData.equals(_existingApiPrecacheResponseData)) {
          return new RoomOpenHelper.ValidationResult(false, "api_precache_response_data(com.kwai.yoda.db.PreCacheItem).\n"
                  + " Expected:\n" + _infoApiPrecacheResponseData + "\n"
                  + " Found:\n" + _existingApiPrecacheResponseData);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5ba69ab62b8a497157648e89defcf06f", "7bc6cd7270e25881e2fe7f90c76c003f");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper comes from the factory in the passed configuration and uses configuration.name
    // for the file.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only api_precache_response_data is observed. The empty maps mean no shadow tables or views
    // map back to it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "api_precache_response_data");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete is committed only if setTransactionSuccessful is reached.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `api_precache_response_data`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint moves logged pages into the main file
      // and VACUUM shrinks it. SQLite rejects VACUUM inside an open transaction, which is why it
      // is skipped when this call is nested in an outer transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public PreCacheDao preCacheDao() {
    // Double-checked locking: the unsynchronized read serves later calls, and the second check
    // under the lock stops two threads from each building a DAO.
    if (_preCacheDao != null) {
      return _preCacheDao;
    } else {
      synchronized(this) {
        if(_preCacheDao == null) {
          _preCacheDao = new PreCacheDao_Impl(this);
        }
        return _preCacheDao;
      }
    }
  }
}
