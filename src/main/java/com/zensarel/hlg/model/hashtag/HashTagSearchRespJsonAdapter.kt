/*
 * Converts HashTagSearchResp to and from JSON with the keys hasMore, hashTags and pageNo. hasMore
 * and pageNo are required and may not be null. hashTags may be null or absent, and both cases give
 * null. Each list item is handled by whatever adapter Moshi returns for HashTagSearch.
 */
package com.zensarel.hlg.model.hashtag

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [HashTagSearchResp].
 */
public class HashTagSearchRespJsonAdapter(moshi: Moshi) : JsonAdapter<HashTagSearchResp>() {
  private val options: JsonReader.Options = JsonReader.Options.of("hasMore", "hashTags",
      "pageNo")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "hasMore")

  /**
   * The nullable type lets a JSON null pass through as a Kotlin null instead of throwing.
   */
  private val nullableListOfHashTagSearchAdapter: JsonAdapter<List<HashTagSearch>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, HashTagSearch::class.java),
      emptySet(), "hashTags")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "pageNo")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("HashTagSearchResp").append(')') }

  override fun fromJson(reader: JsonReader): HashTagSearchResp {
    var hasMore: Boolean? = null
    var hashTags: List<HashTagSearch>? = null
    var pageNo: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // hasMore
          hasMore = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasMore",
              "hasMore", reader)
        }
        // There is no null check here, so a later null hashTags replaces any list read earlier.
        1 -> {
          // hashTags
          hashTags = nullableListOfHashTagSearchAdapter.fromJson(reader)
        }
        2 -> {
          // pageNo
          pageNo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageNo", "pageNo",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName above consumes the unknown name that selectName left in place; this drops its
          // value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"hasMore":true,"pageNo":"2"} gives hashTags = null, but leaving out pageNo
    // throws missingProperty naming pageNo.
    return HashTagSearchResp(
        hasMore = hasMore ?: throw Util.missingProperty("hasMore", "hasMore", reader),
        hashTags = hashTags,
        pageNo = pageNo ?: throw Util.missingProperty("pageNo", "pageNo", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: HashTagSearchResp?) {
    // A null value throws; wrap the adapter with nullSafe() to write JSON null.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("hasMore")
    booleanAdapter.toJson(writer, value.hasMore)
    writer.name("hashTags")
    // With the writer's serializeNulls off, a null list leaves out the hashTags name as well.
    nullableListOfHashTagSearchAdapter.toJson(writer, value.hashTags)
    writer.name("pageNo")
    stringAdapter.toJson(writer, value.pageNo)
    writer.endObject()
  }
}
