/*
 * Converts JSON objects to and from Notice using Moshi. fromJson matches each key against a fixed
 * name list and reads its value with a per-type delegate adapter. It rejects explicit nulls for
 * required fields, then builds Notice through a constructor found by reflection that takes a
 * default-argument bit mask. That constructor is cached in a volatile field shared by later calls.
 * toJson writes the same twelve keys back in a fixed order, and the key "cover" is held in a local
 * named url while reading.
 */
package com.zensarel.hlg.model.main.feed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class NoticeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Notice>() {
    /**
     * selectName returns a key's position in this list, so the when branches in fromJson are
     * numbered by these indices; reordering or inserting a name means renumbering the branches,
     * e.g. "followed" is 8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("noticeId",
        "avatar", "uid", "cover", "name", "content", "time", "action", "followed",
        "groupTitle", "headScheme", "feedScheme")

    /**
     * One String adapter serves every required string field; fromJson turns a null it returns into
     * an error.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "noticeId")

    /**
     * Requested for the parameterized type List<AvatarMediaInfo>, so each element is decoded with
     * that class's adapter.
     */
    private val nullableMutableListOfAvatarMediaInfoAdapter: JsonAdapter<List<AvatarMediaInfo>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    AvatarMediaInfo::class.java), emptySet(), "avatar")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "cover")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(),
                    "followed")

    /**
     * Holds the constructor found on the first fromJson call; volatile so other threads see it
     * once stored, though two first calls at once may each look it up and store it.
     */
    @Volatile
    private var constructorRef: Constructor<Notice>? = null

    /**
     * Capacity 28 fits "GeneratedJsonAdapter(Notice)" exactly: 21 + 6 + 1 characters.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Notice").append(')')
    }

    override fun fromJson(reader: JsonReader): Notice {
        reader.beginObject()
        var noticeId: String? = null
        var avatar: List<AvatarMediaInfo>? = null
        var uid: String? = null
        var url: String? = null
        var name: String? = null
        var content: String? = null
        var time: String? = null
        var action: String? = null
        var followed: Boolean? = null
        var groupTitle: String? = null
        var headScheme: String? = null
        var feedSchema: String? = null
        // All bits start set, and a set bit asks the constructor to use that parameter's declared
        // default; only avatar (parameter 1, bit value 2) clears a bit here, so an object without
        // avatar leaves mask0 at -1.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null fails here, while an absent key is caught later by
                // missingProperty; a repeated key overwrites the earlier value.
                0 -> noticeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("noticeId",
                        "noticeId", reader)
                1 -> {
                    avatar = nullableMutableListOfAvatarMediaInfoAdapter.fromJson(reader)
                    // Clears the default-argument bit for "avatar"
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> uid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid", reader)
                3 -> {
                    // cover clears no mask bit, so its value, or null when the key is absent, goes
                    // straight to the constructor.
                    url = nullableStringAdapter.fromJson(reader)
                }
                4 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                5 -> content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content",
                        reader)
                6 -> time = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time", reader)
                7 -> action = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action", "action", reader)
                8 -> followed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("followed", "followed",
                        reader)
                9 -> groupTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupTitle",
                        "groupTitle", reader)
                10 -> headScheme = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("headScheme",
                        "headScheme", reader)
                11 -> feedSchema = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feedScheme",
                        "feedScheme", reader)
                else -> {}
            }
        }
        reader.endObject()
        val localConstructor: Constructor<Notice>? = constructorRef
        // The trailing Int and DEFAULT_CONSTRUCTOR_MARKER parameters select the constructor Kotlin
        // adds for default arguments; the preceding types must match Notice's properties in order,
        // with followed as primitive boolean.
        val constructor = localConstructor ?: Notice::class.java.getDeclaredConstructor(
                String::class.java, List::class.java, String::class.java,
                String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // Required fields still null here never appeared in the JSON and raise missingProperty,
        // checked in argument order; the final null fills the marker slot.
        return constructor.newInstance(
                noticeId ?: throw Util.missingProperty("noticeId", "noticeId", reader),
                avatar,
                uid ?: throw Util.missingProperty("uid", "uid", reader),
                url,
                name ?: throw Util.missingProperty("name", "name", reader),
                content ?: throw Util.missingProperty("content", "content", reader),
                time ?: throw Util.missingProperty("time", "time", reader),
                action ?: throw Util.missingProperty("action", "action", reader),
                followed ?: throw Util.missingProperty("followed", "followed", reader),
                groupTitle ?: throw Util.missingProperty("groupTitle", "groupTitle", reader),
                headScheme ?: throw Util.missingProperty("headScheme", "headScheme", reader),
                feedSchema ?: throw Util.missingProperty("feedScheme", "feedScheme", reader),
                mask0,
                null
        )
    }

    /**
     * A null value throws; wrapping the adapter with nullSafe() handles null before it reaches
     * here.
     */
    override fun toJson(writer: JsonWriter, value_: Notice?) {
        val value = value_ ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("noticeId")
        stringAdapter.toJson(writer, value.noticeId)
        writer.name("avatar")
        nullableMutableListOfAvatarMediaInfoAdapter.toJson(writer, value.avatar)
        writer.name("uid")
        stringAdapter.toJson(writer, value.uid)
        // Whether a null cover or avatar is emitted depends on the writer's serializeNulls
        // setting.
        writer.name("cover")
        nullableStringAdapter.toJson(writer, value.cover)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.name("time")
        stringAdapter.toJson(writer, value.time)
        writer.name("action")
        stringAdapter.toJson(writer, value.action)
        writer.name("followed")
        booleanAdapter.toJson(writer, value.followed)
        writer.name("groupTitle")
        stringAdapter.toJson(writer, value.groupTitle)
        writer.name("headScheme")
        stringAdapter.toJson(writer, value.headScheme)
        writer.name("feedScheme")
        stringAdapter.toJson(writer, value.feedScheme)
        writer.endObject()
    }
}
