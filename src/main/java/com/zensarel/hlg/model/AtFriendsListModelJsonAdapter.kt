/*
 * Converts AtFriendsListModel to and from a JSON object with six keys. fromJson reads every known
 * key into a nullable local, skips unknown keys, and then calls the constructor, failing when a
 * required key is absent. toJson writes all six keys in declaration order. The delegate adapters
 * are fetched from the Moshi instance once, when the adapter is built, and both directions share
 * them.
 */
package com.zensarel.hlg.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.zensarel.hlg.model.main.feed.Author

class AtFriendsListModelJsonAdapter(moshi: Moshi) : JsonAdapter<AtFriendsListModel>() {
    /**
     * The position of each name here is the index that selectName returns, so the when branches in
     * fromJson must keep the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("beebee", "atAuthors", "num",
        "pageNo", "pageSize", "hasMore")

    private val nullableAuthorAdapter: JsonAdapter<Author?> =
        moshi.adapter(Author::class.java, emptySet(), "beebee")

    private val arrayOfAuthorAdapter: JsonAdapter<Array<Author>> =
        moshi.adapter(Types.arrayOf(Author::class.java), emptySet(), "atAuthors")

    /**
     * Used for both num and pageSize, since both are nullable Int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "num")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "pageNo")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
        emptySet(), "hasMore")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("AtFriendsListModel").append(')') }

    override fun fromJson(reader: JsonReader): AtFriendsListModel {
        var beebee: Author? = null
        var atAuthors: Array<Author>? = null
        var num: Int? = null
        var pageNo: String? = null
        var pageSize: Int? = null
        var hasMore: Boolean? = null

        reader.beginObject()
        // A key that appears twice keeps its last value, because each branch overwrites its local.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> beebee = nullableAuthorAdapter.fromJson(reader)
                // An explicit null for atAuthors or hasMore fails here with unexpectedNull, while
                // an absent key fails later with missingProperty.
                1 -> atAuthors = arrayOfAuthorAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("atAuthors", "atAuthors", reader)
                2 -> num = nullableIntAdapter.fromJson(reader)
                3 -> pageNo = nullableStringAdapter.fromJson(reader)
                4 -> pageSize = nullableIntAdapter.fromJson(reader)
                5 -> hasMore = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("hasMore", "hasMore", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Nullable fields that were never set stay null, so a missing key and an explicit null
        // produce the same model.
        return AtFriendsListModel(
            beebee = beebee,
            atAuthors = atAuthors ?: throw Util.missingProperty("atAuthors", "atAuthors", reader),
            num = num,
            pageNo = pageNo,
            pageSize = pageSize,
            hasMore = hasMore ?: throw Util.missingProperty("hasMore", "hasMore", reader)
        )
    }

    /**
     * The model itself must be non-null. Its null fields go to their nullable delegates, which
     * emit a null value under that name.
     */
    override fun toJson(writer: JsonWriter, model: AtFriendsListModel?) {
        if (model == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("beebee")
        nullableAuthorAdapter.toJson(writer, model.beebee)
        writer.name("atAuthors")
        arrayOfAuthorAdapter.toJson(writer, model.atAuthors)
        writer.name("num")
        nullableIntAdapter.toJson(writer, model.num)
        writer.name("pageNo")
        nullableStringAdapter.toJson(writer, model.pageNo)
        writer.name("pageSize")
        nullableIntAdapter.toJson(writer, model.pageSize)
        writer.name("hasMore")
        booleanAdapter.toJson(writer, model.hasMore)
        writer.endObject()
    }
}
