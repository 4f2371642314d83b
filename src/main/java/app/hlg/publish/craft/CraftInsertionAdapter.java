/*
 * Binds a Craft's twelve fields to the INSERT statement Room runs for CraftDaoImpl.insert.
 * Primitive fields are bound directly, nullable strings and the id become NULL when absent, and
 * the three structured fields are first turned into JSON text through the converters held by the
 * DAO.
 */
package app.hlg.publish.craft;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import publish.draft.Craft;

public class CraftInsertionAdapter extends EntityInsertionAdapter<Craft> {
    public final CraftDaoImpl dao;

    public CraftInsertionAdapter(CraftDaoImpl craftDaoImpl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.dao = craftDaoImpl;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        // Placeholders 1 to 12 follow this column list, and every bind index below must match it;
        // OR ABORT makes a clash with an existing craft_id fail the statement and throw.
        return "INSERT OR ABORT INTO `craft` (`media_type`,`user_id`,`craft_id`,`title`,`hash_tag`,`location`,`publish_activity_list_model`,`creation_id`,`item_id`,`edit_video_key`,`post_clip_type`,`video_cover`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public void bind(SupportSQLiteStatement sqlWriteStatement, Craft craft) {
        // media_type and post_clip_type are primitives, so they are always bound and fill their
        // NOT NULL columns.
        sqlWriteStatement.bindLong(1, craft.getMediaType());
        // user_id is NOT NULL in the table, so a Craft without one makes the insert fail rather
        // than store NULL.
        if (craft.getUserId() == null) {
            sqlWriteStatement.bindNull(2);
        } else {
            sqlWriteStatement.bindString(2, craft.getUserId());
        }
        // A null id lets SQLite assign the next AUTOINCREMENT value, which CraftDaoImpl.insert
        // then returns.
        if (craft.getCraftId() == null) {
            sqlWriteStatement.bindNull(3);
        } else {
            sqlWriteStatement.bindLong(3, craft.getCraftId().longValue());
        }
        if (craft.getTitle() == null) {
            sqlWriteStatement.bindNull(4);
        } else {
            sqlWriteStatement.bindString(4, craft.getTitle());
        }
        // Encoding goes through the DAO's converter so the stored text matches what the reads
        // decode; a null result is stored as NULL.
        String hashTagJson = CraftDaoImpl.getHashTagConverter(this.dao).toJson(craft.getHashTag());
        if (hashTagJson == null) {
            sqlWriteStatement.bindNull(5);
        } else {
            sqlWriteStatement.bindString(5, hashTagJson);
        }
        String locationJson = CraftDaoImpl.getLocationConverter(this.dao).toJson(craft.getLocation());
        if (locationJson == null) {
            sqlWriteStatement.bindNull(6);
        } else {
            sqlWriteStatement.bindString(6, locationJson);
        }
        // publish_activity_list_model is NOT NULL, so a null converter result makes the whole
        // insert fail.
        String activityListJson = CraftDaoImpl.getActivityListConverter(this.dao).toJson(craft.getPublishActivityListModel());
        if (activityListJson == null) {
            sqlWriteStatement.bindNull(7);
        } else {
            sqlWriteStatement.bindString(7, activityListJson);
        }
        if (craft.getCreationId() == null) {
            sqlWriteStatement.bindNull(8);
        } else {
            sqlWriteStatement.bindString(8, craft.getCreationId());
        }
        if (craft.getItemId() == null) {
            sqlWriteStatement.bindNull(9);
        } else {
            sqlWriteStatement.bindString(9, craft.getItemId());
        }
        if (craft.getEditVideoKey() == null) {
            sqlWriteStatement.bindNull(10);
        } else {
            sqlWriteStatement.bindString(10, craft.getEditVideoKey());
        }
        sqlWriteStatement.bindLong(11, craft.getPostClipType());
        if (craft.getVideoCover() == null) {
            sqlWriteStatement.bindNull(12);
        } else {
            sqlWriteStatement.bindString(12, craft.getVideoCover());
        }
    }
}
