/*
 * Converts ChargeResultResp to and from a JSON object with the keys "result" and "text", passing
 * each value to an adapter obtained from the Moshi instance. Decoding requires a non-null "result"
 * and skips unknown keys. Encoding writes both keys in a fixed order.
 */
package com.zensarel.hlg.model.feedback

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChargeResultRespJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ChargeResultResp>() {
  private val options: JsonReader.Options = JsonReader.Options.of("result", "text")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "result")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "text")

  /**
   * The capacity of 38 is the exact length of the built text: 21 characters of prefix, 16 for the
   * class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ChargeResultResp").append(')')
  }

  override fun fromJson(reader: JsonReader): ChargeResultResp {
    var result: Boolean? = null
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for a key not listed there. A
      // repeated key is read again, so its later value wins.
      when (reader.selectName(options)) {
        0 -> result = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result",
            "result", reader)
        // An absent "text" key and an explicit JSON null both leave text as null.
        1 -> text = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ChargeResultResp(
        result = result ?: throw Util.missingProperty("result", "result", reader),
        text = text
    )
  }

  override fun toJson(writer: JsonWriter, value: ChargeResultResp?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    booleanAdapter.toJson(writer, value.result)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value.text)
    writer.endObject()
  }
}
