/*
 * Converts SectionModel to and from JSON, sharing one nullable String adapter for both properties.
 * Decoding fills a presence mask and passes it to the cached defaults constructor. Encoding writes
 * sectionId, then sectionName.
 */
package com.zensarel.hlg.model.openApi.team

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SectionModelJsonAdapter(moshi: Moshi) : JsonAdapter<SectionModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("sectionId", "sectionName")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "sectionId")

  @Volatile
  private var constructorRef: Constructor<SectionModel>? = null

  override fun toString(): String = "GeneratedJsonAdapter(SectionModel)"

  /**
   * Bit 0 stands for sectionId and bit 1 for sectionName. Example: an empty object {} leaves mask0
   * at -1, so both properties take the empty-string default. Unknown keys are skipped and leave
   * the mask unchanged.
   */
  override fun fromJson(reader: JsonReader): SectionModel {
    var sectionId: String? = null
    var sectionName: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          sectionId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          sectionName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Once the constructor is cached, later calls skip the getDeclaredConstructor lookup; the
    // volatile field lets other threads see the stored reference.
    @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<SectionModel> =
        this.constructorRef ?:
        SectionModel::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return localConstructor.newInstance(
        sectionId,
        sectionName,
        mask0,
        null
    )
  }

  /**
   * Property order is fixed: sectionId is always written before sectionName, whether or not either
   * is null.
   */
  override fun toJson(writer: JsonWriter, value: SectionModel?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sectionId")
    nullableStringAdapter.toJson(writer, value.sectionId)
    writer.name("sectionName")
    nullableStringAdapter.toJson(writer, value.sectionName)
    writer.endObject()
  }
}
