/*
 * Reads and writes HashTag JSON using five keys: hashtagId and hashtagName as required strings,
 * title as an optional string, and hotCount and feedCount as optional longs. fromJson skips every
 * other key, so the remaining HashTag properties keep their null defaults. toJson writes only
 * these five keys, in a fixed order.
 */
package com.zensarel.hlg.model.hashtag

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HashTagJsonAdapter(moshi: Moshi) : JsonAdapter<HashTag>() {
  /**
   * The position of each key here is the branch number used in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("hashtagId", "hashtagName", "title", "hotCount", "feedCount")

  /**
   * Used for the two required ids; a JSON null read through it is rejected in the when branches
   * below.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "hashtagId")
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")
  /**
   * The boxed Long type lets JSON null come back as null.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "hotCount")

  override fun toString(): String = "GeneratedJsonAdapter(HashTag)"

  override fun fromJson(reader: JsonReader): HashTag {
    var hashtagId: String? = null
    var hashtagName: String? = null
    var title: String? = null
    var hotCount: Long? = null
    var feedCount: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A key present with a null value fails here, before the object is finished.
        0 -> hashtagId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hashtagId", "hashtagId",
            reader)
        1 -> hashtagName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hashtagName", "hashtagName",
            reader)
        // Optional keys may be absent or null; either way the property ends up null, matching its
        // default.
        2 -> title = nullableStringAdapter.fromJson(reader)
        3 -> hotCount = nullableLongAdapter.fromJson(reader)
        4 -> feedCount = nullableLongAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // A required key that never appeared fails here with a missing-property error.
    return HashTag(
        hashtagId = hashtagId ?: throw Util.missingProperty("hashtagId", "hashtagId", reader),
        hashtagName = hashtagName ?: throw Util.missingProperty("hashtagName", "hashtagName", reader),
        title = title, hotCount = hotCount, feedCount = feedCount
    )
  }

  /**
   * Null optional values are passed on to the nested adapters as null.
   */
  override fun toJson(writer: JsonWriter, model: HashTag?) {
    if (model == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("hashtagId")
    stringAdapter.toJson(writer, model.hashtagId)
    writer.name("hashtagName")
    stringAdapter.toJson(writer, model.hashtagName)
    writer.name("title")
    nullableStringAdapter.toJson(writer, model.title)
    writer.name("hotCount")
    nullableLongAdapter.toJson(writer, model.hotCount)
    writer.name("feedCount")
    nullableLongAdapter.toJson(writer, model.feedCount)
    writer.endObject()
  }
}
