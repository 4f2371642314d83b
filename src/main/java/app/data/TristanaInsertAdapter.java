/*
 * Binds one TristanaModel onto the insert statement for the tristana table, in the column order
 * given by createQuery, converting extra to JSON through the dao's converter.
 */
package app.data;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public class TristanaInsertAdapter extends EntityInsertionAdapter<TristanaModel> {
    public final TristanaDao_Impl dao;

    public TristanaInsertAdapter(TristanaDao_Impl tristanaDao_Impl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.dao = tristanaDao_Impl;
    }

    @Override
    public String createQuery() {
        // OR ABORT makes a constraint violation, such as a duplicate tristana_id or a NULL in a
        // NOT NULL column, fail the statement.
        return "INSERT OR ABORT INTO `tristana` (`tristana_id`,`key`,`extra`,`is_reporting`,`report_success_type`) VALUES (?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, TristanaModel reportRecord) {
        // A null id is bound as NULL, so AUTOINCREMENT assigns a new one.
        if (reportRecord.getTristanaId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, reportRecord.getTristanaId().longValue());
        }
        if (reportRecord.getKey() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, reportRecord.getKey());
        }
        String json = TristanaDao_Impl.getConverter(this.dao).toJson5(reportRecord.getExtra());
        if (json == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, json);
        }
        // SQLite has no boolean type, so the flag is stored as 1 or 0.
        statement.bindLong(4, reportRecord.isReporting() ? 1 : 0);
        statement.bindLong(5, reportRecord.getReportSuccessType());
    }
}
