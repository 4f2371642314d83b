/*
 * Reads and writes ProfileResp with Moshi. fromJson walks the object, dispatching each known key
 * by its index in a fixed name list to a delegate adapter. It records which defaulted properties
 * were present by clearing bits in a mask. It then calls a constructor found by reflection and
 * cached in a volatile field, which fills in ProfileResp's declared defaults for every property
 * whose bit is still set. Only a missing author fails, while a missing invitationInfoIndexDto
 * becomes null, and toJson writes all nine keys in declaration order.
 */
package com.zensarel.hlg.model.main.feed

import com.zensarel.hlg.model.hashtag.HashTag
import com.zensarel.hlg.model.hashtag.HashTagInfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class ProfileRespJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProfileResp>() {
    /**
     * Indices here are the when branch numbers in fromJson; the key "ugcHashtag" maps to the
     * property ugcHashTag.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("author",
        "invitationInfoIndexDto", "ugcHashtag", "hashtagInfo", "isInviter", "newElectricIncome",
        "currencyCenterSchema", "bannerConfigDto", "chargeCntToday")

    private val authorAdapter: JsonAdapter<Author> =
            moshi.adapter(Author::class.java, emptySet(), "author")

    private val nullableInvitationInfoIndexDtoAdapter: JsonAdapter<InvitationInfoIndexDto?> =
            moshi.adapter(InvitationInfoIndexDto::class.java, emptySet(),
                    "invitationInfoIndexDto")

    private val nullableHashTagAdapter: JsonAdapter<HashTag?> =
            moshi.adapter(HashTag::class.java, emptySet(), "ugcHashTag")

    private val nullableHashTagInfoAdapter: JsonAdapter<HashTagInfo?> =
            moshi.adapter(HashTagInfo::class.java, emptySet(), "hashtagInfo")

    /**
     * Shared by isInviter and newElectricIncome; a null it returns is rejected by the caller
     * rather than falling back to the default.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "isInviter")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "currencyCenterSchema")

    private val nullableBannerConfigDtoAdapter: JsonAdapter<BannerConfigDto?> =
            moshi.adapter(BannerConfigDto::class.java, emptySet(), "bannerConfigDto")

    /**
     * An explicit null for chargeCntToday fails instead of taking the default 0.
     */
    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.java, emptySet(), "chargeCntToday")

    /**
     * Set on the first fromJson call and reused; volatile so other threads see it, though two
     * first calls at once may both perform the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ProfileResp>? = null

    /**
     * Capacity 33 fits "GeneratedJsonAdapter(ProfileResp)": 21 + 11 + 1 characters.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("ProfileResp").append(')')
    }

    override fun fromJson(reader: JsonReader): ProfileResp {
        reader.beginObject()
        var author: Author? = null
        var invitationInfoIndexDto: InvitationInfoIndexDto? = null
        var ugcHashtag: HashTag? = null
        var hashtagInfo: HashTagInfo? = null
        // These initial values are placeholders only; when a key is absent its mask bit stays set
        // and the constructor uses ProfileResp's default instead.
        var isInviter: Boolean = false
        var newElectricIncome: Boolean = false
        var currencyCenterSchema: String? = null
        var bannerConfigDto: BannerConfigDto? = null
        var chargeCntToday: Int = 0
        // Bit n stands for constructor parameter n. Example: a body with only author and isInviter
        // clears bit 4 alone, leaving 0xffffffef, so ugcHashtag, hashtagInfo, newElectricIncome,
        // currencyCenterSchema, bannerConfigDto and chargeCntToday get their defaults (null, null,
        // false, null, null, 0).
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> author = authorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("author", "author",
                        reader)
                // No bit is cleared because this property has no default; an absent key leaves it
                // null.
                1 -> invitationInfoIndexDto = nullableInvitationInfoIndexDtoAdapter.fromJson(reader)
                2 -> {
                    ugcHashtag = nullableHashTagAdapter.fromJson(reader)
                    // Clears the default-argument bit for "ugcHashtag"
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    hashtagInfo = nullableHashTagInfoAdapter.fromJson(reader)
                    // Clears the default-argument bit for "hashtagInfo"
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    isInviter = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isInviter",
                            "isInviter", reader)
                    // Clears bit 4 (value 0x10), the position of isInviter.
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    newElectricIncome = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "newElectricIncome", "newElectricIncome", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    currencyCenterSchema = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    bannerConfigDto = nullableBannerConfigDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    chargeCntToday = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "chargeCntToday", "chargeCntToday", reader)
                    // Clears bit 8 (0x100), the ninth parameter; all nine parameters fit in the
                    // one Int mask.
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                else -> {}
            }
        }
        reader.endObject()
        val localConstructor: Constructor<ProfileResp>? = constructorRef
        // The last two types are the Int mask and the marker that select Kotlin's default-argument
        // constructor; the nine before them must match ProfileResp's property types in order, with
        // Boolean and Int as primitives.
        val constructor = localConstructor ?: ProfileResp::class.java.getDeclaredConstructor(
                Author::class.java, InvitationInfoIndexDto::class.java, HashTag::class.java, HashTagInfo::class.java,
                Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java,
                BannerConfigDto::class.java, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }
        // Only author is checked for absence; every other argument is passed as read or as its
        // placeholder, and the trailing null fills the marker parameter.
        return constructor.newInstance(
                author ?: throw Util.missingProperty("author", "author", reader),
                invitationInfoIndexDto,
                ugcHashtag,
                hashtagInfo,
                isInviter,
                newElectricIncome,
                currencyCenterSchema,
                bannerConfigDto,
                chargeCntToday,
                mask0,
                null
        )
    }

    /**
     * A null value throws; wrap the adapter with nullSafe() to write nulls.
     */
    override fun toJson(writer: JsonWriter, value_: ProfileResp?) {
        val value = value_ ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("author")
        authorAdapter.toJson(writer, value.author)
        // Null nullable properties may be dropped from the output, depending on the writer's
        // serializeNulls setting.
        writer.name("invitationInfoIndexDto")
        nullableInvitationInfoIndexDtoAdapter.toJson(writer, value.invitationInfoIndexDto)
        writer.name("ugcHashtag")
        nullableHashTagAdapter.toJson(writer, value.ugcHashTag)
        writer.name("hashtagInfo")
        nullableHashTagInfoAdapter.toJson(writer, value.hashtagInfo)
        writer.name("isInviter")
        booleanAdapter.toJson(writer, value.isInviter)
        writer.name("newElectricIncome")
        booleanAdapter.toJson(writer, value.newElectricIncome)
        writer.name("currencyCenterSchema")
        nullableStringAdapter.toJson(writer, value.currencyCenterSchema)
        writer.name("bannerConfigDto")
        nullableBannerConfigDtoAdapter.toJson(writer, value.bannerConfigDto)
        writer.name("chargeCntToday")
        intAdapter.toJson(writer, value.chargeCntToday)
        writer.endObject()
    }
}
