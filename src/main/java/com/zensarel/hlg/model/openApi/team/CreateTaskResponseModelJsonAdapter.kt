/*
 * Maps the task creation response between JSON and CreateTaskResponseModel. fromJson reads taskId
 * and taskClass in any order, skips other keys, and marks each key seen by clearing a bit in
 * mask0. The model is then built through the reflected default-argument constructor, so absent
 * keys fall back to "" and 0. toJson writes both keys in a fixed order.
 */
package com.zensarel.hlg.model.openApi.team

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [CreateTaskResponseModel].
 */
public class CreateTaskResponseModelJsonAdapter(moshi: Moshi): JsonAdapter<CreateTaskResponseModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("taskId", "taskClass")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "taskId")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "taskClass")

  @Volatile
  private var constructorRef: Constructor<CreateTaskResponseModel>? = null

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("CreateTaskResponseModel").append(')') }

  override fun fromJson(reader: JsonReader): CreateTaskResponseModel {
    // Example: {"taskClass":2} clears only bit 1, giving 0xfffffffe, so taskId takes its default
    // "" while {"taskId":null} would leave it null.
    var mask0 = -1
    reader.beginObject()
    var taskId: String? = null
    var taskClass: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          taskId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // Read through Moshi's Int adapter, so a value that is not a whole number fitting in an
          // Int makes the read fail.
          taskClass = nullableIntAdapter.fromJson(reader)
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
    var localConstructor: Constructor<CreateTaskResponseModel>? = constructorRef
    if (localConstructor == null) {
      // Cached after the first lookup; the Int mask and the marker follow the two declared
      // parameters.
      localConstructor = CreateTaskResponseModel::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = localConstructor
    }
    return localConstructor!!.newInstance(
        taskId,
        taskClass,
        mask0,
        null
    )
  }

  /**
   * A null model is rejected here; callers that need null output must wrap the adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: CreateTaskResponseModel?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write" +
          " nullable values.")
    }
    writer.beginObject()
    writer.name("taskId")
    nullableStringAdapter.toJson(writer, value.taskId)
    writer.name("taskClass")
    nullableIntAdapter.toJson(writer, value.taskClass)
    writer.endObject()
  }
}
