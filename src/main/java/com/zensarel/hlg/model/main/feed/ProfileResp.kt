/*
 * Describes the profile response body; every key except author and invitationInfoIndexDto has a
 * declared default, so a payload may omit those keys.
 */
package com.zensarel.hlg.model.main.feed

import com.zensarel.hlg.model.hashtag.HashTag
import com.zensarel.hlg.model.hashtag.HashTagInfo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Property order fixes the constructor parameter positions that the adapter's mask bits address,
 * e.g. chargeCntToday is position 8.
 */
@JsonClass(generateAdapter = true)
data class ProfileResp(
    @Json(name = "author")
    val author: Author,
    @Json(name = "invitationInfoIndexDto")
    val invitationInfoIndexDto: InvitationInfoIndexDto?,
    @Json(name = "ugcHashtag")
    val ugcHashTag: HashTag? = null,
    @Json(name = "hashtagInfo")
    val hashtagInfo: HashTagInfo? = null,
    @Json(name = "isInviter")
    val isInviter: Boolean = false,
    @Json(name = "newElectricIncome")
    val newElectricIncome: Boolean = false,
    @Json(name = "currencyCenterSchema")
    val currencyCenterSchema: String? = null,
    @Json(name = "bannerConfigDto")
    val bannerConfigDto: BannerConfigDto? = null,
    @Json(name = "chargeCntToday")
    val chargeCntToday: Int = 0
)
