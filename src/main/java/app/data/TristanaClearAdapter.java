/*
 * Reusable prepared statement that resets is_reporting to 0 on every row of tristana; the dao
 * acquires and releases it around each clear call.
 */
package app.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class TristanaClearAdapter extends SharedSQLiteStatement {
    public final TristanaDao_Impl dao;

    public TristanaClearAdapter(TristanaDao_Impl tristanaDao_Impl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.dao = tristanaDao_Impl;
    }

    @Override
    public String createQuery() {
        return "UPDATE tristana set is_reporting = 0";
    }
}
