/*
 * Data access for plugin_state rows: insert, update, delete by name and single-row lookup by name.
 * Insert and update go through the two adapters built in the constructor. Each runs in its own
 * transaction that commits only if the adapter call returns normally. Delete compiles its
 * statement directly, and the lookup runs a pooled query outside any transaction.
 */
package app.plugin.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class PluginStateStore implements PluginStateDao {

  public final RoomDatabase database;
  public final EntityInsertionAdapter<PluginState> insertionAdapter;
  public final EntityDeletionOrUpdateAdapter<PluginState> updateAdapter;

  public PluginStateStore(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new PluginStateInsertion(this, database);
    this.updateAdapter = new PluginStateUpdate(this, database);
  }

  @Override
  public long insert(PluginState state) {
    // Room's check rejects calls made inside an active suspending transaction. endTransaction in
    // finally rolls back whenever setTransactionSuccessful was not reached, for example when the
    // adapter throws.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      long rowId = this.insertionAdapter.insertAndReturnId(state);
      this.database.setTransactionSuccessful();
      return rowId;
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void update(PluginState state) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // handle binds the state and runs the UPDATE keyed by its name; a name not in the table
      // changes no row.
      this.updateAdapter.handle(state);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void remove(PluginState state) {
    this.database.beginTransaction();
    try {
      // Deletes the row with this name inside the transaction; a name not stored deletes nothing.
      SupportSQLiteStatement stmt = this.database.compileStatement("DELETE FROM `plugin_state` WHERE `name` = ?");
      stmt.bindString(1, state.getName());
      stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public PluginState findByName(String name) {
    // The query object comes from Room's shared pool and is released in the finally block below.
    RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM plugin_state WHERE name = ?", 1);
    if (name == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, name);
    }
    this.database.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      int _cursorIndexOfLoadSucceedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "load_succeed_count");
      int _cursorIndexOfLoadFailedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "load_failed_count");
      int _cursorIndexOfDownloadFailedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "download_failed_count");
      int _cursorIndexOfCrashCount = CursorUtil.getColumnIndexOrThrow(_cursor, "crash_count");
      PluginState _result = null;
      // Only the first row is read, which is enough because name is the primary key; with no match
      // the method returns null.
      if (_cursor.moveToFirst()) {
        _result = new PluginState(_cursor.getString(_cursorIndexOfName), _cursor.getString(_cursorIndexOfVersion), _cursor.getInt(_cursorIndexOfLoadSucceedCount), _cursor.getInt(_cursorIndexOfLoadFailedCount), _cursor.getInt(_cursorIndexOfDownloadFailedCount), _cursor.getInt(_cursorIndexOfCrashCount));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
