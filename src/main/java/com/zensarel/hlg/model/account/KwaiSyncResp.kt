/*
 * Holds the single integer syncStatus read from a JSON response.
 */
package com.zensarel.hlg.model.account

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KwaiSyncResp(
    @Json(name = "syncStatus")
    val syncStatus: Int
)
