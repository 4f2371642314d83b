/*
 * Decodes CreateTaskResp while keeping its declared defaults for keys absent from the JSON. It
 * records which keys were seen in a bit mask and passes that mask to the Kotlin-generated
 * default-arguments constructor, which it finds by reflection. Encoding writes all three keys in
 * order.
 */
package com.zensarel.hlg.model.feedback

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CreateTaskRespJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CreateTaskResp>() {
  @Volatile
  private var constructorRef: Constructor<CreateTaskResp>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "result")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "code")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  private val nullableCreateTaskResponseModelAdapter: JsonAdapter<CreateTaskResponseModel?> =
      moshi.adapter(CreateTaskResponseModel::class.java, emptySet(), "result")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("CreateTaskResp").append(')')
  }

  override fun fromJson(reader: JsonReader): CreateTaskResp {
    var code: Int? = null
    var message: String? = null
    var result: CreateTaskResponseModel? = null
    // Bits still set in mask0 make the default constructor use the declared default values.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          code = nullableIntAdapter.fromJson(reader)
          // The bit is cleared even when the value is JSON null, so {"code":null} yields a null
          // code rather than the default 0. For {"code":5}, mask0 becomes -2, and message and
          // result keep "" and null.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          message = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          result = nullableCreateTaskResponseModelAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The constructor takes the three values, the int mask and a marker parameter that keeps its
    // signature distinct. null is passed for the marker.
    val localConstructor: Constructor<CreateTaskResp> = this.constructorRef
        ?: CreateTaskResp::class.java.getDeclaredConstructor(Int::class.javaObjectType,
            String::class.java, CreateTaskResponseModel::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        code,
        message,
        result,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: CreateTaskResp?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    nullableIntAdapter.toJson(writer, value.code)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value.message)
    writer.name("result")
    nullableCreateTaskResponseModelAdapter.toJson(writer, value.result)
    writer.endObject()
  }
}
