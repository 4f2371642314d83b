/*
 * Moshi-mapped network endpoint; host, port and protocol are all required, and port is held as a
 * 16-bit Short.
 */
package com.zensarel.hlg.model.main.feed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Endpoint(
    @Json(name = "host")
    val host: String,
    @Json(name = "port")
    val port: Short,
    @Json(name = "protocol")
    val protocol: String
)
