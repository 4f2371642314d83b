/*
 * Room migration that adds a `creation_id` text column to `craft` and then gives every existing
 * row its own random UUID, keyed by `craft_id`. The cursor is closed on both the empty-table path
 * and the normal path.
 */
package app.craft.storage

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import java.util.UUID

class CraftCreationIdMigration(from: Int, to: Int) : Migration(from, to) {
    override fun migrate(database: SupportSQLiteDatabase) {
        with(database) {
            execSQL("ALTER TABLE `craft` ADD COLUMN `creation_id` Text default ''")

            // Give every existing craft its own creation id
            val cursor = query("SELECT * from `craft`")
            // An empty table needs no backfill, so the column keeps only its '' default.
            if (cursor.count <= 0) {
                cursor.close()
                return
            }
            cursor.moveToFirst()
            while (!cursor.isAfterLast) {
                val fakeId = cursor.getLong(cursor.getColumnIndex("craft_id"))
                // A new UUID is drawn per row, so no two existing crafts share a creation id.
                val creationId = UUID.randomUUID().toString()
                // A UUID string holds only hex digits and hyphens, so quoting it inline keeps the
                // statement well formed.
                execSQL("UPDATE `craft` SET `creation_id` = '" + creationId + "' WHERE `craft_id` == " + fakeId)
                cursor.moveToNext()
            }
            cursor.close()
        }
    }
}
