/*
 * Acts as the delegate RoomOpenHelper calls to create, drop, open and check a Room database
 * holding the craft and fake_work tables. createAllTables builds both tables and records the
 * schema identity hash, while dropAllTables removes them and then notifies destructive-migration
 * callbacks. onCreate and onOpen forward to callbacks registered on the PublishDatabase_Impl, with
 * onOpen first attaching the opened database and starting its invalidation tracker.
 * onValidateSchema compares the live tables against the expected column layout and reports the
 * first mismatch it finds.
 */
package app.hlg.publish.craft;

import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.zensarel.hlg.model.publish.data.PublishDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

public class PublishDatabaseOpenHelper extends RoomOpenHelper.Delegate {
    public final PublishDatabase_Impl database;

    /**
     * i is handed to the Delegate base as the schema version.
     */
    public PublishDatabaseOpenHelper(PublishDatabase_Impl publishDatabase_Impl, int i) {
        super(i);
        this.database = publishDatabase_Impl;
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public void createAllTables(SupportSQLiteDatabase sqlDatabase) {
        // Column types and NOT NULL flags here must agree with onValidateSchema; craft_id is
        // declared nullable, but as an INTEGER PRIMARY KEY it is filled by SQLite on insert.
        sqlDatabase.execSQL("CREATE TABLE IF NOT EXISTS `craft` (`media_type` INTEGER NOT NULL, `user_id` TEXT NOT NULL, `craft_id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT, `hash_tag` TEXT, `location` TEXT, `publish_activity_list_model` TEXT NOT NULL, `creation_id` TEXT, `item_id` TEXT, `edit_video_key` TEXT, `post_clip_type` INTEGER NOT NULL, `video_cover` TEXT)");
        sqlDatabase.execSQL("CREATE TABLE IF NOT EXISTS `fake_work` (`fake_id` INTEGER PRIMARY KEY AUTOINCREMENT, `user_id` TEXT NOT NULL, `item_id` TEXT, `video_cover` TEXT NOT NULL, `video_path` TEXT, `height` INTEGER NOT NULL, `width` INTEGER NOT NULL, `creation_id` TEXT)");
        // The master table stores the schema identity hash, which RoomOpenHelper compares on later
        // opens; IF NOT EXISTS and INSERT OR REPLACE mean running this twice still leaves one row.
        sqlDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        sqlDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f124f86d571ada1aa2423d23650a6230')");
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public void dropAllTables(SupportSQLiteDatabase sqlDatabase) {
        // Both tables are dropped before any callback runs, so callbacks see the schema already
        // emptied.
        sqlDatabase.execSQL("DROP TABLE IF EXISTS `craft`");
        sqlDatabase.execSQL("DROP TABLE IF EXISTS `fake_work`");
        // The list may be null when nothing was registered; otherwise each callback is called in
        // list order with the same database.
        if (PublishDatabase_Impl.getCallbacksForDestructiveMigration(this.database) != null) {
            int size = PublishDatabase_Impl.getCallbacksForDestructiveMigrationSize(this.database).size();
            for (int i = 0; i < size; i++) {
                PublishDatabase_Impl.getCallbacksForDestructiveMigrationItem(this.database).get(i).onDestructiveMigration(sqlDatabase);
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public void onCreate(SupportSQLiteDatabase sqlDatabase) {
        // Callbacks run after createAllTables has built the tables, so they can write initial
        // rows.
        if (PublishDatabase_Impl.getCallbacksForCreate(this.database) != null) {
            int size = PublishDatabase_Impl.getCallbacksForCreateSize(this.database).size();
            for (int i = 0; i < size; i++) {
                PublishDatabase_Impl.getCallbacksForCreateItem(this.database).get(i).onCreate(sqlDatabase);
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public void onOpen(SupportSQLiteDatabase sqlDatabase) {
        // The database reference is set before the tracker and callbacks run, so both work against
        // the open connection.
        PublishDatabase_Impl.setDatabase(this.database, sqlDatabase);
        PublishDatabase_Impl.initInvalidationTracker(this.database, sqlDatabase);
        if (PublishDatabase_Impl.getCallbacksForOpen(this.database) != null) {
            int size = PublishDatabase_Impl.getCallbacksForOpenSize(this.database).size();
            for (int i = 0; i < size; i++) {
                PublishDatabase_Impl.getCallbacksForOpenItem(this.database).get(i).onOpen(sqlDatabase);
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public void onPreMigrate(SupportSQLiteDatabase sqlDatabase) {
        // Removes Room's full-text-search sync triggers before migrations run; this schema
        // declares no FTS tables.
        DBUtil.dropFtsSyncTriggers(sqlDatabase);
    }

    /**
     * Left empty: with no FTS tables there are no sync triggers to restore after migration.
     */
    @Override // androidx.room.RoomOpenHelper.Delegate
    public void onPostMigrate(SupportSQLiteDatabase sqlDatabase) {
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase sqlDatabase) {
        // Expected craft layout; Column arguments are name, SQL type, not-null flag, primary-key
        // position (0 for none) and default value, followed by a creation marker.
        HashMap<String, TableInfo.Column> hashMap = new HashMap<>(12);
        hashMap.put("media_type", new TableInfo.Column("media_type", "INTEGER", true, 0, null, 1));
        hashMap.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, 1));
        // craft_id is primary-key position 1 and not marked not-null, matching its CREATE
        // declaration.
        hashMap.put("craft_id", new TableInfo.Column("craft_id", "INTEGER", false, 1, null, 1));
        hashMap.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        hashMap.put("hash_tag", new TableInfo.Column("hash_tag", "TEXT", false, 0, null, 1));
        hashMap.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, 1));
        hashMap.put("publish_activity_list_model", new TableInfo.Column("publish_activity_list_model", "TEXT", true, 0, null, 1));
        hashMap.put("creation_id", new TableInfo.Column("creation_id", "TEXT", false, 0, null, 1));
        hashMap.put("item_id", new TableInfo.Column("item_id", "TEXT", false, 0, null, 1));
        hashMap.put("edit_video_key", new TableInfo.Column("edit_video_key", "TEXT", false, 0, null, 1));
        hashMap.put("post_clip_type", new TableInfo.Column("post_clip_type", "INTEGER", true, 0, null, 1));
        hashMap.put("video_cover", new TableInfo.Column("video_cover", "TEXT", false, 0, null, 1));
        HashSet<TableInfo.ForeignKey> hashSet = new HashSet<>(0);
        HashSet<TableInfo.Index> hashSet2 = new HashSet<>(0);
        TableInfo tableInfo = new TableInfo("craft", hashMap, hashSet, hashSet2);
        // Reads the live table's columns, foreign keys and indices; equals compares them with the
        // expected layout, so an extra, missing or retyped column fails the check.
        TableInfo read = TableInfo.read(sqlDatabase, "craft");
        // craft is checked first and fake_work is read only if craft passes, so at most one
        // mismatch is reported.
        if (tableInfo.equals(read)) {
            HashMap<String, TableInfo.Column> hashMap2 = new HashMap<>(8);
            hashMap2.put("fake_id", new TableInfo.Column("fake_id", "INTEGER", false, 1, null, 1));
            hashMap2.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, 1));
            hashMap2.put("item_id", new TableInfo.Column("item_id", "TEXT", false, 0, null, 1));
            hashMap2.put("video_cover", new TableInfo.Column("video_cover", "TEXT", true, 0, null, 1));
            hashMap2.put("video_path", new TableInfo.Column("video_path", "TEXT", false, 0, null, 1));
            hashMap2.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, 1));
            hashMap2.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, 1));
            hashMap2.put("creation_id", new TableInfo.Column("creation_id", "TEXT", false, 0, null, 1));
            HashSet<TableInfo.ForeignKey> hashSet3 = new HashSet<>(0);
            HashSet<TableInfo.Index> hashSet4 = new HashSet<>(0);
            TableInfo tableInfo2 = new TableInfo("fake_work", hashMap2, hashSet3, hashSet4);
            TableInfo read2 = TableInfo.read(sqlDatabase, "fake_work");
            if (tableInfo2.equals(read2)) {
                // Both tables match their expected layouts.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
            // The message shows the expected and found layouts; RoomOpenHelper treats a false
            // result as an error when opening.
            return new RoomOpenHelper.ValidationResult(false, "fake_work(com.zensarel.hlg.model.publish.fake.FakeWork).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
        }
        // For example, a craft table lacking video_cover reads back eleven columns, equals fails,
        // and this craft message is returned without fake_work being checked.
        return new RoomOpenHelper.ValidationResult(false, "craft(com.zensarel.hlg.model.publish.Craft).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
    }
}
