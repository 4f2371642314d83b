/*
 * Holds a package's id and version as JSON-mapped public fields; the no-argument constructor
 * leaves them at an empty string and 0.
 */
package com.kwai.yoda.offline.model

import com.google.gson.annotations.SerializedName

open class BaseOfflinePackageInfo {
    @JvmField
    @SerializedName("hyId")
    var hyId = ""

    @JvmField
    @SerializedName("version")
    var version = 0

    constructor()

    constructor(hyId: String, version: Int) {
        this.hyId = hyId
        this.version = version
    }
}
