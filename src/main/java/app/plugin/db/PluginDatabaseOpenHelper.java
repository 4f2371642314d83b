/*
 * Room open-helper delegate for the database holding the plugin_state table. It creates and drops
 * the schema, checks that the on-disk table matches the expected columns, and forwards create,
 * open and destructive-migration events to the callbacks kept on PluginDatabase_Impl. Room drives
 * these methods; the version passed to the constructor is what Room compares with the stored
 * version to decide whether migration is needed.
 */
package app.plugin.db;

import androidx.room.RoomDatabase;

import com.kwai.framework.plugin.repository.persistence.PluginDatabase_Impl;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

public class PluginDatabaseOpenHelper extends RoomOpenHelper.Delegate {

  public final PluginDatabase_Impl database;

  public PluginDatabaseOpenHelper(PluginDatabase_Impl database, int version) {
    super(version);
    this.database = database;
  }

  @Override
  public void createAllTables(SupportSQLiteDatabase db) {
    // name is the primary key, so each plugin has at most one row; all four counters are NOT NULL
    // integers.
    db.execSQL("CREATE TABLE IF NOT EXISTS `plugin_state` (`name` TEXT NOT NULL, `version` TEXT NOT NULL, `load_succeed_count` INTEGER NOT NULL, `load_failed_count` INTEGER NOT NULL, `download_failed_count` INTEGER NOT NULL, `crash_count` INTEGER NOT NULL, PRIMARY KEY(`name`))");
    // room_master_table keeps the schema identity hash that Room compares on later opens, and
    // INSERT OR REPLACE on the fixed id keeps it a single row.
    db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '40629709fd85bf41d8b351391ce2207b')");
  }

  @Override
  public void dropAllTables(SupportSQLiteDatabase db) {
    db.execSQL("DROP TABLE IF EXISTS `plugin_state`");
    // Callbacks are told about the destructive migration only after the table is gone; without a
    // callback list the loop is skipped.
    if (PluginDatabase_Impl.getCallbacks(database) != null) {
      for (int _i = 0, _size = PluginDatabase_Impl.getCallbackList(database).size(); _i < _size; _i++) {
        PluginDatabase_Impl.getCallbackItems(database).get(_i).onDestructiveMigration(db);
      }
    }
  }

  @Override
  public void onCreate(SupportSQLiteDatabase db) {
    if (PluginDatabase_Impl.getCallbackEntries(database) != null) {
      for (int _i = 0, _size = PluginDatabase_Impl.getCallbackRefs(database).size(); _i < _size; _i++) {
        PluginDatabase_Impl.getCallbackHandles(database).get(_i).onCreate(db);
      }
    }
  }

  @Override
  public void onOpen(SupportSQLiteDatabase db) {
    // The live connection is stored and invalidation tracking set up on it before any onOpen
    // callback runs.
    PluginDatabase_Impl.setDatabase(database, db);
    PluginDatabase_Impl.initInvalidationTracker(database, db);
    if (PluginDatabase_Impl.getCallbackTargets(database) != null) {
      for (int _i = 0, _size = PluginDatabase_Impl.getCallbackListeners(database).size(); _i < _size; _i++) {
        PluginDatabase_Impl.getCallbackView(database).get(_i).onOpen(db);
      }
    }
  }

  @Override
  public void onPreMigrate(SupportSQLiteDatabase db) {
    DBUtil.dropFtsSyncTriggers(db);
  }

  @Override
  public void onPostMigrate(SupportSQLiteDatabase db) {
  }

  @Override
  public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
    // Each Column gives name, SQL type, not-null flag, primary-key position (1 for name, 0 for the
    // rest), default value and creation source; the expected table has no foreign keys or indices.
    HashMap<String, TableInfo.Column> _columnsPluginState = new HashMap<>(6);
    _columnsPluginState.put("name", new TableInfo.Column("name", "TEXT", true, 1, (String) null, 1));
    _columnsPluginState.put("version", new TableInfo.Column("version", "TEXT", true, 0, (String) null, 1));
    _columnsPluginState.put("load_succeed_count", new TableInfo.Column("load_succeed_count", "INTEGER", true, 0, (String) null, 1));
    _columnsPluginState.put("load_failed_count", new TableInfo.Column("load_failed_count", "INTEGER", true, 0, (String) null, 1));
    _columnsPluginState.put("download_failed_count", new TableInfo.Column("download_failed_count", "INTEGER", true, 0, (String) null, 1));
    _columnsPluginState.put("crash_count", new TableInfo.Column("crash_count", "INTEGER", true, 0, (String) null, 1));
    HashSet<TableInfo.ForeignKey> _foreignKeysPluginState = new HashSet<>(0);
    HashSet<TableInfo.Index> _indicesPluginState = new HashSet<>(0);
    TableInfo _infoPluginState = new TableInfo("plugin_state", _columnsPluginState, _foreignKeysPluginState, _indicesPluginState);
    TableInfo _existingPluginState = TableInfo.read(db, "plugin_state");
    // TableInfo.read describes the live table, and any difference, such as a missing crash_count
    // column, fails validation with a message showing both layouts, so Room refuses to open the
    // database.
    if (!_infoPluginState.equals(_existingPluginState)) {
      return new RoomOpenHelper.ValidationResult(false, "plugin_state(com.kwai.framework.plugin.repository.persistence.PluginState).\n Expected:\n" + _infoPluginState + "\n" + " Found:\n" + _existingPluginState);
    }
    return new RoomOpenHelper.ValidationResult(true, (String) null);
  }
}
