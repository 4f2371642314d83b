/*
 * Moshi adapter that converts PureImageDataStorage to and from a JSON object with keys feedId,
 * imageList and imageIdList. fromJson reads each key into a local and records in a bit mask which
 * optional lists appeared. It then builds the object through the Kotlin default-argument
 * constructor, so absent lists get their declared defaults. toJson writes all three keys in a
 * fixed order.
 */
package com.zensarel.hlg.ui.detail.pureImage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PureImageDataStorageJsonAdapter(
  moshi: Moshi,
): JsonAdapter<PureImageDataStorage>() {

  /**
   * Volatile makes a constructor cached by one thread visible to others; threads racing the lookup
   * only repeat it and store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<PureImageDataStorage>? = null

  /**
   * selectName returns 0, 1 or 2 in this key order, or -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("feedId", "imageList",
      "imageIdList")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "feedId")

  private val nullableMutableListOfStringAdapter: JsonAdapter<MutableList<String>?> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java),
      emptySet(), "imageList")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("PureImageDataStorage").append(')') }

  override fun fromJson(reader: JsonReader): PureImageDataStorage {
    var feedId: String? = null
    var imageList: MutableList<String>? = null
    var imageIdList: MutableList<String>? = null
    // A bit that stays set marks a property that was absent and takes its default value.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          feedId = stringAdapter.fromJson(reader)
          if (feedId == null) {
            // An explicit JSON null for feedId is rejected, because the property is non-null.
            throw Util.unexpectedNull("feedId", "feedId", reader)
          }
        }
        1 -> {
          imageList = nullableMutableListOfStringAdapter.fromJson(reader)
          // Clearing bit 1 marks imageList as present. For example, with only feedId and imageList
          // in the input, mask0 ends as -3, so bit 2 stays set and imageIdList takes its default
          // empty list. An explicit null still clears the bit, so the field becomes null.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          imageIdList = nullableMutableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The synthetic constructor takes the three properties, the Int mask and a marker parameter,
    // and is passed null for the marker.
    val localConstructor: Constructor<PureImageDataStorage> = this.constructorRef ?:
        PureImageDataStorage::class.java.getDeclaredConstructor(String::class.java,
        MutableList::class.java, MutableList::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // A feedId key that never appeared throws missingProperty here.
    return localConstructor.newInstance(
        feedId ?: throw Util.missingProperty("feedId", "feedId", reader),
		imageList,
		imageIdList,
		mask0,
		null
    )
  }

  override fun toJson(writer: JsonWriter, value: PureImageDataStorage?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("feedId")
    stringAdapter.toJson(writer, value.feedId)
    writer.name("imageList")
    nullableMutableListOfStringAdapter.toJson(writer, value.imageList)
    writer.name("imageIdList")
    nullableMutableListOfStringAdapter.toJson(writer, value.imageIdList)
    writer.endObject()
  }
}
