/*
 * Carries share details as six nullable fields, each bound to a JSON key of the same name. Only
 * shareStatus has a default, 0, used when it is omitted.
 */
package com.zensarel.hlg.model.share

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ShareLink(
    @Json(name = "shareType")
    val shareType:Int?,
    @Json(name = "shareLink")
    val shareLink:String?,
    @Json(name = "shareTitle")
    val shareTitle:String?,
    @Json(name = "shareSubTitle")
    val shareSubTitle:String?,
    @Json(name = "shareId")
    val shareId:String?,
    @Json(name = "shareStatus")
    val shareStatus:Int? = 0
)
