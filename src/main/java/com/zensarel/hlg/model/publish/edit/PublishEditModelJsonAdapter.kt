/*
 * Reads and writes PublishEditModel as a seven-key JSON object, with "id" feeding epoxyId and
 * "publishCardType" feeding mediaType. fromJson reads the object once, records in a bit mask which
 * keys arrived, and then builds the model through Kotlin's synthetic defaults constructor, so
 * absent properties get their declared defaults. That constructor is looked up by reflection on
 * first use and cached in constructorRef. toJson writes every property under its JSON key in a
 * fixed order.
 */
package com.zensarel.hlg.model.publish.edit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.zensarel.hlg.model.publish.PublishVideoEditModel
import java.lang.reflect.Constructor

class PublishEditModelJsonAdapter(moshi: Moshi) : JsonAdapter<PublishEditModel>() {
  /**
   * The index of each name here is the branch number in fromJson, so adding or reordering a key
   * means renumbering those branches and their mask bits.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "publishCardType", "selected", "publishImageModel", "publishInputTextModel",
      "publishVideoModel", "publishLinkModel")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "epoxyId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "mediaType")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "selected")

  private val nullablePublishEditImageModelAdapter: JsonAdapter<PublishEditImageModel?> =
      moshi.adapter(PublishEditImageModel::class.java, emptySet(), "publishEditImageModel")

  private val nullablePublishEditInputTextModelAdapter:
      JsonAdapter<PublishEditInputTextModel?> = moshi.adapter(PublishEditInputTextModel::class.java,
      emptySet(), "publishEditInputTextModel")

  private val nullablePublishVideoEditModelAdapter: JsonAdapter<PublishVideoEditModel?> =
      moshi.adapter(PublishVideoEditModel::class.java, emptySet(), "publishEditVideoModel")

  private val nullablePublishEditLinkModelAdapter: JsonAdapter<PublishEditLinkModel?> =
      moshi.adapter(PublishEditLinkModel::class.java, emptySet(), "publishEditLinkModel")

  /**
   * Caches the reflective lookup; two threads parsing the first object at once may each look it up
   * and store it.
   */
  @Volatile
  private var constructorRef: Constructor<PublishEditModel>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("PublishEditModel").append(')') }

  override fun fromJson(reader: JsonReader): PublishEditModel {
    var epoxyId: String? = null
    var cardType: Int? = null
    var selected: Boolean? = false
    var imageModel: PublishEditImageModel? = null
    var inputTextModel: PublishEditInputTextModel? = null
    var videoModel: PublishVideoEditModel? = null
    var linkModel: PublishEditLinkModel? = null
    // Bit n stands for constructor parameter n, and a set bit makes the defaults constructor use
    // that parameter's default. Each branch clears its bit once a value is read. Bit 1 (cardType)
    // is never cleared, and a missing cardType throws instead. For
    // {"publishCardType":2,"selected":true}, only bit 2 is cleared, giving 0xfffffffb (-5), so id
    // and the four sub-models take their defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys are skipped along with their values. A repeated key is read again, and the
      // last value wins.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          epoxyId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("epoxyId", "id",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // JSON null throws here. A missing key is caught only when the constructor arguments are
          // built.
          cardType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mediaType",
              "publishCardType", reader)
        }
        2 -> {
          selected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("selected",
              "selected", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // An explicit JSON null is stored as null and still clears the bit, so it replaces the
          // property's default.
          imageModel = nullablePublishEditImageModelAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          inputTextModel = nullablePublishEditInputTextModelAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          videoModel = nullablePublishVideoEditModelAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          linkModel = nullablePublishEditLinkModelAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
      }
    }
    reader.endObject()
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<PublishEditModel> =
        this.constructorRef ?: PublishEditModel::class.java.getDeclaredConstructor(String::class.java,
        Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
        PublishEditImageModel::class.java, PublishEditInputTextModel::class.java,
        PublishVideoEditModel::class.java, PublishEditLinkModel::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // A missing publishCardType throws while the arguments are evaluated, before the reflective
    // call. epoxyId and selected may still hold null or the initial false, which their set bits
    // tell the constructor to ignore.
    return localConstructor.newInstance(
        epoxyId,
        cardType ?: throw Util.missingProperty("mediaType", "publishCardType", reader),
        selected,
        imageModel,
        inputTextModel,
        videoModel,
        linkModel,
        mask0,
        null
    )
  }

  /**
   * All seven keys are written on every call, with mediaType under "publishCardType".
   */
  override fun toJson(writer: JsonWriter, value: PublishEditModel?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.epoxyId)
    writer.name("publishCardType")
    intAdapter.toJson(writer, value.mediaType)
    writer.name("selected")
    booleanAdapter.toJson(writer, value.selected)
    writer.name("publishImageModel")
    nullablePublishEditImageModelAdapter.toJson(writer, value.imageModel)
    writer.name("publishInputTextModel")
    nullablePublishEditInputTextModelAdapter.toJson(writer, value.inputTextModel)
    writer.name("publishVideoModel")
    nullablePublishVideoEditModelAdapter.toJson(writer, value.videoModel)
    writer.name("publishLinkModel")
    nullablePublishEditLinkModelAdapter.toJson(writer, value.linkModel)
    writer.endObject()
  }
}
