/*
 * Reads and writes KwaiSyncResp as a JSON object whose only key, syncStatus, must be present and
 * non-null. fromJson skips every other key and builds the value once the object closes, and toJson
 * emits exactly that one key.
 */
package com.zensarel.hlg.model.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * 代码由Moshi注解处理器生成。请勿修改以下内容!
 */
public class KwaiSyncRespJsonAdapter(
  moshi: Moshi
) : JsonAdapter<KwaiSyncResp>() {
  private val options: JsonReader.Options = JsonReader.Options.of("syncStatus")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "syncStatus")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("KwaiSyncResp").append(')')
  }

  override fun fromJson(reader: JsonReader): KwaiSyncResp {
    var _reader = reader
		// beginObject makes the adapter fail on input that is not a JSON object, such as an array
		// or a bare number.
		_reader.beginObject()
    var syncStatus: Int? = null
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        0 -> syncStatus = intAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("syncStatus",
            "syncStatus", _reader)
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    // An object without syncStatus, such as {}, reaches this point with syncStatus still null and
    // fails through missingProperty.
    return KwaiSyncResp(
        syncStatus = syncStatus ?: throw Util.missingProperty("syncStatus", "syncStatus", _reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: KwaiSyncResp?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("syncStatus")
    intAdapter.toJson(writer, value.syncStatus)
    writer.endObject()
  }
}
