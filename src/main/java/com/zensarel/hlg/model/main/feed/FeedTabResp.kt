/*
 * Pairs the tab list with the selected id; selectedId is a var, so it can change after parsing.
 */
package com.zensarel.hlg.model.main.feed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.zensarel.hlg.model.main.MainContainerTab

@JsonClass(generateAdapter = true)
data class FeedTabResp(
    @Json(name = "tabList")
    val tabList:List<MainContainerTab>,
    @Json(name = "selectedId")
    var selectedId:String
)
