/*
 * Converts TypeModel to and from a JSON object with the keys typeId and typeName. Parsing records
 * each known key it meets by clearing one bit of an int mask. It then passes the mask to the
 * Kotlin defaults constructor, so a key that never appeared gets its declared default and a key
 * sent as null stays null. The constructor is looked up by reflection on first use and kept in a
 * field. Writing always emits both keys.
 */
package com.zensarel.hlg.model.feedback

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TypeModelJsonAdapter(moshi: Moshi) : JsonAdapter<TypeModel>() {
  /**
   * Index 0 selects typeId and index 1 selects typeName in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("typeId", "typeName")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "typeId")

  @Volatile
  private var constructorRef: Constructor<TypeModel>? = null

  override fun toString(): String = "GeneratedJsonAdapter(TypeModel)"

  override fun fromJson(reader: JsonReader): TypeModel {
    var typeId: String? = null
    var typeName: String? = null
    // Starts at -1, every bit set, meaning all parameters use defaults.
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
          typeId = nullableStringAdapter.fromJson(reader)
          // Clearing bit 0 marks typeId as supplied; for {"typeId":"7"} the mask ends as
          // 0xfffffffe, so typeId is "7" and typeName falls back to "".
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          typeName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    val result: Constructor<TypeModel>
    val localConstructor: Constructor<TypeModel>? = constructorRef
    // First call resolves the constructor; later calls reuse the cached one.
    if (localConstructor == null) {
      result = TypeModel::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = result
    }
    else {
      result = localConstructor
    }
    // The last argument only selects the synthetic constructor, so null suffices.
    return result.newInstance(
          /* typeId = */ typeId,
          /* typeName = */ typeName,
          /* mask = */ mask0,
          /* constructorMarker = */ null)
  }

  override fun toJson(writer: JsonWriter, model: TypeModel?) {
    if (model == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("typeId")
    nullableStringAdapter.toJson(writer, model.typeId)
    writer.name("typeName")
    nullableStringAdapter.toJson(writer, model.typeName)
    writer.endObject()
  }
}
