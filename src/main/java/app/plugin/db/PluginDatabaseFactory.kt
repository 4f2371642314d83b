/*
 * Builds the plugin Room database under a fixed file name. Each call returns a newly built
 * instance.
 */
package app.plugin.db

import android.content.Context
import androidx.room.Room
import com.kwai.framework.plugin.repository.persistence.PluginDatabase

class PluginDatabaseFactory {

    fun createDatabase(context: Context): PluginDatabase {
        return Room.databaseBuilder(context, PluginDatabase::class.java, "kwai_dva_plugin").build()
    }
}
