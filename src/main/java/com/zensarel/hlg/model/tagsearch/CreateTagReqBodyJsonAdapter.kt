/*
 * Builds and parses the JSON body for adding a custom tag: reading requires content and tolerates
 * userId being absent or null, and writing emits both keys in the order content, userId.
 */
package com.zensarel.hlg.model.tagsearch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * content is required and non-null; userId may be absent or null.
 */
public class CreateTagReqBodyJsonAdapter(moshi: Moshi) : JsonAdapter<CreateTagReqBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("content", "userId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "content")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "userId")

  /**
   * Produces "GeneratedJsonAdapter(CreateTagReqBody)"; 38 is only the builder's starting capacity.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("CreateTagReqBody").append(')') }

  override fun fromJson(reader: JsonReader): CreateTagReqBody {
    reader.beginObject()
    var content: String? = null
    var userId: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for content fails here, naming the property and key content.
        0 -> content = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
            "content", reader)
        1 -> userId = this.nullableStringAdapter.fromJson(reader)
        else -> {
        }
      }
    }
    reader.endObject()
    // Example: {"content":"cats"} gives content "cats" and userId null, while {"userId":"u1"}
    // throws missingProperty for content.
    return CreateTagReqBody(
        content = content ?: throw Util.missingProperty("content", "content", reader),
        userId = userId
    )
  }

  /**
   * A null body is refused; a null userId goes through the nullable adapter, so serializeNulls
   * decides whether its name appears.
   */
  override fun toJson(writer: JsonWriter, value: CreateTagReqBody?): Unit {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content")
    this.stringAdapter.toJson(writer, value.content)
    writer.name("userId")
    this.nullableStringAdapter.toJson(writer, value.userId)
    writer.endObject()
  }
}
