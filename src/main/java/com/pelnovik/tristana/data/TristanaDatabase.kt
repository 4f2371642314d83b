/*
 * An abstract Room database whose only declared accessor, getDao, returns a ReportDao.
 */
package com.pelnovik.tristana.data

import androidx.room.RoomDatabase
import app.data.ReportDao

abstract class TristanaDatabase: RoomDatabase() {
  abstract fun getDao(): ReportDao

  companion object
}
