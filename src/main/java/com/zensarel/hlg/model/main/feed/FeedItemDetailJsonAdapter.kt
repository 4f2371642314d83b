/*
 * Converts FeedItemDetail to and from a JSON object with the keys likeAuthor, likeNum, like,
 * downloadStatus and upSchema, and likeAuthor is read into the authorList property. fromJson
 * matches each key against options and hands its value to one of four per-type adapters, which are
 * built once from the Moshi passed in. It then builds the object through a cached reflective
 * constructor that takes a bitmask, so authorList and upSchema can fall back to their defaults
 * when absent. toJson writes all five keys back in a fixed order.
 */
package com.zensarel.hlg.model.main.feed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FeedItemDetailJsonAdapter(moshi: Moshi) : JsonAdapter<FeedItemDetail>() {
    /**
     * selectName returns a name's position in this list, so this order must match the branch
     * numbers 0 to 4 in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("likeAuthor", "likeNum", "like", "downloadStatus",
            "upSchema")

    private val listOfAuthorAdapter: JsonAdapter<List<Author>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Author::class.java), emptySet(),
            "authorList")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "likeNum")

    /**
     * One adapter serves both the like and downloadStatus keys.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "like")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "upSchema")

    // Cached constructor that takes the default-value mask and marker
    @Volatile
    private var constructorRef: Constructor<FeedItemDetail>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(FeedItemDetail)"
    }

    /**
     * Unknown keys are skipped with their values. A JSON null for likeAuthor, likeNum, like or
     * downloadStatus throws at once, while a missing likeNum, like or downloadStatus throws only
     * after the whole object is read.
     */
    override fun fromJson(reader: JsonReader): FeedItemDetail {
        // Each cleared bit marks a defaulted parameter that was present in the JSON
        var mask0 = -1
        var authorList: List<Author>? = null
        var likeNum: String? = null
        var like: Boolean? = null
        var downloadStatus: Boolean? = null
        var upSchema: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    authorList =
                        this.listOfAuthorAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "authorList", "likeAuthor", reader)
                    // Clears bit 0, the position of authorList, so the parsed list is used; if
                    // likeAuthor never appears the bit stays set and the default applies.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> likeNum =
                    this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("likeNum",
                        "likeNum", reader)
                2 -> like =
                    this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("like", "like",
                        reader)
                3 -> downloadStatus =
                    this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("downloadStatus",
                        "downloadStatus", reader)
                4 -> {
                    // A JSON null is accepted here and still clears bit 4, so an explicit null
                    // replaces the default rather than falling back to it.
                    upSchema = this.nullableStringAdapter.fromJson(reader)
                    // With only upSchema present, mask0 ends as -1 and 0xffffffef, which is
                    // 0xffffffef, leaving bit 0 set so authorList takes its default.
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // The first call looks the constructor up by reflection and stores it, and later calls
        // reuse it; concurrent first calls may each do the lookup, and the last store wins.
        @Suppress("UNCHECKED_CAST")
        val constructorRef =
            this.constructorRef ?:
            FeedItemDetail::class.java.getDeclaredConstructor(List::class.java,
                String::class.java, Boolean::class.java, Boolean::class.java,
                String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
        // The trailing null fills the marker parameter. authorList may still be null here, and the
        // mask tells the constructor to use its default instead.
        return constructorRef.newInstance(
            authorList,
            likeNum ?: throw Util.missingProperty("likeNum", "likeNum", reader),
            like ?: throw Util.missingProperty("like", "like", reader),
            downloadStatus ?: throw Util.missingProperty("downloadStatus", "downloadStatus",
                reader),
            upSchema,
            mask0,
            null)
    }

    override fun toJson(writer: JsonWriter, value: FeedItemDetail?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("likeAuthor")
        // authorList goes out under the JSON name likeAuthor, the same key fromJson reads it from.
        this.listOfAuthorAdapter.toJson(writer, value.authorList)
        writer.name("likeNum")
        this.stringAdapter.toJson(writer, value.likeNum)
        writer.name("like")
        this.booleanAdapter.toJson(writer, value.like)
        writer.name("downloadStatus")
        this.booleanAdapter.toJson(writer, value.downloadStatus)
        writer.name("upSchema")
        // Uses the nullable adapter because upSchema may be null, while the other four values go
        // through non-null adapters.
        this.nullableStringAdapter.toJson(writer, value.upSchema)
        writer.endObject()
    }
}
