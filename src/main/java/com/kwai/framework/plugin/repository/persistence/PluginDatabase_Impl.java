/*
 * Room database implementation with a single table, plugin_state, reached through a
 * PluginStateStore DAO that is built on first use. createOpenHelper wraps PluginDatabaseOpenHelper
 * in a RoomOpenHelper and passes it to the SQLite helper factory from the configuration. The
 * static helpers let that delegate reach the callback list, set the open database and start
 * invalidation tracking.
 */
package com.kwai.framework.plugin.repository.persistence;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.plugin.db.PluginDatabaseOpenHelper;
import app.plugin.db.PluginStateDao;
import app.plugin.db.PluginStateStore;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

public final class PluginDatabase_Impl extends PluginDatabase {
  public volatile PluginStateDao _pluginStateDao;

  // Accessors for the open helper delegate, which lives in another package.
  public static List<RoomDatabase.Callback> getCallbacks(PluginDatabase_Impl impl) {
    // Returns the instance's own callback list rather than a copy, so changes made through it are
    // seen by the database.
    return impl.mCallbacks;
  }

  public static List<RoomDatabase.Callback> getCallbackList(PluginDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<RoomDatabase.Callback> getCallbackItems(PluginDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<RoomDatabase.Callback> getCallbackEntries(PluginDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<RoomDatabase.Callback> getCallbackRefs(PluginDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<RoomDatabase.Callback> getCallbackHandles(PluginDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<RoomDatabase.Callback> getCallbackTargets(PluginDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<RoomDatabase.Callback> getCallbackListeners(PluginDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<RoomDatabase.Callback> getCallbackView(PluginDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  /**
   * Stores the opened database on the instance and returns the same object it stored.
   */
  public static SupportSQLiteDatabase setDatabase(PluginDatabase_Impl impl, SupportSQLiteDatabase database) {
    impl.mDatabase = database;
    return database;
  }

  public static void initInvalidationTracker(PluginDatabase_Impl impl, SupportSQLiteDatabase database) {
    impl.internalInitInvalidationTracker(database);
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper is the callback SQLite invokes on open, create and upgrade, and it forwards
    // to the PluginDatabaseOpenHelper built with this database and the number 1.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new PluginDatabaseOpenHelper(this, 1), "40629709fd85bf41d8b351391ce2207b", "2eee4d900748b754a266546d40320893");
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    _sqliteConfigBuilder.name(configuration.name);
    _sqliteConfigBuilder.callback(_openCallback);
    // The real helper comes from the configuration's factory, so the database file is the one
    // named in the configuration.
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfigBuilder.build());
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow tables or views, so both maps are empty and only plugin_state is watched
    // for changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "plugin_state");
  }

  @Override
  public void clearAllTables() {
    // Room rejects calls from the main thread here unless main-thread queries were allowed.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `plugin_state`");
      super.setTransactionSuccessful();
    } finally {
      // Ending the transaction in finally rolls back a failed DELETE instead of leaving it open,
      // and the checkpoint and VACUUM run in either case.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public PluginStateDao getPluginDao() {
    // Double-checked lazy creation: the volatile field lets the fast path skip the lock, and the
    // second check inside the lock makes sure racing threads build only one PluginStateStore.
    if (_pluginStateDao != null) {
      return _pluginStateDao;
    } else {
      synchronized(this) {
        if(_pluginStateDao == null) {
          _pluginStateDao = new PluginStateStore(this);
        }
        return _pluginStateDao;
      }
    }
  }
}
