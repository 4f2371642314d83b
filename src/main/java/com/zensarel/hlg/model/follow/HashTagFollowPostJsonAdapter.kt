/*
 * Reads and writes a HashTagFollowPost as a two-key JSON object, with the groupId property stored
 * under the key hashtagId; both keys are required on read and both are always written.
 */
package com.zensarel.hlg.model.follow

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Moshi's adapter for HashTagFollowPost, as its code generator makes it: groupId under "hashtagId". */
class HashTagFollowPostJsonAdapter(moshi: Moshi) : JsonAdapter<HashTagFollowPost>() {
  /**
   * The index selectName returns follows this order: 0 is hashtagId, 1 is status, and -1 is any
   * other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("hashtagId", "status")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "groupId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "status")

  override fun toString(): String = "GeneratedJsonAdapter(HashTagFollowPost)"

  override fun fromJson(reader: JsonReader): HashTagFollowPost {
    var groupId: String? = null
    var status: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null here fails at once, naming both the property groupId and the key hashtagId.
        0 -> groupId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupId",
            "hashtagId", reader)
        1 -> status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)
      }
    }
    reader.endObject()
    // A key never seen fails here, and a repeated key keeps its last value. Example:
    // {"hashtagId":"7","x":1,"status":2} gives groupId "7" and status 2, with x skipped.
    return HashTagFollowPost(
        groupId = groupId ?: throw Util.missingProperty("groupId", "hashtagId", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader)
    )
  }

  /**
   * A null model is refused rather than written as JSON null.
   */
  override fun toJson(writer: JsonWriter, model: HashTagFollowPost?) {
    if (model == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("hashtagId")
    stringAdapter.toJson(writer, model.groupId)
    writer.name("status")
    intAdapter.toJson(writer, model.status)
    writer.endObject()
  }
}
