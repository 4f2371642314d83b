/*
 * Room migration that adds a nullable text column `edit_video_key` to the `craft` table, leaving
 * existing rows null.
 */
package app.craft.storage

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddCraftEditVideoKeyMigration(from: Int, to: Int) : Migration(from, to) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `craft` ADD COLUMN `edit_video_key` TEXT")
    }
}
