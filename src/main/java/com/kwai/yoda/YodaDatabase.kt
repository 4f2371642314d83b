/*
 * Room database with five entity tables and one DAO getter for each area. Room checks a stored
 * database file against schema version 1, and no schema file is exported, so changing an entity
 * also means changing that version number.
 */
package com.kwai.yoda

import androidx.room.Database
import androidx.room.RoomDatabase
import com.kwai.yoda.hybrid.db.BizInfoDB
import com.kwai.yoda.hybrid.db.BizInfoDao
import com.kwai.yoda.hybrid.db.PreloadFileInfoDao
import com.kwai.yoda.hybrid.db.PreloadFileItemDB
import com.kwai.yoda.offline.db.ManifestDao
import com.kwai.yoda.offline.db.ManifestItemDB
import com.kwai.yoda.offline.db.OfflinePackageDao
import com.kwai.yoda.offline.db.OfflinePackageItemDB
import com.kwai.yoda.offline.db.OfflinePackagePatchItemDB

/** The web container's database: offline packages and their manifests, preload files, biz info. */
@Database(
    entities = [OfflinePackageItemDB::class, OfflinePackagePatchItemDB::class, ManifestItemDB::class,
        PreloadFileItemDB::class, BizInfoDB::class],
    version = 1,
    exportSchema = false
)
/**
 * Room generates the concrete subclass and every abstract DAO getter below. An instance comes from
 * Room's database builder, not from a constructor.
 */
abstract class YodaDatabase : RoomDatabase() {
    abstract fun offlinePackageDao(): OfflinePackageDao
    abstract fun manifestDao(): ManifestDao
    abstract fun preloadFileDao(): PreloadFileInfoDao
    abstract fun bizInfoDao(): BizInfoDao
}
