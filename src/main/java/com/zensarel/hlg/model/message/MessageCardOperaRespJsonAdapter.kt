/*
 * Reads and writes MessageCardOperaResp with Moshi through one Int adapter and one String adapter.
 * fromJson fills two nullable locals from the keys "code" and "message" and skips any other key.
 * It throws if either key is null or absent, then builds the object through its primary
 * constructor. toJson always emits both keys in that order.
 */
package com.zensarel.hlg.model.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class MessageCardOperaRespJsonAdapter(moshi: Moshi) :
    JsonAdapter<MessageCardOperaResp>() {
  /**
   * Index 0 is "code" and index 1 is "message", matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "message")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  /**
   * 21 prefix characters, plus 20 for the class name, plus 1 for the parenthesis give the capacity
   * of 42.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("MessageCardOperaResp").append(')') }

  override fun fromJson(reader: JsonReader): MessageCardOperaResp {
    reader.beginObject()
    var code: Int? = null
    var message: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for either key fails here at once, while an omitted key fails later through
        // missingProperty.
        0 -> code = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)
        1 -> message = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        else -> {
        }
      }
    }
    reader.endObject()
    return MessageCardOperaResp(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader)
    )
  }

  override
      fun toJson(writer: JsonWriter, value: MessageCardOperaResp?): Unit {
    // The adapter itself never writes null; wrap it in nullSafe() for nullable values.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("code")
    this.intAdapter.toJson(writer, value.code)
    writer.name("message")
    this.stringAdapter.toJson(writer, value.message)
    writer.endObject()
  }
}
