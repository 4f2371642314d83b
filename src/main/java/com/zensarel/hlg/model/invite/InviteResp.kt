/*
 * Holds an invite response: the invite cards, plus the invited users read from the JSON key
 * InvitedUserInfos.
 */
package com.zensarel.hlg.model.invite

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.zensarel.hlg.model.main.feed.Fan

@JsonClass(generateAdapter = true)
data class InviteResp(
    @Json(name = "cardList")
    val cardList: List<InviteCard>,
    @Json(name = "InvitedUserInfos")
    val InvitedUserInfo:List<Fan>
)
