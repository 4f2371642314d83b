/*
 * Converts FeedMediaInfo to and from JSON objects with Moshi. fromJson walks the object's keys and
 * matches each one against options by position. It hands each value to the adapter for its type
 * and records in a bit mask which optional properties were present. It then builds the instance
 * through a reflected constructor that takes the mask and applies the class defaults for every
 * property whose bit is still set; that constructor is looked up on first use and cached in
 * constructorRef. toJson writes all six keys in declaration order through the same per-type
 * adapters.
 */
package com.zensarel.hlg.model.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FeedMediaInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FeedMediaInfo>() {

    /**
     * The order of names here is the index selectName returns, so positions 0 to 5 must stay in
     * step with the when branches in fromJson; a new key needs a branch with the next index.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("mediaType", "id", "imageInfo", "textInfo", "videoInfo","linkInfo")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java, emptySet(), "mediaType"
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java, emptySet(), "id"
        )

    /**
     * Used for a nullable property, so a null from it is stored as is, unlike intAdapter and
     * stringAdapter, whose null results fromJson rejects.
     */
    private val nullableImageInfoAdapter: JsonAdapter<ImageInfo?> =
        moshi.adapter(
            ImageInfo::class.java, emptySet(), "imageInfo"
        )

    private val nullableTextInfoAdapter: JsonAdapter<TextInfo?> =
        moshi.adapter(
            TextInfo::class.java, emptySet(), "textInfo"
        )

    private val nullableVideoInfoAdapter: JsonAdapter<VideoInfo?> =
        moshi.adapter(
            VideoInfo::class.java, emptySet(), "videoInfo"
        )

    private val nullableLinkInfoAdapter: JsonAdapter<LinkInfo?> =
        moshi.adapter(
            LinkInfo::class.java, emptySet(), "linkInfo"
        )

    @Volatile
    private var constructorRef: Constructor<FeedMediaInfo>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(FeedMediaInfo)"
    }

    override fun fromJson(reader: JsonReader): FeedMediaInfo {
        // Locals start null, so after the loop a null means the key never appeared: for mediaType
        // and id that raises missingProperty, and for the four optional ones it leaves the class
        // default in force.
        var mediaType: Int? = null
        var id: String? = null
        var imageInfo: ImageInfo? = null
        var textInfo: TextInfo? = null
        var videoInfo: VideoInfo? = null
        var linkInfo:LinkInfo? = null
        // A cleared bit tells the synthetic constructor that the parameter was read, not defaulted
        var mask0 = -1
        // mask0 starts with every bit set; the imageInfo, textInfo, videoInfo and linkInfo
        // branches clear bits 2 to 5, which are those properties' constructor positions.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for any other key; a repeated key
            // runs its branch again, and the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    // On -1 the name has not been consumed yet, so it is skipped before its value,
                    // which may be a whole nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
                // mediaType and id are required: an explicit JSON null fails here at once, while
                // an absent key is only detected after the object is closed.
                0 -> mediaType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "mediaType", "mediaType", reader
                )

                1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id", "id", reader
                )

                2 -> {
                    imageInfo = nullableImageInfoAdapter.fromJson(reader)
                    // 0xfffffffb has only bit 2 clear; the bit is cleared even when the value read
                    // is null, which gives the same result as the null default.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    textInfo = nullableTextInfoAdapter.fromJson(reader)
                    // Example: an object with only mediaType, id and textInfo leaves mask0 =
                    // 0xfffffff7, so textInfo comes from the JSON, and imageInfo, videoInfo and
                    // linkInfo fall back to null.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    videoInfo = nullableVideoInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5->{
                    linkInfo = nullableLinkInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
            }
        }
        // The whole object is consumed before the required-field checks below run, so those errors
        // are built from the reader's state after the object has closed.
        reader.endObject()
        // The volatile field is read once into a local, so the null check and the call use the
        // same value.
        val localConstructor: Constructor<FeedMediaInfo>? = constructorRef
        return if (localConstructor == null) {
            // Looks up the Kotlin constructor variant that applies defaults: the six properties in
            // declaration order, then an Int mask and a trailing marker slot, which receive mask0
            // and null.
            val constructor = FeedMediaInfo::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                ImageInfo::class.java,
                TextInfo::class.java,
                VideoInfo::class.java,
                LinkInfo::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // The required checks run as the arguments are evaluated, so a missing mediaType
            // throws before id is checked and no instance is created.
            constructor.newInstance(
                mediaType ?: throw Util.missingProperty("mediaType", "mediaType", reader),
                id ?: throw Util.missingProperty("id", "id", reader),
                imageInfo,
                textInfo,
                videoInfo,
                linkInfo,
                mask0, null
            )
        } else {
            // Same call as the first-use branch but with the cached constructor; both argument
            // lists must stay identical.
            localConstructor.newInstance(
                mediaType ?: throw Util.missingProperty("mediaType", "mediaType", reader),
                id ?: throw Util.missingProperty("id", "id", reader),
                imageInfo,
                textInfo,
                videoInfo,
                linkInfo,
                mask0,
                null
            )
        }
    }

    /**
     * A null value throws instead of being written as JSON null, so a caller that may hold null
     * must use this adapter's nullSafe() wrapper.
     */
    override fun toJson(writer: JsonWriter, value: FeedMediaInfo?) {
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // All six keys are written on every call, nullable ones included; whether a null value
        // appears in the output is left to the nested adapter and the writer.
        writer.beginObject()
        writer.name("mediaType")
        intAdapter.toJson(writer, value.mediaType)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("imageInfo")
        nullableImageInfoAdapter.toJson(writer, value.imageInfo)
        writer.name("textInfo")
        nullableTextInfoAdapter.toJson(writer, value.textInfo)
        writer.name("videoInfo")
        nullableVideoInfoAdapter.toJson(writer, value.videoInfo)
        writer.name("linkInfo")
        nullableLinkInfoAdapter.toJson(writer, value.linkInfo)
        writer.endObject()
    }
}
