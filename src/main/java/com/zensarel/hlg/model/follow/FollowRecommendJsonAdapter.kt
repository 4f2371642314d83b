/*
 * Converts between JSON objects and FollowRecommend with Moshi, handing author, the feed list and
 * the reason text to adapters looked up once from the given Moshi. fromJson accepts keys in any
 * order and skips unknown ones. author and itemList are required, while reasonDesc may be null or
 * missing and then stays null. toJson always writes all three keys in a fixed order.
 */
package com.zensarel.hlg.model.follow

import com.squareup.moshi.JsonReader
import com.zensarel.hlg.model.main.feed.Author
import com.zensarel.hlg.model.main.feed.Feed
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FollowRecommendJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FollowRecommend>() {

    private val options: JsonReader.Options = JsonReader.Options.of("author",
            "itemList",
            "reasonDesc")

    private val authorAdapter: JsonAdapter<Author> = moshi.adapter(Author::class.java,
            emptySet(), "author")

    /**
     * This adapter is built for a parameterized MutableList of Feed, so each element is decoded by
     * whatever adapter Moshi supplies for Feed.
     */
    private val mutableListOfFeedAdapter: JsonAdapter<MutableList<Feed>> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java, Feed::class.java),
            emptySet(), "itemList")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "reasonDesc")

    /**
     * 37 is the exact length: 21 characters of prefix, 15 of the class name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("FollowRecommend").append(')') }

    @Suppress("UNUSED_EXPRESSION")
    override fun fromJson(reader: JsonReader): FollowRecommend {
        reader.beginObject()
        var author: Author? = null
        var itemList: MutableList<Feed>? = null
        var reasonDesc: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
            -1 -> { // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
            0 -> {
                author = authorAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("author", "author", reader)}
            1 -> {
                // An empty JSON array is accepted and gives an empty list; only a JSON null here
                // throws.
                itemList = mutableListOfFeedAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("itemList", "itemList", reader)}
            2 -> {
                // There is no null check here: unlike the other fields, a JSON null simply leaves
                // reasonDesc null.
                reasonDesc = nullableStringAdapter.fromJson(reader)}
}        }
        reader.endObject()
        // A missing reasonDesc is not an error; it is passed on as null.
        return FollowRecommend(
            author = author ?: throw Util.missingProperty("author", "author", reader),
                itemList = itemList ?:
                throw Util.missingProperty("itemList", "itemList", reader),
                reasonDesc = reasonDesc,
                )
    }

    override fun toJson(writer: JsonWriter, value_: FollowRecommend?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("author")
        authorAdapter.toJson(writer, value_.author)
        writer.name("itemList")
        mutableListOfFeedAdapter.toJson(writer, value_.itemList)
        writer.name("reasonDesc")
        nullableStringAdapter.toJson(writer, value_.reasonDesc)
        writer.endObject()
    }
}
