/*
 * Reads and writes TagSearchResultList as a JSON object with six keys, and applies the data
 * class's defaults for text and hasMore when those keys are absent. fromJson reads each known key
 * with its own adapter, records which defaulted parameters were given in a bit mask, and then
 * builds the object through the reflected synthetic defaults constructor, which is cached after
 * first use. type is the only key that must be present and non-null.
 */
package com.zensarel.hlg.model.tagsearch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TagSearchResultListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TagSearchResultList>() {
    private val options: JsonReader.Options = JsonReader.Options.of("text", "hasMore", "pageNo", "list", "type",
            "diyTag")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "text")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "hasMore")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "pageNo")

    private val nullableMutableListOfTagStickerAdapter:
            JsonAdapter<MutableList<TagSticker>?> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java,
        TagSticker::class.java), emptySet(), "list")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "type")

    private val nullableDiyTagAdapter: JsonAdapter<DiyTag?> = moshi.adapter(DiyTag::class.java,
        emptySet(), "diyTag")

    @Volatile
    private var constructorRef: Constructor<TagSearchResultList>? = null

    override fun toString(): String = "GeneratedJsonAdapter(TagSearchResultList)"

    override fun fromJson(reader: JsonReader): TagSearchResultList {
        reader.beginObject()
        var text: String? = null
        var hasMore: Boolean? = null
        var pageNo: Int? = null
        var list: MutableList<TagSticker>? = null
        var type: Int? = null
        var diyTag: DiyTag? = null
        // Bits 0 and 1 track text and hasMore, the only parameters with defaults; pageNo, list and
        // diyTag have none, so they are passed as read, or as null when absent.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    hasMore = nullableBooleanAdapter.fromJson(reader)
                    // Example: {"type":1} leaves mask at -1, giving text "" and hasMore false,
                    // while {"text":null,"type":1} clears bit 0 and gives a null text rather than
                    // "".
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    pageNo = nullableIntAdapter.fromJson(reader)
                }

                3 -> {
                    list = nullableMutableListOfTagStickerAdapter.fromJson(reader)
                }

                4 -> {
                    // An explicit null type fails here with unexpectedNull; an absent type is
                    // caught only after the whole object is read, with missingProperty.
                    type = intAdapter.fromJson(reader)?.toInt() ?: throw Util.unexpectedNull("type",
                        "type", reader)
                }

                5 -> {
                    diyTag = nullableDiyTagAdapter.fromJson(reader)
                }

                -1 -> {
                    // Skipping both name and value keeps the reader aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The looked-up signature must match the synthetic constructor exactly: the six declared
        // parameters with type as a primitive int, then the int mask and the marker; the volatile
        // field lets later calls reuse the result.
        val constructorRef = this.constructorRef ?: TagSearchResultList::class.java.getDeclaredConstructor(
            String::class.java, Boolean::class.javaObjectType, Int::class.javaObjectType,
                MutableList::class.java, Int::class.javaPrimitiveType,
                DiyTag::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        // The final null fills the marker parameter, which only tells this constructor apart from
        // the declared one.
        return constructorRef.newInstance(text, hasMore, pageNo, list,
            type ?: throw Util.missingProperty("type", "type", reader), diyTag, mask,
            null)
    }

    override fun toJson(writer: JsonWriter, value: TagSearchResultList?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written in declaration order with nulls included, so the output always
        // carries all six keys, and reading it back keeps a null text or hasMore as null rather
        // than its default.
        writer.beginObject()
        writer.name("text")
        nullableStringAdapter.toJson(writer, value.text)
        writer.name("hasMore")
        nullableBooleanAdapter.toJson(writer, value.hasMore)
        writer.name("pageNo")
        nullableIntAdapter.toJson(writer, value.pageNo)
        writer.name("list")
        nullableMutableListOfTagStickerAdapter.toJson(writer, value.list)
        writer.name("type")
        intAdapter.toJson(writer, value.type)
        writer.name("diyTag")
        nullableDiyTagAdapter.toJson(writer, value.diyTag)
        writer.endObject()
    }
}
