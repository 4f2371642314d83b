/*
 * Room database type whose one abstract accessor supplies the plugin DAO.
 */
package com.kuaishou.plugin.repository.persistence

import androidx.room.RoomDatabase
import com.kuaishou.plugin.repository.dao.PluginDao

abstract class PluginDatabase : RoomDatabase() {
    abstract fun pluginDao(): PluginDao
}
