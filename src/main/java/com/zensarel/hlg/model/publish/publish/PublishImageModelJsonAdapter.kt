package com.zensarel.hlg.model.publish.publish

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for PublishImageModel. It needs the defaults constructor because label has a
 * default.
 */
class PublishImageModelJsonAdapter(moshi: Moshi) : JsonAdapter<PublishImageModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("token", "label")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  @Volatile
  private var constructorRef: Constructor<PublishImageModel>? = null

  /**
   * The capacity 39 is 21 + 17 + 1, the exact length of the result.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("PublishImageModel").append(')') }

  override fun fromJson(reader: JsonReader): PublishImageModel {
    var token: String? = null
    var label: String? = null
    // Bit 1 covers label and bit 0 covers token. Bit 0 is never cleared since token is required.
    // For {"token":"a"} the mask stays -1, so label gets its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // Explicit null is rejected even though the key itself is required anyway.
        0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
            reader)
        1 -> {
          label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<PublishImageModel> =
        this.constructorRef ?: PublishImageModel::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // A missing token throws here, before any reflective call. The trailing null fills the marker
    // slot.
    return localConstructor.newInstance(
        token ?: throw Util.missingProperty("token", "token", reader),
        label,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: PublishImageModel?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value.token)
    writer.name("label")
    stringAdapter.toJson(writer, value.label)
    writer.endObject()
  }
}
