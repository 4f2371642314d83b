/*
 * Builds the DELETE statement Room runs for CraftDaoImpl.delete, binding a Craft's id as the only
 * parameter.
 */
package app.hlg.publish.craft;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import publish.draft.Craft;

public class CraftDeletionAdapter extends EntityDeletionOrUpdateAdapter<Craft> {
    public final CraftDaoImpl dao;

    public CraftDeletionAdapter(CraftDaoImpl craftDaoImpl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.dao = craftDaoImpl;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "DELETE FROM `craft` WHERE `craft_id` = ?";
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public void bind(SupportSQLiteStatement sqlWriteStatement, Craft craft) {
        // A null id binds NULL, and craft_id = NULL matches no row, so an unsaved Craft deletes
        // nothing.
        if (craft.getCraftId() == null) {
            sqlWriteStatement.bindNull(1);
        } else {
            sqlWriteStatement.bindLong(1, craft.getCraftId().longValue());
        }
    }
}
