/*
 * Converts SectionModel to and from a JSON object with the keys sectionId and sectionName.
 * fromJson reads each known key through one shared nullable string adapter and clears a bit in a
 * mask for every key it sees. It then builds the model through the Kotlin defaults constructor, so
 * keys that never appeared take their declared defaults. That constructor is found once by
 * reflection and cached. toJson always writes both keys in the same order.
 */
package com.zensarel.hlg.model.feedback

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SectionModelJsonAdapter(moshi: Moshi) : JsonAdapter<SectionModel>() {
  /**
   * Option indexes match the when branches in fromJson: 0 is sectionId, 1 is sectionName.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sectionId", "sectionName")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "sectionId")

  /**
   * Caches the reflective constructor across calls; two threads racing may each look it up, but
   * both get an equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<SectionModel>? = null

  override fun toString(): String = "GeneratedJsonAdapter(SectionModel)"

  override fun fromJson(reader: JsonReader): SectionModel {
    var sectionId: String? = null
    var sectionName: String? = null
    // All bits set means every parameter takes its default until its key is read.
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
          sectionId = nullableStringAdapter.fromJson(reader)
          // Clears bit 0, so sectionId uses the read value; with {"sectionName":null} only bit 1
          // clears, leaving mask 0xfffffffd, so sectionId becomes "" and sectionName becomes null.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          sectionName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    val result: Constructor<SectionModel>
    val localConstructor: Constructor<SectionModel>? = constructorRef
    if (localConstructor == null) {
      // Parameter list of the synthetic defaults constructor: both properties, then the int mask,
      // then the marker type.
      result = SectionModel::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = result
    }
    else {
      result = localConstructor
    }
    // The marker argument is only a type tag and is passed as null.
    return result.newInstance(
          /* sectionId = */ sectionId,
          /* sectionName = */ sectionName,
          /* mask = */ mask0,
          /* constructorMarker = */ null)
  }

  override fun toJson(writer: JsonWriter,
      model: SectionModel?) {
    if (model == null) {
      // A null model is rejected here rather than written as JSON null.
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sectionId")
    nullableStringAdapter.toJson(writer, model.sectionId)
    writer.name("sectionName")
    nullableStringAdapter.toJson(writer, model.sectionName)
    writer.endObject()
  }
}
