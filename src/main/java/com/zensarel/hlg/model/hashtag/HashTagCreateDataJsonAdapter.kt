/*
 * Turns HashTagCreateData into a one-key JSON object and back; the id key is required and may not
 * be null, while any other key is skipped.
 */
package com.zensarel.hlg.model.hashtag

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** JsonAdapter for [HashTagCreateData], as Moshi's code generator makes it. */
class HashTagCreateDataJsonAdapter(moshi: Moshi) : JsonAdapter<HashTagCreateData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  override fun toString(): String = "GeneratedJsonAdapter(HashTagCreateData)"

  override fun fromJson(reader: JsonReader): HashTagCreateData {
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // Index 0 is the only known key; a JSON null for id fails here rather than at
        // construction.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
      }
    }
    reader.endObject()
    // An object without id, such as {} or {"name":"a"}, throws missingProperty; {"id":"42"} gives
    // id "42".
    return HashTagCreateData(id = id ?: throw Util.missingProperty("id", "id", reader))
  }

  /**
   * Writes exactly one key, id; a null model throws.
   */
  override fun toJson(writer: JsonWriter, model: HashTagCreateData?) {
    if (model == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, model.id)
    writer.endObject()
  }
}
