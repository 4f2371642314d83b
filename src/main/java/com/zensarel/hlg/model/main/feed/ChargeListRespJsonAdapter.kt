/*
 * Converts ChargeListResp to and from JSON with Moshi under the keys likeAuthor, pageNo and
 * hasMore. fromJson reads the object once, passes each value to a nested adapter and rejects
 * explicit nulls. It then builds the result through Kotlin's synthetic defaults constructor,
 * looked up by reflection and cached in constructorRef. A bitmask tells that constructor which
 * parameters were absent. toJson writes the same three keys in a fixed order.
 */
package com.zensarel.hlg.model.main.feed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChargeListRespJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChargeListResp>() {
  /**
   * Positions here must match the when branches in fromJson, because selectName returns the
   * matched index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("likeAuthor",
      "pageNo", "hasMore")

  private val listOfAuthorAdapter: JsonAdapter<List<Author>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Author::class.java), emptySet(), "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "pageNo")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "hasMore")

  /**
   * Volatile lets other threads see a constructor cached by one thread; a race only repeats the
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ChargeListResp>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ChargeListResp").append(')') }

  override fun fromJson(reader: JsonReader): ChargeListResp {
    reader.beginObject()
    var data: List<Author>? = null
    var pageNo: String? = null
    var hasMore: Boolean? = null
    // All bits start set, meaning every defaultable parameter is missing. If likeAuthor is read,
    // bit 0 is cleared (-1 becomes -2), so the constructor keeps the parsed data rather than its
    // default.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          data = listOfAuthorAdapter.fromJson(reader)
          // An explicit JSON null is an error; only an absent key falls back to the default.
          if (data == null) {
            throw Util.unexpectedNull("data", "likeAuthor", reader)
          }

          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          pageNo = stringAdapter.fromJson(reader)
          if (pageNo == null) {
            throw Util.unexpectedNull("pageNo", "pageNo", reader)
          }
        }
        2 -> {
          hasMore = booleanAdapter.fromJson(reader)
          if (hasMore == null) {
            throw Util.unexpectedNull("hasMore", "hasMore", reader)
          }
        }
      }
    }
    reader.endObject()
    @Suppress("UNCHECKED_CAST") // Guaranteed to exist by ref null check
    val localConstructor: Constructor<ChargeListResp> = this.constructorRef ?:
        ChargeListResp::class.java.getDeclaredConstructor(List::class.java, String::class.java,
        Boolean::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // pageNo and hasMore have no fallback, so an absent key throws; the trailing null fills the
    // marker parameter.
    return localConstructor.newInstance(
        data,
        pageNo ?: throw Util.missingProperty("pageNo", "pageNo", reader),
        hasMore ?: throw Util.missingProperty("hasMore", "hasMore", reader),
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, resp: ChargeListResp?) {
    if (resp == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("likeAuthor")
    listOfAuthorAdapter.toJson(writer, resp.data)
    writer.name("pageNo")
    stringAdapter.toJson(writer, resp.pageNo)
    writer.name("hasMore")
    booleanAdapter.toJson(writer, resp.hasMore)
    writer.endObject()
  }
}
