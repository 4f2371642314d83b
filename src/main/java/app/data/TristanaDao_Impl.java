/*
 * Room data access for tristana rows. Each write runs in a transaction that is marked successful
 * only after the statement runs, so an exception rolls it back. Rows move through a reporting
 * flag: getAll reads up to 100 rows with is_reporting 0, markReporting sets the flag on chosen
 * ids, markReported and clear set it back to 0, and delete removes rows by id. The extra column is
 * converted to and from JSON by the shared JsonHelper.
 */
package app.data;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class TristanaDao_Impl implements ReportDao {
    public final SharedSQLiteStatement __preparedStmtOfClear;
    public final EntityInsertionAdapter<TristanaModel> __insertionAdapterOfReportRecord;
    /**
     * Shared with TristanaInsertAdapter through getConverter, so reads and writes use one
     * JsonHelper instance.
     */
    public final JsonHelper __converter = new JsonHelper();
    public final RoomDatabase __db;

    public TristanaDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfReportRecord = new TristanaInsertAdapter(this, roomDatabase);
        this.__preparedStmtOfClear = new TristanaClearAdapter(this, roomDatabase);
    }

    @Override
    public long insert(TristanaModel reportRecord) {
        // Throws when called inside a suspending transaction.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            long insertAndReturnId = this.__insertionAdapterOfReportRecord.insertAndReturnId(reportRecord);
            this.__db.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void clear() {
        this.__db.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction and released in finally, so it
        // goes back to the pool even when the update throws.
        SupportSQLiteStatement acquire = this.__preparedStmtOfClear.acquire();
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfClear.release(acquire);
        }
    }

    @Override
    public void delete(List<Long> list) {
        this.__db.assertNotSuspendingTransaction();
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        newStringBuilder.append("DELETE from tristana WHERE tristana_id in (");
        StringUtil.appendPlaceholders(newStringBuilder, list.size());
        newStringBuilder.append(")");
        SupportSQLiteStatement compileStatement = this.__db.compileStatement(newStringBuilder.toString());
        int i = 1;
        for (Long l : list) {
            if (l == null) {
                compileStatement.bindNull(i);
            } else {
                compileStatement.bindLong(i, l.longValue());
            }
            i++;
        }
        this.__db.beginTransaction();
        try {
            compileStatement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void markReporting(List<Long> list) {
        this.__db.assertNotSuspendingTransaction();
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        newStringBuilder.append("UPDATE tristana set is_reporting = 1 WHERE tristana_id in (");
        StringUtil.appendPlaceholders(newStringBuilder, list.size());
        newStringBuilder.append(")");
        SupportSQLiteStatement compileStatement = this.__db.compileStatement(newStringBuilder.toString());
        int i = 1;
        for (Long l : list) {
            if (l == null) {
                compileStatement.bindNull(i);
            } else {
                compileStatement.bindLong(i, l.longValue());
            }
            i++;
        }
        this.__db.beginTransaction();
        try {
            compileStatement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void markReported(List<Long> list) {
        this.__db.assertNotSuspendingTransaction();
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        newStringBuilder.append("UPDATE tristana set is_reporting = 0 WHERE tristana_id in (");
        StringUtil.appendPlaceholders(newStringBuilder, list.size());
        newStringBuilder.append(")");
        SupportSQLiteStatement compileStatement = this.__db.compileStatement(newStringBuilder.toString());
        int i = 1;
        for (Long l : list) {
            if (l == null) {
                compileStatement.bindNull(i);
            } else {
                compileStatement.bindLong(i, l.longValue());
            }
            i++;
        }
        this.__db.beginTransaction();
        try {
            compileStatement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<TristanaModel> getAll() {
        // LIMIT 100 caps each batch; the query takes no arguments, hence 0.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM tristana WHERE is_reporting = 0 LIMIT 100", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            // Column positions are looked up by name once, before the loop; a missing column
            // throws.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "tristana_id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "key");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "extra");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "is_reporting");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "report_success_type");
            ArrayList<TristanaModel> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                // A NULL id maps to null, extra is parsed from its stored JSON, and is_reporting
                // becomes a boolean by testing for non-zero.
                arrayList.add(new TristanaModel(query.isNull(columnIndexOrThrow) ? null : Long.valueOf(query.getLong(columnIndexOrThrow)), query.getString(columnIndexOrThrow2), this.__converter.fromJson(query.getString(columnIndexOrThrow3)), query.getInt(columnIndexOrThrow4) != 0, query.getInt(columnIndexOrThrow5)));
            }
            return arrayList;
        } finally {
            // Closing the cursor and releasing the pooled query run even when mapping throws.
            query.close();
            acquire.release();
        }
    }

    /**
     * Static accessor that TristanaInsertAdapter uses to reach the dao's converter.
     */
    public static JsonHelper getConverter(TristanaDao_Impl tristanaDao_Impl) {
        return tristanaDao_Impl.__converter;
    }
}
