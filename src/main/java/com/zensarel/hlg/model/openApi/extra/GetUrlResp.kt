package com.zensarel.hlg.model.openApi.extra

import com.squareup.moshi.Json as u_2
import com.squareup.moshi.JsonClass as z

/**
 * The url default of "" applies only when the key is missing. An explicit JSON null still gives
 * null.
 */
@z(generateAdapter = true)
data class GetUrlResp(
    @u_2(name = "url")
    val url: String? = ""
)
