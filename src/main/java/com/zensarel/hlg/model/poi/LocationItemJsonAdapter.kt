/*
 * Converts LocationItem to and from JSON, where the nameIndices property travels under the key
 * nameIndex. tagId and content are required strings. desc and nameIndices have defaults, so
 * reading tracks which of them appeared in a bit mask. It then builds the object through the
 * cached synthetic defaults constructor.
 */
package com.zensarel.hlg.model.poi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.zensarel.hlg.model.hashtag.HashTagIndex
import java.lang.reflect.Constructor

public class LocationItemJsonAdapter(moshi: Moshi) : JsonAdapter<LocationItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("tagId", "content", "desc", "nameIndex")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "tagId")

  /**
   * This adapter handles the same String type as stringAdapter but is nullable, so desc may hold a
   * JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "desc")

  /**
   * The name nameIndices passed here labels the property for Moshi's error reporting. The JSON key
   * is still nameIndex, as listed in options.
   */
  private val nullableListOfHashTagIndexAdapter: JsonAdapter<List<HashTagIndex>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, HashTagIndex::class.java),
      emptySet(), "nameIndices")

  @Volatile
  private var constructorRef: Constructor<LocationItem>? = null

  /**
   * Capacity 34 is the exact length of GeneratedJsonAdapter(LocationItem): 21 + 12 + 1 characters.
   */
  public override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(").append("LocationItem").append(')') }

  public override fun fromJson(reader: JsonReader): LocationItem {
    var  tagId: String? = null
    var  content: String? = null
    var  desc: String? = null
    var nameIndices: List<HashTagIndex>? = null
    // Bits 0 and 1 belong to tagId and content, which have no defaults and are never cleared. Bit
    // 2 is desc and bit 3 is nameIndices, and each is cleared when its key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A required key present with a JSON null fails at once, and a repeated key keeps its last
        // value.
        0 -> tagId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("tagId", "tagId", reader)
        1 -> content = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("content", "content", reader)
        2 -> {
          desc = nullableStringAdapter.fromJson(reader)
          // An explicit null still clears the bit, so desc stays null instead of taking the
          // default empty string.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          nameIndices = nullableListOfHashTagIndexAdapter.fromJson(reader)
          // Example: reading both optional keys gives mask0 = -1 and 0xfffffffb and 0xfffffff7 =
          // 0xfffffff3, so neither default is applied.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<LocationItem> = this.constructorRef ?:
        LocationItem::class.java.getDeclaredConstructor(java.lang.String::class.java,
        java.lang.String::class.java, java.lang.String::class.java, java.util.List::class.java,
        Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The required checks run while the constructor arguments are built, after endObject, so a
    // missing tagId or content surfaces as missingProperty.
    return localConstructor.newInstance(
        tagId ?: throw Util.missingProperty("tagId", "tagId", reader),
        content ?: throw Util.missingProperty("content", "content", reader),
        desc,
        nameIndices,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value: LocationItem?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("tagId")
    stringAdapter.toJson(writer, value.tagId)
    writer.name("content")
    stringAdapter.toJson(writer, value.content)
    writer.name("desc")
    nullableStringAdapter.toJson(writer, value.desc)
    // Written under nameIndex so that fromJson reads the same key back.
    writer.name("nameIndex")
    nullableListOfHashTagIndexAdapter.toJson(writer, value.nameIndices)
    writer.endObject()
  }
}
