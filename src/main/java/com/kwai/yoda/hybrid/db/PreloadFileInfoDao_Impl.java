/*
 * Reads and writes yoda_preload_file rows through Room. insertOrReplace uses one insertion adapter
 * whose INSERT OR REPLACE makes each write an upsert keyed on name, in its own transaction. getAll
 * and getByName share the private query, which maps each row to a PreloadFileItemDB.
 */
package com.kwai.yoda.hybrid.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * The PreloadFileInfoDao implementation Room's processor makes from its annotations (written by
 * hand: the DAO is Kotlin). Table yoda_preload_file: name (key), md5, url, filepath.
 */
public final class PreloadFileInfoDao_Impl implements PreloadFileInfoDao {
  private final RoomDatabase __db;
  private final EntityInsertionAdapter<PreloadFileItemDB> __insertionAdapter;

  public PreloadFileInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapter = new EntityInsertionAdapter<PreloadFileItemDB>(__db) {
      @Override
      public String createQuery() {
        // Column order fixes bind order: md5, url and filepath take placeholders 1 to 3 and the
        // key name takes 4.
        return "INSERT OR REPLACE INTO `yoda_preload_file` (`md5`,`url`,`filepath`,`name`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PreloadFileItemDB value) {
        // All four fields go to bindString with no null check.
        stmt.bindString(1, value.md5);
        stmt.bindString(2, value.url);
        stmt.bindString(3, value.filepath);
        stmt.bindString(4, value.name);
      }
    };
  }

  @Override
  public void insertOrReplace(final PreloadFileItemDB item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapter.insert(item);
      // The row is kept only if this is reached; an exception lets endTransaction roll the write
      // back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<PreloadFileItemDB> getAll() {
    return query(RoomSQLiteQuery.acquire("SELECT * FROM yoda_preload_file", 0));
  }

  @Override
  public PreloadFileItemDB getByName(final String name) {
    // IN with a single bound value matches one name; as name is the key, at most one row comes
    // back, and none gives null.
    RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM yoda_preload_file WHERE name IN (?)", 1);
    statement.bindString(1, name);
    List<PreloadFileItemDB> result = query(statement);
    return result.isEmpty() ? null : result.get(0);
  }

  private List<PreloadFileItemDB> query(RoomSQLiteQuery statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor cursor = DBUtil.query(__db, statement, false, null);
    try {
      // Indices are found by name once per query, so SELECT * column order does not matter; a
      // missing column throws.
      final int md5 = CursorUtil.getColumnIndexOrThrow(cursor, "md5");
      final int url = CursorUtil.getColumnIndexOrThrow(cursor, "url");
      final int filepath = CursorUtil.getColumnIndexOrThrow(cursor, "filepath");
      final int name = CursorUtil.getColumnIndexOrThrow(cursor, "name");
      final List<PreloadFileItemDB> result = new ArrayList<>(cursor.getCount());
      while (cursor.moveToNext()) {
        PreloadFileItemDB item = new PreloadFileItemDB(cursor.getString(name));
        item.md5 = cursor.getString(md5);
        item.url = cursor.getString(url);
        item.filepath = cursor.getString(filepath);
        result.add(item);
      }
      return result;
    } finally {
      // Runs even when mapping throws; the pooled statement is released and must not be reused.
      cursor.close();
      statement.release();
    }
  }
}
