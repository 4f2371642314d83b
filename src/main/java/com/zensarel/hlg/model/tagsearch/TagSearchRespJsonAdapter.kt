/*
 * Reads and writes TagSearchResp as a JSON object with keys hasMore, list and pageNo, and keeps
 * the data class's Kotlin default values. fromJson collects each field plus a bit mask of which
 * defaulted parameters were present, then calls the synthetic defaults constructor, found by
 * reflection and cached. toJson writes all three keys every time, nulls included.
 */
package com.zensarel.hlg.model.tagsearch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TagSearchRespJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TagSearchResp>() {
    private val options: JsonReader.Options = JsonReader.Options.of("hasMore", "list", "pageNo")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
        "hasMore")

    private val nullableListOfTagStickerAdapter: JsonAdapter<List<TagSticker>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            TagSticker::class.java), emptySet(), "list")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "pageNo")

    @Volatile
    private var constructorRef: Constructor<TagSearchResp>? = null

    override fun toString(): String = "GeneratedJsonAdapter(TagSearchResp)"

    override fun fromJson(reader: JsonReader): TagSearchResp {
        reader.beginObject()
        var hasMore: Boolean? = null
        var list: List<TagSticker>? = null
        var pageNo: String? = null
        // Each mask bit stands for one constructor parameter by position; a set bit tells the
        // synthetic constructor to use the default, and -1 starts with every bit set.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    hasMore = nullableBooleanAdapter.fromJson(reader)
                    // Clears bit 0, so an explicit hasMore, even null, replaces the false default.
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    list = nullableListOfTagStickerAdapter.fromJson(reader)
                }

                2 -> {
                    pageNo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageNo",
                        "pageNo", reader)
                    // Clears bit 2; for example, an object with only pageNo gives mask 0xfffffffb,
                    // so hasMore defaults to false while pageNo keeps the string read.
                    mask = mask and 0xfffffffb.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val constructorRef = this.constructorRef ?: TagSearchResp::class.java.getDeclaredConstructor(
            Boolean::class.javaObjectType, List::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        // When pageNo is absent it is still null here, but its set bit makes the constructor use
        // "0" instead; the final null fills the marker parameter.
        return constructorRef.newInstance(hasMore, list, pageNo, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: TagSearchResp?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hasMore")
        nullableBooleanAdapter.toJson(writer, value.hasMore)
        writer.name("list")
        nullableListOfTagStickerAdapter.toJson(writer, value.list)
        writer.name("pageNo")
        stringAdapter.toJson(writer, value.pageNo)
        writer.endObject()
    }
}
