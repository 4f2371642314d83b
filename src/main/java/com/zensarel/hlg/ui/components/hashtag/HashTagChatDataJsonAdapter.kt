/*
 * Converts HashTagChatData to and from JSON one field at a time. fromJson matches each key against
 * a precomputed options table and hands the value to a per-type adapter, each built once from the
 * Moshi instance. It then builds the object through Kotlin's default-argument constructor, so an
 * absent "open" falls back to the class default. toJson writes all five fields in a fixed order.
 * The reflected constructor is cached in a volatile field that is shared across calls.
 */
package com.zensarel.hlg.ui.components.hashtag

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HashTagChatDataJsonAdapter(moshi: Moshi) : JsonAdapter<HashTagChatData>() {
    /**
     * Order matters here: selectName returns the index into this list, and the when branches in
     * fromJson match those indexes as 0 to 4.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("hashtagId",
            "unreadNum", "commentCount", "open", "commentList")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "hashtagId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "commentCount")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "open")

    private val listOfHashTagCommentAdapter:
            JsonAdapter<List<HashTagComment>> = moshi.adapter(Types.newParameterizedType(List::class.java, HashTagComment::class.java), emptySet(), "commentList")

    @Volatile
    private var constructorRef: Constructor<HashTagChatData>? = null

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("HashTagChatData").append(')')
    }

    override fun fromJson(reader: JsonReader): HashTagChatData {
        var hashtagId: String? = null
        var unreadNum: String? = null
        var commentCount: Int? = null
        var open: Boolean = false
        var commentList: List<HashTagComment>? = null
        // Each set bit tells the default-argument constructor to use that parameter's default.
        // Starting from -1 (all bits set) means every defaultable parameter is defaulted unless
        // its bit is cleared below.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws at once for every field, including open, whose
                // default only applies when the key is absent.
                0 -> hashtagId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("hashtagId",
                        "hashtagId", reader)
                1 -> unreadNum = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("unreadNum",
                        "unreadNum", reader)
                2 -> commentCount = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("commentCount",
                        "commentCount", reader)
                3 -> {
                    open = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("open", "open", reader)
                    // Clears bit 3, which stands for the fourth parameter, open. For example, -1
                    // and 0xfffffff7 gives 0xfffffff7, so the constructor uses the value just read
                    // instead of false.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> commentList = listOfHashTagCommentAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("commentList", "commentList", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The constructor is looked up by reflection only on the first call and then cached. Two
        // threads racing on that first call only repeat the same lookup.
        @Suppress("UNCHECKED_CAST")
        val constructorRef = this.constructorRef ?: HashTagChatData::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also {
                    this.constructorRef = it
                }
        // Required fields that never appeared throw missingProperty here, after the whole object
        // has been read. The trailing null fills the default-marker parameter.
        return constructorRef.newInstance(hashtagId ?: throw Util.missingProperty("hashtagId",
                "hashtagId", reader), unreadNum ?: throw Util.missingProperty("unreadNum",
                "unreadNum", reader), commentCount ?: throw Util.missingProperty("commentCount",
                "commentCount", reader), open, commentList ?: throw Util.missingProperty("commentList", "commentList", reader),
                mask0,
            null)
    }

    override fun toJson(writer: JsonWriter, value_: HashTagChatData?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written, including open when it is false, so the output always carries
        // all five keys.
        writer.beginObject()
        writer.name("hashtagId")
        stringAdapter.toJson(writer, value_.hashtagId)
        writer.name("unreadNum")
        stringAdapter.toJson(writer, value_.unreadNum)
        writer.name("commentCount")
        intAdapter.toJson(writer, value_.commentCount)
        writer.name("open")
        booleanAdapter.toJson(writer, value_.open)
        writer.name("commentList")
        listOfHashTagCommentAdapter.toJson(writer, value_.commentList)
        writer.endObject()
    }
}
