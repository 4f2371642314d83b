package com.kwai.framework.plugin.repository.persistence;

import androidx.room.RoomDatabase;

import app.plugin.db.PluginStateDao;

/**
 * The plugin framework's Room database (file "kwai_dva_plugin", see PluginDatabaseFactory): one
 * table of per-plugin load counters, reached through getPluginDao. Room builds PluginDatabase_Impl.
 */
public abstract class PluginDatabase extends RoomDatabase {

  public abstract PluginStateDao getPluginDao();
}
