/*
 * Reads and writes InviteUser as a JSON object with four required keys: classList, author,
 * diggCount and background. fromJson takes the keys in any order and passes each value, by its
 * position in options, to a delegate adapter for its type. It skips unknown keys together with
 * their values, and only after endObject does it confirm that every field was seen. toJson writes
 * the four keys back in a fixed order, so the key background maps to the imageInfo property in
 * both directions.
 */
package com.zensarel.hlg.model.invite

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.zensarel.hlg.model.main.feed.Author
import com.zensarel.hlg.model.media.ImageInfo

class InviteUserJsonAdapter(moshi: Moshi) : JsonAdapter<InviteUser>() {
    /**
     * A key's position in this list is what selectName returns: background is index 3 and fills
     * imageInfo.
     */
    @JvmField val options = JsonReader.Options.of("classList", "author", "diggCount", "background")
    /**
     * Moshi resolves List<String> to an adapter that reads a JSON array of strings.
     */
    @JvmField val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "classList"
    )
    @JvmField val authorAdapter: JsonAdapter<Author> = moshi.adapter(Author::class.java, emptySet(), "author")
    /**
     * diggCount is kept as text, so this String adapter reads it.
     */
    @JvmField val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "diggCount")
    @JvmField val imageInfoAdapter: JsonAdapter<ImageInfo> = moshi.adapter(ImageInfo::class.java, emptySet(), "imageInfo")
    override fun toString(): String = "GeneratedJsonAdapter(InviteUser)"
    override fun fromJson(reader: JsonReader): InviteUser {
        reader.beginObject()

        var classList: List<String>? = null
        var author: Author? = null
        var diggCount: String? = null
        var imageInfo: ImageInfo? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> classList = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "classList", "classList", reader
                )

                1 -> author = authorAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "author", "author", reader
                )

                2 -> diggCount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "diggCount", "diggCount", reader
                )

                // Error messages pair the property name imageInfo with the JSON key background.
                3 -> imageInfo = imageInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "imageInfo", "background", reader
                )
            }
        }
        reader.endObject()
        // A duplicate key keeps its last value. Any field still unset at this point throws,
        // checked in constructor order.
        return InviteUser(
            classList = classList ?: throw Util.missingProperty("classList", "classList", reader),
            author = author ?: throw Util.missingProperty("author", "author", reader),
            diggCount = diggCount ?: throw Util.missingProperty("diggCount", "diggCount", reader),
            imageInfo = imageInfo ?: throw Util.missingProperty("imageInfo", "background", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: InviteUser?) {
        // Callers that write a possibly null InviteUser must wrap this adapter with nullSafe(),
        // which writes JSON null instead.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("classList")
        listOfStringAdapter.toJson(writer, value.classList)
        writer.name("author")
        authorAdapter.toJson(writer, value.author)
        writer.name("diggCount")
        stringAdapter.toJson(writer, value.diggCount)
        writer.name("background")
        imageInfoAdapter.toJson(writer, value.imageInfo)
        writer.endObject()
    }
}
