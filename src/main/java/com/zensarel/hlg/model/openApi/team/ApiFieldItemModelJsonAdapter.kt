/*
 * Converts between JSON objects with the keys itemName and itemValue and ApiFieldItemModel
 * instances. fromJson reads the object once and records in a bit mask which keys appeared. It
 * passes the values and the mask to the model's default-argument constructor, which it finds by
 * reflection on first use and caches. toJson writes both keys in a fixed order through one shared
 * nullable string adapter.
 */
package com.zensarel.hlg.model.openApi.team

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [ApiFieldItemModel].
 */
public class ApiFieldItemModelJsonAdapter(moshi: Moshi):
        JsonAdapter<ApiFieldItemModel>() {
  /**
   * Indexes returned by selectName match the when branches in fromJson, so reordering these names
   * means reordering the branches and their mask bits.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("itemName", "itemValue")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "itemName")

  @Volatile
  private var constructorRef: Constructor<ApiFieldItemModel>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ApiFieldItemModel").append(')') }

  override fun fromJson(reader: JsonReader): ApiFieldItemModel {
    // All bits start set, and each key read clears its own bit (bit 0 itemName, bit 1 itemValue);
    // a still-set bit makes the constructor use the declared default, so {"itemName":null} gives
    // 0xfffffffe, itemName null and itemValue defaulted.
    var mask0 = -1
    reader.beginObject()
    var itemName: String? = null
    var itemValue: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          itemName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          itemValue = nullableStringAdapter.fromJson(reader)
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
    // Looked up once and stored in the volatile field; two threads racing here both just repeat
    // the lookup and store the same constructor.
    var localConstructor: Constructor<ApiFieldItemModel>? = constructorRef
    if (localConstructor == null) {
      localConstructor = ApiFieldItemModel::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = localConstructor
    }
    return localConstructor!!.newInstance(
        itemName,
        itemValue,
        mask0,
        null
    )
  }

  /**
   * Both keys are always written, even when null; whether a null is emitted is left to the
   * writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: ApiFieldItemModel?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write" +
          " nullable values.")
    }
    writer.beginObject()
    writer.name("itemName")
    nullableStringAdapter.toJson(writer, value.itemName)
    writer.name("itemValue")
    nullableStringAdapter.toJson(writer, value.itemValue)
    writer.endObject()
  }
}
