package com.kwai.yoda.offline.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName as c_2

/**
 * Patch配置在DB存放结构定义
 */
@Entity
data class OfflinePackagePatchItemDB(@PrimaryKey @JvmField @c_2("md5") val md5: String) {

    /**
     * 包大小
     */
    @JvmField
    @c_2("size")
    var size = 0L

    /**
     * 源离线包版本号
     */
    @JvmField
    @c_2("sourceVersion")
    var sourceVersion = 0

    /**
     * patch包的网络下载地址
     */
    @JvmField
    @c_2("url")
    var patchPackageUrl = ""
}
