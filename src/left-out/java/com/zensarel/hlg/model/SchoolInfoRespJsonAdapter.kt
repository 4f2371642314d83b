/*
 * Converts SchoolInfoResp to and from a JSON object with the keys hasNext, schools and pageNo,
 * each of which is required and must not be null. The three delegate adapters are fetched from the
 * Moshi instance once, at construction, and are shared by reading and writing. fromJson fills one
 * nullable local per key while it scans the object, and builds the value only after the closing
 * brace. toJson always writes the three keys in that fixed order.
 */
package com.zensarel.hlg.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * 代码由Moshi注解处理器生成。请勿修改以下内容!
 */
public class SchoolInfoRespJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SchoolInfoResp>() {
  /**
   * The position of each name in this list is the number selectName returns below, so reordering
   * the names requires renumbering the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("hasNext", "schools",
      "pageNo")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "hasNext")

  private val mutableListOfStringAdapter: JsonAdapter<MutableList<String>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java), emptySet(),
      "schools")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "pageNo")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("SchoolInfoResp").append(')')
  }

  override fun fromJson(reader: JsonReader): SchoolInfoResp {
    var _reader = reader
		_reader.beginObject()
    var hasNext: Boolean? = null
    var schools: MutableList<String>? = null
    var pageNo: String? = null
    while (_reader.hasNext()) {
      // For a name that is not in options, selectName returns -1 without consuming it, which is
      // why that branch calls skipName before skipValue.
      when (_reader.selectName(options)) {
        0 -> hasNext = booleanAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("hasNext",
            "hasNext", _reader)
        1 -> schools = mutableListOfStringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("schools", "schools", _reader)
        2 -> pageNo = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("pageNo",
            "pageNo", _reader)
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    // A key that appears twice keeps its last value. A key that never appears leaves its local
    // null, so the matching missingProperty call fails instead of constructing the object.
    return SchoolInfoResp(
        hasNext = hasNext ?: throw Util.missingProperty("hasNext", "hasNext", _reader),
        schools = schools ?: throw Util.missingProperty("schools", "schools", _reader),
        pageNo = pageNo ?: throw Util.missingProperty("pageNo", "pageNo", _reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SchoolInfoResp?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("hasNext")
    booleanAdapter.toJson(writer, value.hasNext)
    writer.name("schools")
    mutableListOfStringAdapter.toJson(writer, value.schools)
    writer.name("pageNo")
    stringAdapter.toJson(writer, value.pageNo)
    writer.endObject()
  }
}
