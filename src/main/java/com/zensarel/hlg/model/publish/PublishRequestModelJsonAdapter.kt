/*
 * Reads and writes PublishRequestModel as a JSON object. fromJson matches each key to a slot in
 * the options table, reads it through an adapter chosen for that property's type and skips unknown
 * keys. Once the object ends, fromJson builds the model. toJson writes the four keys back in the
 * same order.
 */
package com.zensarel.hlg.model.publish

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.zensarel.hlg.model.hashtag.HashTag
import com.zensarel.hlg.model.publish.publish.PublishModel

class PublishRequestModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PublishRequestModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("itemMedia",
        "mediaInfoList", "title", "hashtags")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "itemMedia")
    /**
     * The list type is built at runtime because generic element types are erased, and its elements
     * are resolved through the Moshi instance's PublishModel adapter.
     */
    private val listOfPublishModelAdapter: JsonAdapter<List<PublishModel>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java,
            PublishModel::class.java), emptySet(), "mediaInfoList")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "title")
    private val nullableListOfNullableHashTagAdapter: JsonAdapter<List<HashTag>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, HashTag::class.java),
            emptySet(), "hashTags")

    override fun toString(): String = "GeneratedJsonAdapter(PublishRequestModel)"

    override fun fromJson(reader: JsonReader): PublishRequestModel {
        // Starts at 1 to mirror the class default, so a request without "itemMedia" still gets 1.
        var itemMedia: Int = 1
        // Null here means the key never appeared; it is checked after the loop, because only then
        // is absence certain.
        var mediaInfoList: List<PublishModel>? = null
        var title: String? = null
        var hashTags: List<HashTag>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> itemMedia = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemMedia",
                    "itemMedia", reader)

                // An explicit null list throws unexpectedNull here, while a missing list throws
                // missingProperty at construction, so {"title":"t"} alone fails there.
                1 -> mediaInfoList = listOfPublishModelAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("mediaInfoList", "mediaInfoList", reader)

                // Title and hashtags treat JSON null and absence alike, and both leave the
                // property null.
                2 -> title = nullableStringAdapter.fromJson(reader)
                3 -> hashTags = nullableListOfNullableHashTagAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PublishRequestModel(
            itemMedia = itemMedia,
            mediaInfoList = mediaInfoList ?: throw Util.missingProperty("mediaInfoList",
                "mediaInfoList", reader),
            title = title,
            hashTags = hashTags
        )
    }

    override fun toJson(writer: JsonWriter, value: PublishRequestModel?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("itemMedia")
        intAdapter.toJson(writer, value.itemMedia)
        writer.name("mediaInfoList")
        listOfPublishModelAdapter.toJson(writer, value.mediaInfoList)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("hashtags")
        // Null title or hashtags pass to the writer as JSON null, so whether the key appears
        // follows the writer's null-handling setting.
        nullableListOfNullableHashTagAdapter.toJson(writer, value.hashTags)
        writer.endObject()
    }
}
