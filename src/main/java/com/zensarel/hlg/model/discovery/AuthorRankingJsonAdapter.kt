/*
 * Converts AuthorRanking values to and from JSON objects with the keys classList, author,
 * diggCount and background. Each property goes through its own delegate adapter, looked up once
 * from the Moshi instance at construction. fromJson collects values in local nullable variables
 * while scanning keys and builds the object only after endObject, so key order in the input does
 * not matter. All four properties are required: a JSON null fails at once through unexpectedNull,
 * and an absent key fails at the end through missingProperty.
 */
package com.zensarel.hlg.model.discovery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.zensarel.hlg.model.main.feed.Author
import com.zensarel.hlg.model.media.ImageInfo

class AuthorRankingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AuthorRanking>() {
    /**
     * The option index of each name must match its branch in fromJson, from 0 to 3, so reordering
     * these strings would send values to the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("classList",
            "author", "diggCount", "background")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "classList")

    private val authorAdapter: JsonAdapter<Author> = moshi.adapter(Author::class.java, emptySet(),
            "author")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "diggCount")

    /**
     * The Kotlin property imageInfo is stored under the JSON key background, as both fromJson and
     * toJson show.
     */
    private val imageInfoAdapter: JsonAdapter<ImageInfo> = moshi.adapter(ImageInfo::class.java,
            emptySet(), "imageInfo")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("AuthorRanking").append(')') }

    override fun fromJson(reader: JsonReader): AuthorRanking {
        var classList: List<String>? = null
        var author: Author? = null
        var diggCount: String? = null
        var imageInfo: ImageInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options; for a duplicate key, the later
            // value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> classList = listOfStringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("classList", "classList", reader)
                1 -> author = authorAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("author", "author", reader)
                2 -> diggCount = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("diggCount", "diggCount", reader)
                3 -> imageInfo = imageInfoAdapter.fromJson(reader) ?: throw
                        // The error names both the property imageInfo and the JSON key background,
                        // so the message points at the key as it appears in the input.
                        Util.unexpectedNull("imageInfo", "background", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value leaves the reader at the next key, so
                    // extra fields sent by the server are ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each missing property raises missingProperty; for example, input holding only author and
        // diggCount fails on classList.
        return AuthorRanking(
                classList = classList ?: throw
                        Util.missingProperty("classList", "classList", reader),
                author = author ?: throw Util.missingProperty("author", "author", reader),
                diggCount = diggCount ?: throw Util.missingProperty("diggCount", "diggCount",
                        reader),
                imageInfo = imageInfo ?: throw Util.missingProperty("imageInfo", "background",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AuthorRanking?) {
        if (value == null) {
            // This adapter rejects a null value; callers that may pass null must wrap it with
            // nullSafe().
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
