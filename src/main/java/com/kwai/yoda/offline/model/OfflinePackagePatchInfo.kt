/*
 * Describes a patch from a source version, with its URL, md5 and size. The defaults of -1, empty
 * and -1 all fail isValid, and a size of 0 fails too.
 */
package com.kwai.yoda.offline.model

import com.google.gson.annotations.SerializedName

class OfflinePackagePatchInfo {
    @JvmField
    @SerializedName("sourceVersion")
    var sourceVersion = -1

    @JvmField
    @SerializedName("url")
    var patchPackageUrl = ""

    @JvmField
    @SerializedName("md5")
    var md5 = ""

    @JvmField
    @SerializedName("size")
    var size = -1L

    fun isValid() =
        sourceVersion >= 0 && patchPackageUrl.isNotEmpty() && md5.isNotEmpty() && size > 0
}
