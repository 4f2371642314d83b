/*
 * Room migration that adds a nullable `video_path` text column to `fake_work`; the table must
 * already exist when this runs.
 */
package app.craft.storage

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddFakeWorkVideoPathMigration(from: Int, to: Int) : Migration(from, to) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `fake_work` ADD COLUMN `video_path` TEXT")
    }
}
