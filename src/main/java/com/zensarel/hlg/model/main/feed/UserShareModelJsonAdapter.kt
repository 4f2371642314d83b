/*
 * Maps UserShareModel to and from a JSON object with a single required string key. fromJson skips
 * unknown keys and rejects an explicit null at once. It reports an absent key only after the
 * object closes.
 */
package com.zensarel.hlg.model.main.feed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserShareModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserShareModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("shareUrl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "shareUrl")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("UserShareModel").append(')')
  }

  override fun fromJson(reader: JsonReader): UserShareModel {
    // Stays null until the key is read, so null after the loop means the key was absent.
    var shareUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          shareUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shareUrl",
              "shareUrl", reader)
        }
      }
    }
    reader.endObject()
    // With a duplicate key, the last value wins.
    return UserShareModel(
        shareUrl = shareUrl ?: throw Util.missingProperty("shareUrl", "shareUrl", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: UserShareModel?) {
    // Writing null needs the adapter wrapped with nullSafe; the bare adapter throws.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("shareUrl")
    stringAdapter.toJson(writer, value.shareUrl)
    writer.endObject()
  }
}
