/*
 * Room migration that adds a non-null integer `post_clip_type` to `craft`, where DEFAULT 1 fills
 * existing rows so the NOT NULL constraint holds.
 */
package app.craft.storage

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddCraftPostClipTypeMigration(from: Int, to: Int) : Migration(from, to) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `craft` ADD COLUMN `post_clip_type` INTEGER NOT NULL DEFAULT 1")
    }
}
