/*
 * Room entity for one biz info row keyed by bizId. launchOptions is @Ignore, so it is never stored
 * and is null on every row Room loads.
 */
package com.kwai.yoda.hybrid.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.kwai.yoda.model.LaunchOptionParams

@Entity(tableName = Constant.BIZ_INFO_TABLE)
data class BizInfoDB(@PrimaryKey @ColumnInfo(name = "bizId") @JvmField val bizId: String) {

    @ColumnInfo(name = "bizName")
    @JvmField var bizName: String = ""

    @ColumnInfo(name = "version")
    @JvmField var version: Int = 0

    @ColumnInfo(name = "url")
    @JvmField var url: String = ""

    /**
     * Room can store this Any? column only through a type converter registered on the database.
     */
    @ColumnInfo(name = "data")
    @JvmField var data: Any? = null

    @Ignore
    @JvmField var launchOptions: LaunchOptionParams? = null

    companion object
}
