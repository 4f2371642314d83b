/*
 * Parses the hashtag-creation response and writes it back: code is a required non-null int, while
 * result, message and data are optional and become null when absent or null. The nested data
 * object is handled by whatever adapter Moshi supplies for HashTagCreateData.
 */
package com.zensarel.hlg.model.hashtag

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** JsonAdapter for [HashTagCreateResp], as Moshi's code generator makes it. */
class HashTagCreateRespJsonAdapter(moshi: Moshi) : JsonAdapter<HashTagCreateResp>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "result", "message", "data")

  /**
   * The primitive int type gives a non-nullable adapter for code, while the boxed type below lets
   * result carry null.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "code")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "result")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")

  private val nullableDataAdapter: JsonAdapter<HashTagCreateData?> =
      moshi.adapter(HashTagCreateData::class.java, emptySet(), "data")

  override fun toString(): String = "GeneratedJsonAdapter(HashTagCreateResp)"

  override fun fromJson(reader: JsonReader): HashTagCreateResp {
    var code: Int? = null
    var result: Int? = null
    var message: String? = null
    var data: HashTagCreateData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // Only code is checked for null; the other three branches store whatever the nullable
        // adapters return.
        0 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        1 -> result = nullableIntAdapter.fromJson(reader)
        2 -> message = nullableStringAdapter.fromJson(reader)
        3 -> data = nullableDataAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Example: {"code":0,"data":{"id":"42"}} gives code 0, result null, message null and data with
    // id "42"; a missing code throws.
    return HashTagCreateResp(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        result = result,
        message = message,
        data = data
    )
  }

  /**
   * Null fields pass through the nullable adapters, so the writer's serializeNulls setting decides
   * whether their names appear.
   */
  override fun toJson(writer: JsonWriter, model: HashTagCreateResp?) {
    if (model == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    intAdapter.toJson(writer, model.code)
    writer.name("result")
    nullableIntAdapter.toJson(writer, model.result)
    writer.name("message")
    nullableStringAdapter.toJson(writer, model.message)
    writer.name("data")
    nullableDataAdapter.toJson(writer, model.data)
    writer.endObject()
  }
}
