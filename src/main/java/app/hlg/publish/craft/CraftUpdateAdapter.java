/*
 * Binds a Craft to the UPDATE statement Room runs for CraftDaoImpl.update, overwriting every
 * column of the row whose craft_id matches. Positions 1 to 12 are filled exactly as in
 * CraftInsertionAdapter, with the structured fields encoded to JSON through the DAO's converters,
 * and position 13 carries the id for the WHERE clause.
 */
package app.hlg.publish.craft;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import publish.draft.Craft;

public class CraftUpdateAdapter extends EntityDeletionOrUpdateAdapter<Craft> {
    public final CraftDaoImpl dao;

    public CraftUpdateAdapter(CraftDaoImpl craftDaoImpl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.dao = craftDaoImpl;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        // Thirteen placeholders: the twelve SET values in insert order, then the WHERE id at 13;
        // craft_id is set to the value it is matched by, so the row keeps its key.
        return "UPDATE OR ABORT `craft` SET `media_type` = ?,`user_id` = ?,`craft_id` = ?,`title` = ?,`hash_tag` = ?,`location` = ?,`publish_activity_list_model` = ?,`creation_id` = ?,`item_id` = ?,`edit_video_key` = ?,`post_clip_type` = ?,`video_cover` = ? WHERE `craft_id` = ?";
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public void bind(SupportSQLiteStatement sqlWriteStatement, Craft craft) {
        // Positions 1 to 12 mirror CraftInsertionAdapter.bind; a change to the column list has to
        // be made there, here and in this query string.
        sqlWriteStatement.bindLong(1, craft.getMediaType());
        if (craft.getUserId() == null) {
            sqlWriteStatement.bindNull(2);
        } else {
            sqlWriteStatement.bindString(2, craft.getUserId());
        }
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
        // Same converter instance the reads decode with; a null result is written as NULL.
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
        // publish_activity_list_model is NOT NULL, so a null converter result makes the update
        // fail under OR ABORT.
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
        // WHERE `craft_id` = ?
        if (craft.getCraftId() == null) {
            // A null id binds NULL here, which matches no row, so updating an unsaved Craft
            // changes nothing and raises no error.
            sqlWriteStatement.bindNull(13);
        } else {
            sqlWriteStatement.bindLong(13, craft.getCraftId().longValue());
        }
    }
}
