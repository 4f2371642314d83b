/*
 * Converts SubtitleInfo to and from a JSON object with four float keys. fromJson stores each key
 * in a nullable local as it appears, in any order. Only after the object closes does it build the
 * result, failing if any key is missing. toJson writes all four keys in a fixed order.
 */
package com.zensarel.hlg.model.main.feed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubtitleInfoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SubtitleInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("leftRatio", "topRatio", "widthRatio", "heightRatio")

  /**
   * One float adapter is shared by all four keys.
   */
  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(), "leftRatio")

  override fun toString(): String {
    return buildString(34) {
      append("GeneratedJsonAdapter(").append("SubtitleInfo").append(')')
    }
  }

  override fun fromJson(reader: JsonReader): SubtitleInfo {
    // Null here means the key has not been seen yet, and the constructor call later reports that
    // as a missing property.
    var leftRatio: Float? = null
    var topRatio: Float? = null
    var widthRatio: Float? = null
    var heightRatio: Float? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Keys other than the four are skipped along with their values, so extra fields do not
          // fail the read.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null fails at once, unlike an absent key, which fails only after the
          // loop.
          leftRatio = floatAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("leftRatio", "leftRatio", reader)
        }
        1 -> {
          topRatio = floatAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("topRatio", "topRatio", reader)
        }
        2 -> {
          widthRatio = floatAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("widthRatio", "widthRatio", reader)
        }
        3 -> {
          heightRatio = floatAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("heightRatio", "heightRatio", reader)
        }
      }
    }
    reader.endObject()
    // A repeated key keeps its last value. For example, two leftRatio entries of 0.1 then 0.2 give
    // 0.2.
    return SubtitleInfo(
      leftRatio = leftRatio ?: throw Util.missingProperty("leftRatio", "leftRatio", reader),
      topRatio = topRatio ?: throw Util.missingProperty("topRatio", "topRatio", reader),
      widthRatio = widthRatio ?: throw Util.missingProperty("widthRatio", "widthRatio", reader),
      heightRatio = heightRatio ?: throw Util.missingProperty("heightRatio", "heightRatio", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SubtitleInfo?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("leftRatio")
    floatAdapter.toJson(writer, value.leftRatio)
    writer.name("topRatio")
    floatAdapter.toJson(writer, value.topRatio)
    writer.name("widthRatio")
    floatAdapter.toJson(writer, value.widthRatio)
    writer.name("heightRatio")
    floatAdapter.toJson(writer, value.heightRatio)
    writer.endObject()
  }
}
