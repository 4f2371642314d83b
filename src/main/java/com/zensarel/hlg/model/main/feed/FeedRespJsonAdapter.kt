/*
 * Converts FeedResp objects to and from JSON objects with the nine keys listed in options. Reading
 * matches each key to an index and stores its value through the adapter for its type. It also
 * clears that field's bit in a mask, and the values and mask then go to FeedResp's defaults
 * constructor, which is found by reflection once and cached. Unknown keys are skipped, a repeated
 * key keeps its last value, and writing emits all nine keys in options order.
 */
package com.zensarel.hlg.model.main.feed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FeedRespJsonAdapter(moshi: Moshi) : JsonAdapter<FeedResp>() {
    /**
     * Index order here fixes the when branches in fromJson: 0 is columnType through 8
     * recInfo, so reordering or inserting a name shifts every branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("columnType", "data", "hasMore", "pageNo", "recTimeStamp", "requestId", "noFeedPicUrl", "isExperimental", "recInfo")
    /**
     * Handles primitive int; a JSON null for columnType comes back as null and is turned into an
     * error in fromJson.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(java.lang.Integer.TYPE, emptySet(), "columnType")
    /**
     * Requested as MutableList<Feed>; a JSON null yields null, which the data property accepts.
     */
    private val nullableMutableListOfFeedAdapter: JsonAdapter<List<Feed>?> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, Feed::class.java), emptySet(), "data")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(java.lang.Boolean.TYPE, emptySet(), "hasMore")
    /**
     * Shared by pageNo, recTimeStamp and requestId; a null result from it makes fromJson throw.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "pageNo")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "noFeedPicUrl")

    /**
     * Volatile so a constructor cached by one thread is seen by others; two first reads at once
     * may each look it up and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<FeedResp>? = null

    override fun toString(): String {
        return StringBuilder(30).append("GeneratedJsonAdapter(").append("FeedResp").append(')').toString()
    }

    /**
     * A missing key is not an error, because its bit stays set and FeedResp supplies the default.
     * A key present with JSON null throws for any of the six non-nullable fields.
     */
    override fun fromJson(reader: JsonReader): FeedResp {
        reader.beginObject()
        var columnType = 0
        var data: List<Feed>? = null
        var hasMore = false
        var pageNo: String? = null
        var recTimeStamp: String? = null
        var requestId: String? = null
        var noFeedPicUrl: String? = null
        var isExperimental = false
        var recInfo: String? = null
        // Each bit cleared here marks a field read from JSON; set bits take FeedResp's default values.
        var mask0 = -1
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for a key that is not listed.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and the value are skipped so the reader stays aligned on the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // For example, "columnType": null throws a JsonDataException naming both the
                    // property and the JSON key.
                    columnType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "columnType",
                        "columnType",
                        reader
                    )
                    // Clears bit 0 (0xfffffffe is -2); the key at index n always clears bit n.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    // An explicit null still clears bit 1, so the object gets null rather than
                    // FeedResp's default for data.
                    data = nullableMutableListOfFeedAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    hasMore = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "hasMore",
                        "hasMore",
                        reader
                    )
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    pageNo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageNo", "pageNo", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    recTimeStamp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "recTimeStamp",
                        "recTimeStamp",
                        reader
                    )
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    requestId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "requestId",
                        "requestId",
                        reader
                    )
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    // As with data, a JSON null here clears the bit and overrides the default with
                    // null.
                    noFeedPicUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                7 -> {
                    isExperimental = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isExperimental",
                        "isExperimental",
                        reader
                    )
                    mask0 = mask0 and 0xffffff7f.toInt()
                }

                8 -> {
                    recInfo = nullableStringAdapter.fromJson(reader)
                    // Bit 8 is the last bit used; bits 9 and above always stay set.
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
            }
        }
        reader.endObject()
        // The defaults constructor takes the nine fields, then the bit mask, then the marker. The
        // data parameter is declared as List because MutableList erases to it. For example, if
        // only columnType and hasMore are read, mask0 is 0xfffffffa (-6). Bits 1 and 3 to 6 stay
        // set, so data, pageNo, recTimeStamp, requestId and noFeedPicUrl take their defaults.
        val localConstructor: Constructor<FeedResp> = this.constructorRef
            ?: FeedResp::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                List::class.java,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Values for absent fields (0, false or null) are passed but ignored because their mask
        // bits call for defaults; the trailing null fills the marker parameter.
        return localConstructor.newInstance(
            columnType,
            data,
            hasMore,
            pageNo,
            recTimeStamp,
            requestId,
            noFeedPicUrl,
            isExperimental,
            recInfo,
            mask0,
            null
        )
    }

    /**
     * Rejects null instead of writing JSON null; callers that need null output go through
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: FeedResp?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written whether or not its value equals a default, so reading this output
        // back clears all nine mask bits.
        writer.beginObject()
        writer.name("columnType")
        intAdapter.toJson(writer, value.columnType)
        writer.name("data")
        nullableMutableListOfFeedAdapter.toJson(writer, value.data)
        writer.name("hasMore")
        booleanAdapter.toJson(writer, value.hasMore)
        writer.name("pageNo")
        stringAdapter.toJson(writer, value.pageNo)
        writer.name("recTimeStamp")
        stringAdapter.toJson(writer, value.recTimeStamp)
        writer.name("requestId")
        stringAdapter.toJson(writer, value.requestId)
        writer.name("noFeedPicUrl")
        nullableStringAdapter.toJson(writer, value.noFeedPicUrl)
        writer.name("isExperimental")
        booleanAdapter.toJson(writer, value.isExperimental)
        writer.name("recInfo")
        nullableStringAdapter.toJson(writer, value.recInfo)
        writer.endObject()
    }
}
