/*
 * Stores and reads cached HTTP responses in the SQLite table api_precache_response_data through
 * the Room database passed to the constructor. The constructor builds two reusable statements: an
 * INSERT OR REPLACE that binds all fourteen columns, and a DELETE keyed on request_key. The write
 * methods run these statements inside a transaction. Each read method binds its arguments to a
 * pooled query, runs it on the database, copies each row into a new PreCacheItem by column name,
 * and closes the cursor in a finally block. Every method asserts it is not inside a suspending
 * transaction before it touches the database.
 */
package com.kwai.yoda.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class PreCacheDao_Impl implements PreCacheDao {
  /**
   * Shared by both adapters and by every query method, so all work goes to this one database.
   */
  public final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for each insert; bind below maps the placeholders to
   * item fields.
   */
  public final EntityInsertionAdapter<PreCacheItem> __insertionAdapterOfPreCacheItem;

  /**
   * Used only for deletes, and it matches rows on request_key alone.
   */
  public final EntityDeletionOrUpdateAdapter<PreCacheItem> __deletionAdapterOfPreCacheItem;

  public PreCacheDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPreCacheItem = new EntityInsertionAdapter<PreCacheItem>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that a row clashing with an existing one on a unique or primary-key
        // column overwrites it instead of failing. If request_key is such a column, inserting an
        // item again with the same key updates it.
        return "INSERT OR REPLACE INTO `api_precache_response_data` (`request_key`,`url`,`http_method`,`encoding`,`mime_type`,`http_code`,`http_msg`,`http_header_string`,`http_response_body_string`,`response_store_ts`,`expire_time`,`precache_version`,`precache_hyid`,`event_key`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PreCacheItem value) {
        if (value.requestKey == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.requestKey);
        }
        if (value.url == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.url);
        }
        if (value.method == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.method);
        }
        if (value.encoding == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.encoding);
        }
        if (value.mimeType == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.mimeType);
        }
        // The primitive fields (code, timestamp, expireTime, version) cannot be null, so they are
        // bound directly as integers, and the int code widens to long.
        stmt.bindLong(6, value.code);
        if (value.msg == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.msg);
        }
        if (value.headerString == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.headerString);
        }
        if (value.bodyString == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.bodyString);
        }
        // Positions 10 to 12 map to response_store_ts, expire_time and precache_version, in that
        // order.
        stmt.bindLong(10, value.timestamp);
        stmt.bindLong(11, value.expireTime);
        stmt.bindLong(12, value.version);
        if (value.hyid == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.hyid);
        }
        if (value.eventKey == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.eventKey);
        }
      }
    };
    this.__deletionAdapterOfPreCacheItem = new EntityDeletionOrUpdateAdapter<PreCacheItem>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `api_precache_response_data` WHERE `request_key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PreCacheItem value) {
        if (value.requestKey == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.requestKey);
        }
      }
    };
  }

  @Override
  public void insertPreCacheItem(PreCacheItem item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPreCacheItem.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletePreCacheItems(List<PreCacheItem> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPreCacheItem.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public PreCacheItem queryForPreCacheItem(String key) {
    final String _sql = "SELECT * FROM api_precache_response_data WHERE request_key = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read, so the physical
      // column order behind SELECT * does not affect the mapping below.
      final int _cursorIndexOfRequestKey = CursorUtil.a(_cursor, "request_key");
      final int _cursorIndexOfUrl = CursorUtil.a(_cursor, "url");
      final int _cursorIndexOfMethod = CursorUtil.a(_cursor, "http_method");
      final int _cursorIndexOfEncoding = CursorUtil.a(_cursor, "encoding");
      final int _cursorIndexOfMimeType = CursorUtil.a(_cursor, "mime_type");
      final int _cursorIndexOfCode = CursorUtil.a(_cursor, "http_code");
      final int _cursorIndexOfMsg = CursorUtil.a(_cursor, "http_msg");
      final int _cursorIndexOfHeaderString = CursorUtil.a(_cursor, "http_header_string");
      final int _cursorIndexOfBodyString = CursorUtil.a(_cursor, "http_response_body_string");
      final int _cursorIndexOfTimestamp = CursorUtil.a(_cursor, "response_store_ts");
      final int _cursorIndexOfExpireTime = CursorUtil.a(_cursor, "expire_time");
      final int _cursorIndexOfVersion = CursorUtil.a(_cursor, "precache_version");
      final int _cursorIndexOfHyid = CursorUtil.a(_cursor, "precache_hyid");
      final int _cursorIndexOfEventKey = CursorUtil.a(_cursor, "event_key");
      final PreCacheItem _result;
      // moveToFirst returns false on an empty result, which is the not-found case.
      if(_cursor.moveToFirst()) {
        _result = new PreCacheItem();
        _result.requestKey = _cursor.getString(_cursorIndexOfRequestKey);
        _result.url = _cursor.getString(_cursorIndexOfUrl);
        _result.method = _cursor.getString(_cursorIndexOfMethod);
        _result.encoding = _cursor.getString(_cursorIndexOfEncoding);
        _result.mimeType = _cursor.getString(_cursorIndexOfMimeType);
        // http_code is read as an int to match the field, while the time and version columns below
        // are read as long.
        _result.code = _cursor.getInt(_cursorIndexOfCode);
        _result.msg = _cursor.getString(_cursorIndexOfMsg);
        _result.headerString = _cursor.getString(_cursorIndexOfHeaderString);
        _result.bodyString = _cursor.getString(_cursorIndexOfBodyString);
        _result.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _result.expireTime = _cursor.getLong(_cursorIndexOfExpireTime);
        _result.version = _cursor.getLong(_cursorIndexOfVersion);
        _result.hyid = _cursor.getString(_cursorIndexOfHyid);
        _result.eventKey = _cursor.getString(_cursorIndexOfEventKey);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing in finally releases the cursor even if one of the getters throws.
      _cursor.close();
      _statement.c();
    }
  }

  @Override
  public long queryExpireTimeForPreCacheItem(String key) {
    final String _sql = "SELECT expire_time FROM api_precache_response_data WHERE request_key = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        // Index 0 is valid because the SELECT lists exactly one column.
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.c();
    }
  }

  @Override
  public List<PreCacheItem> loadItems(int itemCount) {
    final String _sql = "SELECT * FROM api_precache_response_data ORDER BY response_store_ts DESC limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, itemCount);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRequestKey = CursorUtil.a(_cursor, "request_key");
      final int _cursorIndexOfUrl = CursorUtil.a(_cursor, "url");
      final int _cursorIndexOfMethod = CursorUtil.a(_cursor, "http_method");
      final int _cursorIndexOfEncoding = CursorUtil.a(_cursor, "encoding");
      final int _cursorIndexOfMimeType = CursorUtil.a(_cursor, "mime_type");
      final int _cursorIndexOfCode = CursorUtil.a(_cursor, "http_code");
      final int _cursorIndexOfMsg = CursorUtil.a(_cursor, "http_msg");
      final int _cursorIndexOfHeaderString = CursorUtil.a(_cursor, "http_header_string");
      final int _cursorIndexOfBodyString = CursorUtil.a(_cursor, "http_response_body_string");
      final int _cursorIndexOfTimestamp = CursorUtil.a(_cursor, "response_store_ts");
      final int _cursorIndexOfExpireTime = CursorUtil.a(_cursor, "expire_time");
      final int _cursorIndexOfVersion = CursorUtil.a(_cursor, "precache_version");
      final int _cursorIndexOfHyid = CursorUtil.a(_cursor, "precache_hyid");
      final int _cursorIndexOfEventKey = CursorUtil.a(_cursor, "event_key");
      // The list is presized to the cursor's row count, so adding each row never grows it.
      final List<PreCacheItem> _result = new ArrayList<PreCacheItem>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once and returns
      // false after the last.
      while(_cursor.moveToNext()) {
        final PreCacheItem _item;
        _item = new PreCacheItem();
        _item.requestKey = _cursor.getString(_cursorIndexOfRequestKey);
        _item.url = _cursor.getString(_cursorIndexOfUrl);
        _item.method = _cursor.getString(_cursorIndexOfMethod);
        _item.encoding = _cursor.getString(_cursorIndexOfEncoding);
        _item.mimeType = _cursor.getString(_cursorIndexOfMimeType);
        _item.code = _cursor.getInt(_cursorIndexOfCode);
        _item.msg = _cursor.getString(_cursorIndexOfMsg);
        _item.headerString = _cursor.getString(_cursorIndexOfHeaderString);
        _item.bodyString = _cursor.getString(_cursorIndexOfBodyString);
        _item.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.expireTime = _cursor.getLong(_cursorIndexOfExpireTime);
        _item.version = _cursor.getLong(_cursorIndexOfVersion);
        _item.hyid = _cursor.getString(_cursorIndexOfHyid);
        _item.eventKey = _cursor.getString(_cursorIndexOfEventKey);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.c();
    }
  }

  @Override
  public List<PreCacheItem> queryExpireItems(long ts) {
    final String _sql = "SELECT * FROM api_precache_response_data WHERE response_store_ts < ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ts);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRequestKey = CursorUtil.a(_cursor, "request_key");
      final int _cursorIndexOfUrl = CursorUtil.a(_cursor, "url");
      final int _cursorIndexOfMethod = CursorUtil.a(_cursor, "http_method");
      final int _cursorIndexOfEncoding = CursorUtil.a(_cursor, "encoding");
      final int _cursorIndexOfMimeType = CursorUtil.a(_cursor, "mime_type");
      final int _cursorIndexOfCode = CursorUtil.a(_cursor, "http_code");
      final int _cursorIndexOfMsg = CursorUtil.a(_cursor, "http_msg");
      final int _cursorIndexOfHeaderString = CursorUtil.a(_cursor, "http_header_string");
      final int _cursorIndexOfBodyString = CursorUtil.a(_cursor, "http_response_body_string");
      final int _cursorIndexOfTimestamp = CursorUtil.a(_cursor, "response_store_ts");
      final int _cursorIndexOfExpireTime = CursorUtil.a(_cursor, "expire_time");
      final int _cursorIndexOfVersion = CursorUtil.a(_cursor, "precache_version");
      final int _cursorIndexOfHyid = CursorUtil.a(_cursor, "precache_hyid");
      final int _cursorIndexOfEventKey = CursorUtil.a(_cursor, "event_key");
      final List<PreCacheItem> _result = new ArrayList<PreCacheItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PreCacheItem _item;
        _item = new PreCacheItem();
        _item.requestKey = _cursor.getString(_cursorIndexOfRequestKey);
        _item.url = _cursor.getString(_cursorIndexOfUrl);
        _item.method = _cursor.getString(_cursorIndexOfMethod);
        _item.encoding = _cursor.getString(_cursorIndexOfEncoding);
        _item.mimeType = _cursor.getString(_cursorIndexOfMimeType);
        _item.code = _cursor.getInt(_cursorIndexOfCode);
        _item.msg = _cursor.getString(_cursorIndexOfMsg);
        _item.headerString = _cursor.getString(_cursorIndexOfHeaderString);
        _item.bodyString = _cursor.getString(_cursorIndexOfBodyString);
        _item.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.expireTime = _cursor.getLong(_cursorIndexOfExpireTime);
        _item.version = _cursor.getLong(_cursorIndexOfVersion);
        _item.hyid = _cursor.getString(_cursorIndexOfHyid);
        _item.eventKey = _cursor.getString(_cursorIndexOfEventKey);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.c();
    }
  }

  @Override
  public List<PreCacheItem> queryOlderVersionItems(long version, String hyid) {
    final String _sql = "SELECT * FROM api_precache_response_data WHERE precache_version < ? and precache_hyid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, version);
    // Placeholder order follows the WHERE clause: version is first and hyid is second.
    _argIndex = 2;
    if (hyid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, hyid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRequestKey = CursorUtil.a(_cursor, "request_key");
      final int _cursorIndexOfUrl = CursorUtil.a(_cursor, "url");
      final int _cursorIndexOfMethod = CursorUtil.a(_cursor, "http_method");
      final int _cursorIndexOfEncoding = CursorUtil.a(_cursor, "encoding");
      final int _cursorIndexOfMimeType = CursorUtil.a(_cursor, "mime_type");
      final int _cursorIndexOfCode = CursorUtil.a(_cursor, "http_code");
      final int _cursorIndexOfMsg = CursorUtil.a(_cursor, "http_msg");
      final int _cursorIndexOfHeaderString = CursorUtil.a(_cursor, "http_header_string");
      final int _cursorIndexOfBodyString = CursorUtil.a(_cursor, "http_response_body_string");
      final int _cursorIndexOfTimestamp = CursorUtil.a(_cursor, "response_store_ts");
      final int _cursorIndexOfExpireTime = CursorUtil.a(_cursor, "expire_time");
      final int _cursorIndexOfVersion = CursorUtil.a(_cursor, "precache_version");
      final int _cursorIndexOfHyid = CursorUtil.a(_cursor, "precache_hyid");
      final int _cursorIndexOfEventKey = CursorUtil.a(_cursor, "event_key");
      final List<PreCacheItem> _result = new ArrayList<PreCacheItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PreCacheItem _item;
        _item = new PreCacheItem();
        _item.requestKey = _cursor.getString(_cursorIndexOfRequestKey);
        _item.url = _cursor.getString(_cursorIndexOfUrl);
        _item.method = _cursor.getString(_cursorIndexOfMethod);
        _item.encoding = _cursor.getString(_cursorIndexOfEncoding);
        _item.mimeType = _cursor.getString(_cursorIndexOfMimeType);
        _item.code = _cursor.getInt(_cursorIndexOfCode);
        _item.msg = _cursor.getString(_cursorIndexOfMsg);
        _item.headerString = _cursor.getString(_cursorIndexOfHeaderString);
        _item.bodyString = _cursor.getString(_cursorIndexOfBodyString);
        _item.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.expireTime = _cursor.getLong(_cursorIndexOfExpireTime);
        _item.version = _cursor.getLong(_cursorIndexOfVersion);
        _item.hyid = _cursor.getString(_cursorIndexOfHyid);
        _item.eventKey = _cursor.getString(_cursorIndexOfEventKey);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.c();
    }
  }

  @Override
  public List<PreCacheItem> queryHyIdItems(String hyid) {
    final String _sql = "SELECT * FROM api_precache_response_data WHERE precache_hyid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (hyid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, hyid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRequestKey = CursorUtil.a(_cursor, "request_key");
      final int _cursorIndexOfUrl = CursorUtil.a(_cursor, "url");
      final int _cursorIndexOfMethod = CursorUtil.a(_cursor, "http_method");
      final int _cursorIndexOfEncoding = CursorUtil.a(_cursor, "encoding");
      final int _cursorIndexOfMimeType = CursorUtil.a(_cursor, "mime_type");
      final int _cursorIndexOfCode = CursorUtil.a(_cursor, "http_code");
      final int _cursorIndexOfMsg = CursorUtil.a(_cursor, "http_msg");
      final int _cursorIndexOfHeaderString = CursorUtil.a(_cursor, "http_header_string");
      final int _cursorIndexOfBodyString = CursorUtil.a(_cursor, "http_response_body_string");
      final int _cursorIndexOfTimestamp = CursorUtil.a(_cursor, "response_store_ts");
      final int _cursorIndexOfExpireTime = CursorUtil.a(_cursor, "expire_time");
      final int _cursorIndexOfVersion = CursorUtil.a(_cursor, "precache_version");
      final int _cursorIndexOfHyid = CursorUtil.a(_cursor, "precache_hyid");
      final int _cursorIndexOfEventKey = CursorUtil.a(_cursor, "event_key");
      final List<PreCacheItem> _result = new ArrayList<PreCacheItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PreCacheItem _item;
        _item = new PreCacheItem();
        _item.requestKey = _cursor.getString(_cursorIndexOfRequestKey);
        _item.url = _cursor.getString(_cursorIndexOfUrl);
        _item.method = _cursor.getString(_cursorIndexOfMethod);
        _item.encoding = _cursor.getString(_cursorIndexOfEncoding);
        _item.mimeType = _cursor.getString(_cursorIndexOfMimeType);
        _item.code = _cursor.getInt(_cursorIndexOfCode);
        _item.msg = _cursor.getString(_cursorIndexOfMsg);
        _item.headerString = _cursor.getString(_cursorIndexOfHeaderString);
        _item.bodyString = _cursor.getString(_cursorIndexOfBodyString);
        _item.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.expireTime = _cursor.getLong(_cursorIndexOfExpireTime);
        _item.version = _cursor.getLong(_cursorIndexOfVersion);
        _item.hyid = _cursor.getString(_cursorIndexOfHyid);
        _item.eventKey = _cursor.getString(_cursorIndexOfEventKey);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.c();
    }
  }
}
