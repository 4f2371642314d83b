/*
 * Stores, looks up and removes offline package records in the SQLite table yoda_offline_package
 * through a Room database. Each record is one flat row: the item's own fields fill the leading
 * columns, and its optional patch object is spread over four patch_ columns. Writes go through
 * adapter objects that the constructor builds once and keeps in final fields; each write runs
 * inside its own transaction. Reads acquire a pooled query, bind their parameters and map each
 * cursor row back into an item. The mapping treats a patch as absent only when all four patch
 * columns are NULL.
 */
package com.kwai.yoda.offline.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.room.util.CursorUtil;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Every public method calls assertNotSuspendingTransaction first, so blocking calls fail fast
 * inside a suspending Room transaction. None of them hold state between calls apart from the
 * adapters and shared statements built in the constructor.
 */
public final class OfflinePackageDao_Impl implements OfflinePackageDao {
    /**
     * The database that owns every transaction, statement and cursor used here; all adapters below
     * are bound to this same instance.
     */
    public final RoomDatabase __db;

    /**
     * Plain insert that aborts on a constraint conflict; used by insert().
     */
    public final EntityInsertionAdapter<OfflinePackageItemDB> __insertionAdapterOfOfflinePackageItemDB;

    /**
     * Deletes the row whose hyId matches the given item; no other field of the item is used.
     */
    public final EntityDeletionOrUpdateAdapter<OfflinePackageItemDB> __deletionAdapterOfOfflinePackageItemDB;

    /**
     * Rewrites every column of the row whose hyId matches the item; used by update().
     */
    public final EntityDeletionOrUpdateAdapter<OfflinePackageItemDB> __updateAdapterOfOfflinePackageItemDB;

    /**
     * Same column list as the first insertion adapter, but a conflicting row is replaced rather
     * than causing a failure; used by insertOrReplace().
     */
    public final EntityInsertionAdapter<OfflinePackageItemDB> __insertionAdapterOfOfflinePackageItemDB_1;

