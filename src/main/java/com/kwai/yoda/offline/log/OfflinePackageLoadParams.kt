/*
 * Gson-serialized load summary: a total size, a version string, and one OfflinePackageLoadRecord
 * per package under hybrid_list.
 */
package com.kwai.yoda.offline.log

import com.google.gson.annotations.SerializedName

/**
 * 离线包加载信息汇总
 */
class OfflinePackageLoadParams {

    @JvmField
    @SerializedName("total_size")
    var totalSize = 0L

    @JvmField
    @SerializedName("version")
    var version = ""

    @JvmField
    @SerializedName("hybrid_list")
    var list: MutableList<OfflinePackageLoadRecord> = mutableListOf()

}
