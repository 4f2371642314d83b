/*
 * Reads and writes DownloadInfo as a JSON object for Moshi. Each field goes through a String, Int
 * or nullable String adapter taken from Moshi at construction. Reading matches names against a
 * fixed list and skips unknown names. It fails on a null required field, or when a required field
 * is still absent at the end. Writing emits all four names in a fixed order, including format when
 * it is null.
 */
package com.zensarel.hlg.model.media

import com.squareup.moshi.JsonReader

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DownloadInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DownloadInfo>() {
  /**
   * Indexes 0 to 3 follow this order and must stay in step with the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("downloadUrl",
      "size",
      "waterStatus",
      "format")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "downloadUrl")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "waterStatus")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "format")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("DownloadInfo").append(')') }

  override fun fromJson(reader: JsonReader): DownloadInfo {
    var downloadUrl: String? = null
    var size: String? = null
    // Null means the field has not been seen yet; a repeated name overwrites the earlier value, so
    // the last one wins.
    var waterStatus: Int? = null
    var format: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> downloadUrl = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("downloadUrl", "downloadUrl", reader)
        1 -> size = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("size", "size", reader)
        2 -> waterStatus = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("waterStatus", "waterStatus", reader)
        // Explicit JSON null is accepted here, and format stays null if the key never appears.
        3 -> format = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required field still null here was absent, e.g. {"size":"1","waterStatus":0} fails on
    // downloadUrl.
    return DownloadInfo(
        downloadUrl = downloadUrl ?: throw Util.missingProperty("downloadUrl", "downloadUrl",
            reader),
        size = size ?: throw Util.missingProperty("size", "size", reader),
        waterStatus = waterStatus ?: throw Util.missingProperty("waterStatus", "waterStatus",
            reader),
        format = format
    )
  }

  override fun toJson(writer: JsonWriter, value: DownloadInfo?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("downloadUrl")
    stringAdapter.toJson(writer, value.downloadUrl)
    writer.name("size")
    stringAdapter.toJson(writer, value.size)
    writer.name("waterStatus")
    intAdapter.toJson(writer, value.waterStatus)
    writer.name("format")
    nullableStringAdapter.toJson(writer, value.format)
    writer.endObject()
  }
}
