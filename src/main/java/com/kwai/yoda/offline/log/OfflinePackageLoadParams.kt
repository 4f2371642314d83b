package com.kwai.yoda.offline.log

import com.google.gson.annotations.SerializedName as c_2

/**
 * 离线包加载信息汇总
 */
class OfflinePackageLoadParams {

    @JvmField
    @c_2("total_size")
    var totalSize = 0L

    @JvmField
    @c_2("version")
    var version = ""

    /**
     * Starts empty and is mutable, so records can be added in place.
     */
    @JvmField
    @c_2("hybrid_list")
    var list: MutableList<OfflinePackageLoadRecord> = mutableListOf()

}
