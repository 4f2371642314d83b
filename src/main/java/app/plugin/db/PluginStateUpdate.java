/*
 * Binds a PluginState into the UPDATE OR REPLACE used by PluginStateStore.update. Placeholders 1
 * to 6 set every column, and 7 repeats the name as the WHERE key, so a row is matched and
 * rewritten by its own name.
 */
package app.plugin.db;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;

public class PluginStateUpdate extends EntityDeletionOrUpdateAdapter<PluginState> {

  public final PluginStateStore store;

  public PluginStateUpdate(PluginStateStore store, RoomDatabase database) {
    super(database);
    this.store = store;
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, PluginState value) {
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
    if (value.getName() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getName());
    }
  }

  @Override
  public String createQuery() {
    // Since the SET name equals the WHERE name, the key never changes and an unknown name updates
    // zero rows.
    return "UPDATE OR REPLACE `plugin_state` SET `name` = ?,`version` = ?,`load_succeed_count` = ?,`load_failed_count` = ?,`download_failed_count` = ?,`crash_count` = ? WHERE `name` = ?";
  }
}
