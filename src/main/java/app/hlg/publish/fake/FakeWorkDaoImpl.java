/*
 * Stores and looks up FakeWork rows through a RoomDatabase. Each write method runs one prepared
 * statement inside its own transaction, and each finder binds one string argument and maps the
 * first matching row back into a FakeWork. The constructor builds three statement adapters
 * (insert, delete and update). Insert and update share bindColumns, so the eight columns bind in
 * the same order in both. queryOne owns the cursor and the pooled query, and it releases both on
 * every path.
 */
package app.hlg.publish.fake;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.publish.fake.FakeWork;
import app.publish.fake.FakeWorkDao;

/**
 * The FakeWorkDao implementation Room's processor makes (written by hand: FakeWorkDao is Kotlin), on the
 * fake_work table that PublishDatabaseOpenHelper creates (fake_id, user_id, item_id, video_cover,
 * video_path, height, width, creation_id): the DAO's queries name the entity's fields, mapped to those
 * columns here.
 */
public final class FakeWorkDaoImpl implements FakeWorkDao {
  private final RoomDatabase __db;
  private final EntityInsertionAdapter<FakeWork> __insertionAdapterOfFakeWork;
  private final EntityDeletionOrUpdateAdapter<FakeWork> __deletionAdapterOfFakeWork;
  private final EntityDeletionOrUpdateAdapter<FakeWork> __updateAdapterOfFakeWork;

  public FakeWorkDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFakeWork = new EntityInsertionAdapter<FakeWork>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement instead of replacing or ignoring
        // the existing row.
        return "INSERT OR ABORT INTO `fake_work` (`fake_id`,`user_id`,`item_id`,`video_cover`,`video_path`,`height`,`width`,`creation_id`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FakeWork value) {
        bindColumns(stmt, value);
      }
    };
    this.__deletionAdapterOfFakeWork = new EntityDeletionOrUpdateAdapter<FakeWork>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `fake_work` WHERE `fake_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FakeWork value) {
        // Only fake_id is bound here. A FakeWork with a null id binds NULL, and since `fake_id =
        // NULL` is never true in SQL, no row is deleted.
        bindNullableLong(stmt, 1, value.getFakeId());
      }
    };
    this.__updateAdapterOfFakeWork = new EntityDeletionOrUpdateAdapter<FakeWork>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `fake_work` SET `fake_id` = ?,`user_id` = ?,`item_id` = ?,`video_cover` = ?,`video_path` = ?,`height` = ?,`width` = ?,`creation_id` = ? WHERE `fake_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FakeWork value) {
        // The first eight placeholders take the new values, and the ninth, in the WHERE clause,
        // takes the same fake_id. As with delete, a null id matches and updates no row.
        bindColumns(stmt, value);
        bindNullableLong(stmt, 9, value.getFakeId());
      }
    };
  }

  /**
   * Null boxed values are bound as SQL NULL, because passing null to bindLong would fail on
   * unboxing.
   */
  private static void bindNullableLong(SupportSQLiteStatement stmt, int index, Long value) {
    if (value == null) stmt.bindNull(index);
    else stmt.bindLong(index, value);
  }

  private static void bindNullableString(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) stmt.bindNull(index);
    else stmt.bindString(index, value);
  }

  /**
   * Indexes 1 to 8 must follow the column list of both the insert and the update statements.
   * Reordering here without changing both queries would write values into the wrong columns.
   */
  private static void bindColumns(SupportSQLiteStatement stmt, FakeWork value) {
    bindNullableLong(stmt, 1, value.getFakeId());
    bindNullableString(stmt, 2, value.getUserId());
    bindNullableString(stmt, 3, value.getItemId());
    bindNullableString(stmt, 4, value.getVideoCover());
    bindNullableString(stmt, 5, value.getVideoPath());
    stmt.bindLong(6, value.getHeight());
    stmt.bindLong(7, value.getWidth());
    bindNullableString(stmt, 8, value.getCreationId());
  }

  @Override
  public long insert(final FakeWork fakeWork) {
    __db.assertNotSuspendingTransaction();
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls the insert back. On success the new row id is returned.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfFakeWork.insertAndReturnId(fakeWork);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final FakeWork fakeWork) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfFakeWork.handle(fakeWork);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final FakeWork fakeWork) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFakeWork.handle(fakeWork);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public FakeWork findByUserId(final String userId) {
    // The acquired query comes from Room's pool and must be released; queryOne does that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from fake_work where user_id = ?", 1);
    // A null userId binds NULL, which matches no row in `user_id = ?`, so the finder returns null.
    if (userId == null) _statement.bindNull(1);
    else _statement.bindString(1, userId);
    return queryOne(_statement);
  }

  @Override
  public FakeWork findByCreationId(final String creationId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from fake_work where creation_id = ?", 1);
    if (creationId == null) _statement.bindNull(1);
    else _statement.bindString(1, creationId);
    return queryOne(_statement);
  }

  @Override
  public FakeWork findByItemId(final String itemId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from fake_work where item_id = ?", 1);
    if (itemId == null) _statement.bindNull(1);
    else _statement.bindString(1, itemId);
    return queryOne(_statement);
  }

  private FakeWork queryOne(RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // An empty result gives null. With several matches, only the first row SQLite returns is
      // used.
      if (!_cursor.moveToFirst()) {
        return null;
      }
      // Columns are found by name because `select *` fixes no order here. A missing column throws
      // instead of reading the wrong one.
      final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "fake_id");
      final int _user = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _item = CursorUtil.getColumnIndexOrThrow(_cursor, "item_id");
      final int _cover = CursorUtil.getColumnIndexOrThrow(_cursor, "video_cover");
      final int _path = CursorUtil.getColumnIndexOrThrow(_cursor, "video_path");
      final int _height = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _width = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _creation = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_id");
      return new FakeWork(
          _cursor.isNull(_id) ? null : _cursor.getLong(_id),
          _cursor.getString(_user),
          _cursor.getString(_item),
          _cursor.getString(_cover),
          _cursor.getString(_path),
          _cursor.getInt(_height),
          _cursor.getInt(_width),
          _cursor.getString(_creation));
    } finally {
      // Both cleanups run even when mapping throws. After release, the statement must not be
      // reused.
      _cursor.close();
      _statement.release();
    }
  }
}
