/*
 * Converts TypeModel to and from a JSON object with keys typeId and typeName. fromJson tracks
 * which keys appeared in a bit mask and hands it to the synthetic defaults constructor, so omitted
 * keys take the data class defaults. toJson writes both keys in a fixed order.
 */
package com.zensarel.hlg.model.openApi.team

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TypeModelJsonAdapter(moshi: Moshi) : JsonAdapter<TypeModel>() {

  private val options: JsonReader.Options = JsonReader.Options.of("typeId", "typeName")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "typeId")

  @Volatile
  private var constructorRef: Constructor<TypeModel>? = null

  /**
   * 31 is the exact length of the built string: 21 for the prefix, 9 for the name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("TypeModel").append(')')
    }

  override fun fromJson(reader: JsonReader): TypeModel {
    var typeId: String? = null
    var typeName: String? = null
    // A set bit means "use the default", and each key read clears its bit. For {"typeName":null}
    // the mask ends as 0xfffffffd, giving an empty typeId and a null typeName.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // typeId
          typeId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // typeName
          typeName = nullableStringAdapter.fromJson(reader)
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
    // The reflective constructor lookup runs once and is cached in the volatile field. The
    // trailing null fills the marker parameter.
    val localConstructor: Constructor<TypeModel> = this.constructorRef ?:
        TypeModel::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
    return localConstructor.newInstance(
      typeId,
      typeName,
      mask0,
      null
    )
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
