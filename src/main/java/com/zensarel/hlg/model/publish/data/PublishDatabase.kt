/*
 * Abstract Room database exposing two DAO accessors, one returning CraftDao and one returning
 * FakeWorkDao.
 */
package com.zensarel.hlg.model.publish.data

import androidx.room.RoomDatabase
import app.hlg.publish.craft.CraftDao
import app.publish.fake.FakeWorkDao

abstract class PublishDatabase : RoomDatabase() {

    abstract fun publishDao(): CraftDao

    abstract fun publishTaskDao(): FakeWorkDao

    companion object
}
