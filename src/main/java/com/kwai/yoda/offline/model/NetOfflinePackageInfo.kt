/*
 * Adds a package URL, an optional diff patch that is null when absent, and a prefetch list that
 * defaults to empty.
 */
package com.kwai.yoda.offline.model

import com.kwai.yoda.model.PrefetchInfo

import com.google.gson.annotations.SerializedName

class NetOfflinePackageInfo : CommonOfflinePackageInfo() {
    @JvmField
    @SerializedName("packageUrl")
    var packageUrl = ""

    @JvmField
    @SerializedName("diff")
    var patch: OfflinePackagePatchInfo? = null

    @JvmField
    @SerializedName("preFetchList")
    var prefetchInfoList: List<PrefetchInfo> = arrayListOf()
}
