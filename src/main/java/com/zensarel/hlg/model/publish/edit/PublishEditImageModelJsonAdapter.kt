/*
 * Reads and writes PublishEditImageModel as a flat JSON object, matching each key by its index in
 * options. Every value goes through a Moshi adapter resolved once in the constructor. fromJson
 * gathers each value into a nullable local, then builds the model with defaults filling any key
 * left unset. toJson writes every persisted property back under the same keys. How a Uri, File or
 * TagSticker is encoded depends on the adapters the supplied Moshi instance provides.
 */
package com.zensarel.hlg.model.publish.edit

import android.net.Uri
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.zensarel.hlg.model.tagsearch.TagSticker
import java.io.File

class PublishEditImageModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PublishEditImageModel>() {
  /**
   * This order fixes the selectName indexes 0 to 7 handled in fromJson; reordering requires
   * changing both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("rawUri", "label", "imageFile",
      "token", "rawHeight", "rawWidth", "tagList", "coverType")

  /**
   * Moshi has no built-in adapter for android.net.Uri, so one must be registered on the supplied
   * instance for this lookup to succeed.
   */
  private val uriAdapter: JsonAdapter<Uri> = moshi.adapter(Uri::class.java, emptySet(), "rawUri")

  /**
   * Shared by label and token.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "label")

  private val nullableFileAdapter: JsonAdapter<File?> = moshi.adapter(File::class.java, emptySet(),
      "imageFile")

  /**
   * This single Int adapter serves rawHeight, rawWidth and coverType.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "rawHeight")

  private val listOfTagStickerAdapter: JsonAdapter<List<TagSticker>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TagSticker::class.java), emptySet(),
      "tagList")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("PublishEditImageModel").append(')') }

  override fun fromJson(reader: JsonReader): PublishEditImageModel {
    var rawUri1: Uri? = null
    var label1: String? = null
    var imageFile1: File? = null
    var token1: String? = null
    var rawHeight1: Int? = null
    var rawWidth1: Int? = null
    var tagList1: List<TagSticker>? = null
    var coverType1: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key repeated in the object overwrites its earlier local, so the last occurrence wins.
      when (reader.selectName(options)) {
        // An explicit null under any key except imageFile throws an unexpected-null error; for
        // example, "label": null fails rather than defaulting to empty as an absent label would.
        0 -> rawUri1 = uriAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rawUri", "rawUri",
            reader)
        1 -> label1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label",
            reader)
        // imageFile alone accepts an explicit null, which leaves it null just as an absent key
        // does.
        2 -> imageFile1 = nullableFileAdapter.fromJson(reader)
        3 -> token1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
            reader)
        4 -> rawHeight1 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rawHeight",
            "rawHeight", reader)
        5 -> rawWidth1 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rawWidth",
            "rawWidth", reader)
        6 -> tagList1 = listOfTagStickerAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "tagList", "tagList", reader)
        7 -> coverType1 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coverType",
            "coverType", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped along with their values, so extra fields do not break
          // decoding.
          reader.skipValue()
        }
      }
    }
    // A missing rawUri is reported only after the whole object has been consumed.
    reader.endObject()
    // Only rawUri is required; an object holding just rawUri yields empty label and token, both
    // sizes 0, imageFile null, no tags and cover type 0.
    return PublishEditImageModel(
        rawUri = rawUri1 ?: throw Util.missingProperty("rawUri", "rawUri", reader),
        label = label1 ?: "",
        imageFile = imageFile1,
        token = token1 ?: "",
        rawHeight = rawHeight1 ?: 0,
        rawWidth = rawWidth1 ?: 0,
        tagList = tagList1 ?: emptyList(),
        coverType = coverType1 ?: 0
    )
  }

  /**
   * Writes all eight fields in option order; bitmap is never written.
   */
  override fun toJson(writer: JsonWriter, value: PublishEditImageModel?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rawUri")
    uriAdapter.toJson(writer, value.rawUri)
    writer.name("label")
    stringAdapter.toJson(writer, value.label)
    writer.name("imageFile")
    // A null imageFile is passed to the File adapter as is, so whether a null appears in the
    // output depends on that adapter and on the writer's serializeNulls setting.
    nullableFileAdapter.toJson(writer, value.imageFile)
    writer.name("token")
    stringAdapter.toJson(writer, value.token)
    writer.name("rawHeight")
    intAdapter.toJson(writer, value.rawHeight)
    writer.name("rawWidth")
    intAdapter.toJson(writer, value.rawWidth)
    writer.name("tagList")
    listOfTagStickerAdapter.toJson(writer, value.tagList)
    writer.name("coverType")
    intAdapter.toJson(writer, value.coverType)
    writer.endObject()
  }
}
