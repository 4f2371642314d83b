/*
 * Converts ImageInfo to and from JSON objects with Moshi, following the same path as the
 * FeedMediaInfo adapter. fromJson matches keys against options by index and reads each value with
 * a per-type adapter. For each defaulted property it finds, it clears a bit in mask0. It then
 * builds the object through a cached reflected constructor that fills in the defaults for bits
 * left set. height, width and url must be present and non-null; label, tagList and coverType fall
 * back to their defaults; taskId may be absent or null and then stays null. toJson writes all
 * seven keys in declaration order.
 */
package com.zensarel.hlg.model.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.zensarel.hlg.model.tagsearch.TagSticker
import java.lang.reflect.Constructor

class ImageInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ImageInfo>() {

    /**
     * Indexes 0 to 6 follow the property order and must match the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("height", "width", "url", "label", "taskId", "tagList", "coverType")

    /**
     * One adapter serves all three Int properties, height, width and coverType, even though it is
     * requested under the name height.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java, emptySet(), "height"
        )

    /**
     * Serves both url and label, and fromJson rejects a null from it for both of them.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java, emptySet(), "url"
        )

    /**
     * taskId is the only nullable property, so a null from this adapter passes through unchanged.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java, emptySet(), "taskId"
        )

    /**
     * Types.newParameterizedType keeps TagSticker as the element type, which a plain List class
     * would lose.
     */
    private val listOfTagStickerAdapter: JsonAdapter<List<TagSticker>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, TagSticker::class.java), emptySet(), "tagList"
        )

    /**
     * Cached reflected constructor; it is filled on the first fromJson call, and a racing first
     * call on another thread only stores an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ImageInfo>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(ImageInfo)"
    }

    override fun fromJson(reader: JsonReader): ImageInfo {
        // A null local after the loop means the key was absent; label and tagList may then reach
        // the constructor as null, because their mask bits are still set and the constructor
        // substitutes the defaults.
        var height: Int? = null
        var width: Int? = null
        var url: String? = null
        var label: String? = null
        var taskId: String? = null
        var tagList: List<TagSticker>? = null
        var coverType: Int? = null
        // A cleared bit tells the synthetic constructor that the parameter was read, not defaulted
        var mask0 = -1
        // mask0 bits 3, 5 and 6 belong to label, tagList and coverType, their constructor
        // positions; taskId at position 4 has no default, so its bit is never cleared.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // height, width and url are required: an explicit null fails here, and an absent
                // key fails after the object is closed.
                0 -> height = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "height", "height", reader
                )

                1 -> width = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "width", "width", reader
                )

                2 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "url", "url", reader
                )

                3 -> {
                    // Unlike for a nullable field, a JSON null for label is an error rather than a
                    // fall-back to the "" default.
                    label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "label", "label", reader
                    )
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    // No mask bit is cleared: taskId has no default, so the value read, or null
                    // when the key is absent, is passed directly.
                    taskId = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    tagList = listOfTagStickerAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "tagList", "tagList", reader
                    )
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    coverType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "coverType", "coverType", reader
                    )
                    // Example: an object holding only height, width, url and coverType ends with
                    // mask0 = 0xffffffbf, so coverType comes from the JSON, label becomes "" and
                    // tagList becomes an empty list.
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        val localConstructor: Constructor<ImageInfo>? = constructorRef
        return if (localConstructor == null) {
            // Parameters: height, width, url, label, taskId, tagList, coverType in declaration
            // order, then the Int mask and the marker.
            val constructor = ImageInfo::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // coverType ?: 0 is needed because the slot is a primitive int and cannot take null;
            // when coverType was absent, its bit is still set, so this 0 is replaced by the
            // declared default, which is also 0.
            constructor.newInstance(
                height ?: throw Util.missingProperty("height", "height", reader),
                width ?: throw Util.missingProperty("width", "width", reader),
                url ?: throw Util.missingProperty("url", "url", reader),
                label,
                taskId,
                tagList,
                coverType ?: 0,
                mask0, null
            )
        } else {
            // Same call as the first-use branch with the cached constructor; the two argument
            // lists must stay identical.
            localConstructor.newInstance(
                height ?: throw Util.missingProperty("height", "height", reader),
                width ?: throw Util.missingProperty("width", "width", reader),
                url ?: throw Util.missingProperty("url", "url", reader),
                label,
                taskId,
                tagList,
                coverType ?: 0,
                mask0, null
            )
        }
    }

    /**
     * A null value throws rather than writing JSON null; callers that may pass null must use
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: ImageInfo?) {
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // label, tagList and coverType are always written with their current values, even when
        // these equal the defaults.
        writer.beginObject()
        writer.name("height")
        intAdapter.toJson(writer, value.height)
        writer.name("width")
        intAdapter.toJson(writer, value.width)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.name("taskId")
        // taskId is the only value here that may be null; how a null is emitted depends on the
        // string adapter and the writer's settings.
        nullableStringAdapter.toJson(writer, value.taskId)
        writer.name("tagList")
        listOfTagStickerAdapter.toJson(writer, value.tagList)
        writer.name("coverType")
        intAdapter.toJson(writer, value.coverType)
        writer.endObject()
    }
}
