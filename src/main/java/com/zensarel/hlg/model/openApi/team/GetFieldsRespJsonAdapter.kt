/*
 * Converts the fields response envelope between JSON and GetFieldsResp. fromJson reads code,
 * message and result, skips unknown keys, and clears mask bits only for message and result. The
 * mask and values go to the cached default-argument constructor, so a missing message becomes ""
 * and a missing result null. The result list is read and written element by element through the
 * ApiFieldModel adapter that moshi supplies.
 */
package com.zensarel.hlg.model.openApi.team

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [GetFieldsResp].
 */
public class GetFieldsRespJsonAdapter(moshi: Moshi): JsonAdapter<GetFieldsResp>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "result")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "code")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "message")

  private val nullableListOfApiFieldModelAdapter: JsonAdapter<List<ApiFieldModel>?> =
      moshi.adapter<List<ApiFieldModel>?>(Types.newParameterizedType(List::class.java,
      ApiFieldModel::class.java), emptySet(), "result")

  @Volatile
  private var constructorRef: Constructor<GetFieldsResp>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("GetFieldsResp").append(')') }

  override fun fromJson(reader: JsonReader): GetFieldsResp {
    // Example: {"code":200,"result":null} clears only bit 2, giving 0xfffffffb; message takes its
    // default "" and result stays null.
    var mask0 = -1
    reader.beginObject()
    var code: Int? = null
    var message: String? = null
    var result: List<ApiFieldModel>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // No bit is cleared here because code has no default; bit 0 stays set and has no effect on
        // that parameter, and a missing code remains null.
        0 -> code = nullableIntAdapter.fromJson(reader)
        1 -> {
          message = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          result = nullableListOfApiFieldModelAdapter.fromJson(reader)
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
    var localConstructor: Constructor<GetFieldsResp>? = constructorRef
    if (localConstructor == null) {
      // The Int.javaObjectType first parameter matches the nullable code, and List::class.java
      // stands for the erased List<ApiFieldModel> type.
      localConstructor = GetFieldsResp::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          String::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = localConstructor
    }
    return localConstructor!!.newInstance(
        code,
        message,
        result,
        mask0,
        null
    )
  }

  /**
   * Writes code, message and result in that order; the list adapter serializes each ApiFieldModel
   * in turn.
   */
  override fun toJson(writer: JsonWriter, resp: GetFieldsResp?) {
    if (resp == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write" +
          " nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    nullableIntAdapter.toJson(writer, resp.code)
    writer.name("message")
    nullableStringAdapter.toJson(writer, resp.message)
    writer.name("result")
    nullableListOfApiFieldModelAdapter.toJson(writer, resp.result)
    writer.endObject()
  }
}
