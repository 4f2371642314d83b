/*
 * Gson-serialized result of preloading one resource: its URL, an optional error message, cost time
 * (default -1) and a result type (default OTHER).
 */
package com.kwai.yoda.offline.log

import com.google.gson.annotations.SerializedName

/**
 * 预加载资源的信息收集
 */
class OfflinePreloadMediaParams {

    @JvmField
    @SerializedName("url")
    var url: String = ""

    @JvmField
    @SerializedName("error_msg")
    var message: String? = null

    @JvmField
    @SerializedName("cost_time")
    var costTime = -1L

    @JvmField
    @SerializedName("result_type")
    var resultType: String = "OTHER"

}
