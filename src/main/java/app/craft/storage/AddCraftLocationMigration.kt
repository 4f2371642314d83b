/*
 * Room migration that adds a nullable `location` text column to `craft`; rows already present read
 * it as null.
 */
package app.craft.storage

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddCraftLocationMigration(from: Int, to: Int) : Migration(from, to) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `craft` ADD COLUMN `location` TEXT")
    }
}
