/*
 * Room open-helper delegate for the database holding the single tristana table. It creates and
 * drops that table, writes the identity hash into room_master_table, and on each lifecycle event
 * runs the callbacks that the database object exposes through static accessors. Schema validation
 * compares the expected column layout with what the open database reports and returns a mismatch
 * message when they differ.
 */
package app.data;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.pelnovik.tristana.data.TristanaDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

public class SchemaCallback extends RoomOpenHelper.Delegate {
    public final TristanaDatabase_Impl database;

    /**
     * The int is passed to the superclass as the schema version.
     */
    public SchemaCallback(TristanaDatabase_Impl tristanaDatabase_Impl, int i) {
        super(i);
        this.database = tristanaDatabase_Impl;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase sqlDatabase) {
        // Table and column names and types here must match onValidateSchema exactly, or opening an
        // existing database reports a schema mismatch.
        sqlDatabase.execSQL("CREATE TABLE IF NOT EXISTS `tristana` (`tristana_id` INTEGER PRIMARY KEY AUTOINCREMENT, `key` TEXT NOT NULL, `extra` TEXT NOT NULL, `is_reporting` INTEGER NOT NULL, `report_success_type` INTEGER NOT NULL)");
        sqlDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under one fixed id, so rerunning creation
        // overwrites the stored hash instead of failing.
        sqlDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '865888b95231fd47e7ca73c5baa0e572')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase sqlDatabase) {
        sqlDatabase.execSQL("DROP TABLE IF EXISTS `tristana`");
        // Callbacks run only after the table is dropped; when the accessor returns null the loop
        // is skipped.
        if (TristanaDatabase_Impl.dropCallbacks(this.database) != null) {
            int size = TristanaDatabase_Impl.dropCallbacksToCount(this.database).size();
            for (int i = 0; i < size; i++) {
                RoomDatabase.Callback callback = TristanaDatabase_Impl.dropCallbacksToRun(this.database).get(i);
                callback.onDestructiveMigration(sqlDatabase);
            }
        }
    }

    @Override
    public void onCreate(SupportSQLiteDatabase sqlDatabase) {
        if (TristanaDatabase_Impl.createCallbacks(this.database) != null) {
            int size = TristanaDatabase_Impl.createCallbacksToCount(this.database).size();
            for (int i = 0; i < size; i++) {
                RoomDatabase.Callback callback = TristanaDatabase_Impl.createCallbacksToRun(this.database).get(i);
                callback.onCreate(sqlDatabase);
            }
        }
    }

    @Override
    public void onOpen(SupportSQLiteDatabase sqlDatabase) {
        // The database reference and the invalidation tracker are set up before the open callbacks
        // run, so those callbacks see an initialized database.
        TristanaDatabase_Impl.setDatabase(this.database, sqlDatabase);
        TristanaDatabase_Impl.initInvalidationTracker(this.database, sqlDatabase);
        if (TristanaDatabase_Impl.openCallbacks(this.database) != null) {
            int size = TristanaDatabase_Impl.openCallbacksToCount(this.database).size();
            for (int i = 0; i < size; i++) {
                RoomDatabase.Callback callback = TristanaDatabase_Impl.openCallbacksToRun(this.database).get(i);
                callback.onOpen(sqlDatabase);
            }
        }
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase sqlDatabase) {
        // Removes full-text search sync triggers before migrations run.
        DBUtil.dropFtsSyncTriggers(sqlDatabase);
    }

    @Override
    public void onPostMigrate(SupportSQLiteDatabase sqlDatabase) {
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase sqlDatabase) {
        // Builds the expected layout: each Column takes a name, a type, a NOT NULL flag and a
        // primary-key position, so tristana_id is the only primary-key column and the only
        // nullable one. No foreign keys or indices are expected.
        HashMap<String, TableInfo.Column> hashMap = new HashMap<>(5);
        hashMap.put("tristana_id", new TableInfo.Column("tristana_id", "INTEGER", false, 1, null, 1));
        hashMap.put("key", new TableInfo.Column("key", "TEXT", true, 0, null, 1));
        hashMap.put("extra", new TableInfo.Column("extra", "TEXT", true, 0, null, 1));
        hashMap.put("is_reporting", new TableInfo.Column("is_reporting", "INTEGER", true, 0, null, 1));
        hashMap.put("report_success_type", new TableInfo.Column("report_success_type", "INTEGER", true, 0, null, 1));
        HashSet<TableInfo.ForeignKey> hashSet = new HashSet<>(0);
        HashSet<TableInfo.Index> hashSet2 = new HashSet<>(0);
        TableInfo tableInfo = new TableInfo("tristana", hashMap, hashSet, hashSet2);
        TableInfo read = TableInfo.read(sqlDatabase, "tristana");
        // TableInfo equality compares columns, foreign keys and indices; any difference yields an
        // invalid result whose message lists both the expected and the found layout.
        if (tableInfo.equals(read)) {
            return new RoomOpenHelper.ValidationResult(true, null);
        }
        return new RoomOpenHelper.ValidationResult(false, "tristana(com.pelnovik.tristana.data.TristanaModel).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
    }
}
