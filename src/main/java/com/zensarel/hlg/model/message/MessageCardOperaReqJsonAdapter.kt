/*
 * Reads and writes MessageCardOperaReq as a JSON object with Moshi. fromJson collects the four
 * keys into nullable locals and skips unknown names. It then calls the primary constructor
 * directly, because every property is required and there are no defaults to track. toJson writes
 * the same four keys back in a fixed order.
 */
package com.zensarel.hlg.model.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class MessageCardOperaReqJsonAdapter(moshi: Moshi) : JsonAdapter<MessageCardOperaReq>() {
  /**
   * The name order sets the selectName indices 0 to 3 that the when branches below rely on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "type", "notifyId", "model")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "model")

  /**
   * The capacity of 41 is 21 prefix characters, plus 19 for the class name, plus 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("MessageCardOperaReq").append(')') }

  override fun fromJson(reader: JsonReader): MessageCardOperaReq {
    reader.beginObject()
    var userId: String? = null
    var type: String? = null
    var notifyId: String? = null
    var model: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // userId, type and notifyId share one non-null String adapter, and a JSON null fails
        // immediately with unexpectedNull rather than being stored.
        0 -> userId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
            "userId", reader)
        1 -> type = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
            "type", reader)
        2 -> notifyId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("notifyId",
            "notifyId", reader)
        3 -> model = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("model",
            "model", reader)
        else -> {
        }
      }
    }
    reader.endObject()
    // Any of the four keys that never appeared stays null and raises missingProperty, so a partial
    // object never produces an instance.
    return MessageCardOperaReq(
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        notifyId = notifyId ?: throw Util.missingProperty("notifyId", "notifyId", reader),
        model = model ?: throw Util.missingProperty("model", "model", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: MessageCardOperaReq?): Unit {
    // A null request is rejected; nullSafe() is required to write null.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("userId")
    this.stringAdapter.toJson(writer, value.userId)
    writer.name("type")
    this.stringAdapter.toJson(writer, value.type)
    writer.name("notifyId")
    this.stringAdapter.toJson(writer, value.notifyId)
    writer.name("model")
    this.intAdapter.toJson(writer, value.model)
    writer.endObject()
  }
}
