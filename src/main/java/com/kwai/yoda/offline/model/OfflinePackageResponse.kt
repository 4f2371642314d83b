/*
 * Wraps the package records read from JSON key hybridPackages, empty by default.
 */
package com.kwai.yoda.offline.model

import com.google.gson.annotations.SerializedName

class OfflinePackageResponse {
    @JvmField
    @SerializedName("hybridPackages")
    var infoList: List<NetOfflinePackageInfo> = arrayListOf()
}
