/*
 * Reads and writes Craft rows in the craft table of a Room database. Writes go through three
 * statement adapters built in the constructor, and each write runs in its own transaction. Reads
 * bind a parameterised query, map each cursor row back into a Craft, and decode the hash tag,
 * location and activity list columns from JSON. The adapters reach the same converter instances
 * through static getters, so encoding and decoding use one set of converters. Every method is
 * blocking and runs Room's suspending-transaction check before touching the database.
 */
package app.hlg.publish.craft;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.craft.storage.HashTagConverter;
import app.craft.storage.LocationItemConverter;
import app.craft.storage.PublishActivityListConverter;
import publish.draft.Craft;

import java.util.ArrayList;
import java.util.List;

public final class CraftDaoImpl implements CraftDao {
    public final PublishActivityListConverter activityListConverter = new PublishActivityListConverter();
    /**
     * Runs the DELETE statement from CraftDeletionAdapter; updateAdapter has the same base type
     * and differs only in the SQL its subclass returns.
     */
    public final EntityDeletionOrUpdateAdapter<Craft> deletionAdapter;
    public final RoomDatabase database;
    public final HashTagConverter hashTagConverter = new HashTagConverter();
    public final EntityInsertionAdapter<Craft> insertionAdapter;
    public final LocationItemConverter locationConverter = new LocationItemConverter();
    public final EntityDeletionOrUpdateAdapter<Craft> updateAdapter;


    /**
     * Each adapter receives this instance so its bind method can reach the converters; the
     * converters are field initializers, so they already exist when the adapters are built here.
     */
    public CraftDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new CraftInsertionAdapter(this, roomDatabase);
        this.deletionAdapter = new CraftDeletionAdapter(this, roomDatabase);
        this.updateAdapter = new CraftUpdateAdapter(this, roomDatabase);
    }

    /**
     * Static accessor the adapters call to encode hash tags with the same converter that
     * findAllByUserId and findById decode with.
     */
    public static HashTagConverter getHashTagConverter(CraftDaoImpl craftDaoImpl) {
        return craftDaoImpl.hashTagConverter;
    }

    public static LocationItemConverter getLocationConverter(CraftDaoImpl craftDaoImpl) {
        return craftDaoImpl.locationConverter;
    }

    public static PublishActivityListConverter getActivityListConverter(CraftDaoImpl craftDaoImpl) {
        return craftDaoImpl.activityListConverter;
    }

    @Override // app.hlg.publish.craft.CraftDao
    public long insert(Craft craft) {
        // Room's check, which throws IllegalStateException when called from a coroutine context
        // inherited from a suspending transaction rather than from inside it.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Binds the Craft and runs INSERT OR ABORT, returning the new row id; because craft_id
            // is an INTEGER PRIMARY KEY this is the craft id, e.g. a Craft with a null id inserted
            // after ids 1 to 7 were used returns 8.
            long insertAndReturnId = this.insertionAdapter.insertAndReturnId(craft);
            // Marked successful only after the insert has returned; a constraint failure throws
            // first, so endTransaction rolls the row back and the exception reaches the caller.
            this.database.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // app.hlg.publish.craft.CraftDao
    public void delete(Craft craft) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The affected-row count from handle is discarded, so deleting a Craft whose id
            // matches no row completes without error.
            this.deletionAdapter.handle(craft);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // app.hlg.publish.craft.CraftDao
    public void update(Craft craft) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // As with delete, an id that matches no row leaves the table unchanged and the caller
            // is not told.
            this.updateAdapter.handle(craft);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // app.hlg.publish.craft.CraftDao
    public List<Craft> findAllByUserId(String str) {
        // Placeholder count 1 sizes the pooled query's bind slots; the user id is bound to index 1
        // below.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM (craft) WHERE user_id == (?)", 1);
        // A null user id is bound as NULL, and user_id == NULL is never true in SQL, so the result
        // is then an empty list.
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        this.database.assertNotSuspendingTransaction();
        // false asks for no in-memory copy of the cursor, and null means no cancellation signal.
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            // Column positions are looked up once by name rather than per row, and a missing
            // column throws instead of reading the wrong data.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "media_type");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "user_id");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "craft_id");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "title");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "hash_tag");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "location");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "publish_activity_list_model");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "creation_id");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "item_id");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "edit_video_key");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "post_clip_type");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "video_cover");
            // Sized from the row count so the list does not regrow while filling.
            ArrayList<Craft> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                // craft_id is nullable in the column declaration, and getLong would return 0 for
                // NULL, so isNull keeps a missing id as null.
                Long l = query.isNull(columnIndexOrThrow3) ? null : Long.valueOf(query.getLong(columnIndexOrThrow3));
                // Constructor arguments follow the insert statement's column order; the three JSON
                // columns go back through the same converters that encoded them.
                arrayList.add(new Craft(query.getInt(columnIndexOrThrow), query.getString(columnIndexOrThrow2), l, query.getString(columnIndexOrThrow4), this.hashTagConverter.fromJson(query.getString(columnIndexOrThrow5)), this.locationConverter.fromJson(query.getString(columnIndexOrThrow6)), this.activityListConverter.fromJson(query.getString(columnIndexOrThrow7)), query.getString(columnIndexOrThrow8), query.getString(columnIndexOrThrow9), query.getString(columnIndexOrThrow10), query.getInt(columnIndexOrThrow11), query.getString(columnIndexOrThrow12)));
            }
            return arrayList;
        } finally {
            // The cursor is closed before the query is released back to Room's pool, on normal
            // return and on exceptions alike, so the acquired query must not be used after this.
            query.close();
            acquire.release();
        }
    }

    @Override // app.hlg.publish.craft.CraftDao
    public Craft findById(long j) {
        // Stays null when no row has this id.
        Craft craft = null;
        // LIMIT 1 stops at the first match; craft_id is the primary key, so at most one row can
        // match anyway.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM (craft) WHERE craft_id == (?) LIMIT 1", 1);
        acquire.bindLong(1, j);
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "media_type");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "user_id");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "craft_id");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "title");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "hash_tag");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "location");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "publish_activity_list_model");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "creation_id");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "item_id");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "edit_video_key");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "post_clip_type");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "video_cover");
            // moveToFirst is false on an empty result, leaving craft null for the caller.
            if (query.moveToFirst()) {
                craft = new Craft(query.getInt(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.isNull(columnIndexOrThrow3) ? null : Long.valueOf(query.getLong(columnIndexOrThrow3)), query.getString(columnIndexOrThrow4), this.hashTagConverter.fromJson(query.getString(columnIndexOrThrow5)), this.locationConverter.fromJson(query.getString(columnIndexOrThrow6)), this.activityListConverter.fromJson(query.getString(columnIndexOrThrow7)), query.getString(columnIndexOrThrow8), query.getString(columnIndexOrThrow9), query.getString(columnIndexOrThrow10), query.getInt(columnIndexOrThrow11), query.getString(columnIndexOrThrow12));
            }
            return craft;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override // app.hlg.publish.craft.CraftDao
    public int countByUserId(String str) {
        // COUNT(craft_id) skips NULL ids, but craft_id is the row key and holds a value in every
        // stored row, so this counts all of the user's rows.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(craft_id) FROM (craft) WHERE user_id == (?)", 1);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            // An aggregate query returns one row, so the 0 fallback only covers an empty cursor; a
            // null user id also gives 0 because no row matches.
            return query.moveToFirst() ? query.getInt(0) : 0;
        } finally {
            query.close();
            acquire.release();
        }
    }
}
