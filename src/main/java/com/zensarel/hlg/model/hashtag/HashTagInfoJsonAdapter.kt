/*
 * Reads and writes HashTagInfo as a JSON object with the keys hashtagNum, hashtagImg and
 * hashtagDes, passing each value to a Moshi adapter fetched once in the constructor. fromJson
 * records in a bitmask which keys appeared, then builds the object through Kotlin's defaults
 * constructor, so missing keys take the class defaults. toJson writes all three keys in a fixed
 * order, whatever was present when the object was read.
 */
package com.zensarel.hlg.model.hashtag

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.zensarel.hlg.model.media.ImageInfo
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [HashTagInfo].
 */
internal class HashTagInfoJsonAdapter(moshi: Moshi) : JsonAdapter<HashTagInfo>() {
  /**
   * Key order here fixes the indices selectName returns: 0 for hashtagNum, 1 for hashtagImg, 2 for
   * hashtagDes, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("hashtagNum", "hashtagImg",
      "hashtagDes")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "hashTagNum")

  private val nullableImageInfoAdapter: JsonAdapter<ImageInfo?> =
      moshi.adapter(ImageInfo::class.java, emptySet(), "hashTagImg")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "hashTagDes")

  @Volatile
  private var constructorRef: Constructor<HashTagInfo>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("HashTagInfo").append(')')
  }

  override fun fromJson(reader: JsonReader): HashTagInfo {
    var hashTagNum: Int? = 0
    var hashTagImg: ImageInfo? = null
    var hashTagDes: String? = null
    // All bits start set, meaning every property takes its default; bits 0, 1 and 2 are cleared as
    // hashtagNum, hashtagImg and hashtagDes are read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          hashTagNum = intAdapter.fromJson(reader)
          // A JSON null is rejected here rather than stored, because the property is a non-null
          // Int.
          if (hashTagNum == null) {
            throw Util.unexpectedNull("hashTagNum", "hashtagNum", reader)
          }
          // Example: input {"hashtagDes":"x"} clears only bit 2, leaving mask0 at 0xFFFFFFFB, so
          // the constructor keeps the defaults 0 and null for the number and the image.
          mask0 = mask0 and 0xFFFFFFFE.toInt()
        }
        1 -> {
          // An explicit null is accepted and still clears bit 1, so the value read is passed
          // instead of the default.
          hashTagImg = nullableImageInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFFD.toInt()
        }
        2 -> {
          hashTagDes = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hashTagDes",
              "hashtagDes", reader)
          mask0 = mask0 and 0xFFFFFFFB.toInt()
        }
      }
    }
    reader.endObject()
    // Reflectively invoke the synthetic defaults constructor
    val localConstructor: Constructor<HashTagInfo> =
        this.constructorRef ?:
        HashTagInfo::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
            ImageInfo::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The trailing null fills the marker parameter; unread fields pass placeholder locals, which
    // the constructor ignores because their mask bits are still set.
    return localConstructor.newInstance(hashTagNum, hashTagImg, hashTagDes,
        mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: HashTagInfo?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("hashtagNum")
    intAdapter.toJson(writer, value.hashTagNum)
    writer.name("hashtagImg")
    nullableImageInfoAdapter.toJson(writer, value.hashTagImg)
    writer.name("hashtagDes")
    stringAdapter.toJson(writer, value.hashTagDes)
    writer.endObject()
  }
}
