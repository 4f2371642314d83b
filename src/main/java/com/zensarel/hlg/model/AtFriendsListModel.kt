/*
 * Holds one page of authors for the at-friends list. atAuthors and hasMore must be present, while
 * beebee, num, pageNo and pageSize may be missing or null.
 */
package com.zensarel.hlg.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.zensarel.hlg.model.main.feed.Author

@JsonClass(generateAdapter = true)
data class AtFriendsListModel(

    @Json(name = "beebee")
    val beebee: Author?,
    @Json(name = "atAuthors")
    val atAuthors: Array<Author>,
    @Json(name = "num")
    val num: Int?,
    @Json(name = "pageNo")
    val pageNo: String?,
    @Json(name = "pageSize")
    val pageSize: Int?,
    @Json(name = "hasMore")
    val hasMore: Boolean
)
