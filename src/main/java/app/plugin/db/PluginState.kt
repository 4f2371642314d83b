/*
 * Room entity with one row per plugin name, the primary key. It holds a version plus counters for
 * load successes, load failures, download failures and crashes, all starting at 0.
 */
package app.plugin.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class PluginState(
    @PrimaryKey
    val name: String,

    @ColumnInfo
    var version: String,

    @ColumnInfo
    var loadSucceedCount: Int = 0,

    @ColumnInfo
    var loadFailedCount: Int = 0,

    @ColumnInfo
    var downloadFailedCount: Int = 0,

    @ColumnInfo
    var crashCount: Int = 0,
) {
}
