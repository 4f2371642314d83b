/*
 * Room queries and writes for PluginState rows, keyed by plugin name; findByName returns null when
 * no row exists. The helper combines insert and update to give an upsert.
 */
package app.plugin.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface PluginStateDao {

    @Query("SELECT * FROM PluginState WHERE name=:name")
    fun findByName(name: String): PluginState?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(pluginState: PluginState): Long

    @Update
    fun update(pluginState: PluginState)

    @Delete
    fun remove(pluginState: PluginState)

    object PluginStateDaoHelper {

        @JvmStatic
        fun insertIfAbsent(dao: PluginStateDao, pluginState: PluginState) {
            // Under IGNORE, a conflicting name makes insert return -1; the existing row is then
            // overwritten in full by update.
            if (dao.insert(pluginState) == -1L) {
                dao.update(pluginState)
            }
        }
    }
}
