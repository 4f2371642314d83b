/*
 * Reads and writes Splash with Moshi's streaming API, using per-type adapters fetched once from
 * the given Moshi at construction. fromJson matches keys against a fixed option list by index,
 * collects values in nullable locals and builds Splash only after the object closes. The nested
 * cover and materialInfos values are parsed by whatever adapters Moshi supplies for ImageInfo and
 * List of MaterialInfo. toJson writes all ten keys in declaration order, and it calls the cover
 * key even when cover is null.
 */
package com.zensarel.hlg.model.splash

import com.squareup.moshi.JsonReader
import com.zensarel.hlg.model.media.ImageInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SplashJsonAdapter(moshi: Moshi) : JsonAdapter<Splash>() {

    /**
     * The position of each name is the branch number used in fromJson, with id at 0 and
     * materialInfos at 9, so any change here must be mirrored in the when.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "cover", "scheme", "sort", "onlineDate", "offlineDate", "status", "closeSeconds", "materialInfos")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * This adapter is shared by type, sort, status and closeSeconds; in the same way,
     * stringAdapter serves both id and scheme, and longAdapter serves both dates.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "type")

    private val nullableImageInfoAdapter: JsonAdapter<ImageInfo?> = moshi.adapter(ImageInfo::class.java, emptySet(), "cover")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "onlineDate")

    /**
     * Types.newParameterizedType builds the List<MaterialInfo> type, so Moshi can return a list
     * adapter whose elements are read with the MaterialInfo adapter it resolves.
     */
    private val listOfMaterialInfoAdapter: JsonAdapter<List<MaterialInfo>> = moshi.adapter(Types.newParameterizedType(List::class.java, MaterialInfo::class.java), emptySet(), "materialInfos")

    override fun toString(): String = "GeneratedJsonAdapter(Splash)"

    override fun fromJson(reader: JsonReader): Splash {
        var id: String? = null
        var type: Int? = null
        var cover: ImageInfo? = null
        var scheme: String? = null
        var sort: Int? = null
        var onlineDate: Long? = null
        var offlineDate: Long? = null
        var status: Int? = null
        var closeSeconds: Int? = null
        var materialInfos: List<MaterialInfo>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                // cover is the only field with no null check. Both an explicit null and an absent
                // key leave it null, and it is passed through unchecked when Splash is built.
                2 -> cover = nullableImageInfoAdapter.fromJson(reader)
                3 -> scheme = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scheme", "scheme", reader)
                4 -> sort = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sort", "sort", reader)
                5 -> onlineDate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("onlineDate", "onlineDate", reader)
                6 -> offlineDate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offlineDate", "offlineDate", reader)
                7 -> status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                8 -> closeSeconds = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("closeSeconds", "closeSeconds", reader)
                // An empty array is accepted and yields an empty list; only a JSON null or an
                // absent key fails.
                9 -> materialInfos = listOfMaterialInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("materialInfos", "materialInfos", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked in argument order, so an object missing both id and scheme
        // reports id. Example: a body with all ten keys plus an unknown key "x" builds Splash
        // normally, because x was skipped.
        return Splash(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            scheme = scheme ?: throw Util.missingProperty("scheme", "scheme", reader),
            sort = sort ?: throw Util.missingProperty("sort", "sort", reader),
            onlineDate = onlineDate ?: throw Util.missingProperty("onlineDate", "onlineDate", reader),
            offlineDate = offlineDate ?: throw Util.missingProperty("offlineDate", "offlineDate", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            closeSeconds = closeSeconds ?: throw Util.missingProperty("closeSeconds", "closeSeconds", reader),
            materialInfos = materialInfos ?: throw Util.missingProperty("materialInfos", "materialInfos", reader),
            cover = cover
        )
    }

    override fun toJson(writer: JsonWriter, value: Splash?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("type")
        intAdapter.toJson(writer, value.type)
        writer.name("cover")
        // cover is passed as is, possibly null, to the nullable adapter.
        nullableImageInfoAdapter.toJson(writer, value.cover)
        writer.name("scheme")
        stringAdapter.toJson(writer, value.scheme)
        writer.name("sort")
        intAdapter.toJson(writer, value.sort)
        writer.name("onlineDate")
        longAdapter.toJson(writer, value.onlineDate)
        writer.name("offlineDate")
        longAdapter.toJson(writer, value.offlineDate)
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.name("closeSeconds")
        intAdapter.toJson(writer, value.closeSeconds)
        writer.name("materialInfos")
        listOfMaterialInfoAdapter.toJson(writer, value.materialInfos)
        writer.endObject()
    }
}
