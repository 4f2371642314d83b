/*
 * Reads and writes offline manifest rows in the yoda_offline_manifest table through a
 * RoomDatabase. Each row holds version, loadType, hyId and two maps that the converter fields turn
 * into JSON text on write and back into maps on read. The constructor builds two insert adapters,
 * one aborting and one replacing on conflict, plus two reusable delete statements. Each write
 * method runs its statement in a transaction that commits only if the statement returns normally,
 * and each read method rebuilds ManifestItemDB objects column by column from a cursor.
 */
package com.kwai.yoda.offline.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.kwai.yoda.model.ManifestContentParam;
import com.kwai.yoda.util.ManifestContentConverter;
import com.kwai.yoda.util.StringMapConverter;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ManifestDao_Impl implements ManifestDao {
    /**
     * Database that every statement, query and transaction here runs against.
     */
    public final RoomDatabase __db;

    /**
     * Used by insert(); with OR ABORT a constraint conflict raises an error and that statement's
     * changes are undone.
     */
    public final EntityInsertionAdapter<ManifestItemDB> __insertionAdapterOfManifestItemDB;

    /**
     * Used by insertOrReplace(); same binding as the first adapter, only the conflict clause
     * differs.
     */
    public final EntityInsertionAdapter<ManifestItemDB> __insertionAdapterOfManifestItemDB_1;

    /**
     * Compiled once and shared; each use must acquire it and release it afterwards so later calls
     * can reuse it.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteByHyId;

    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Shared by writes and reads, so contentJson text must be produced and parsed by this same
     * converter.
     */
    public final ManifestContentConverter __manifestContentConverter = new ManifestContentConverter();

    public final StringMapConverter __stringMapConverter = new StringMapConverter();

    public ManifestDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfManifestItemDB = new EntityInsertionAdapter<ManifestItemDB>(__db) {
            @Override
            public String createQuery() {
                // The column order here fixes bind indices 1 to 5 in bind(); changing one without
                // the other stores values in the wrong columns.
                return "INSERT OR ABORT INTO `yoda_offline_manifest` (`version`,`loadType`,`contentJson`,`domainFileJson`,`hyId`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ManifestItemDB value) {
                stmt.bindLong(1, value.version);
                stmt.bindLong(2, value.loadType);
                final String _tmp;
                // The content map is flattened to JSON; a null result is stored as SQL NULL
                // through bindNull rather than bindString.
                _tmp = __manifestContentConverter.toJson(value.contentMap);
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp);
                }
                final String _tmp_1;
                _tmp_1 = __stringMapConverter.toJson(value.domainFileMap);
                if (_tmp_1 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp_1);
                }
                // A null hyId is stored as SQL NULL.
                if (value.hyId == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.hyId);
                }
            }
        };
        this.__insertionAdapterOfManifestItemDB_1 = new EntityInsertionAdapter<ManifestItemDB>(__db) {
            @Override
            public String createQuery() {
                // On a uniqueness conflict SQLite deletes the existing row and then inserts this
                // one, so the newest item wins.
                return "INSERT OR REPLACE INTO `yoda_offline_manifest` (`version`,`loadType`,`contentJson`,`domainFileJson`,`hyId`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ManifestItemDB value) {
                // Binds exactly like the OR ABORT adapter above.
                stmt.bindLong(1, value.version);
                stmt.bindLong(2, value.loadType);
                final String _tmp;
                _tmp = __manifestContentConverter.toJson(value.contentMap);
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp);
                }
                final String _tmp_1;
                _tmp_1 = __stringMapConverter.toJson(value.domainFileMap);
                if (_tmp_1 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp_1);
                }
                if (value.hyId == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.hyId);
                }
            }
        };
        this.__preparedStmtOfDeleteByHyId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Its one placeholder is bound by deleteByHyId before each execution.
                return "delete from yoda_offline_manifest where hyId = ?";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every row in the table is removed.
                return "delete from yoda_offline_manifest";
            }
        };
    }

    @Override
    public void insert(final ManifestItemDB manifestItemDB) {
        // Room check made before blocking database work.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // If this throws, setTransactionSuccessful is skipped and endTransaction in the
            // finally block rolls the insert back.
            __insertionAdapterOfManifestItemDB.insert(manifestItemDB);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertOrReplace(final ManifestItemDB manifestItemDB) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Same transaction pattern as insert(), but a conflicting row is replaced instead of
            // raising an error.
            __insertionAdapterOfManifestItemDB_1.insert(manifestItemDB);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteByHyId(final String hyId) {
        __db.assertNotSuspendingTransaction();
        // The shared statement is taken here and given back in the finally block even when the
        // delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByHyId.acquire();
        // With null the SQL becomes hyId = NULL, which matches no row in SQL, so nothing is
        // deleted.
        if (hyId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, hyId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released after the transaction ends so the next caller gets a statement whose
            // bindings it will overwrite.
            __preparedStmtOfDeleteByHyId.release(_stmt);
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // Nothing to bind; the shared statement is still acquired and released around the
        // transaction.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public ManifestItemDB getByHyId(final String hyId) {
        // The same query with a null hyId compares against NULL, matches nothing, and the method
        // returns null.
        final String _sql = "select * from yoda_offline_manifest where hyId = ?";
        // Taken from Room's pool with room for one argument and released in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (hyId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, hyId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Throws if the result lacks a column, so a schema that no longer matches fails here
            // instead of reading wrong data.
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfLoadType = CursorUtil.getColumnIndexOrThrow(_cursor, "loadType");
            // The stored column is contentJson, but it fills the contentMap field after parsing.
            final int _cursorIndexOfContentMap = CursorUtil.getColumnIndexOrThrow(_cursor, "contentJson");
            final int _cursorIndexOfDomainFileMap = CursorUtil.getColumnIndexOrThrow(_cursor, "domainFileJson");
            final int _cursorIndexOfHyId = CursorUtil.getColumnIndexOrThrow(_cursor, "hyId");
            final ManifestItemDB _result;
            // Only the first row is read; if several rows share a hyId, the rest are ignored.
            if (_cursor.moveToFirst()) {
                // hyId goes through the constructor and the remaining fields are set afterwards.
                _result = new ManifestItemDB(_cursor.getString(_cursorIndexOfHyId));
                _result.version = _cursor.getInt(_cursorIndexOfVersion);
                _result.loadType = _cursor.getInt(_cursorIndexOfLoadType);
                final Map<String, ManifestContentParam> _tmpContentMap;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfContentMap);
                // The raw column text, which may be null for a NULL column, is handed to the same
                // converter that wrote it.
                _tmpContentMap = __manifestContentConverter.fromJson(_tmp);
                _result.contentMap = _tmpContentMap;
                final Map<String, String> _tmpDomainFileMap;
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfDomainFileMap);
                _tmpDomainFileMap = __stringMapConverter.fromJson(_tmp_1);
                _result.domainFileMap = _tmpDomainFileMap;
            } else {
                // No matching row gives null, so callers must check before use.
                _result = null;
            }
            return _result;
        } finally {
            // Runs on success and on exception, freeing the cursor and returning the query to the
            // pool.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<ManifestItemDB> getAll() {
        final String _sql = "select * from yoda_offline_manifest";
        // Zero arguments, since the query has no placeholder.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfLoadType = CursorUtil.getColumnIndexOrThrow(_cursor, "loadType");
            final int _cursorIndexOfContentMap = CursorUtil.getColumnIndexOrThrow(_cursor, "contentJson");
            final int _cursorIndexOfDomainFileMap = CursorUtil.getColumnIndexOrThrow(_cursor, "domainFileJson");
            final int _cursorIndexOfHyId = CursorUtil.getColumnIndexOrThrow(_cursor, "hyId");
            // Sized to the row count up front; an empty table yields an empty list, never null.
            final List<ManifestItemDB> _result = new ArrayList<ManifestItemDB>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits every row exactly once.
            while(_cursor.moveToNext()) {
                final ManifestItemDB _item;
                // Each row gets a new object, so list entries share no state.
                _item = new ManifestItemDB(_cursor.getString(_cursorIndexOfHyId));
                _item.version = _cursor.getInt(_cursorIndexOfVersion);
                _item.loadType = _cursor.getInt(_cursorIndexOfLoadType);
                final Map<String, ManifestContentParam> _tmpContentMap;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfContentMap);
                _tmpContentMap = __manifestContentConverter.fromJson(_tmp);
                _item.contentMap = _tmpContentMap;
                final Map<String, String> _tmpDomainFileMap;
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfDomainFileMap);
                _tmpDomainFileMap = __stringMapConverter.fromJson(_tmp_1);
                _item.domainFileMap = _tmpDomainFileMap;
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closed in finally like getByHyId, so a bad converter input cannot leak the cursor.
            _cursor.close();
            _statement.release();
        }
    }
}
