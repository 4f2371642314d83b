package com.zensarel.hlg.model.publish.publish

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.zensarel.hlg.model.tagsearch.TagSticker
import java.lang.reflect.Constructor

/**
 * Moshi adapter for PublishImageModel. It needs the defaults constructor because label,
 * coverType and tagList have defaults.
 */
class PublishImageModelJsonAdapter(moshi: Moshi) : JsonAdapter<PublishImageModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("token", "label",
      "coverType", "tagList")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "coverType")

  private val listOfTagStickerAdapter: JsonAdapter<List<TagSticker>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TagSticker::class.java), emptySet(),
      "tagList")

  @Volatile
  private var constructorRef: Constructor<PublishImageModel>? = null

  /**
   * The capacity 39 is 21 + 17 + 1, the exact length of the result.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("PublishImageModel").append(')') }

  override fun fromJson(reader: JsonReader): PublishImageModel {
    var token: String? = null
    var label: String? = null
    var coverType: Int? = null
    var tagList: List<TagSticker>? = null
    // Bit n covers parameter n: 0 token, 1 label, 2 coverType, 3 tagList. Bit 0 is never cleared
    // since token is required. For {"token":"a"} the mask stays -1, so the others get defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // Explicit null is rejected even though the key itself is required anyway.
        0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
            reader)
        1 -> {
          label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          coverType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coverType",
              "coverType", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          tagList = listOfTagStickerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tagList",
              "tagList", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<PublishImageModel> =
        this.constructorRef ?: PublishImageModel::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, Int::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // A missing token throws here, before any reflective call. The primitive coverType slot takes
    // 0 when absent (its set bit picks the default). The trailing null fills the marker slot.
    return localConstructor.newInstance(
        token ?: throw Util.missingProperty("token", "token", reader),
        label,
        coverType ?: 0,
        tagList,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: PublishImageModel?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value.token)
    writer.name("label")
    stringAdapter.toJson(writer, value.label)
    writer.name("coverType")
    intAdapter.toJson(writer, value.coverType)
    writer.name("tagList")
    listOfTagStickerAdapter.toJson(writer, value.tagList)
    writer.endObject()
  }
}
