/*
 * Converts InviteCard to and from a JSON object with Moshi's streaming reader and writer. fromJson
 * matches each key against a fixed options table, reads the value through a type-specific delegate
 * adapter fetched from Moshi at construction, and keeps it in a local variable. Required
 * properties are checked only after the whole object is consumed. toJson writes all twelve keys in
 * one fixed order through the same delegates.
 */
package com.zensarel.hlg.model.invite

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.zensarel.hlg.model.main.feed.Author

/**
 * InviteCard JSON适配器
 */
class InviteCardJsonAdapter(moshi: Moshi) : JsonAdapter<InviteCard>() {

    /**
     * The position of each name is the index selectName returns and the when branches switch on,
     * so reordering or inserting a name must be mirrored there; for example, "wxUrl" sits at index
     * 8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "userId", "invitationCode", "invitedUserId", "createTime", "updateTime", "codeType",
        "codeStatus", "wxUrl", "head", "author", "shareText"
    )

    /**
     * One int delegate serves id, codeType and codeStatus, though it is requested under the name
     * id.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * Shared by userId, invitationCode, createTime, updateTime and wxUrl; a JSON null read through
     * it comes back as null and the caller turns that into an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "userId")

    /**
     * Used for invitedUserId and shareText, the two properties whose JSON null is kept rather than
     * rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "invitedUserId")

    private val inviteHeadAdapter: JsonAdapter<InviteHead> =
        moshi.adapter(InviteHead::class.java, emptySet(), "head")

    private val authorAdapter: JsonAdapter<Author> = moshi.adapter(Author::class.java, emptySet(), "author")

    /**
     * Capacity 32 is exactly the length of "GeneratedJsonAdapter(InviteCard)": 21 + 10 + 1
     * characters.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("InviteCard").append(')')
    }

    override fun fromJson(reader: JsonReader): InviteCard {
        // Every slot starts null, so a slot still null after the loop means its key never
        // appeared; a key that appears twice overwrites the earlier value.
        var id: Int? = null
        var userId: String? = null
        var invitationCode: String? = null
        var invitedUserId: String? = null
        var createTime: String? = null
        var updateTime: String? = null
        var codeType: Int? = null
        var codeStatus: Int? = null
        var wxUrl: String? = null
        var head: InviteHead? = null
        var author: Author? = null
        var shareText: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A matched name is consumed and its index returned; on -1 the name is still pending,
            // so the unknown branch must call skipName before skipValue.
            when (reader.selectName(options)) {
                // An explicit JSON null fails here with unexpectedNull, unlike an absent key,
                // which fails after the loop with missingProperty.
                0 -> id = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> userId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("userId", "userId", reader)
                2 -> invitationCode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("invitationCode", "invitationCode", reader)
                // No null check here: a JSON null and an absent key both leave invitedUserId null.
                3 -> invitedUserId = nullableStringAdapter.fromJson(reader)
                4 -> createTime = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("createTime", "createTime", reader)
                5 -> updateTime = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("updateTime", "updateTime", reader)
                6 -> codeType = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("codeType", "codeType", reader)
                7 -> codeStatus = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("codeStatus", "codeStatus", reader)
                8 -> wxUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("wxUrl", "wxUrl", reader)
                9 -> head = inviteHeadAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("head", "head", reader)
                10 -> author = authorAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("author", "author", reader)
                11 -> shareText = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // 未知字段: 跳过名称和值
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Required properties are checked in argument order, so when several are missing the error
        // names the first one, e.g. id before userId.
        return InviteCard(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
            invitationCode = invitationCode
                ?: throw Util.missingProperty("invitationCode", "invitationCode", reader),
            invitedUserId = invitedUserId,

            createTime = createTime ?: throw Util.missingProperty("createTime", "createTime", reader),
            updateTime = updateTime ?: throw Util.missingProperty("updateTime", "updateTime", reader),

            codeType = codeType ?: throw Util.missingProperty("codeType", "codeType", reader),
            codeStatus = codeStatus ?: throw Util.missingProperty("codeStatus", "codeStatus", reader),

            wxUrl = wxUrl ?: throw Util.missingProperty("wxUrl", "wxUrl", reader),
            head = head ?: throw Util.missingProperty("head", "head", reader),
            author = author ?: throw Util.missingProperty("author", "author", reader),

            shareText = shareText
        )
    }

    override fun toJson(writer: JsonWriter, value: InviteCard?) {
        // A null card cannot be written as an object; callers that need to write null must wrap
        // this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("userId")
        stringAdapter.toJson(writer, value.userId)
        writer.name("invitationCode")
        stringAdapter.toJson(writer, value.invitationCode)
        writer.name("invitedUserId")
        // A null invitedUserId reaches the writer as a JSON null; whether the key then appears
        // depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.invitedUserId)
        writer.name("createTime")
        stringAdapter.toJson(writer, value.createTime)
        writer.name("updateTime")
        stringAdapter.toJson(writer, value.updateTime)
        writer.name("codeType")
        intAdapter.toJson(writer, value.codeType)
        writer.name("codeStatus")
        intAdapter.toJson(writer, value.codeStatus)
        writer.name("wxUrl")
        stringAdapter.toJson(writer, value.wxUrl)
        writer.name("head")
        inviteHeadAdapter.toJson(writer, value.head)
        writer.name("author")
        authorAdapter.toJson(writer, value.author)
        writer.name("shareText")
        nullableStringAdapter.toJson(writer, value.shareText)
        writer.endObject()
    }
}
