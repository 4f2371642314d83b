package com.zensarel.hlg.model.publish.data

import androidx.room.RoomDatabase
import app.hlg.publish.craft.CraftDao

/**
 * Room database whose only DAO accessor returns a CraftDao.
 */
abstract class PublishDatabase : RoomDatabase() {

    abstract fun publishDao(): CraftDao

    companion object
}
