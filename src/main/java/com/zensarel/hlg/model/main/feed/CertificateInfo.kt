/*
 * Carries an optional status and name, read and written through CertificateInfoJsonAdapter.
 */
package com.zensarel.hlg.model.main.feed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CertificateInfo(
    @Json(name = "status")
    val status: Int?,
    @Json(name = "name")
    val name: String?
)
