/*
 * Turns one ErrorData into an insert-or-replace on error_item. createQuery gives the statement
 * text, and bind fills its three placeholders from the entity before each run.
 */
package app.errorlog.data;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public class ErrorDataInsertAdapter extends EntityInsertionAdapter<ErrorData> {
  public final ErrorDataDaoImpl dao;

  public ErrorDataInsertAdapter(ErrorDataDaoImpl dao, RoomDatabase __db) {
    super(__db);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    // REPLACE overwrites any row that has the same errorId, and a null errorId lets SQLite assign
    // the next id.
    return "INSERT OR REPLACE INTO `error_item` (`errorId`,`time`,`content`) VALUES (?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, ErrorData entity) {
    // Parameters 1 to 3 follow the column order errorId, time, content. A null field is bound as
    // SQL NULL, not unboxed or passed on as a null string.
    if (entity.getErrorId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindLong(1, entity.getErrorId());
    }
    if (entity.getErrorTime() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, entity.getErrorTime());
    }
    if (entity.getErrorContent() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, entity.getErrorContent());
    }
  }
}
