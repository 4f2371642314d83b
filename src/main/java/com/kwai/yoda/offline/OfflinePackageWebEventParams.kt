/*
 * Gson-serializable event payload with hyId, the old and current version numbers and a received
 * timestamp; each serialized name equals its property name.
 */
package com.kwai.yoda.offline

import com.google.gson.annotations.SerializedName

class OfflinePackageWebEventParams(
        @JvmField @SerializedName("hyId") val hyId: String,
        @JvmField @SerializedName("oldVersion") val oldVersion: Int,
        @JvmField @SerializedName("currentVersion") val currentVersion: Int,
        @JvmField @SerializedName("receivedTimestamp") val receivedTimestamp: Long
)
