/*
 * Room database base class that exposes the DAO for stored error records.
 */
package com.zensarel.hlg.ui.setting.data

import androidx.room.RoomDatabase
import app.error.log.ErrorDataDao

abstract class ErrorDatabase : RoomDatabase(){
    companion object{
    }
    abstract fun errorDataDao(): ErrorDataDao

}
