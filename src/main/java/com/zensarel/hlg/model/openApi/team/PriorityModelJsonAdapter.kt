/*
 * Reads and writes PriorityModel JSON, reusing one nullable String adapter for both properties.
 * fromJson tracks which keys are present in mask0. It then builds the object through the defaults
 * constructor, looked up reflectively and cached in constructorRef.
 */
package com.zensarel.hlg.model.openApi.team

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PriorityModelJsonAdapter(moshi: Moshi) : JsonAdapter<PriorityModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("priorityId", "priorityName")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "priorityId")

  @Volatile
  private var constructorRef: Constructor<PriorityModel>? = null

  override fun toString(): String = "GeneratedJsonAdapter(PriorityModel)"

  /**
   * Bit 0 marks priorityId and bit 1 marks priorityName; a bit that is still set makes the
   * constructor use the empty-string default. Example: {"priorityName":null} gives mask0
   * 0xfffffffd, so priorityId is "" and priorityName is null.
   */
  override fun fromJson(reader: JsonReader): PriorityModel {
    var priorityId: String? = null
    var priorityName: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          priorityId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          priorityName = nullableStringAdapter.fromJson(reader)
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
    // The parameter types must match the synthetic constructor exactly: both Strings, then the int
    // mask, then the DefaultConstructorMarker, which is passed as null below.
    @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<PriorityModel> =
        this.constructorRef ?:
        PriorityModel::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return localConstructor.newInstance(
        priorityId,
        priorityName,
        mask0,
        null
    )
  }

  /**
   * Both names are always emitted in declaration order, and null values go to the shared String
   * adapter.
   */
  override fun toJson(writer: JsonWriter, value: PriorityModel?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("priorityId")
    nullableStringAdapter.toJson(writer, value.priorityId)
    writer.name("priorityName")
    nullableStringAdapter.toJson(writer, value.priorityName)
    writer.endObject()
  }
}
