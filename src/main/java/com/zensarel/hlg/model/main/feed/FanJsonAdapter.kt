/*
 * Converts a Fan to and from a JSON object with one "author" key, handing the nested value to the
 * Author adapter from Moshi. fromJson scans every name in the object and keeps the last author
 * seen. It skips unknown keys and fails if author is absent or comes back null. toJson writes that
 * same single key and rejects a null Fan.
 */
package com.zensarel.hlg.model.main.feed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class FanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Fan>() {
    /**
     * selectName returns 0 for "author" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("author")

    private val authorAdapter: JsonAdapter<Author> = moshi.adapter(Author::class.java, emptySet(),
            "author")

    public override fun toString(): String = buildString(25) {
        append("GeneratedJsonAdapter(").append("Fan").append(')')
    }

    public override fun fromJson(reader: JsonReader): Fan {
        var author: Author? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> author = authorAdapter.fromJson(reader) ?: throw unexpectedNull("author",
                        "author", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing-author check runs only after endObject, so the whole object has been
        // consumed before the error is raised.
        return Fan(
            author = author ?: throw missingProperty("author", "author", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: Fan?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("author")
        authorAdapter.toJson(writer, value.author)
        writer.endObject()
    }
}
