/*
 * Converts Author to and from JSON, covering 31 keys: 27 feed Author's constructor parameters and
 * 4 are properties set after construction. fromJson matches each key by its position in options,
 * reads it through a delegate adapter created once in the constructor, and clears a mask bit for
 * each constructor parameter it supplied. It then calls Author's Kotlin default-argument
 * constructor through a cached reflective Constructor, so parameters whose keys were absent take
 * their declared defaults. It assigns the other four properties only if their keys were read.
 * toJson writes all 31 keys in a fixed order through the same delegates.
 */
package com.zensarel.hlg.model.main.feed

import com.zensarel.hlg.model.hashtag.HashTagIndex
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only by the field initializers below to look up delegate adapters and
 * is not stored.
 */
class AuthorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Author>() {
    /**
     * selectName returns a name's position in this list, and the when branches in fromJson are
     * keyed to those positions, so inserting or reordering names requires renumbering the
     * branches. These positions are not the constructor parameter positions that mask bits use.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("avatar",
            "oriAvatar", "nickName", "userId", "hlgId", "age", "gender", "social",
            "selfIntroduction", "birthday", "fans", "follows", "certificate",
            "chargeTotalCount", "constellation", "tag", "hasFollowed", "nameIndex", "school",
            "userShareModel", "liteUserShareModel", "hasBlock", "locale", "publishNum", "collectNum",
            "followStatus", "followMeStatus", "chargeCardRedPointNum", "likeNum", "wsImg",
            "imConversationDto")

    /**
     * Both avatar adapters come from the same lookup and differ only in their Kotlin type; callers
     * of the non-null one turn a null result into unexpectedNull.
     */
    private val avatarMediaInfoAdapter: JsonAdapter<AvatarMediaInfo> =
            moshi.adapter(AvatarMediaInfo::class.java, emptySet(), "avatar")

