/*
 * Holds optional cdn and url strings for an icon, each defaulting to empty.
 */
package com.zensarel.hlg.model.main.feed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CdnIcon(
    @Json(name = "cdn") val cdn: String? = "",
    @Json(name = "url") val url: String? = "",
) {
    /**
     * Null fields print as null.
     */
    override fun toString(): String = "" + cdn + ", url=" + url + ")"
}
