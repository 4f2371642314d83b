package com.kwai.yoda.offline.log

import com.google.gson.annotations.SerializedName as c_2

/**
 * 预加载资源的信息收集
 */
class OfflinePreloadMediaParams {

    @JvmField
    @c_2("url")
    var url: String = ""

    @JvmField
    @c_2("error_msg")
    var message: String? = null

    /**
     * Stays -1 if no cost time is recorded, which sets it apart from a measured 0.
     */
    @JvmField
    @c_2("cost_time")
    var costTime = -1L

    @JvmField
    @c_2("result_type")
    var resultType: String = "OTHER"

}
