/*
 * Converts HashTagListPublishResp to and from JSON by field name. Reading gathers each known key
 * into locals and records in a bit mask which defaulted properties were present. It then builds
 * the object through the class's default-argument constructor, which is looked up by reflection
 * once and cached. Writing emits all four keys in a fixed order.
 */
package com.zensarel.hlg.model.publish

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.zensarel.hlg.model.hashtag.HashTag
import java.lang.reflect.Constructor

class HashTagListPublishRespJsonAdapter(moshi: Moshi) : JsonAdapter<HashTagListPublishResp>() {
  /**
   * The order of these keys fixes the indices 0 to 3 that selectName returns in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("hashtagShowDtoList",
      "hashtagList", "hasMore", "pageNo")

  private val nullableListOfHashTagAdapter: JsonAdapter<List<HashTag>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, HashTag::class.java),
      emptySet(), "hashTagShowDtoList")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "hasMore")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "pageNo")

  @Volatile
  private var constructorRef: Constructor<HashTagListPublishResp>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("HashTagListPublishResp").append(')')
  }

  override fun fromJson(reader: JsonReader): HashTagListPublishResp? {
    var hasMore: Boolean = false
    // All bits start set, which means "use the default". Bit 2 stands for hasMore and bit 3 for
    // pageNo, matching their constructor positions.
    var mask0 = -1
    reader.beginObject()
    var hashTagShowDtoList: List<HashTag>? = null
    var hashTagList: List<HashTag>? = null
    var pageNo: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped together with their values rather than rejected.
          reader.skipName()
          reader.skipValue()
        }
        0 -> hashTagShowDtoList = nullableListOfHashTagAdapter.fromJson(reader)
        1 -> hashTagList = nullableListOfHashTagAdapter.fromJson(reader)
        2 -> {
          // An explicit JSON null is rejected even though the property has a default; only an
          // absent key falls back to the default.
          hasMore = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasMore",
              "hasMore", reader)
          // Clearing bit 2 tells the constructor to use the parsed value instead of the default.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          pageNo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageNo", "pageNo",
              reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // Two threads racing here only repeat the reflective lookup, and both store an equivalent
    // constructor.
    val localConstructor: Constructor<HashTagListPublishResp> = this.constructorRef ?:
        HashTagListPublishResp::class.java.getDeclaredConstructor(List::class.java,
        List::class.java, Boolean::class.javaPrimitiveType, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
    }
    // For example, input holding only hasMore leaves mask0 at -5, so pageNo arrives as null and
    // the constructor substitutes "0".
    return localConstructor.newInstance(
      hashTagShowDtoList,
      hashTagList,
      hasMore,
      pageNo,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value: HashTagListPublishResp?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The key is always written, even when the list is null.
    writer.name("hashtagShowDtoList")
    nullableListOfHashTagAdapter.toJson(writer, value.hashTagShowDtoList)
    writer.name("hashtagList")
    nullableListOfHashTagAdapter.toJson(writer, value.hashTagList)
    writer.name("hasMore")
    booleanAdapter.toJson(writer, value.hasMore)
    writer.name("pageNo")
    stringAdapter.toJson(writer, value.pageNo)
    writer.endObject()
  }
}
