/*
 * Room migration that adds a nullable `video_cover` text column to `craft`, leaving existing rows
 * null.
 */
package app.craft.storage

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddCraftVideoCoverMigration(from: Int, to: Int) : Migration(from, to) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `craft` ADD COLUMN `video_cover` TEXT")
    }
}
