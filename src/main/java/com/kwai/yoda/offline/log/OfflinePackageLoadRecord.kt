/*
 * Gson-serialized log entry for one package load. The factories fill identity, version, URL and
 * result type from an OfflinePackageItemDB. recordDuration then fills the two elapsed-time fields.
 * Fields a factory does not set keep their defaults, such as resultType "OTHER".
 */
package com.kwai.yoda.offline.log

import android.os.SystemClock

import com.kwai.yoda.YodaError
import com.kwai.yoda.offline.db.OfflinePackageItemDB

import com.google.gson.annotations.SerializedName

/**
 * 记录离线包加载结果和时间
 */
class OfflinePackageLoadRecord {

    @JvmField
    @SerializedName("update_time")
    var updateTime = 0L

    @JvmField
    @SerializedName("startup_to_update")
    var startupToUpdate = 0L

    /**
     * Serialized as download_time; no method here sets it.
     */
    @JvmField
    @SerializedName("download_time")
    var costTime = 0L

    @JvmField
    @SerializedName("size")
    var size = 0L

    @JvmField
    @SerializedName("hy_version")
    var hyVersion = 0

    @JvmField
    @SerializedName("result_type")
    var resultType: String = "OTHER"

    @JvmField
    @SerializedName("is_patch")
    var isPatch = false

    @JvmField
    @SerializedName("hy_id")
    var hyId = ""

    @JvmField
    @SerializedName("url")
    var url: String? = ""

    @JvmField
    @SerializedName("error_msg")
    var message: String? = null

    /**
     * Both start times must come from SystemClock.elapsedRealtime for the subtraction to be valid.
     * For example, now 5000, startTime 1000 and updateStartTime 4200 give startupToUpdate 4000 and
     * updateTime 800.
     */
    fun recordDuration(startTime: Long, updateStartTime: Long) {
        val currentTime = SystemClock.elapsedRealtime()
        if (currentTime < 0L) {
            return
        }
        // A start time at or after the current time leaves its field unchanged rather than storing
        // zero or a negative value.
        if (currentTime > startTime) {
            this.startupToUpdate = currentTime - startTime
        }
        if (currentTime > updateStartTime) {
            this.updateTime = currentTime - updateStartTime
        }
    }

    companion object {
        /**
         * Marks the load as SUCCESS and fills identity, version and URL from the item; size and
         * durations stay unset.
         */
        @JvmStatic
        fun createSuccess(item: OfflinePackageItemDB): OfflinePackageLoadRecord {
            return OfflinePackageLoadRecord().apply {
                this.hyId = item.hyId
                this.hyVersion = item.version
                this.resultType = "SUCCESS"
                this.url = item.packageUrl
            }
        }

        /**
         * The result type is derived from the error through toResultType, and the error's message
         * is stored as error_msg.
         */
        @JvmStatic
        fun createError(error: YodaError, item: OfflinePackageItemDB): OfflinePackageLoadRecord {
            return OfflinePackageLoadRecord().apply {
                this.hyId = item.hyId
                this.hyVersion = item.version
                this.resultType = error.toResultType()
                this.url = item.packageUrl
                this.message = error.message
            }
        }

        /**
         * Variant taking a caller-chosen result type string and message directly.
         */
        @JvmStatic
        fun createError(
            resultType: String,
            item: OfflinePackageItemDB,
            errorMsg: String
        ): OfflinePackageLoadRecord {
            return OfflinePackageLoadRecord().apply {
                this.hyId = item.hyId
                this.hyVersion = item.version
                this.resultType = resultType
                this.url = item.packageUrl
                this.message = errorMsg
            }
        }
    }
}
