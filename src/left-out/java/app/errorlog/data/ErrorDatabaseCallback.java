/*
 * Supplies the Room schema hooks for a database holding one table, errorData. The hooks create and
 * drop that table and check the live table against the expected columns. They also pass create,
 * open and destructive-migration events to the callbacks reached through the given
 * ErrorDatabase_Impl. On open, the connection is attached and the invalidation tracker started
 * before any open callback runs.
 */
package app.errorlog.data;

import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.zensarel.hlg.ui.setting.errorManager.data.ErrorDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

public class ErrorDatabaseCallback extends RoomOpenHelper.Delegate {
  /**
   * Instance whose static accessors supply the callback lists and receive the opened connection.
   */
  public final ErrorDatabase_Impl database;

  public ErrorDatabaseCallback(final ErrorDatabase_Impl database, final int version) {
    super(version);
    this.database = database;
  }

  @Override
  public void createAllTables(final SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `errorData` (`errorID` INTEGER PRIMARY KEY AUTOINCREMENT, `error_time` TEXT, `error_content` TEXT)");
    // room_master_table keeps the schema's identity hash, so a later open can compare the stored
    // schema with this one.
    db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    // INSERT OR REPLACE overwrites the row with id 42 instead of failing when it already exists.
    db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3b621e84e6908b4086742d5872fb4032')");
  }

  @Override
  public void dropAllTables(final SupportSQLiteDatabase db) {
    db.execSQL("DROP TABLE IF EXISTS `errorData`");
    // Callbacks run only after the table is dropped, and only when the check accessor returns
    // non-null. The loop bound and each entry come from the count and notify accessors.
    if (ErrorDatabase_Impl.callbacksToCheckOnDrop(database) != null) {
      final int _size = ErrorDatabase_Impl.callbacksToCountOnDrop(database).size();
      for (int _i = 0; _i < _size; _i++) {
        ErrorDatabase_Impl.callbacksToNotifyOnDrop(database).get(_i).onDestructiveMigration(db);
      }
    }
  }

  @Override
  public void onCreate(final SupportSQLiteDatabase db) {
    // Same pattern as on drop: nothing runs when the check accessor returns null.
    if (ErrorDatabase_Impl.callbacksToCheckOnCreate(database) != null) {
      final int _size = ErrorDatabase_Impl.callbacksToCountOnCreate(database).size();
      for (int _i = 0; _i < _size; _i++) {
        ErrorDatabase_Impl.callbacksToNotifyOnCreate(database).get(_i).onCreate(db);
      }
    }
  }

  @Override
  public void onOpen(final SupportSQLiteDatabase db) {
    // The database is given this connection before any open callback runs.
    ErrorDatabase_Impl.setDatabase(database, db);
    ErrorDatabase_Impl.initInvalidationTracker(database, db);
    if (ErrorDatabase_Impl.callbacksToCheckOnOpen(database) != null) {
      final int _size = ErrorDatabase_Impl.callbacksToCountOnOpen(database).size();
      for (int _i = 0; _i < _size; _i++) {
        ErrorDatabase_Impl.callbacksToNotifyOnOpen(database).get(_i).onOpen(db);
      }
    }
  }

  @Override
  public void onPreMigrate(final SupportSQLiteDatabase db) {
    // Removes full-text-search sync triggers before a migration changes tables.
    DBUtil.dropFtsSyncTriggers(db);
  }

  @Override
  public void onPostMigrate(final SupportSQLiteDatabase db) {
  }

  @Override
  public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
    // Expected shape: three nullable columns, with errorID at primary-key position 1 and the
    // others at 0, meaning outside the key. There are no foreign keys or indices.
    final HashMap<String, TableInfo.Column> _columnsErrorData = new HashMap<String, TableInfo.Column>(3);
    _columnsErrorData.put("errorID", new TableInfo.Column("errorID", "INTEGER", false, 1, null, 1));
    _columnsErrorData.put("error_time", new TableInfo.Column("error_time", "TEXT", false, 0, null, 1));
    _columnsErrorData.put("error_content", new TableInfo.Column("error_content", "TEXT", false, 0, null, 1));
    final HashSet<TableInfo.ForeignKey> _foreignKeysErrorData = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesErrorData = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoErrorData = new TableInfo("errorData", _columnsErrorData, _foreignKeysErrorData, _indicesErrorData);
    final TableInfo _existingErrorData = TableInfo.read(db, "errorData");
    // Any difference in the columns, foreign keys or indices fails validation, and the message
    // prints both the expected and the found table.
    if (!_infoErrorData.equals(_existingErrorData)) {
      return new RoomOpenHelper.ValidationResult(false, "errorData(com.zensarel.hlg.ui.setting.errorManager.data.ErrorData).\n"
              + " Expected:\n" + _infoErrorData + "\n"
              + " Found:\n" + _existingErrorData);
    }
    return new RoomOpenHelper.ValidationResult(true, null);
  }
}
