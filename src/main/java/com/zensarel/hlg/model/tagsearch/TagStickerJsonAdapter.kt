/*
 * Converts TagSticker to and from JSON for Moshi, matching keys by index through a fixed options
 * table and writing every property under its wire key. fromJson collects values into locals and
 * records in a bitmask which defaulted properties were actually read. It then calls the Kotlin
 * synthetic defaults constructor, which fills in the declared defaults for the rest. Required
 * properties throw when missing or given a JSON null, and the reflected constructor is looked up
 * once and cached in constructorRef.
 */
package com.zensarel.hlg.model.tagsearch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.zensarel.hlg.model.hashtag.HashTagIndex
import com.zensarel.hlg.model.media.ImageInfo
import java.lang.reflect.Constructor

class TagStickerJsonAdapter(moshi: Moshi) : JsonAdapter<TagSticker>() {
    /**
     * Each key's position here is the index selectName returns, so cases 0 to 12 in fromJson must
     * stay in this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "tagId",
        "content",
        "desc",
        "type",
        "img",
        "referId",
        "icon",
        "left",
        "top",
        "side",
        "nameIndex",
        "rate",
        "schema"
    )

    

    /**
     * Shared by tagId, name, referId and schema; it can still return null, so fromJson rejects
     * nulls itself with unexpectedNull.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
    "tagId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
    emptySet(), "desc")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
    emptySet(), "type")

    private val nullableImageInfoAdapter: JsonAdapter<ImageInfo?> =
        moshi.adapter(ImageInfo::class.java, emptySet(), "img")

    /**
     * Shared by x, y and rate; a JSON null for any of them throws even though all three have
     * defaults.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType, emptySet(),
    "x")

    private val nullableListOfHashTagIndexAdapter: JsonAdapter<List<HashTagIndex>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, HashTagIndex::class.java),
    emptySet(), "nameIndices")

    

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("TagSticker").append(')')
    }

    override fun fromJson(reader: JsonReader): TagSticker {
        var tagId: String? = null
        var name: String? = null
        var desc: String? = null
        var type: Int? = null
        var img: ImageInfo? = null
        var referId: String? = null
        var icon: String? = null
        var x: Float = 0f
        var y: Float = 0f
        var side: Int = 0
        var nameIndices: List<HashTagIndex>? = null
        var rate: Float = 0f
        var schema: String? = null
        // Bit i stands for constructor parameter i, and a set bit tells the synthetic constructor
        // to use that parameter's declared default. Starting at -1 means every default applies
        // until its key is read, and only defaulted properties clear a bit. For example, reading
        // only left and desc gives -1 & ~0x80 & ~0x4, so y stays -1f and schema stays empty.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> tagId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("tagId", "tagId", reader)
                
                1 -> name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "content", reader)
                
                // desc is parameter 2, so bit 0x4 is cleared; a JSON null here yields a null desc,
                // while an absent key yields the default empty string.
                2 -> {
                    desc = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> type = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                
                4 -> {
                    img = nullableImageInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> referId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("referId", "referId", reader)
                
                // icon has no default, so it takes no mask bit, and an absent key leaves it null.
                6 -> icon = nullableStringAdapter.fromJson(reader)
                // JSON name "left" maps to property "x".
                7 -> {
                    // The 0f placeholder in x only reaches the object once this bit (parameter 7,
                    // 0x80) is cleared; otherwise the constructor substitutes -1f.
                    x = floatAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("x", "left", reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    y = floatAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("y", "top", reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    side = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("side", "side", reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    nameIndices = nullableListOfHashTagIndexAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    rate = floatAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("rate", "rate", reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    schema = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("schema", "schema", reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped together with their whole value, nested objects
                    // included.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The signature mirrors the thirteen properties plus the int mask and the
        // DefaultConstructorMarker that Kotlin adds to constructors with defaults. Concurrent
        // first calls may each look it up, but either result is the same constructor.
        val localConstructor: Constructor<TagSticker> = this.constructorRef
            ?: TagSticker::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, ImageInfo::class.java,
                String::class.java, String::class.java, Float::class.javaPrimitiveType,
                Float::class.javaPrimitiveType, Int::class.javaPrimitiveType, List::class.java,
                Float::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Required properties are checked here, after endObject, so an absent one is reported as
        // missingProperty rather than unexpectedNull; the trailing null fills the marker slot.
        return localConstructor.newInstance(
            tagId ?: throw Util.missingProperty("tagId", "tagId", reader),
            name ?: throw Util.missingProperty("name", "content", reader),
            desc,
            type ?: throw Util.missingProperty("type", "type", reader),
            img,
            referId ?: throw Util.missingProperty("referId", "referId", reader),
            icon,
            x,
            y,
            side,
            nameIndices,
            rate,
            schema,
            mask0,
            null,
        )
    }

    /**
     * Writes all thirteen keys in a fixed order with the same renames fromJson reads, so its
     * output uses the keys fromJson expects; null nullable properties go through the nullable
     * adapters.
     */
    override fun toJson(writer: JsonWriter, value: TagSticker?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tagId")
        stringAdapter.toJson(writer, value.tagId)
        writer.name("content")
        stringAdapter.toJson(writer, value.name)
        writer.name("desc")
        nullableStringAdapter.toJson(writer, value.desc)
        writer.name("type")
        intAdapter.toJson(writer, value.type)
        writer.name("img")
        nullableImageInfoAdapter.toJson(writer, value.img)
        writer.name("referId")
        stringAdapter.toJson(writer, value.referId)
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value.icon)
        writer.name("left")
        floatAdapter.toJson(writer, value.x)
        writer.name("top")
        floatAdapter.toJson(writer, value.y)
        writer.name("side")
        intAdapter.toJson(writer, value.side)
        writer.name("nameIndex")
        nullableListOfHashTagIndexAdapter.toJson(writer, value.nameIndices)
        writer.name("rate")
        floatAdapter.toJson(writer, value.rate)
        writer.name("schema")
        stringAdapter.toJson(writer, value.schema)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<TagSticker>? = null
}
