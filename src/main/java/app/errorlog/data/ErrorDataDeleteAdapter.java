/*
 * Supplies the shared statement that deletes every row of error_item. Room compiles it once and
 * lends it out through acquire and release.
 */
package app.errorlog.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class ErrorDataDeleteAdapter extends SharedSQLiteStatement {
  public final ErrorDataDaoImpl dao;

  public ErrorDataDeleteAdapter(ErrorDataDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    return "DELETE FROM error_item";
  }
}