    /**
     * One reusable compiled DELETE by hyId; it must be acquired, bound, executed and released in
     * that order.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteById;

    /**
     * One reusable compiled DELETE with no WHERE clause; it has no parameters to bind.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Builds all adapters and shared statements against the given database. The column order in
     * each SQL string must match the bind indexes in the matching bind method exactly, or values
     * land in the wrong columns.
     */
    public OfflinePackageDao_Impl(RoomDatabase _db) {
        this.__db = _db;
        // The INSERT OR ABORT adapter: on a uniqueness or other constraint conflict, SQLite aborts
        // the statement and the insert throws instead of overwriting the existing row.
        this.__insertionAdapterOfOfflinePackageItemDB = new EntityInsertionAdapter<OfflinePackageItemDB>(_db) {
            @Override
            public String createQuery() {
                // Seventeen placeholders, one per column; bind() below fills indexes 1 to 17 in
                // this same order.
                return "INSERT OR ABORT INTO `yoda_offline_package` (`version`,`size`,`loadType`,`packageType`,`packageUrl`,`checksum`,`status`,`filepath`,`zipFilepath`,`downloadCostTime`,`oldZipFilepath`,`oldVersion`,`hyId`,`patch_sourceVersion`,`patch_url`,`patch_size`,`patch_md5`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, OfflinePackageItemDB value) {
                // Indexes 1 to 4 are numeric fields, so they are always bound and never NULL;
                // string fields are checked for null and bound as SQL NULL when missing.
                stmt.bindLong(1, value.version);
                stmt.bindLong(2, value.size);
                stmt.bindLong(3, value.loadType);
                stmt.bindLong(4, value.packageType);
                if (value.packageUrl == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.packageUrl);
                }
                // The item's md5 field is stored in the column named checksum, and the read
                // methods map it back from checksum.
                if (value.md5 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.md5);
                }
                if (value.status == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.status);
                }
                if (value.filepath == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.filepath);
                }
                if (value.zipFilepath == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.zipFilepath);
                }
                // Index 10 is numeric, so it is bound directly with no null check, like indexes 1
                // to 4 and 12.
                stmt.bindLong(10, value.downloadCostTime);
                if (value.oldZipFilepath == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.oldZipFilepath);
                }
                stmt.bindLong(12, value.oldVersion);
                if (value.hyId == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.hyId);
                }

                // The patch is flattened into indexes 14 to 17 (patch_sourceVersion, patch_url,
                // patch_size, patch_md5). A present patch always writes non-NULL values at 14 and
                // 16, because those fields are numeric.
                OfflinePackagePatchItemDB patch = value.patch;
                if (patch != null) {
                    stmt.bindLong(14, patch.sourceVersion);
                    if (patch.patchPackageUrl == null) {
                        stmt.bindNull(15);
                    } else {
                        stmt.bindString(15, patch.patchPackageUrl);
                    }
                    stmt.bindLong(16, patch.size);
                    if (patch.md5 == null) {
                        stmt.bindNull(17);
                    } else {
                        stmt.bindString(17, patch.md5);
                    }
                } else {
                    // No patch means all four patch columns are NULL. This is exactly the state
                    // the read methods decode back into a null patch, so an item saved without a
                    // patch reads back without one.
                    stmt.bindNull(14);
                    stmt.bindNull(15);
                    stmt.bindNull(16);
                    stmt.bindNull(17);
                }
            }
        };
        // Only hyId is bound. A null hyId binds NULL, and `hyId = NULL` is never true in SQL, so
        // no row is deleted in that case.
        this.__deletionAdapterOfOfflinePackageItemDB = new EntityDeletionOrUpdateAdapter<OfflinePackageItemDB>(_db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `yoda_offline_package` WHERE `hyId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, OfflinePackageItemDB value) {
                if (value.hyId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.hyId);
                }
            }
        };
        // The UPDATE OR ABORT adapter: if the new values break a constraint, the statement aborts
        // and the call throws.
        this.__updateAdapterOfOfflinePackageItemDB = new EntityDeletionOrUpdateAdapter<OfflinePackageItemDB>(_db) {
            @Override
            public String createQuery() {
                // Eighteen placeholders: 1 to 17 are the SET values in insert order, and 18 is the
                // WHERE key.
                return "UPDATE OR ABORT `yoda_offline_package` SET `version` = ?,`size` = ?,`loadType` = ?,`packageType` = ?,`packageUrl` = ?,`checksum` = ?,`status` = ?,`filepath` = ?,`zipFilepath` = ?,`downloadCostTime` = ?,`oldZipFilepath` = ?,`oldVersion` = ?,`hyId` = ?,`patch_sourceVersion` = ?,`patch_url` = ?,`patch_size` = ?,`patch_md5` = ? WHERE `hyId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, OfflinePackageItemDB value) {
                stmt.bindLong(1, value.version);
                stmt.bindLong(2, value.size);
                stmt.bindLong(3, value.loadType);
                stmt.bindLong(4, value.packageType);
                if (value.packageUrl == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.packageUrl);
                }
                if (value.md5 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.md5);
                }
                if (value.status == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.status);
                }
                if (value.filepath == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.filepath);
                }
                if (value.zipFilepath == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.zipFilepath);
                }
                stmt.bindLong(10, value.downloadCostTime);
                if (value.oldZipFilepath == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.oldZipFilepath);
                }
                stmt.bindLong(12, value.oldVersion);
                // hyId is bound twice, at 13 in SET and at 18 in WHERE, with the same value. The
                // key column is therefore rewritten to itself, and an update can't move a row to a
                // new hyId.
                if (value.hyId == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.hyId);
                }

                OfflinePackagePatchItemDB patch = value.patch;
                if (patch != null) {
                    stmt.bindLong(14, patch.sourceVersion);
                    if (patch.patchPackageUrl == null) {
                        stmt.bindNull(15);
                    } else {
                        stmt.bindString(15, patch.patchPackageUrl);
                    }
                    stmt.bindLong(16, patch.size);
                    if (patch.md5 == null) {
                        stmt.bindNull(17);
                    } else {
                        stmt.bindString(17, patch.md5);
                    }
                } else {
                    stmt.bindNull(14);
                    stmt.bindNull(15);
                    stmt.bindNull(16);
                    stmt.bindNull(17);
                }

                // The WHERE key comes from the item itself. If no row has this hyId, or hyId is
                // null, nothing is updated and no error is raised.
                if (value.hyId == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.hyId);
                }
            }
        };
        // The INSERT OR REPLACE adapter: SQLite first deletes any row that conflicts on a unique
        // constraint, then inserts this one, so every column of the old row is replaced, not
        // merged.
        this.__insertionAdapterOfOfflinePackageItemDB_1 = new EntityInsertionAdapter<OfflinePackageItemDB>(_db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `yoda_offline_package` (`version`,`size`,`loadType`,`packageType`,`packageUrl`,`checksum`,`status`,`filepath`,`zipFilepath`,`downloadCostTime`,`oldZipFilepath`,`oldVersion`,`hyId`,`patch_sourceVersion`,`patch_url`,`patch_size`,`patch_md5`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, OfflinePackageItemDB value) {
                stmt.bindLong(1, value.version);
                stmt.bindLong(2, value.size);
                stmt.bindLong(3, value.loadType);
                stmt.bindLong(4, value.packageType);
                if (value.packageUrl == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.packageUrl);
                }
                if (value.md5 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.md5);
                }
                if (value.status == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.status);
                }
                if (value.filepath == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.filepath);
                }
                if (value.zipFilepath == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.zipFilepath);
                }
                stmt.bindLong(10, value.downloadCostTime);
                if (value.oldZipFilepath == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.oldZipFilepath);
                }
                stmt.bindLong(12, value.oldVersion);
                if (value.hyId == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.hyId);
                }

                OfflinePackagePatchItemDB patch = value.patch;
                if (patch != null) {
                    stmt.bindLong(14, patch.sourceVersion);
                    if (patch.patchPackageUrl == null) {
                        stmt.bindNull(15);
                    } else {
                        stmt.bindString(15, patch.patchPackageUrl);
                    }
                    stmt.bindLong(16, patch.size);
                    if (patch.md5 == null) {
                        stmt.bindNull(17);
                    } else {
                        stmt.bindString(17, patch.md5);
                    }
                } else {
                    stmt.bindNull(14);
                    stmt.bindNull(15);
                    stmt.bindNull(16);
                    stmt.bindNull(17);
                }
            }
        };
        // Lower-case SQL with one placeholder; deleteById binds it at index 1.
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(_db) {
            @Override
            public String createQuery() {
                return "delete from yoda_offline_package where hyId = ?";
            }
        };
        // Removes every row in the table in one statement.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(_db) {
            @Override
            public String createQuery() {
                return "delete from yoda_offline_package";
            }
        };
    }

    /**
     * Runs the abort-on-conflict insert in its own transaction. If the insert throws,
     * setTransactionSuccessful is skipped and endTransaction rolls the write back.
     */
    @Override
    public void insert(OfflinePackageItemDB item) {
        this.__db.assertNotSuspendingTransaction();
        // The transaction wraps a single statement so a failure leaves nothing half-written, and
        // the call can join an outer transaction the caller has already opened.
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfOfflinePackageItemDB.insert(item);
            this.__db.setTransactionSuccessful();
        } finally {
            // Runs in finally so the transaction is always closed, whether the insert succeeded or
            // threw.
            this.__db.endTransaction();
        }
    }

    /**
     * Deletes by the item's hyId inside a transaction. The affected-row count returned by handle
     * is dropped, so the caller can't tell whether a row existed.
     */
    @Override
    public void delete(OfflinePackageItemDB item) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__deletionAdapterOfOfflinePackageItemDB.handle(item);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Overwrites the row with the item's hyId inside a transaction. A missing row is not an error,
     * and the updated count is dropped.
     */
    @Override
    public void update(OfflinePackageItemDB item) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__updateAdapterOfOfflinePackageItemDB.handle(item);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Upserts the item: it inserts the item, or replaces the existing row on a conflict. It uses
     * the same transaction pattern as insert().
     */
    @Override
    public void insertOrReplace(OfflinePackageItemDB item) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfOfflinePackageItemDB_1.insert(item);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Deletes rows by key without needing a full item. A null hyId binds NULL, which matches no
     * row, so the call then does nothing.
     */
    @Override
    public void deleteById(String hyId) {
        this.__db.assertNotSuspendingTransaction();
        // The shared statement is bound before the transaction starts; it must be released in
        // finally, or it stays marked as in use.
        SupportSQLiteStatement stmt = this.__preparedStmtOfDeleteById.acquire();
        if (hyId == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, hyId);
        }
        // Only the execution runs inside the transaction; binding happens before it starts.
        this.__db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // The statement is released after endTransaction so it can be reused by the next
            // deleteById call.
            this.__preparedStmtOfDeleteById.release(stmt);
        }
    }

    /**
     * Clears the whole table in one transaction. The acquire and release steps mirror deleteById,
     * with nothing to bind.
     */
    @Override
    public void deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();
        try {
            // A failure here skips setTransactionSuccessful, so the delete is rolled back and the
            // table is left intact.
            stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAll.release(stmt);
        }
    }

    /**
     * Loads every row into a new list with no ORDER BY, so the list follows whatever order SQLite
     * returns. An empty table gives an empty list, not null.
     */
    @Override
    public List<OfflinePackageItemDB> getAll() {
        final String _sql = "select * from yoda_offline_package";
        // Takes a pooled query object with zero bind arguments; release() in finally returns it to
        // the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        // The false argument means the cursor is read directly rather than copied into memory
        // first; the null argument means no cancellation signal is given.
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Column indexes are resolved once before the loop; a missing column throws at once
            // instead of failing partway through the rows.
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
            final int _cursorIndexOfLoadType = CursorUtil.getColumnIndexOrThrow(_cursor, "loadType");
            final int _cursorIndexOfPackageType = CursorUtil.getColumnIndexOrThrow(_cursor, "packageType");
            final int _cursorIndexOfPackageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "packageUrl");
            final int _cursorIndexOfChecksum = CursorUtil.getColumnIndexOrThrow(_cursor, "checksum");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfFilepath = CursorUtil.getColumnIndexOrThrow(_cursor, "filepath");
            final int _cursorIndexOfZipFilepath = CursorUtil.getColumnIndexOrThrow(_cursor, "zipFilepath");
            final int _cursorIndexOfDownloadCostTime = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadCostTime");
            final int _cursorIndexOfOldZipFilepath = CursorUtil.getColumnIndexOrThrow(_cursor, "oldZipFilepath");
            final int _cursorIndexOfOldVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "oldVersion");
            final int _cursorIndexOfHyId = CursorUtil.getColumnIndexOrThrow(_cursor, "hyId");
            final int _cursorIndexOfSourceVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "patch_sourceVersion");
            final int _cursorIndexOfPatchPackageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "patch_url");
            final int _cursorIndexOfSize1 = CursorUtil.getColumnIndexOrThrow(_cursor, "patch_size");
            final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "patch_md5");

            // The cursor row count sizes the list up front, so adding rows does not trigger
            // growth.
            final List<OfflinePackageItemDB> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final OfflinePackageItemDB _item;
                final String _tmpHyId = _cursor.getString(_cursorIndexOfHyId);
                OfflinePackagePatchItemDB _tmpPatch;
                // A patch is treated as absent only when all four patch columns are NULL. Example:
                // patch_sourceVersion 3 with the other three NULL still builds a patch object
                // whose url and md5 come back from the cursor as read.
                if (_cursor.isNull(_cursorIndexOfSourceVersion) && _cursor.isNull(_cursorIndexOfPatchPackageUrl) && _cursor.isNull(_cursorIndexOfSize1) && _cursor.isNull(_cursorIndexOfMd5)) {
                    _tmpPatch = null;
                } else {
                    // patch_md5 is passed to the patch constructor; the other three patch fields
                    // are assigned afterwards.
                    _tmpPatch = new OfflinePackagePatchItemDB(_cursor.getString(_cursorIndexOfMd5));
                    _tmpPatch.sourceVersion = _cursor.getInt(_cursorIndexOfSourceVersion);
                    _tmpPatch.patchPackageUrl = _cursor.getString(_cursorIndexOfPatchPackageUrl);
                    _tmpPatch.size = _cursor.getLong(_cursorIndexOfSize1);
                }
                // hyId is passed to the item constructor, and every other column is copied onto a
                // public field after construction.
                _item = new OfflinePackageItemDB(_tmpHyId);
                _item.version = _cursor.getInt(_cursorIndexOfVersion);
                _item.size = _cursor.getLong(_cursorIndexOfSize);
                _item.loadType = _cursor.getInt(_cursorIndexOfLoadType);
                _item.packageType = _cursor.getInt(_cursorIndexOfPackageType);
                _item.packageUrl = _cursor.getString(_cursorIndexOfPackageUrl);
                // The checksum column fills the md5 field, the reverse of the mapping used by the
                // write adapters.
                _item.md5 = _cursor.getString(_cursorIndexOfChecksum);
                _item.status = _cursor.getString(_cursorIndexOfStatus);
                _item.filepath = _cursor.getString(_cursorIndexOfFilepath);
                _item.zipFilepath = _cursor.getString(_cursorIndexOfZipFilepath);
                _item.downloadCostTime = _cursor.getLong(_cursorIndexOfDownloadCostTime);
                _item.oldZipFilepath = _cursor.getString(_cursorIndexOfOldZipFilepath);
                _item.oldVersion = _cursor.getInt(_cursorIndexOfOldVersion);
                _item.patch = _tmpPatch;
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released even when a column lookup or a
            // read throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the first row whose hyId matches, or null when none does. A null hyId binds NULL,
     * which never matches, so it always yields null.
     */
    @Override
    public OfflinePackageItemDB getByHyId(String hyId) {
        final String _sql = "select * from yoda_offline_package where hyId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (hyId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, hyId);
        }
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
            final int _cursorIndexOfLoadType = CursorUtil.getColumnIndexOrThrow(_cursor, "loadType");
            final int _cursorIndexOfPackageType = CursorUtil.getColumnIndexOrThrow(_cursor, "packageType");
            final int _cursorIndexOfPackageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "packageUrl");
            final int _cursorIndexOfChecksum = CursorUtil.getColumnIndexOrThrow(_cursor, "checksum");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfFilepath = CursorUtil.getColumnIndexOrThrow(_cursor, "filepath");
            final int _cursorIndexOfZipFilepath = CursorUtil.getColumnIndexOrThrow(_cursor, "zipFilepath");
            final int _cursorIndexOfDownloadCostTime = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadCostTime");
            final int _cursorIndexOfOldZipFilepath = CursorUtil.getColumnIndexOrThrow(_cursor, "oldZipFilepath");
            final int _cursorIndexOfOldVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "oldVersion");
            final int _cursorIndexOfHyId = CursorUtil.getColumnIndexOrThrow(_cursor, "hyId");
            final int _cursorIndexOfSourceVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "patch_sourceVersion");
            final int _cursorIndexOfPatchPackageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "patch_url");
            final int _cursorIndexOfSize1 = CursorUtil.getColumnIndexOrThrow(_cursor, "patch_size");
            final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "patch_md5");

            final OfflinePackageItemDB _result;
            // Only the first row is read; any further matching rows are ignored.
            if (_cursor.moveToFirst()) {
                final String _tmpHyId = _cursor.getString(_cursorIndexOfHyId);
                OfflinePackagePatchItemDB _tmpPatch;
                if (_cursor.isNull(_cursorIndexOfSourceVersion) && _cursor.isNull(_cursorIndexOfPatchPackageUrl) && _cursor.isNull(_cursorIndexOfSize1) && _cursor.isNull(_cursorIndexOfMd5)) {
                    _tmpPatch = null;
                } else {
                    _tmpPatch = new OfflinePackagePatchItemDB(_cursor.getString(_cursorIndexOfMd5));
                    _tmpPatch.sourceVersion = _cursor.getInt(_cursorIndexOfSourceVersion);
                    _tmpPatch.patchPackageUrl = _cursor.getString(_cursorIndexOfPatchPackageUrl);
                    _tmpPatch.size = _cursor.getLong(_cursorIndexOfSize1);
                }
                _result = new OfflinePackageItemDB(_tmpHyId);
                _result.version = _cursor.getInt(_cursorIndexOfVersion);
                _result.size = _cursor.getLong(_cursorIndexOfSize);
                _result.loadType = _cursor.getInt(_cursorIndexOfLoadType);
                _result.packageType = _cursor.getInt(_cursorIndexOfPackageType);
                _result.packageUrl = _cursor.getString(_cursorIndexOfPackageUrl);
                _result.md5 = _cursor.getString(_cursorIndexOfChecksum);
                _result.status = _cursor.getString(_cursorIndexOfStatus);
                _result.filepath = _cursor.getString(_cursorIndexOfFilepath);
                _result.zipFilepath = _cursor.getString(_cursorIndexOfZipFilepath);
                _result.downloadCostTime = _cursor.getLong(_cursorIndexOfDownloadCostTime);
                _result.oldZipFilepath = _cursor.getString(_cursorIndexOfOldZipFilepath);
                _result.oldVersion = _cursor.getInt(_cursorIndexOfOldVersion);
                _result.patch = _tmpPatch;
            } else {
                // No matching row gives a null result rather than an exception, so callers must
                // check for null.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Reports whether any row has this hyId without loading the row itself.
     */
    @Override
    public boolean hasItemByHyId(String hyId) {
        // EXISTS always yields exactly one row holding 0 or 1, so moveToFirst succeeds whenever
        // the query runs.
        final String _sql = "select exists (select 1 from yoda_offline_package where hyId = ?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (hyId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, hyId);
        }
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final boolean _result;
            if (_cursor.moveToFirst()) {
                // Any non-zero value counts as true. Example: a matching row gives 1, hence true;
                // no match gives 0, hence false.
                _result = _cursor.getInt(0) != 0;
            } else {
                _result = false;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Reads only the filepath column for one hyId. It returns null when no row matches, and reads
     * only the first row if several match.
     */
    @Override
    public String getFilepathByHyId(String hyId) {
        final String _sql = "select filepath from yoda_offline_package where hyId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (hyId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, hyId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            String _result = null;
            // Column 0 is used because the query selects a single column.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getString(0);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Loads all rows whose hyId is in the given list. The list must not be null, because size() is
     * called on it directly.
     */
    @Override
    public List<OfflinePackageItemDB> getByHyIds(List<String> hyIds) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("select ");
        _stringBuilder.append("*");
        // The IN clause gets one placeholder per list entry, so its length grows with the input.
        _stringBuilder.append(" from yoda_offline_package where hyId in (");
        final int _inputSize = hyIds.size();
        // Example: three ids give "in (?,?,?)" with an arg count of 3, bound at indexes 1 to 3 in
        // list order. An empty list gives "in ()", which SQLite accepts and which matches no row.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The arg count must equal the number of placeholders, because each bound index has to
        // exist in the acquired query.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // The bind index starts at 1, as SQLite requires. Null entries bind NULL and match
        // nothing, and a duplicate id still returns its row only once, because IN tests
        // membership.
        for (String _item : hyIds) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        __db.assertNotSuspendingTransaction();
        // From here on, the column lookup and row mapping match getAll exactly, including the rule
        // that four NULL patch columns mean no patch.
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
            final int _cursorIndexOfLoadType = CursorUtil.getColumnIndexOrThrow(_cursor, "loadType");
            final int _cursorIndexOfPackageType = CursorUtil.getColumnIndexOrThrow(_cursor, "packageType");
            final int _cursorIndexOfPackageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "packageUrl");
            final int _cursorIndexOfChecksum = CursorUtil.getColumnIndexOrThrow(_cursor, "checksum");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfFilepath = CursorUtil.getColumnIndexOrThrow(_cursor, "filepath");
            final int _cursorIndexOfZipFilepath = CursorUtil.getColumnIndexOrThrow(_cursor, "zipFilepath");
            final int _cursorIndexOfDownloadCostTime = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadCostTime");
            final int _cursorIndexOfOldZipFilepath = CursorUtil.getColumnIndexOrThrow(_cursor, "oldZipFilepath");
            final int _cursorIndexOfOldVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "oldVersion");
            final int _cursorIndexOfHyId = CursorUtil.getColumnIndexOrThrow(_cursor, "hyId");
            final int _cursorIndexOfSourceVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "patch_sourceVersion");
            final int _cursorIndexOfPatchPackageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "patch_url");
            final int _cursorIndexOfSize1 = CursorUtil.getColumnIndexOrThrow(_cursor, "patch_size");
            final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "patch_md5");

            // An id with no row simply contributes nothing, so the result can be shorter than the
            // input list and need not follow its order.
            final List<OfflinePackageItemDB> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final OfflinePackageItemDB _item;
                final String _tmpHyId = _cursor.getString(_cursorIndexOfHyId);
                OfflinePackagePatchItemDB _tmpPatch;
                if (_cursor.isNull(_cursorIndexOfSourceVersion) && _cursor.isNull(_cursorIndexOfPatchPackageUrl) && _cursor.isNull(_cursorIndexOfSize1) && _cursor.isNull(_cursorIndexOfMd5)) {
                    _tmpPatch = null;
                } else {
                    _tmpPatch = new OfflinePackagePatchItemDB(_cursor.getString(_cursorIndexOfMd5));
                    _tmpPatch.sourceVersion = _cursor.getInt(_cursorIndexOfSourceVersion);
                    _tmpPatch.patchPackageUrl = _cursor.getString(_cursorIndexOfPatchPackageUrl);
                    _tmpPatch.size = _cursor.getLong(_cursorIndexOfSize1);
                }
                _item = new OfflinePackageItemDB(_tmpHyId);
                _item.version = _cursor.getInt(_cursorIndexOfVersion);
                _item.size = _cursor.getLong(_cursorIndexOfSize);
                _item.loadType = _cursor.getInt(_cursorIndexOfLoadType);
                _item.packageType = _cursor.getInt(_cursorIndexOfPackageType);
                _item.packageUrl = _cursor.getString(_cursorIndexOfPackageUrl);
                _item.md5 = _cursor.getString(_cursorIndexOfChecksum);
                _item.status = _cursor.getString(_cursorIndexOfStatus);
                _item.filepath = _cursor.getString(_cursorIndexOfFilepath);
                _item.zipFilepath = _cursor.getString(_cursorIndexOfZipFilepath);
                _item.downloadCostTime = _cursor.getLong(_cursorIndexOfDownloadCostTime);
                _item.oldZipFilepath = _cursor.getString(_cursorIndexOfOldZipFilepath);
                _item.oldVersion = _cursor.getInt(_cursorIndexOfOldVersion);
                _item.patch = _tmpPatch;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same IN-list query as getByHyIds but filtered on the status column. A null list throws at
     * size(), and an empty list yields an empty result.
     */
    @Override
    public List<OfflinePackageItemDB> getByStatus(List<String> status) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("select ");
        _stringBuilder.append("*");
        // One placeholder is appended per status value, and the values are bound at indexes 1 to n
        // in list order.
        _stringBuilder.append(" from yoda_offline_package where status in (");
        final int _inputSize = status.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // A null status value binds NULL, which IN never matches, so rows with a NULL status can't
        // be fetched through this method.
        for (String _item : status) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
            final int _cursorIndexOfLoadType = CursorUtil.getColumnIndexOrThrow(_cursor, "loadType");
            final int _cursorIndexOfPackageType = CursorUtil.getColumnIndexOrThrow(_cursor, "packageType");
            final int _cursorIndexOfPackageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "packageUrl");
            final int _cursorIndexOfChecksum = CursorUtil.getColumnIndexOrThrow(_cursor, "checksum");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfFilepath = CursorUtil.getColumnIndexOrThrow(_cursor, "filepath");
            final int _cursorIndexOfZipFilepath = CursorUtil.getColumnIndexOrThrow(_cursor, "zipFilepath");
            final int _cursorIndexOfDownloadCostTime = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadCostTime");
            final int _cursorIndexOfOldZipFilepath = CursorUtil.getColumnIndexOrThrow(_cursor, "oldZipFilepath");
            final int _cursorIndexOfOldVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "oldVersion");
            final int _cursorIndexOfHyId = CursorUtil.getColumnIndexOrThrow(_cursor, "hyId");
            final int _cursorIndexOfSourceVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "patch_sourceVersion");
            final int _cursorIndexOfPatchPackageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "patch_url");
            final int _cursorIndexOfSize1 = CursorUtil.getColumnIndexOrThrow(_cursor, "patch_size");
            final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "patch_md5");

            final List<OfflinePackageItemDB> _result = new ArrayList<>(_cursor.getCount());
            // Each row is mapped the same way as in getAll, and the cursor and query are released
            // in finally.
            while(_cursor.moveToNext()) {
                final OfflinePackageItemDB _item;
                final String _tmpHyId = _cursor.getString(_cursorIndexOfHyId);
                OfflinePackagePatchItemDB _tmpPatch;
                if (_cursor.isNull(_cursorIndexOfSourceVersion) && _cursor.isNull(_cursorIndexOfPatchPackageUrl) && _cursor.isNull(_cursorIndexOfSize1) && _cursor.isNull(_cursorIndexOfMd5)) {
                    _tmpPatch = null;
                } else {
                    _tmpPatch = new OfflinePackagePatchItemDB(_cursor.getString(_cursorIndexOfMd5));
                    _tmpPatch.sourceVersion = _cursor.getInt(_cursorIndexOfSourceVersion);
                    _tmpPatch.patchPackageUrl = _cursor.getString(_cursorIndexOfPatchPackageUrl);
                    _tmpPatch.size = _cursor.getLong(_cursorIndexOfSize1);
                }
                _item = new OfflinePackageItemDB(_tmpHyId);
                _item.version = _cursor.getInt(_cursorIndexOfVersion);
                _item.size = _cursor.getLong(_cursorIndexOfSize);
                _item.loadType = _cursor.getInt(_cursorIndexOfLoadType);
                _item.packageType = _cursor.getInt(_cursorIndexOfPackageType);
                _item.packageUrl = _cursor.getString(_cursorIndexOfPackageUrl);
                _item.md5 = _cursor.getString(_cursorIndexOfChecksum);
                _item.status = _cursor.getString(_cursorIndexOfStatus);
                _item.filepath = _cursor.getString(_cursorIndexOfFilepath);
                _item.zipFilepath = _cursor.getString(_cursorIndexOfZipFilepath);
                _item.downloadCostTime = _cursor.getLong(_cursorIndexOfDownloadCostTime);
                _item.oldZipFilepath = _cursor.getString(_cursorIndexOfOldZipFilepath);
                _item.oldVersion = _cursor.getInt(_cursorIndexOfOldVersion);
                _item.patch = _tmpPatch;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
