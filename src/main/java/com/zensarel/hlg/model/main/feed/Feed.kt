package com.zensarel.hlg.model.main.feed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.zensarel.hlg.model.hashtag.HashTag
import com.zensarel.hlg.model.hashtag.HashTagIndex
import com.zensarel.hlg.model.media.FeedMediaInfo
import com.zensarel.hlg.model.media.ImageInfo
import com.zensarel.hlg.model.poi.LocationItem

/**
 * 首页数据
 */
@JsonClass(generateAdapter = true)
data class Feed constructor(
    @Json(name = "itemId")val itemId:String = "0",
    @Json(name = "author")val author:Author = Author.createDefault(),
    @Json(name = "itemMedia")val itemMedia:Int = 1,
    @Json(name = "collectCount")val collectCount:String = "0",
    @Json(name = "content")val content:String = "",
    @Json(name = "diggCount")val diggCount:String = "0",
    @Json(name = "browserCount")val browserCount:String = "0",
    @Json(name = "hasCollected")val hasCollected:Boolean = false,
    @Json(name = "hasDigged")val hasDigged:Boolean = false,
    @Json(name = "degree")val degree:String = "0",
    @Json(name = "publishTimeDesc")val publishTimeDesc:String = "0",
    @Json(name = "replyCount")val replyCount:String = "0",
    @Json(name = "title")val title:String? = null,
    @Json(name = "titleIndex")val titleIndex:List<HashTagIndex>?,
    @Json(name = "hashtags")val hashTags:List<HashTag>? = null,

    @Json(name = "mediaInfoList")val mediaInfoList:List<FeedMediaInfo> = mutableListOf(),
    @Json(name = "cover")val cover:List<ImageInfo> = mutableListOf(),
    @Json(name = "staticCover")val staticCover:List<ImageInfo>? = mutableListOf(),
    @Json(name = "modelType")val modelType:Int = 0,
    @Json(name = "hashtagIndexDto")val hashtagIndexDto:HashTagDetail? = null,
    @Json(name = "eliteStatus")val eliteStatus:Int = 0,
    @Json(name = "itemClassDto")val itemClassDto:ItemClassDto? = null,
    @Json(name = "schemeModelDto")val schemeModelDto:SchemeModelDto? = null,
    @Json(name = "hashtagId")val hashtagId:String? = null,
    @Json(name = "description")val description:String? = null,
    @Json(name = "shareCount")val shareCount:String = "0",
    @Json(name = "topStatus")val topStatus:Int? = null,
    @Json(name = "itemStatus")val itemStatus:Int? = null,
    @Json(name = "auditStatus")val auditStatus:Int? = null,
    @Json(name = "feedShareModel")val feedShareModel:FeedShareModel = FeedShareModel(0, 0L, 0),
    @Json(name = "location")val location:LocationItem? = null,
    /** Whether the author may still edit the feed (0 = editable), when the server says. */
    @Json(name = "editStatus")val editStatus:Int? = null,

    ){
    /** The request the feed came with (server_id in the reports); not among the keys FeedJsonAdapter reads. */
    var requestId: String? = null
    /** The recommender's info for this feed (rec_info in the reports), when it has one. */
    var recInfo: String? = null
    /** Whether the feed is shown as part of an AI collection; null counts as false. */
    var isAICollection: Boolean? = null
    /** How the detail page finds this feed (its load_type: 0 = by item id, 1 = by feed model); not among the keys FeedJsonAdapter reads. */
    var loadType: Int = 0
    /** The label shown on the feed's grid cover (tag_name in the reports), when it has one; not among the keys FeedJsonAdapter reads. */
    var feedLabel: FeedLabelDto? = null
    /** Whether a 16:9 cover is cut to 4:3 in the grid card; not among the keys FeedJsonAdapter reads. */
    var cutCoverFlag: Boolean = false

    // Builds a text summary that holds only the id and list sizes, not the media or cover entries
    // themselves.
    fun describe(): String {
        return buildString {
            append("Feed信息:\n")
            append("FeedId:${itemId}")
            // The "imageInfo" label reports the number of mediaInfoList entries.
            append(" imageInfo: size->${mediaInfoList.size}")
            // Only the cover count ends with a newline, so the id and both counts share one line.
            // With all defaults the result is "Feed信息:\nFeedId:0 imageInfo: size->0 coverInfo:
            // size->0\n".
            append(" coverInfo: size->${cover.size}\n")
        }
    }
}
