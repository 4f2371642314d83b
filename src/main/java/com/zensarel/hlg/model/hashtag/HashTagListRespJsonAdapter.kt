/*
 * Reads and writes HashTagListResp as a JSON object with the keys hasMore, groups and pageNo. Each
 * group element is handled by whatever adapter Moshi supplies for HashTagListItem. fromJson
 * gathers values in any key order and skips unknown keys. It then checks hasMore and pageNo before
 * building the response. groups may be missing or null.
 */
package com.zensarel.hlg.model.hashtag

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class HashTagListRespJsonAdapter(moshi: Moshi) : JsonAdapter<HashTagListResp>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "hasMore",
        "groups",
        "pageNo",
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, setOf(), "hasMore")
    /**
     * Built from the parameterized type List<HashTagListItem> so that Moshi resolves the element
     * adapter. Its declared type is nullable, so a null or absent groups value leaves data null
     * rather than giving an empty list.
     */
    private val nullableListOfHashTagListItemAdapter: JsonAdapter<List<HashTagListItem>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, HashTagListItem::class.java),
        setOf(),
        "data"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "pageNo")

    override fun toString(): String {
        // "GeneratedJsonAdapter(HashTagListResp)" is 21 + 15 + 1 = 37 characters, which matches
        // the initial capacity.
        val text = StringBuilder(37).apply { append("GeneratedJsonAdapter(") }
            .append("HashTagListResp")
            .append(')')
            .toString()
        return text
    }

    override fun fromJson(reader: JsonReader): HashTagListResp {
        reader.beginObject()
        var bool: Boolean? = null
        var nullableListOfHashTagListItem: List<HashTagListItem>? = null
        var string: String? = null
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            when (index) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    bool = booleanAdapter.fromJson(reader)
                    if (bool == null) {
                        throw Util.unexpectedNull("hasMore", "hasMore", reader)
                    }
                }

                // Unlike the other two keys, this one has no null check, because data is nullable
                // in HashTagListResp.
                1 -> nullableListOfHashTagListItem = nullableListOfHashTagListItemAdapter.fromJson(reader)

                2 -> {
                    string = stringAdapter.fromJson(reader)
                    if (string == null) {
                        throw Util.unexpectedNull("pageNo", "pageNo", reader)
                    }
                }
            }
        }
        reader.endObject()
        // hasMore is checked before pageNo, so a body missing both keys reports hasMore.
        return if (bool == null) {
            throw Util.missingProperty("hasMore", "hasMore", reader)
        } else {
            val zHasMore = bool
            if (string == null) {
                throw Util.missingProperty("pageNo", "pageNo", reader)
            } else {
                HashTagListResp(
                    zHasMore,
                    nullableListOfHashTagListItem,
                    string
                )
            }
        }
    }

    /**
     * Writes the list under the JSON key groups, not under the property name data, so the output
     * reads back through fromJson. A null value is rejected with a hint to use nullSafe(), and
     * hasMore is boxed for the generic Boolean adapter.
     */
    override fun toJson(writer: JsonWriter, hashTagListResp: HashTagListResp?) {
        if (hashTagListResp == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hasMore")
        booleanAdapter.toJson(writer, java.lang.Boolean.valueOf(hashTagListResp.hasMore))
        writer.name("groups")
        nullableListOfHashTagListItemAdapter.toJson(writer, hashTagListResp.data)
        writer.name("pageNo")
        stringAdapter.toJson(writer, hashTagListResp.pageNo)
        writer.endObject()
    }
}
