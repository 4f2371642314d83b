/*
 * Converts UgcPublish to and from JSON with the keys hashtag, desc, searchIndexDto and type.
 * fromJson reads each known key through an adapter for its type and clears a mask bit for each
 * defaulted property it sees. It then builds the object through a reflected defaults constructor,
 * cached after the first call. toJson writes all four keys in that order.
 */
package com.zensarel.hlg.model.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.zensarel.hlg.model.hashtag.HashTag
import com.zensarel.hlg.model.search.SuggestionIndex
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile

class UgcPublishJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UgcPublish>() {
  /**
   * The order must match the when branches in fromJson, since selectName returns the position of
   * the matched name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("hashtag", "desc", "searchIndexDto",
      "type")

  private val nullableHashTagAdapter: JsonAdapter<HashTag?> = moshi.adapter(HashTag::class.java,
      emptySet(), "hashTag")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "desc")

  private val nullableSuggestionIndexAdapter: JsonAdapter<SuggestionIndex?> =
      moshi.adapter(SuggestionIndex::class.java, emptySet(), "searchIndexDto")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "type")

  @Volatile
  private var constructorRef: Constructor<UgcPublish>? = null

  override fun fromJson(reader: JsonReader): UgcPublish {
    var hashTag: HashTag? = null
    var desc: String? = null
    var searchIndexDto: SuggestionIndex? = null
    // The 0 only gives the variable a value to pass. When the key is absent, bit 3 stays set and
    // the constructor uses the declared default.
    var type: Int? = 0
    // Bit 0 is hashTag, bit 1 desc, bit 2 searchIndexDto and bit 3 type. desc has no default, so
    // its bit is never cleared and has no effect.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped together with their values.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null still clears the bit and stores null, which matches the default anyway.
          hashTag = nullableHashTagAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // A missing or null desc stays null and is passed through unchanged.
          desc = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          searchIndexDto = nullableSuggestionIndexAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // A JSON null for type throws rather than becoming 0.
          type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    val localConstructor: Constructor<UgcPublish>? = constructorRef
    val result: UgcPublish = if (localConstructor == null) {
      val constructor =
          UgcPublish::class.java.getDeclaredConstructor(HashTag::class.java, String::class.java,
          SuggestionIndex::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // Example: {"desc":"hi","type":2} leaves mask0 at -9, so hashTag and searchIndexDto take
      // their null defaults while desc and type keep the values read.
      constructor.newInstance(hashTag, desc, searchIndexDto, type, mask0, null)
    } else {
      localConstructor.newInstance(hashTag, desc, searchIndexDto, type, mask0, null)

    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: UgcPublish?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("hashtag")
    nullableHashTagAdapter.toJson(writer, value_.hashTag)
    writer.name("desc")
    nullableStringAdapter.toJson(writer, value_.desc)
    writer.name("searchIndexDto")
    nullableSuggestionIndexAdapter.toJson(writer, value_.searchIndexDto)
    writer.name("type")
    intAdapter.toJson(writer, value_.type)
    writer.endObject()
  }

  override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter(").append("UgcPublish").append(')')
  }
}
