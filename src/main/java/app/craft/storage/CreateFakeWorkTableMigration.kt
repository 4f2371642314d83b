/*
 * Room migration that creates the `fake_work` table with an autoincrement `fake_id` key, required
 * user, cover and size columns, and optional `item_id` and `creation_id`.
 */
package app.craft.storage

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class CreateFakeWorkTableMigration(from: Int, to: Int) : Migration(from, to) {
    override fun migrate(database: SupportSQLiteDatabase) {
        with(database) {
            // IF NOT EXISTS leaves a table that is already present unchanged instead of failing.
            execSQL(
                "CREATE TABLE IF NOT EXISTS `fake_work` (`fake_id` INTEGER PRIMARY KEY " +
                        "AUTOINCREMENT, `user_id` TEXT NOT NULL, `item_id` TEXT, " +
                        "`video_cover` TEXT NOT NULL, `height` INTEGER NOT NULL, `width` INTEGER " +
                        "NOT " +
                        "NULL, `creation_id` TEXT)"
            )
        }
    }
}
