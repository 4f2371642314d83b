/*
 * Reads and writes BefTvHomeResp as a JSON object with Moshi, using the keys btVDesc, groupList,
 * labelList, video, videoCover, groupIds and selectedTagId. The constructor builds each child
 * adapter once from the shared Moshi instance. fromJson walks the object a single time, finds each
 * key by its index in options and passes the value to the matching child adapter. Values wait in
 * nullable locals until endObject; then the required ones are checked and the response is built.
 * toJson writes every field in that same order, including both optional ones.
 */
package com.zensarel.hlg.model.feedback

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.zensarel.hlg.model.media.ImageInfo
import com.zensarel.hlg.model.media.VideoInfo

class BefTvHomeRespJsonAdapter(moshi: Moshi) : JsonAdapter<BefTvHomeResp>() {

    /**
     * selectName returns a key's position in this list, so this order must match the numbered
     * branches in fromJson. Inserting or reordering a name without renumbering those branches
     * sends values into the wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "btVDesc",
            "groupList",
            "labelList",
            "video",
            "videoCover",
            "groupIds",
            "selectedTagId"
        )

    /**
     * Shared by befTvDesc and selectedTagId; only the required befTvDesc rejects null, and that
     * check happens in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "befTvDesc")

    private val mutableListOfHashTagFeedAdapter: JsonAdapter<MutableList<HashTagFeed>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, HashTagFeed::class.java), emptySet(), "groupList")

    /**
     * Also reads and writes groupIds, which differs from labelList only in accepting null.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "labelList")

    private val videoInfoAdapter: JsonAdapter<VideoInfo> = moshi.adapter(VideoInfo::class.java, emptySet(), "video")

    private val imageInfoAdapter: JsonAdapter<ImageInfo> =
        moshi.adapter(ImageInfo::class.java, emptySet(), "videoCover")

    /**
     * The capacity 35 is the exact length of the result: 21 characters for the prefix, 13 for the
     * class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("BefTvHomeResp").append(')')
        }

    override fun fromJson(reader: JsonReader): BefTvHomeResp {
        var befTvDesc: String? = null
        var groupList: MutableList<HashTagFeed>? = null
        var labelList: List<String>? = null
        var video: VideoInfo? = null
        var videoCover: ImageInfo? = null
        var groupIds: List<String>? = null
        var selectedTagId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice is simply reassigned, so its last value wins.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null fails here at once, while an absent key fails only after
                    // the object has ended.
                    befTvDesc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("befTvDesc", "btVDesc", reader)
                }
                1 -> groupList = mutableListOfHashTagFeedAdapter.fromJson(reader)
	                    ?: throw Util.unexpectedNull("groupList", "groupList", reader)

                2 -> labelList = listOfStringAdapter.fromJson(reader)
	                    ?: throw Util.unexpectedNull("labelList", "labelList", reader)

                3 -> video = videoInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("video", "video", reader)

                4 -> videoCover = imageInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videoCover", "videoCover",
	                        reader)

                // groupIds and selectedTagId are optional: a null or absent key leaves them null.
                5 -> groupIds = listOfStringAdapter.fromJson(reader)

                6 -> selectedTagId = stringAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name: skip it and its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any required key that never appeared throws missingProperty. groupIds and selectedTagId
        // default to null, which is what an absent key leaves in their locals.
        return BefTvHomeResp(
                befTvDesc = befTvDesc ?: throw Util.missingProperty("befTvDesc", "btVDesc", reader),
	                groupList = groupList ?: throw Util.missingProperty("groupList", "groupList", reader),
	                labelList = labelList ?: throw Util.missingProperty("labelList", "labelList", reader),
	                video = video ?: throw Util.missingProperty("video", "video", reader),
	                videoCover = videoCover ?: throw Util.missingProperty("videoCover", "videoCover", reader),
	                groupIds = groupIds,
	                selectedTagId = selectedTagId
            )
    }

    override fun toJson(writer: JsonWriter, resp: BefTvHomeResp?) {
        if (resp == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("btVDesc")
        stringAdapter.toJson(writer, resp.befTvDesc)
        writer.name("groupList")
        // toMutableList makes a fresh copy so the value fits the adapter's MutableList type; that
        // copy is what gets written.
        mutableListOfHashTagFeedAdapter.toJson(writer, resp.groupList.toMutableList())
        writer.name("labelList")
        listOfStringAdapter.toJson(writer, resp.labelList)
        writer.name("video")
        videoInfoAdapter.toJson(writer, resp.video)
        writer.name("videoCover")
        imageInfoAdapter.toJson(writer, resp.videoCover)
        // groupIds and selectedTagId are written even when null, by passing null to the same
        // adapters that serve the required fields.
        writer.name("groupIds")
        listOfStringAdapter.toJson(writer, resp.groupIds)
        writer.name("selectedTagId")
        stringAdapter.toJson(writer, resp.selectedTagId)
        writer.endObject()
    }
}
