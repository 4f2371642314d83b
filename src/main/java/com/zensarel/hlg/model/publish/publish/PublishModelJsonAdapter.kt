/*
 * Converts PublishModel to and from a JSON object whose keys mediaType, imageInfo, textInfo,
 * videoInfo and linkInfo map to its five constructor parameters. Reading collects each recognised
 * key into a local and records in a bit mask which optional keys appeared. It then calls the
 * model's defaults-aware constructor, found by reflection, so absent keys take their declared
 * defaults. That constructor is looked up on the first read and kept in a volatile field that
 * later reads reuse. Writing emits all five keys in a fixed order through the per-type adapters.
 */
package com.zensarel.hlg.model.publish.publish

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.zensarel.hlg.model.publish.PublishVideoEditModel
import java.lang.reflect.Constructor

/**
 * GeneratedJsonAdapter for [PublishModel].
 *
 * This adapter is used by Moshi to serialize and deserialize PublishModel objects.
 */
class PublishModelJsonAdapter(moshi: Moshi) : JsonAdapter<PublishModel>() {

    /**
     * Options for reading JSON fields by name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "mediaType",
        "imageInfo",
        "textInfo",
        "videoInfo",
        "linkInfo"
    )

    /**
     * Adapter for Int values.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "mediaType")

    /**
     * Adapter for nullable PublishImageModel objects.
     */
    private val nullablePublishImageModelAdapter: JsonAdapter<PublishImageModel?> = moshi.adapter<PublishImageModel?>(
        PublishImageModel::class.java, emptySet(), "publishImageModel"
    )

    /**
     * Adapter for nullable PublishInputTextModel objects.
     */
    private val nullablePublishInputTextModelAdapter: JsonAdapter<PublishInputTextModel?> = moshi.adapter<PublishInputTextModel?>(
        PublishInputTextModel::class.java, emptySet(), "publishInputText"
    )

    /**
     * Adapter for nullable PublishVideoEditModel objects.
     */
    private val nullablePublishVideoEditModelAdapter: JsonAdapter<PublishVideoEditModel?> = moshi.adapter<PublishVideoEditModel?>(
        PublishVideoEditModel::class.java, emptySet(), "publishVideoModel"
    )

    /**
     * Adapter for nullable PublishLinkModel objects.
     */
    private val nullablePublishLinkModelAdapter: JsonAdapter<PublishLinkModel?> = moshi.adapter<PublishLinkModel?>(
        PublishLinkModel::class.java, emptySet(), "publishLinkModel"
    )

    /**
     * Constructor reference for creating PublishModel instances.
     */
    @Volatile
    private var constructorRef: Constructor<PublishModel>? = null

    /**
     * Reads a PublishModel object from JSON.
     */
    override fun fromJson(reader: JsonReader): PublishModel {
        reader.beginObject()
        var mediaType: Int? = null
        var publishImageModel: PublishImageModel? = null
        var publishInputText: PublishInputTextModel? = null
        var publishVideoModel: PublishVideoEditModel? = null
        var publishLinkModel: PublishLinkModel? = null
        // A cleared bit marks an optional constructor parameter that was present in the JSON.
        var mask0 = -1
        // A repeated key overwrites the earlier value and clears the same bit again, so repetition
        // does not change the mask.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume an unmatched name, so the name is skipped before
                    // its value and the unknown entry is ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                // mediaType is the only required key. An explicit null for it fails immediately,
                // while an absent key fails later, at construction.
                0 -> mediaType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "mediaType",
                    "mediaType",
                    reader
                )
                1 -> {
                    // A JSON null is accepted here and still clears the bit, so the null is passed
                    // through as given rather than replaced by the default.
                    publishImageModel = nullablePublishImageModelAdapter.fromJson(reader)
                    // Bit 1 belongs to the second constructor parameter, and each later key clears
                    // the next bit up. Bit 0 stays set for mediaType, which is always passed
                    // directly. For example, if only imageInfo and linkInfo arrive, the mask goes
                    // from -1 to -3 here and then to -19 once bit 4 is cleared.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    publishInputText = nullablePublishInputTextModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    publishVideoModel = nullablePublishVideoEditModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    publishLinkModel = nullablePublishLinkModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()

        // The parameter types are the five properties followed by the int mask and the marker type
        // taken by the Kotlin defaults constructor. Any change to the model's constructor
        // parameters must be mirrored here, or getDeclaredConstructor throws
        // NoSuchMethodException.
        val constructorRef = this.constructorRef ?: PublishModel::class.java.getDeclaredConstructor(
            Int::class.javaPrimitiveType,
            PublishImageModel::class.java,
            PublishInputTextModel::class.java,
            PublishVideoEditModel::class.java,
            PublishLinkModel::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        // mask0 tells the constructor which optional arguments to replace with their defaults, and
        // the trailing null fills the marker slot. A missing mediaType throws before any instance
        // is created.
        return constructorRef.newInstance(
            mediaType ?: throw Util.missingProperty("mediaType", "mediaType", reader),
            publishImageModel,
            publishInputText,
            publishVideoModel,
            publishLinkModel,
            mask0,
            null
        )
    }

    /**
     * Writes a PublishModel object as JSON.
     */
    override fun toJson(writer: JsonWriter, value_: PublishModel?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mediaType")
        intAdapter.toJson(writer, value_.mediaType)
        writer.name("imageInfo")
        // Nullable properties are handed to their adapters even when null, so how a null is
        // written is left to those adapters and the writer.
        nullablePublishImageModelAdapter.toJson(writer, value_.publishImageModel)
        writer.name("textInfo")
        nullablePublishInputTextModelAdapter.toJson(writer, value_.publishInputText)
        writer.name("videoInfo")
        nullablePublishVideoEditModelAdapter.toJson(writer, value_.publishVideoModel)
        writer.name("linkInfo")
        nullablePublishLinkModelAdapter.toJson(writer, value_.publishLinkModel)
        writer.endObject()
    }

    /**
     * Returns a string representation of the adapter.
     */
    override fun toString(): String = buildString(34) {
        // 34 is the exact length of the result: 21 characters for the prefix, 12 for PublishModel
        // and one for the closing parenthesis.
        append("GeneratedJsonAdapter(").append("PublishModel").append(')')
    }
}
