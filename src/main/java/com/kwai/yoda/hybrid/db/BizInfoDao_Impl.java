/*
 * Reads and writes yoda_biz_info rows through Room. Both update methods share one insertion
 * adapter whose INSERT OR REPLACE makes each write an upsert keyed on bizId. deleteByBizId builds
 * an IN list sized to its ids. getAll and getByBizId share the private query, which maps each row
 * to a BizInfoDB, while getAllVersion reads just two columns into request models. Each write runs
 * in its own transaction, after assertNotSuspendingTransaction.
 */
package com.kwai.yoda.hybrid.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.kwai.yoda.model.biz.BizInfoRequestModel;
import com.kwai.yoda.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The BizInfoDao implementation Room's processor makes from its annotations (written by hand: the
 * DAO is Kotlin). Table yoda_biz_info: bizId (key), bizName, version, url, data (its JSON text);
 * launchOptions is not stored (the entity ignores it).
 */
public final class BizInfoDao_Impl implements BizInfoDao {
  private final RoomDatabase __db;
  private final EntityInsertionAdapter<BizInfoDB> __insertionAdapter;

  public BizInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // One adapter is built per DAO and reused for every insert; bind must fill the six
    // placeholders in the order createQuery lists its columns.
    this.__insertionAdapter = new EntityInsertionAdapter<BizInfoDB>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `yoda_biz_info` (`bizName`,`version`,`url`,`data`,`launchOptions`,`bizId`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BizInfoDB value) {
        // Only data gets a null check; bizName, url and bizId go straight to bindString.
        stmt.bindString(1, value.bizName);
        stmt.bindLong(2, value.version);
        stmt.bindString(3, value.url);
        if (value.data == null) stmt.bindNull(4);
        else stmt.bindString(4, value.data instanceof String ? (String) value.data : GsonUtil.toJson(value.data));
        // launchOptions is always written as NULL, so nothing set on it survives a round trip.
        stmt.bindNull(5);
        stmt.bindString(6, value.bizId);
      }
    };
  }

  @Override
  public void update(final BizInfoDB bizInfo) {
    __db.assertNotSuspendingTransaction();
    // The upsert is kept only if setTransactionSuccessful is reached; an exception skips it and
    // endTransaction in finally rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapter.insert(bizInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateList(final List<BizInfoDB> bizInfoList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list shares one transaction, so if any row fails none of them are kept.
      __insertionAdapter.insert(bizInfoList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByBizId(final List<String> bizIds) {
    __db.assertNotSuspendingTransaction();
    StringBuilder sql = StringUtil.newStringBuilder();
    sql.append("DELETE FROM yoda_biz_info WHERE bizId IN (");
    // One placeholder per id, e.g. three ids give "IN (?,?,?)".
    StringUtil.appendPlaceholders(sql, bizIds.size());
    sql.append(")");
    SupportSQLiteStatement stmt = __db.compileStatement(sql.toString());
    int index = 1;
    // Indices start at 1 and follow the list order, matching the placeholders just written.
    for (String bizId : bizIds) {
      stmt.bindString(index++, bizId);
    }
    // The statement is compiled outside the transaction; only its execution runs inside it.
    __db.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BizInfoDB> getAll() {
    return query(RoomSQLiteQuery.acquire("SELECT * FROM yoda_biz_info", 0));
  }

  @Override
  public BizInfoDB getByBizId(final String bizId) {
    RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM yoda_biz_info WHERE bizId = ?", 1);
    statement.bindString(1, bizId);
    List<BizInfoDB> result = query(statement);
    // bizId is the key, so there is at most one row; none gives null.
    return result.isEmpty() ? null : result.get(0);
  }

  @Override
  public List<BizInfoRequestModel> getAllVersion() {
    __db.assertNotSuspendingTransaction();
    RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT bizId, version FROM yoda_biz_info", 0);
    // Columns are read by position, so the getString and getInt indices must follow the SELECT
    // order: bizId, then version.
    final Cursor cursor = DBUtil.query(__db, statement, false, null);
    try {
      final List<BizInfoRequestModel> result = new ArrayList<>(cursor.getCount());
      while (cursor.moveToNext()) {
        BizInfoRequestModel model = new BizInfoRequestModel();
        model.bizId = cursor.getString(0);
        model.version = cursor.getInt(1);
        result.add(model);
      }
      return result;
    } finally {
      // Runs even when mapping throws; after release the pooled statement must not be used again.
      cursor.close();
      statement.release();
    }
  }

  private List<BizInfoDB> query(RoomSQLiteQuery statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor cursor = DBUtil.query(__db, statement, false, null);
    try {
      // Indices are looked up by name once per query, since SELECT * fixes no order here; a
      // missing column throws instead of reading the wrong one.
      final int bizId = CursorUtil.getColumnIndexOrThrow(cursor, "bizId");
      final int bizName = CursorUtil.getColumnIndexOrThrow(cursor, "bizName");
      final int version = CursorUtil.getColumnIndexOrThrow(cursor, "version");
      final int url = CursorUtil.getColumnIndexOrThrow(cursor, "url");
      final int data = CursorUtil.getColumnIndexOrThrow(cursor, "data");
      final List<BizInfoDB> result = new ArrayList<>(cursor.getCount());
      while (cursor.moveToNext()) {
        // bizId goes to the constructor; the other fields are set after it.
        BizInfoDB item = new BizInfoDB(cursor.getString(bizId));
        item.bizName = cursor.getString(bizName);
        item.version = cursor.getInt(version);
        item.url = cursor.getString(url);
        // A NULL data column stays null rather than becoming a string.
        item.data = cursor.isNull(data) ? null : cursor.getString(data);
        result.add(item);
      }
      return result;
    } finally {
      cursor.close();
      statement.release();
    }
  }
}
