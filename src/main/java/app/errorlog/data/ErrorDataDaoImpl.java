/*
 * Maps ErrorData rows to and from error_item through a Room database. insert and deleteAll run
 * inside a transaction. getAll and getPage take a query from Room's pool, turn each cursor row
 * into a new ErrorData and return the pooled query in finally. Each method first asserts that it
 * is not inside a suspending transaction.
 */
package app.errorlog.data;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Blocking DAO over the error_item table; the insert and delete statements are built once here and
 * reused by every call.
 */
public final class ErrorDataDaoImpl implements ErrorDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<ErrorData> __insertAdapterOfErrorData;

  public final SharedSQLiteStatement __deleteAdapter;

  public ErrorDataDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // Both adapters get this DAO and the same database, so their statements run where this DAO's
    // transactions do.
    this.__insertAdapterOfErrorData = new ErrorDataInsertAdapter(this, __db);
    this.__deleteAdapter = new ErrorDataDeleteAdapter(this, __db);
  }

  @Override
  public void insert(final ErrorData error) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertAdapterOfErrorData.insert(error);
      // Commits only if insert returns normally. On an exception, endTransaction rolls the row
      // back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released after endTransaction in finally, so the shared
    // statement goes back even when the delete throws.
    final SupportSQLiteStatement _stmt = __deleteAdapter.acquire();
    __db.beginTransaction();
    try {
      // There is no WHERE clause, so every row is removed. An empty table gives zero affected rows
      // without error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteAdapter.release(_stmt);
    }
  }

  @Override
  public List<ErrorData> getAll() {
    final String _sql = "SELECT * FROM (error_item)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved once per query. A result missing errorId, time or content throws here
      // rather than reading the wrong column.
      final int _cursorIndexOfErrorID = CursorUtil.getColumnIndexOrThrow(_cursor, "errorId");
      final int _cursorIndexOfErrorTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfErrorContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      // Sized to the row count, so the list never grows. With no rows the loop never runs and an
      // empty list is returned.
      final List<ErrorData> _result = new ArrayList<ErrorData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ErrorData _item;
        final Long _tmpErrorId;
        // A NULL id becomes a null Long instead of being read with getLong.
        if (_cursor.isNull(_cursorIndexOfErrorID)) {
          _tmpErrorId = null;
        } else {
          _tmpErrorId = _cursor.getLong(_cursorIndexOfErrorID);
        }
        final String _tmpErrorTime;
        _tmpErrorTime = _cursor.getString(_cursorIndexOfErrorTime);
        final String _tmpErrorContent;
        _tmpErrorContent = _cursor.getString(_cursorIndexOfErrorContent);
        _item = new ErrorData(_tmpErrorId,_tmpErrorTime,_tmpErrorContent);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen on every exit, including when
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ErrorData> getPage(final Integer offset, final Integer limit) {
    // SQLite reads "LIMIT a, b" as offset a then count b, so offset binds first. Example: offset
    // 20, limit 10 returns the 21st to 30th rows by descending errorId.
    final String _sql = "SELECT * FROM (error_item) ORDER BY (errorId) DESC LIMIT (?), (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null offset or limit is bound as SQL NULL rather than unboxed, which would throw
    // NullPointerException.
    if (offset == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, offset);
    }
    _argIndex = 2;
    if (limit == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, limit);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Rows are mapped exactly as in getAll. Only the ordering and the bound window differ.
      final int _cursorIndexOfErrorID = CursorUtil.getColumnIndexOrThrow(_cursor, "errorId");
      final int _cursorIndexOfErrorTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfErrorContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final List<ErrorData> _result = new ArrayList<ErrorData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ErrorData _item;
        final Long _tmpErrorId;
        if (_cursor.isNull(_cursorIndexOfErrorID)) {
          _tmpErrorId = null;
        } else {
          _tmpErrorId = _cursor.getLong(_cursorIndexOfErrorID);
        }
        final String _tmpErrorTime;
        _tmpErrorTime = _cursor.getString(_cursorIndexOfErrorTime);
        final String _tmpErrorContent;
        _tmpErrorContent = _cursor.getString(_cursorIndexOfErrorContent);
        _item = new ErrorData(_tmpErrorId,_tmpErrorTime,_tmpErrorContent);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
