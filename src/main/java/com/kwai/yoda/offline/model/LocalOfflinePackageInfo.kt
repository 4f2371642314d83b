/*
 * Adds a file path, mapped from JSON key filepath, to the common package record.
 */
package com.kwai.yoda.offline.model

import com.google.gson.annotations.SerializedName

class LocalOfflinePackageInfo : CommonOfflinePackageInfo() {
    @JvmField
    @SerializedName("filepath")
    var filepath = ""
}
