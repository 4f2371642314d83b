package app.data

/**
 * 上报实体
 */
data class TristanaModel(
    var tristanaId: Long? = null,
    var key: String,
    var extra: Map<String, Any>,
    /**
     * 是否正在上报
     */
    var isReporting: Boolean,
    var reportSuccessType: Int
)
