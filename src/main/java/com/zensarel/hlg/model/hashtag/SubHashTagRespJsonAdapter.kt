/*
 * Converts SubHashTagResp to and from JSON with the keys hashtagList, hasMore and pageNo, all
 * three required and non-null. fromJson stores each value in a local as its key appears and skips
 * unknown keys. Only after endObject does it report any key that never appeared. toJson writes the
 * three keys in a fixed order.
 */
package com.zensarel.hlg.model.hashtag

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [SubHashTagResp].
 */
public class SubHashTagRespJsonAdapter(moshi: Moshi) : JsonAdapter<SubHashTagResp>() {
  /**
   * The position in this list is the index selectName returns, so reordering names here means
   * reordering the when branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("hashtagList", "hasMore",
      "pageNo")

  /**
   * Items are decoded by the adapter Moshi returns for HashTag, and an empty JSON array gives an
   * empty list.
   */
  private val listOfHashTagAdapter: JsonAdapter<List<HashTag>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, HashTag::class.java), emptySet(),
      "hashTagList")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "hasMore")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "pageNo")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("SubHashTagResp").append(')') }

  override fun fromJson(reader: JsonReader): SubHashTagResp {
    var hashTagList: List<HashTag>? = null
    var hasMore: Boolean? = null
    var pageNo: String? = null
    reader.beginObject()
    // If a key repeats, its last value is kept.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null is rejected here with unexpectedNull, unlike an absent key, which
        // missingProperty reports later.
        0 -> {
          // hashtagList
          hashTagList = listOfHashTagAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("hashTagList", "hashtagList", reader)
        }
        1 -> {
          // hasMore
          hasMore = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasMore",
              "hasMore", reader)
        }
        2 -> {
          // pageNo
          pageNo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageNo", "pageNo",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName above consumed the unknown name that selectName left unread; this drops its
          // value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"hashtagList":[],"hasMore":false} reads without error but throws
    // missingProperty for pageNo here.
    return SubHashTagResp(
        hashTagList = hashTagList ?: throw Util.missingProperty("hashTagList", "hashtagList",
            reader),
        hasMore = hasMore ?: throw Util.missingProperty("hasMore", "hasMore", reader),
        pageNo = pageNo ?: throw Util.missingProperty("pageNo", "pageNo", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SubHashTagResp?) {
    // A null value throws; callers that need JSON null wrap this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("hashtagList")
    listOfHashTagAdapter.toJson(writer, value.hashTagList)
    writer.name("hasMore")
    booleanAdapter.toJson(writer, value.hasMore)
    writer.name("pageNo")
    stringAdapter.toJson(writer, value.pageNo)
    writer.endObject()
  }
}
