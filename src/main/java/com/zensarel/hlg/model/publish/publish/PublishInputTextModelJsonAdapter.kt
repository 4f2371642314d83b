/*
 * Converts PublishInputTextModel to and from a two-key JSON object. fromJson collects both values
 * and then calls the model's constructor directly, while toJson writes text first and then
 * gravity.
 */
package com.zensarel.hlg.model.publish.publish

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PublishInputTextModelJsonAdapter(moshi: Moshi) : JsonAdapter<PublishInputTextModel>() {
  /**
   * Index 0 and index 1 here match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text", "gravity")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "gravity")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("PublishInputTextModel").append(')') }

  override fun fromJson(reader: JsonReader): PublishInputTextModel {
    var text: String? = null
    var gravity: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
            reader)
        // Gravity uses the primitive int adapter, so a JSON null throws instead of being stored.
        1 -> gravity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gravity", "gravity",
            reader)
      }
    }
    reader.endObject()
    // No mask or reflection is needed because neither property has a default. A missing key
    // throws, naming both the property and its JSON key. For example, {"text":"a"} passes the text
    // check and then throws on gravity.
    return PublishInputTextModel(
        text = text ?: throw Util.missingProperty("text", "text", reader),
        gravity = gravity ?: throw Util.missingProperty("gravity", "gravity", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PublishInputTextModel?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.name("gravity")
    intAdapter.toJson(writer, value.gravity)
    writer.endObject()
  }
}
