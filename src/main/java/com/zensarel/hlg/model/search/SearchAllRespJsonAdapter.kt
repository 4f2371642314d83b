/*
 * Converts SearchAllResp to and from JSON with Moshi by handing each nested object to its own
 * adapter, fetched once at construction. fromJson walks the object key by key and keeps the latest
 * value seen for each key. After the loop it checks that all three keys arrived. toJson writes the
 * three keys in a fixed order.
 */
package com.zensarel.hlg.model.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonReader
import com.zensarel.hlg.model.main.feed.FeedResp

class SearchAllRespJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchAllResp>() {
    /**
     * The position of each name in this list is the index selectName returns, so the list must
     * stay aligned with the 0, 1 and 2 branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userRes",
        "hashTagRes",
        "itemRspDto")
    private val searchUserRespAdapter: JsonAdapter<SearchUserResp> =
        moshi.adapter<SearchUserResp>(SearchUserResp::class.java, emptySet(), "userResp")
    private val searchHashTagRespAdapter: JsonAdapter<SearchHashTagResp> =
        moshi.adapter<SearchHashTagResp>(SearchHashTagResp::class.java, emptySet(), "hashTagResp")
    private val feedRespAdapter: JsonAdapter<FeedResp> =
        moshi.adapter<FeedResp>(FeedResp::class.java, emptySet(), "itemRepDto")
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("SearchAllResp").append(')') }
    override fun fromJson(reader: JsonReader): SearchAllResp {
            // A null here means the key has not been seen yet, and a repeated key overwrites the
            // earlier value.
            var userResp: SearchUserResp? = null
            var hashTagResp: SearchHashTagResp? = null
            var itemRepDto: FeedResp? = null
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    // An explicit JSON null is rejected at once, unlike an absent key, which is
                    // caught only after the loop.
                    0 -> userResp = searchUserRespAdapter.fromJson(reader) ?: throw unexpectedNull("userResp",
                        "userRes", reader)
                    1 -> hashTagResp = searchHashTagRespAdapter.fromJson(reader) ?: throw unexpectedNull("hashTagResp",
                        "hashTagRes", reader)
                    2 -> itemRepDto = feedRespAdapter.fromJson(reader) ?: throw unexpectedNull("itemRepDto",
                        "itemRspDto",
                        reader)
                    -1 -> {
                        // Unknown name, skip it.
                        reader.skipName()
                        // The value after the unmatched name must also be consumed, or the next
                        // selectName would read a value where a name belongs.
                        reader.skipValue()
                    }
                }
            }
            reader.endObject()
            // For example, an object with userRes and hashTagRes but no itemRspDto reaches this
            // point and throws missingProperty for itemRepDto.
            return SearchAllResp(
                userResp = userResp ?: throw missingProperty("userResp", "userRes", reader),
                hashTagResp = hashTagResp ?: throw missingProperty("hashTagResp", "hashTagRes", reader),
                itemRepDto = itemRepDto ?: throw missingProperty("itemRepDto", "itemRspDto", reader)
            )
        }
        /**
         * The parameter is nullable only to match the JsonAdapter signature, and a null value
         * throws instead of writing JSON null.
         */
        override fun toJson(writer: JsonWriter, value: SearchAllResp?) {
            if (value == null) {
                throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            }
            writer.beginObject()
            writer.name("userRes")
            searchUserRespAdapter.toJson(writer, value.userResp)
            writer.name("hashTagRes")
            searchHashTagRespAdapter.toJson(writer, value.hashTagResp)
            writer.name("itemRspDto")
            feedRespAdapter.toJson(writer, value.itemRepDto)
            writer.endObject()
        }
         }
