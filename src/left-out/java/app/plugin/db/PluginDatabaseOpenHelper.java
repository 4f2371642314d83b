package app.plugin.db;

import androidx.room.RoomDatabase;

import com.kwai.framework.plugin.repository.persistence.PluginDatabase_Impl;

import androidx.sqlite.db.SupportSQLiteDatabase;
import d.y.u_2;

import java.util.HashMap;
import java.util.HashSet;

public class PluginDatabaseOpenHelper extends u_2.a_2 {

  public final PluginDatabase_Impl database;

  public PluginDatabaseOpenHelper(PluginDatabase_Impl database, int version) {
    super(version);
    this.database = database;
  }

  @Override
  public void createAllTables(SupportSQLiteDatabase db) {
    // Every column is NOT NULL and name is the sole primary key; onValidateSchema expects exactly
    // this shape, so change both together.
    db.execSQL("CREATE TABLE IF NOT EXISTS `plugin_state` (`name` TEXT NOT NULL, `version` TEXT NOT NULL, `load_succeed_count` INTEGER NOT NULL, `load_failed_count` INTEGER NOT NULL, `download_failed_count` INTEGER NOT NULL, `crash_count` INTEGER NOT NULL, PRIMARY KEY(`name`))");
    db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    // OR REPLACE keeps one row under this id, so running creation again does not add a second.
    db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '40629709fd85bf41d8b351391ce2207b')");
  }

  @Override
  public void dropAllTables(SupportSQLiteDatabase db) {
    db.execSQL("DROP TABLE IF EXISTS `plugin_state`");
    // Callbacks run only when the list exists, in list order, after the table has been dropped.
    if (PluginDatabase_Impl.getCallbacks(database) != null) {
      for (int _i = 0, _size = PluginDatabase_Impl.getCallbackList(database).size(); _i < _size; _i++) {
        ((RoomDatabase.b_2) PluginDatabase_Impl.getCallbackItems(database).get(_i)).b(db);
      }
    }
  }

  @Override
  public void onCreate(SupportSQLiteDatabase db) {
    if (PluginDatabase_Impl.getCallbackEntries(database) != null) {
      for (int _i = 0, _size = PluginDatabase_Impl.getCallbackRefs(database).size(); _i < _size; _i++) {
        ((RoomDatabase.b_2) PluginDatabase_Impl.getCallbackHandles(database).get(_i)).a(db);
      }
    }
  }

  @Override
  public void onOpen(SupportSQLiteDatabase db) {
    // The handle is stored and the invalidation tracker set up before callbacks run, so callbacks
    // see a database already prepared here.
    PluginDatabase_Impl.setDatabase(database, db);
    PluginDatabase_Impl.initInvalidationTracker(database, db);
    if (PluginDatabase_Impl.getCallbackTargets(database) != null) {
      for (int _i = 0, _size = PluginDatabase_Impl.getCallbackListeners(database).size(); _i < _size; _i++) {
        ((RoomDatabase.b_2) PluginDatabase_Impl.getCallbackView(database).get(_i)).c(db);
      }
    }
  }

  @Override
  public void onPreMigrate(SupportSQLiteDatabase db) {
    d.y.b.c_2.a(db);
  }

  @Override
  public void onPostMigrate(SupportSQLiteDatabase db) {
  }

  @Override
  public u_2.b_2 onValidateSchema(SupportSQLiteDatabase db) {
    // These expected columns must mirror the CREATE TABLE in createAllTables.
    HashMap<String, d.y.b.g_2.a_2> _columnsPluginState = new HashMap<>(6);
    _columnsPluginState.put("name", new d.y.b.g_2.a_2("name", "TEXT", true, 1, (String) null, 1));
    _columnsPluginState.put("version", new d.y.b.g_2.a_2("version", "TEXT", true, 0, (String) null, 1));
    _columnsPluginState.put("load_succeed_count", new d.y.b.g_2.a_2("load_succeed_count", "INTEGER", true, 0, (String) null, 1));
    _columnsPluginState.put("load_failed_count", new d.y.b.g_2.a_2("load_failed_count", "INTEGER", true, 0, (String) null, 1));
    _columnsPluginState.put("download_failed_count", new d.y.b.g_2.a_2("download_failed_count", "INTEGER", true, 0, (String) null, 1));
    _columnsPluginState.put("crash_count", new d.y.b.g_2.a_2("crash_count", "INTEGER", true, 0, (String) null, 1));
    // No foreign keys or indices are expected; adding either to the table requires adding it here
    // too.
    HashSet<d.y.b.g_2.b_2> _foreignKeysPluginState = new HashSet<>(0);
    HashSet<d.y.b.g_2.d_2> _indicesPluginState = new HashSet<>(0);
    d.y.b.g_2 _infoPluginState = new d.y.b.g_2("plugin_state", _columnsPluginState, _foreignKeysPluginState, _indicesPluginState);
    d.y.b.g_2 _existingPluginState = d.y.b.g_2.a(db, "plugin_state");
    // Any difference from the table read from db fails validation, with a message listing expected
    // and found.
    if (!_infoPluginState.equals(_existingPluginState)) {
      return new u_2.b_2(false, "plugin_state(com.kwai.framework.plugin.repository.persistence.PluginState).\n Expected:\n" + _infoPluginState + "\n" + " Found:\n" + _existingPluginState);
    }
    return new u_2.b_2(true, (String) null);
  }
}
