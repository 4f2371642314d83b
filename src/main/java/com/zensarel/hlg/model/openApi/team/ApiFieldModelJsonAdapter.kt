/*
 * Maps a JSON field description to ApiFieldModel and back, including its nested list of item
 * models. fromJson reads the keys in any order, skips unknown ones, and clears one bit per key
 * seen in a mask. Values and mask then go to the cached default-argument constructor, so missing
 * keys take the model's defaults. toJson writes all five keys in declaration order, delegating
 * strings, the Boolean and the list to adapters obtained from the Moshi instance at construction.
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
 * [JsonAdapter] for [ApiFieldModel].
 */
public class ApiFieldModelJsonAdapter(moshi: Moshi): JsonAdapter<ApiFieldModel>() {
  /**
   * Index order 0 to 4 maps to mask bits 0x1, 0x2, 0x4, 0x8 and 0x10 in fromJson; keep the two in
   * step.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("fieldKey", "fieldName", "fieldType", "required", "fieldItemModels")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "fieldKey")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "required")

  /**
   * Built from a parameterized List type, so each element is read and written by whatever adapter
   * moshi supplies for ApiFieldItemModel.
   */
  private val nullableListOfApiFieldItemModelAdapter: JsonAdapter<List<ApiFieldItemModel>?> =
      moshi.adapter<List<ApiFieldItemModel>?>(Types.newParameterizedType(List::class.java,
      ApiFieldItemModel::class.java), emptySet(), "fieldItemModels")

  @Volatile
  private var constructorRef: Constructor<ApiFieldModel>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ApiFieldModel").append(')') }

  override fun fromJson(reader: JsonReader): ApiFieldModel {
    // Example: {"fieldKey":"k","required":null} clears bits 0 and 3, giving 0xfffffff6; fieldName
    // and fieldType become "", required stays null and fieldItemModels takes its null default.
    var mask0 = -1
    reader.beginObject()
    var fieldKey: String? = null
    var fieldName: String? = null
    var fieldType: String? = null
    var required: Boolean? = null
    var fieldItemModels: List<ApiFieldItemModel>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          fieldKey = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          fieldName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          fieldType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          required = nullableBooleanAdapter.fromJson(reader)
          // An explicit JSON null still clears the bit, so required ends up null rather than the
          // default false.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          fieldItemModels = nullableListOfApiFieldItemModelAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    var localConstructor: Constructor<ApiFieldModel>? = constructorRef
    if (localConstructor == null) {
      // The parameter types must match the primary constructor in order, followed by the Int mask
      // and the marker; a mismatch throws NoSuchMethodException.
      localConstructor = ApiFieldModel::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Boolean::class.javaObjectType,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = localConstructor
    }
    return localConstructor!!.newInstance(
        fieldKey,
        fieldName,
        fieldType,
        required,
        fieldItemModels,
        mask0,
        null
    )
  }

  /**
   * Every key is written on each call; a null list or value is handed to the delegate adapters
   * unchanged.
   */
  override fun toJson(writer: JsonWriter, value: ApiFieldModel?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write" +
          " nullable values.")
    }
    writer.beginObject()
    writer.name("fieldKey")
    nullableStringAdapter.toJson(writer, value.fieldKey)
    writer.name("fieldName")
    nullableStringAdapter.toJson(writer, value.fieldName)
    writer.name("fieldType")
    nullableStringAdapter.toJson(writer, value.fieldType)
    writer.name("required")
    nullableBooleanAdapter.toJson(writer, value.required)
    writer.name("fieldItemModels")
    nullableListOfApiFieldItemModelAdapter.toJson(writer, value.fieldItemModels)
    writer.endObject()
  }
}