    private val nullableAvatarMediaInfoAdapter: JsonAdapter<AvatarMediaInfo?> =
            moshi.adapter(AvatarMediaInfo::class.java, emptySet(), "oriAvatar")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "nickName")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "age")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "social")

    private val nullableCertificateInfoAdapter: JsonAdapter<CertificateInfo?> =
            moshi.adapter(CertificateInfo::class.java, emptySet(), "certificate")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "hasFollowed")

    /**
     * The parameterized List<HashTagIndex> type gives Moshi's list adapter its element type, so
     * each entry is read with the HashTagIndex adapter.
     */
    private val nullableListOfHashTagIndexAdapter:
            JsonAdapter<List<HashTagIndex>?> = moshi.adapter(Types.newParameterizedType(List::class.java, HashTagIndex::class.java),
        emptySet(), "nameIndex")

    /**
     * One adapter serves both userShareModel and liteUserShareModel, so both keys share the
     * UserShareModel shape.
     */
    private val userShareModelAdapter: JsonAdapter<UserShareModel> =
            moshi.adapter(UserShareModel::class.java, emptySet(), "userShareModel")

    private val nullableSchemeModelDtoAdapter: JsonAdapter<SchemeModelDto?> =
            moshi.adapter(SchemeModelDto::class.java, emptySet(), "wsImg")

    private val nullableImConversationDtoAdapter: JsonAdapter<ImConversationDto?> =
            moshi.adapter(ImConversationDto::class.java, emptySet(), "imConversationDto")

    @Volatile
    private var constructorRef: Constructor<Author>? = null

    /**
     * The reader must be at the start of a JSON object, which is consumed whole. A missing avatar
     * throws missingProperty, while other absent keys leave the locals below at their initial
     * values.
     */
    override fun fromJson(reader: JsonReader): Author {
        reader.beginObject()
        // A set bit tells the synthetic constructor to use that parameter's default value.
        var mask0 = -1
        var avatar: AvatarMediaInfo? = null
        var oriAvatar: AvatarMediaInfo? = null
        var nickName: String? = null
        var userId: String? = null
        var hlgId: String? = null
        // Primitive parameters start at 0 or false, not null, because newInstance cannot unbox
        // null into int or boolean; while their mask bits stay set the constructor replaces these
        // placeholders with defaults.
        var age: Int = 0
        var gender: String? = null
        var social: String? = null
        var selfIntroduction: String? = null
        var birthday: String? = null
        var fans: String? = null
        var follows: String? = null
        var certificate: CertificateInfo? = null
        var chargeTotalCount: String? = null
        var constellation: String? = null
        var tag: String? = null
        var hasFollowed: Boolean = false
        var nameIndex: List<HashTagIndex>? = null
        var school: String? = null
        var publishNum: Int = 0
        var collectNum: Int = 0
        var followStatus: Int = 0
        var followMeStatus: Int = 0
        var chargeCardRedPointNum: Int = 0
        var likeNum: Int = 0
        var wsImg: SchemeModelDto? = null
        var imConversationDto: ImConversationDto? = null
        // Body properties: set on the built object only when their key was read.
        var userShareModel: UserShareModel? = null
        var liteUserShareModel: UserShareModel? = null
        // hasBlock is a nullable Boolean here, unlike hasFollowed, so null can stand for a key
        // that was never read.
        var hasBlock: Boolean? = null
        var locale: String? = null

        // Keys may come in any order; a repeated key is read again and its last value wins.
        while (reader.hasNext()) {
            // selectName returns -1 without consuming an unknown name, so that branch must skip
            // the name and then its value to stay aligned.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // avatar clears no mask bit; the value read is passed directly, and a missing
                    // avatar stops fromJson with missingProperty before newInstance.
                    avatar =
						avatarMediaInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avatar",
							"avatar", reader)
                }

                1 -> {
                    // Like avatar, oriAvatar and certificate (branch 12) clear no mask bit.
                    oriAvatar = nullableAvatarMediaInfoAdapter.fromJson(reader)
                }

                2 -> {
                    nickName =
						stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nickName",
							"nickName", reader)
                    // nickName is parameter 2: 0xfffffffb is every bit except 4, so bit 2 is
                    // cleared and the constructor keeps the read value rather than its default.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    userId =
						stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
							"userId", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    hlgId =
						stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hlgId",
							"hlgId", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    age =
						intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("age", "age",
							reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    gender = stringAdapter.fromJson(reader) ?: throw
					Util.unexpectedNull("gender", "gender", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                7 -> {
                    // An explicit JSON null for social still clears bit 7, so the object gets null
                    // instead of the default; only a missing key selects the default.
                    social = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }

                8 -> {
                    // selfIntroduction uses the non-null string adapter, so an explicit null
                    // throws unexpectedNull, while a missing key falls back to the default.
                    selfIntroduction = stringAdapter.fromJson(reader) ?: throw
					Util.unexpectedNull("selfIntroduction", "selfIntroduction", reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }

                9 -> {
                    birthday = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("birthday",
						"birthday", reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }

                10 -> {
                    fans = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }

                11 -> {
                    follows = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }

                12 -> {
                    certificate = nullableCertificateInfoAdapter.fromJson(reader)
                }

                13 -> {
                    chargeTotalCount = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }

                14 -> {
                    constellation = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }

                15 -> {
                    tag = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }

                16 -> {
                    hasFollowed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasFollowed", "hasFollowed", reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }

                17 -> {
                    nameIndex = nullableListOfHashTagIndexAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }

                18 -> {
                    school = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                // Branches 19 to 22 fill the body-property locals and touch no mask bit, since
                // these values are not constructor parameters.
                19 -> userShareModel = userShareModelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("userShareModel", "userShareModel", reader)
                20 -> liteUserShareModel = userShareModelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("liteUserShareModel", "liteUserShareModel", reader)
                21 -> hasBlock = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("hasBlock", "hasBlock", reader)
                22 -> locale = nullableStringAdapter.fromJson(reader)
                23 -> {
                    publishNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("publishNum",
                            "publishNum", reader)
                    // Mask bits follow constructor order, not option order: publishNum is option
                    // 23 but parameter 19, and 0xfff7ffff clears bit 19, value 0x80000.
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                24 -> {
                    collectNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("collectNum",
                            "collectNum", reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                25 -> {
                    followStatus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("followStatus",
                            "followStatus", reader)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
                26 -> {
                    followMeStatus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("followMeStatus",
                            "followMeStatus", reader)
                    mask0 = mask0 and 0xffbfffff.toInt()
                }
                27 -> {
                    chargeCardRedPointNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "chargeCardRedPointNum", "chargeCardRedPointNum", reader)
                    mask0 = mask0 and 0xff7fffff.toInt()
                }
                28 -> {
                    likeNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("likeNum",
                            "likeNum", reader)
                    mask0 = mask0 and 0xfeffffff.toInt()
                }
                29 -> {
                    wsImg = nullableSchemeModelDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfdffffff.toInt()
                }
                30 -> {
                    imConversationDto = nullableImConversationDtoAdapter.fromJson(reader)
                    // imConversationDto is parameter 26, the last one, so bits 27 to 31 are never
                    // cleared and match no parameter.
                    mask0 = mask0 and 0xfbffffff.toInt()
                }
            }
        }

        reader.endObject()
        // The volatile field is read once into a local so the null check and the later use see the
        // same value.
        var localConstructor: Constructor<Author>? = constructorRef
        val constructorIsNull: Boolean = localConstructor == null
        val localConstructorNonNull: Constructor<Author>
        if (constructorIsNull) {
            // These types must match Author's constructor parameters in order, followed by the Int
            // mask and DefaultConstructorMarker that Kotlin appends to its default-argument
            // constructor; any mismatch makes getDeclaredConstructor throw NoSuchMethodException.
            // Primitive parameters need javaPrimitiveType, since int and Integer are different
            // parameter types to reflection.
            localConstructor = Author::class.java.getDeclaredConstructor(AvatarMediaInfo::class.java,
				AvatarMediaInfo::class.java, String::class.java, String::class.java, String::class.java,
				Int::class.javaPrimitiveType, String::class.java, String::class.java,
				String::class.java, String::class.java, String::class.java, String::class.java,
				CertificateInfo::class.java, String::class.java, String::class.java,
				String::class.java, Boolean::class.javaPrimitiveType, List::class.java,
				String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
				Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
				Int::class.javaPrimitiveType, SchemeModelDto::class.java, ImConversationDto::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor
            localConstructorNonNull = localConstructor!!
        } else localConstructorNonNull = localConstructor!!
        // Arguments follow the type list above; mask0 tells the constructor which of them to
        // replace with defaults, and the DefaultConstructorMarker slot is passed as null.
        val result = localConstructorNonNull.newInstance(
            avatar ?: throw Util.missingProperty("avatar", "avatar", reader),
            oriAvatar,
            nickName,
            userId,
            hlgId,
            age,
            gender,
            social,
            selfIntroduction,
            birthday,
            fans,
            follows,
            certificate,
            chargeTotalCount,
            constellation,
            tag,
            hasFollowed,
            nameIndex,
            school,
            publishNum,
            collectNum,
            followStatus,
            followMeStatus,
            chargeCardRedPointNum,
            likeNum,
            wsImg,
            imConversationDto,
            mask0,
            /*DefaultConstructorMarker*/ null
        )
        // Each property is assigned only when its key was read, so an absent key keeps whatever
        // Author itself sets; an explicit null for locale also leaves that property unchanged.
        if (userShareModel != null) result.userShareModel = userShareModel
        if (liteUserShareModel != null) result.liteUserShareModel = liteUserShareModel
        if (hasBlock != null) result.hasBlock = hasBlock
        if (locale != null) result.locale = locale
        return result
    }

    /**
     * Writes every key, with the four body properties last; this differs from the options order
     * but still round-trips, since fromJson takes keys in any order. Whether a name with a null
     * value appears depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: Author?) {
        // An Author itself cannot be written as null here, even though its nullable fields can.
        if (value == null) {
            throw java.lang.NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("avatar")
        avatarMediaInfoAdapter.toJson(writer, value.avatar)
        writer.name("oriAvatar")
        nullableAvatarMediaInfoAdapter.toJson(writer, value.oriAvatar)
        writer.name("nickName")
        stringAdapter.toJson(writer, value.nickName)
        writer.name("userId")
        stringAdapter.toJson(writer, value.userId)
        writer.name("hlgId")
        stringAdapter.toJson(writer, value.hlgId)
        writer.name("age")
        intAdapter.toJson(writer, value.age)
        writer.name("gender")
        stringAdapter.toJson(writer, value.gender)
        writer.name("social")
        nullableStringAdapter.toJson(writer, value.social)
        writer.name("selfIntroduction")
        stringAdapter.toJson(writer, value.selfIntroduction)
        writer.name("birthday")
        stringAdapter.toJson(writer, value.birthday)
        writer.name("fans")
        nullableStringAdapter.toJson(writer, value.fans)
        writer.name("follows")
        nullableStringAdapter.toJson(writer, value.follows)
        writer.name("certificate")
        nullableCertificateInfoAdapter.toJson(writer, value.certificate)
        writer.name("chargeTotalCount")
        nullableStringAdapter.toJson(writer, value.chargeTotalCount)
        writer.name("constellation")
        nullableStringAdapter.toJson(writer, value.constellation)
        writer.name("tag")
        nullableStringAdapter.toJson(writer, value.tag)
        writer.name("hasFollowed")
        booleanAdapter.toJson(writer, value.hasFollowed)
        writer.name("nameIndex")
        nullableListOfHashTagIndexAdapter.toJson(writer, value.nameIndex)
        writer.name("school")
        nullableStringAdapter.toJson(writer, value.school)
        writer.name("publishNum")
        intAdapter.toJson(writer, value.publishNum)
        writer.name("collectNum")
        intAdapter.toJson(writer, value.collectNum)
        writer.name("followStatus")
        intAdapter.toJson(writer, value.followStatus)
        writer.name("followMeStatus")
        intAdapter.toJson(writer, value.followMeStatus)
        writer.name("chargeCardRedPointNum")
        intAdapter.toJson(writer, value.chargeCardRedPointNum)
        writer.name("likeNum")
        intAdapter.toJson(writer, value.likeNum)
        writer.name("wsImg")
        nullableSchemeModelDtoAdapter.toJson(writer, value.wsImg)
        writer.name("imConversationDto")
        nullableImConversationDtoAdapter.toJson(writer, value.imConversationDto)
        writer.name("userShareModel")
        userShareModelAdapter.toJson(writer, value.userShareModel)
        writer.name("liteUserShareModel")
        userShareModelAdapter.toJson(writer, value.liteUserShareModel)
        writer.name("hasBlock")
        booleanAdapter.toJson(writer, value.hasBlock)
        writer.name("locale")
        nullableStringAdapter.toJson(writer, value.locale)
        writer.endObject()
    }

    /**
     * Capacity 28 is the exact length of GeneratedJsonAdapter(Author).
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Author").append(')')
    }
}
