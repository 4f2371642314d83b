/*
 * Reads and writes ShowDot as a JSON object with one boolean key and skips any other key. fromJson
 * records in a bitmask whether the key was seen. It then builds the object through the Kotlin
 * default-argument constructor, which it looks up once and caches. toJson always writes the key.
 */
package com.zensarel.hlg.model.main.feed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ShowDotJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ShowDot>() {
  private val options: JsonReader.Options = JsonReader.Options.of("hasMore")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "hasMore")

  @Volatile
  private var constructorRef: Constructor<ShowDot>? = null

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("ShowDot").append(')')
  }

  override fun fromJson(reader: JsonReader): ShowDot {
    var hasMore: Boolean? = false
    // All bits set means every parameter takes its default. Bit 0 is cleared only when hasMore is
    // actually read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          hasMore = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasMore",
              "hasMore", reader)
          // Clearing bit 0 turns -1 into -2, so the constructor keeps the read value instead of
          // defaulting to false.
          mask0 = mask0 and (0xfffffffeL).toInt()
        }
      }
    }
    reader.endObject()
    // The constructor lookup is cached in a volatile field. Concurrent first calls may each look
    // it up and store the same constructor.
    var constructorRef = this.constructorRef
    if (constructorRef == null) {
      constructorRef = ShowDot::class.java.getDeclaredConstructor(Boolean::class.java, Int::class.java,
              Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = constructorRef
    }
    return constructorRef!!.newInstance(
        hasMore,
        mask0,
        null)
  }

  override fun toJson(writer: JsonWriter, value: ShowDot?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("hasMore")
    booleanAdapter.toJson(writer, value.hasMore)
    writer.endObject()
  }
}
