/*
 * Converts LocationDetail to and from a JSON object in the pattern of Moshi's generated adapters.
 * Reading stores each recognised field in a local variable and builds the object only after the
 * whole JSON object has been consumed. Writing emits all five names in a fixed order and leaves
 * null handling to the writer.
 */
package com.zensarel.hlg.model.main.feed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.zensarel.hlg.model.media.ImageInfo

class LocationDetailJsonAdapter(moshi: Moshi) : JsonAdapter<LocationDetail>() {
  /**
   * The index order here must match the when branches in fromJson, running from title at 0 to
   * heatCount at 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "locationId",
      "background", "itemCount", "heatCount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val nullableImageInfoAdapter: JsonAdapter<ImageInfo?> =
      moshi.adapter(ImageInfo::class.java, emptySet(), "background")

  /**
   * This one adapter is shared by both itemCount and heatCount.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "itemCount")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("LocationDetail").append(')') }

  override fun fromJson(reader: JsonReader): LocationDetail {
    var title: String? = null
    var locationId: String? = null
    var background: ImageInfo? = null
    var itemCount: String? = null
    var heatCount: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for title or locationId fails here straight away, unlike an absent key,
        // which is only caught after the loop.
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        1 -> locationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locationId",
            "locationId", reader)
        2 -> background = nullableImageInfoAdapter.fromJson(reader)
        3 -> itemCount = nullableStringAdapter.fromJson(reader)
        4 -> heatCount = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields that are still null here never appeared in the JSON, so missingProperty is
    // thrown. If a key is repeated, its last value is kept.
    return LocationDetail(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        locationId = locationId ?: throw Util.missingProperty("locationId", "locationId", reader),
        background = background,
        itemCount = itemCount,
        heatCount = heatCount
    )
  }

  override fun toJson(writer: JsonWriter, value: LocationDetail?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("locationId")
    stringAdapter.toJson(writer, value.locationId)
    writer.name("background")
    nullableImageInfoAdapter.toJson(writer, value.background)
    writer.name("itemCount")
    nullableStringAdapter.toJson(writer, value.itemCount)
    writer.name("heatCount")
    nullableStringAdapter.toJson(writer, value.heatCount)
    writer.endObject()
  }
}
