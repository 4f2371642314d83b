/*
 * Room database implementation for five tables. It builds the SQLite open helper whose callback
 * creates, drops and validates the schema at version 3, registers the tables with the invalidation
 * tracker, clears them all at once, and hands out lazily created DAOs. Room calls createOpenHelper
 * and createInvalidationTracker while it initializes the database. The identity hash written into
 * room_master_table must match the first hash passed to RoomOpenHelper, or Room treats the stored
 * schema as different from this code's.
 */
package com.kwai.yoda;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.kwai.yoda.hybrid.db.BizInfoDao;
import com.kwai.yoda.hybrid.db.BizInfoDao_Impl;
import com.kwai.yoda.hybrid.db.PreloadFileInfoDao;
import com.kwai.yoda.hybrid.db.PreloadFileInfoDao_Impl;
import com.kwai.yoda.offline.db.ManifestDao;
import com.kwai.yoda.offline.db.ManifestDao_Impl;
import com.kwai.yoda.offline.db.OfflinePackageDao;
import com.kwai.yoda.offline.db.OfflinePackageDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class YodaDatabase_Impl extends YodaDatabase {
  /**
   * Each DAO field stays null until its accessor first runs; volatile lets that accessor's
   * unlocked null check see a fully built instance.
   */
  public volatile OfflinePackageDao _offlinePackageDao;

  public volatile ManifestDao _manifestDao;

  public volatile PreloadFileInfoDao _preloadFileInfoDao;

  public volatile BizInfoDao _bizInfoDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(3) sets schema version 3; RoomOpenHelper compares it with the version on disk and
    // runs the configured migrations, falling back to dropAllTables and then createAllTables when
    // destructive migration is allowed.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column types and NOT NULL flags here must agree exactly with onValidateSchema; the
        // patch_ columns are the only nullable ones in this table, and hyId is the single key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `yoda_offline_package` (`version` INTEGER NOT NULL, `size` INTEGER NOT NULL, `loadType` INTEGER NOT NULL, `packageType` INTEGER NOT NULL, `packageUrl` TEXT NOT NULL, `checksum` TEXT NOT NULL, `status` TEXT NOT NULL, `filepath` TEXT NOT NULL, `zipFilepath` TEXT NOT NULL, `downloadCostTime` INTEGER NOT NULL, `oldZipFilepath` TEXT NOT NULL, `oldVersion` INTEGER NOT NULL, `hyId` TEXT NOT NULL, `patch_sourceVersion` INTEGER, `patch_url` TEXT, `patch_size` INTEGER, `patch_md5` TEXT, PRIMARY KEY(`hyId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `yoda_offline_package_patch` (`sourceVersion` INTEGER NOT NULL, `url` TEXT NOT NULL, `size` INTEGER NOT NULL, `md5` TEXT NOT NULL, PRIMARY KEY(`md5`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `yoda_offline_manifest` (`version` INTEGER NOT NULL, `loadType` INTEGER NOT NULL, `contentJson` TEXT NOT NULL, `domainFileJson` TEXT NOT NULL, `hyId` TEXT NOT NULL, PRIMARY KEY(`hyId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `yoda_preload_file` (`md5` TEXT NOT NULL, `url` TEXT NOT NULL, `filepath` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`name`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `yoda_biz_info` (`bizName` TEXT NOT NULL, `version` INTEGER NOT NULL, `url` TEXT NOT NULL, `data` TEXT, `launchOptions` TEXT, `bizId` TEXT NOT NULL, PRIMARY KEY(`bizId`))");
        // The fixed row holds the schema identity hash that RoomOpenHelper reads on each open;
        // INSERT OR REPLACE lets a rerun overwrite it instead of failing.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bed950dff8fdfea03e1fffa0e289cf01')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the five entity tables and leaves room_master_table in place; createAllTables
        // then rebuilds them and rewrites the hash row.
        _db.execSQL("DROP TABLE IF EXISTS `yoda_offline_package`");
        _db.execSQL("DROP TABLE IF EXISTS `yoda_offline_package_patch`");
        _db.execSQL("DROP TABLE IF EXISTS `yoda_offline_manifest`");
        _db.execSQL("DROP TABLE IF EXISTS `yoda_preload_file`");
        _db.execSQL("DROP TABLE IF EXISTS `yoda_biz_info`");
        // mCallbacks may be null when no RoomDatabase.Callback was registered; each registered one
        // is told that the data was wiped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Runs after the tables exist, so callbacks may insert seed rows.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set first because internalInitInvalidationTracker and any user onOpen
        // callback work through this opened connection; user callbacks run after tracking is
        // ready.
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
        // Removes Room's FTS sync triggers before migrations run.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 17 matches the column count of yoda_offline_package.
        final HashMap<String, TableInfo.Column> _columnsPackage = new HashMap<String, TableInfo.Column>(17);
        _columnsPackage.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackage.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackage.put("loadType", new TableInfo.Column("loadType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackage.put("packageType", new TableInfo.Column("packageType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackage.put("packageUrl", new TableInfo.Column("packageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackage.put("checksum", new TableInfo.Column("checksum", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackage.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackage.put("filepath", new TableInfo.Column("filepath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackage.put("zipFilepath", new TableInfo.Column("zipFilepath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackage.put("downloadCostTime", new TableInfo.Column("downloadCostTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackage.put("oldZipFilepath", new TableInfo.Column("oldZipFilepath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackage.put("oldVersion", new TableInfo.Column("oldVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackage.put("hyId", new TableInfo.Column("hyId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackage.put("patch_sourceVersion", new TableInfo.Column("patch_sourceVersion", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackage.put("patch_url", new TableInfo.Column("patch_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackage.put("patch_size", new TableInfo.Column("patch_size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackage.put("patch_md5", new TableInfo.Column("patch_md5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets, not null, so a foreign key or an index found on disk also makes the tables
        // unequal.
        final HashSet<TableInfo.ForeignKey> _foreignKeysPackage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPackage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPackage = new TableInfo("yoda_offline_package", _columnsPackage, _foreignKeysPackage, _indicesPackage);
        final TableInfo _existingPackage = TableInfo.read(_db, "yoda_offline_package");
        // A false result makes RoomOpenHelper throw, so a changed type or nullability fails at
        // open instead of reading rows whose shape doesn't match.
        if (! _infoPackage.equals(_existingPackage)) {
          return new RoomOpenHelper.ValidationResult(false, "yoda_offline_package(com.kwai.yoda.offline.db.OfflinePackageItemDB).\n"
                  + " Expected:\n" + _infoPackage + "\n"
                  + " Found:\n" + _existingPackage);
        }
        // The patch table is keyed by md5, so two patches with the same md5 occupy one row.
        final HashMap<String, TableInfo.Column> _columnsPatch = new HashMap<String, TableInfo.Column>(4);
        _columnsPatch.put("sourceVersion", new TableInfo.Column("sourceVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatch.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatch.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatch.put("md5", new TableInfo.Column("md5", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPatch = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPatch = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPatch = new TableInfo("yoda_offline_package_patch", _columnsPatch, _foreignKeysPatch, _indicesPatch);
        final TableInfo _existingPatch = TableInfo.read(_db, "yoda_offline_package_patch");
        if (! _infoPatch.equals(_existingPatch)) {
          return new RoomOpenHelper.ValidationResult(false, "yoda_offline_package_patch(com.kwai.yoda.offline.db.OfflinePackagePatchItemDB).\n"
                  + " Expected:\n" + _infoPatch + "\n"
                  + " Found:\n" + _existingPatch);
        }
        // Manifests are keyed by hyId, one row per hyId, like yoda_offline_package.
        final HashMap<String, TableInfo.Column> _columnsManifest = new HashMap<String, TableInfo.Column>(5);
        _columnsManifest.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManifest.put("loadType", new TableInfo.Column("loadType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManifest.put("contentJson", new TableInfo.Column("contentJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManifest.put("domainFileJson", new TableInfo.Column("domainFileJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManifest.put("hyId", new TableInfo.Column("hyId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysManifest = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesManifest = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoManifest = new TableInfo("yoda_offline_manifest", _columnsManifest, _foreignKeysManifest, _indicesManifest);
        final TableInfo _existingManifest = TableInfo.read(_db, "yoda_offline_manifest");
        if (! _infoManifest.equals(_existingManifest)) {
          return new RoomOpenHelper.ValidationResult(false, "yoda_offline_manifest(com.kwai.yoda.offline.db.ManifestItemDB).\n"
                  + " Expected:\n" + _infoManifest + "\n"
                  + " Found:\n" + _existingManifest);
        }
        // Preload files are keyed by name; md5, url and filepath are all required.
        final HashMap<String, TableInfo.Column> _columnsPreload = new HashMap<String, TableInfo.Column>(4);
        _columnsPreload.put("md5", new TableInfo.Column("md5", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreload.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreload.put("filepath", new TableInfo.Column("filepath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreload.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPreload = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPreload = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPreload = new TableInfo("yoda_preload_file", _columnsPreload, _foreignKeysPreload, _indicesPreload);
        final TableInfo _existingPreload = TableInfo.read(_db, "yoda_preload_file");
        if (! _infoPreload.equals(_existingPreload)) {
          return new RoomOpenHelper.ValidationResult(false, "yoda_preload_file(com.kwai.yoda.hybrid.db.PreloadFileItemDB).\n"
                  + " Expected:\n" + _infoPreload + "\n"
                  + " Found:\n" + _existingPreload);
        }
        // data and launchOptions are the only nullable columns here; bizId is the key.
        final HashMap<String, TableInfo.Column> _columnsBizInfo = new HashMap<String, TableInfo.Column>(6);
        _columnsBizInfo.put("bizName", new TableInfo.Column("bizName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBizInfo.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBizInfo.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBizInfo.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBizInfo.put("launchOptions", new TableInfo.Column("launchOptions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBizInfo.put("bizId", new TableInfo.Column("bizId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBizInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBizInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBizInfo = new TableInfo("yoda_biz_info", _columnsBizInfo, _foreignKeysBizInfo, _indicesBizInfo);
        final TableInfo _existingBizInfo = TableInfo.read(_db, "yoda_biz_info");
        if (! _infoBizInfo.equals(_existingBizInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "yoda_biz_info(com.kwai.yoda.hybrid.db.BizInfoDB).\n"
                  + " Expected:\n" + _infoBizInfo + "\n"
                  + " Found:\n" + _existingBizInfo);
        }
        // Reached only when all five tables match their expected shape.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "bed950dff8fdfea03e1fffa0e289cf01", "aeef1058d44a025f3d84c9efbaeef5f5");
    // The file name comes from the Room configuration; a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration, so a replacement SQLite implementation can be
    // plugged in here.
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables or views exist, so both maps are empty; observers must name tables with
    // exactly these five strings, as the tracker rejects unknown names.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "yoda_offline_package","yoda_offline_package_patch","yoda_offline_manifest","yoda_preload_file","yoda_biz_info");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the configuration allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The five deletes share one transaction, so a failure part way rolls back and leaves every
      // table as it was.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `yoda_offline_package`");
      _db.execSQL("DELETE FROM `yoda_offline_package_patch`");
      _db.execSQL("DELETE FROM `yoda_offline_manifest`");
      _db.execSQL("DELETE FROM `yoda_preload_file`");
      _db.execSQL("DELETE FROM `yoda_biz_info`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even after a failure; the full WAL checkpoint then copies logged pages
      // into the main file, and VACUUM, which SQLite refuses inside a transaction, runs only when
      // no outer transaction remains open.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public OfflinePackageDao offlinePackageDao() {
    // Double-checked lazy creation: the fast path reads the volatile field without locking, and
    // the second null check inside the lock makes racing threads share one DAO. All four accessors
    // lock on this database instance.
    if (_offlinePackageDao != null) {
      return _offlinePackageDao;
    } else {
      synchronized(this) {
        if(_offlinePackageDao == null) {
          _offlinePackageDao = new OfflinePackageDao_Impl(this);
        }
        return _offlinePackageDao;
      }
    }
  }

  @Override
  public ManifestDao manifestDao() {
    // Same pattern as offlinePackageDao; the DAO receives this database to run its queries on.
    if (_manifestDao != null) {
      return _manifestDao;
    } else {
      synchronized(this) {
        if(_manifestDao == null) {
          _manifestDao = new ManifestDao_Impl(this);
        }
        return _manifestDao;
      }
    }
  }

  @Override
  public PreloadFileInfoDao preloadFileDao() {
    // Same pattern; the returned DAO is cached in _preloadFileInfoDao.
    if (_preloadFileInfoDao != null) {
      return _preloadFileInfoDao;
    } else {
      synchronized(this) {
        if(_preloadFileInfoDao == null) {
          _preloadFileInfoDao = new PreloadFileInfoDao_Impl(this);
        }
        return _preloadFileInfoDao;
      }
    }
  }

  @Override
  public BizInfoDao bizInfoDao() {
    // Same pattern; after the first call every later call takes the unlocked fast path.
    if (_bizInfoDao != null) {
      return _bizInfoDao;
    } else {
      synchronized(this) {
        if(_bizInfoDao == null) {
          _bizInfoDao = new BizInfoDao_Impl(this);
        }
        return _bizInfoDao;
      }
    }
  }
}
