/*
 * Room database that exposes the DAO for stored error log entries; it also declares an empty
 * companion object.
 */
package com.zensarel.hlg.ui.setting.errorManager.data

import androidx.room.RoomDatabase
import app.errorlog.data.ErrorDao

/**
 * Room数据库类，用于管理错误日志数据。
 */
abstract class ErrorDatabase : RoomDatabase() {
    
    /**
     * 获取错误日志数据访问对象的抽象方法
     * 
     * @return ErrorDao 错误日志数据访问对象
     */
    abstract fun getErrorDao(): ErrorDao
    
    companion object
}
