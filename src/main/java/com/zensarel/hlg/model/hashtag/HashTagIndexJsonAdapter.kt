/*
 * Reads and writes HashTagIndex as a JSON object with the integer keys first and last. Both
 * properties are non-null with no defaults, so fromJson holds them in nullable locals. It fails at
 * once if either value is JSON null, and after the object ends if either key never appeared. No
 * mask or reflective constructor is involved.
 */
package com.zensarel.hlg.model.hashtag

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HashTagIndexJsonAdapter(moshi: Moshi) : JsonAdapter<HashTagIndex>() {
  private val options: JsonReader.Options = JsonReader.Options.of("first", "last")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "first")

  override fun toString(): String = "GeneratedJsonAdapter(HashTagIndex)"

  override fun fromJson(reader: JsonReader): HashTagIndex {
    // Null here means the key has not been read yet.
    var first: Int? = null
    var last: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // If a key repeats, the later value wins.
        0 -> first = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("first", "first", reader)
        1 -> last = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("last", "last", reader)
      }
    }
    reader.endObject()
    // For {"first":3} the last key never appears, so this throws a missing-property error naming
    // last.
    return HashTagIndex(
        first = first ?: throw Util.missingProperty("first", "first", reader),
        last = last ?: throw Util.missingProperty("last", "last", reader)
    )
  }

  override fun toJson(writer: JsonWriter, model: HashTagIndex?) {
    if (model == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("first")
    intAdapter.toJson(writer, model.first)
    writer.name("last")
    intAdapter.toJson(writer, model.last)
    writer.endObject()
  }
}
