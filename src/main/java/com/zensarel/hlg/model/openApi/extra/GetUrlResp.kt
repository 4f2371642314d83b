package com.zensarel.hlg.model.openApi.extra

import g.D.a.u_2
import g.D.a.z

/**
 * The url default of "" applies only when the key is missing. An explicit JSON null still gives
 * null.
 */
@z(generateAdapter = true)
data class GetUrlResp(
    @u_2(name = "url")
    val url: String? = ""
)
