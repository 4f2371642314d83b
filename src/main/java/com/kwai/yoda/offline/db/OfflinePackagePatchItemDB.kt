package com.kwai.yoda.offline.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * Patch配置在DB存放结构定义
 */
@Entity
data class OfflinePackagePatchItemDB(@PrimaryKey @JvmField @SerializedName("md5") val md5: String) {

    /**
     * 包大小
     */
    @JvmField
    @SerializedName("size")
    var size = 0L

    /**
     * 源离线包版本号
     */
    @JvmField
    @SerializedName("sourceVersion")
    var sourceVersion = 0

    /**
     * patch包的网络下载地址
     */
    @JvmField
    @SerializedName("url")
    var patchPackageUrl = ""
}
