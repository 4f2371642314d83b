/*
 * Binds a PluginState into Room's INSERT OR IGNORE for plugin_state, with placeholders 1 to 6
 * following the column order in createQuery.
 */
package app.plugin.db;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;

public class PluginStateInsertion extends EntityInsertionAdapter<PluginState> {

  public final PluginStateStore store;

  public PluginStateInsertion(PluginStateStore store, RoomDatabase database) {
    super(database);
    this.store = store;
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, PluginState value) {
    // A null name or version binds SQL NULL, and under OR IGNORE the NOT NULL columns make SQLite
    // skip that row.
    if (value.getName() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getName());
    }
    if (value.getVersion() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getVersion());
    }
    stmt.bindLong(3, (long) value.getLoadSucceedCount());
    stmt.bindLong(4, (long) value.getLoadFailedCount());
    stmt.bindLong(5, (long) value.getDownloadFailedCount());
    stmt.bindLong(6, (long) value.getCrashCount());
  }

  @Override
  public String createQuery() {
    // OR IGNORE leaves an existing row with the same name untouched, and insertAndReturnId then
    // gives -1 instead of a row id.
    return "INSERT OR IGNORE INTO `plugin_state` (`name`,`version`,`load_succeed_count`,`load_failed_count`,`download_failed_count`,`crash_count`) VALUES (?,?,?,?,?,?)";
  }
}
