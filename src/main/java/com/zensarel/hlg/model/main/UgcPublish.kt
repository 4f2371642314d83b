/*
 * Holds an optional hashtag, a nullable description, an optional suggestion index and an integer
 * type, serialized by a Moshi-generated adapter under the listed JSON keys.
 */
package com.zensarel.hlg.model.main

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.zensarel.hlg.model.hashtag.HashTag
import com.zensarel.hlg.model.search.SuggestionIndex

@JsonClass(generateAdapter = true)
data class UgcPublish(
    @Json(name = "hashtag") val hashTag: HashTag? = null,
    @Json(name = "desc") val desc: String?,
    @Json(name = "searchIndexDto") val searchIndexDto: SuggestionIndex? = null,
    @Json(name = "type") val type: Int = 0
)
