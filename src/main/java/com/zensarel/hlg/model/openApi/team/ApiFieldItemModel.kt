package com.zensarel.hlg.model.openApi.team

import g.D.a.u_2
import g.D.a.z

/**
 * Both fields default to "" when omitted, but their type still admits null.
 */
@z(generateAdapter = true)
data class ApiFieldItemModel(
    @u_2(name = "itemName")
    val itemName: String? = "",
    @u_2(name = "itemValue")
    val itemValue: String? = ""
)
