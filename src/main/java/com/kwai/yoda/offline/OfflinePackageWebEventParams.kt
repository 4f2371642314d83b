package com.kwai.yoda.offline

import com.google.gson.annotations.SerializedName as c_2

/**
 * Each annotation string equals its property name; keep them in step when renaming.
 */
class OfflinePackageWebEventParams(
        @JvmField @c_2("hyId") val hyId: String,
        @JvmField @c_2("oldVersion") val oldVersion: Int,
        @JvmField @c_2("currentVersion") val currentVersion: Int,
        @JvmField @c_2("receivedTimestamp") val receivedTimestamp: Long
)
