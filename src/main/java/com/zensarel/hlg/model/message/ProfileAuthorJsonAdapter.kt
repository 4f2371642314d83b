/*
 * Converts ProfileAuthor objects to and from JSON objects with the keys avatar, nickName, userId,
 * followStatus and followMeStatus. fromJson matches each key by its index in options and hands the
 * value to one of three delegate adapters, which the fields share. It records in an int mask which
 * parameters received values, then builds the object through Kotlin's synthetic default-argument
 * constructor. That constructor is looked up reflectively on the first call and cached in
 * constructorRef. toJson writes all five keys in a fixed order and rejects a null value.
 */
package com.zensarel.hlg.model.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.zensarel.hlg.model.main.feed.AvatarMediaInfo

import java.lang.reflect.Constructor

// ProfileAuthor 的 JSON 序列化与反序列化适配器
class ProfileAuthorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProfileAuthor>() {

    // JSON 字段名选项，对应 JSON 中的键名
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of(
        "avatar", "nickName", "userId", "followStatus", "followMeStatus"
    )

    // 缓存 ProfileAuthor 构造函数引用，避免重复反射
    @Volatile
    @JvmField
    var constructorRef: Constructor<ProfileAuthor>? = null

    // 各字段类型的适配器
    @JvmField
    val avatarMediaInfoAdapter: JsonAdapter<AvatarMediaInfo> = moshi.adapter(
        AvatarMediaInfo::class.java,
        emptySet<Annotation>(),
        "avatar"
    )

    /**
     * One String adapter serves both nickName and userId; the "nickName" argument only labels the
     * property when Moshi builds the adapter.
     */
    @JvmField
    val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet<Annotation>(),
        "nickName"
    )

    /**
     * The int adapter is requested for the primitive type and is shared by followStatus and
     * followMeStatus.
     */
    @JvmField
    val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet<Annotation>(),
        "followStatus"
    )

    // 反序列化：JSON -> ProfileAuthor
    override fun fromJson(reader: JsonReader): ProfileAuthor {
        // 初始化字段变量
        var avatar: AvatarMediaInfo? = null
        var nickName: String? = null
        var userId: String? = null
        // The 0 here is only a placeholder: if the key never appears, its mask bit stays set and
        // the constructor substitutes the declared default instead.
        var followStatus: Int? = 0
        var followMeStatus: Int? = 0
        // Bit i of the mask stands for constructor parameter i; starting at -1 (all ones) means
        // every parameter is treated as not supplied until a key clears its bit.
        var mask = -1 // 用于跟踪字段缺失情况

        reader.beginObject()
        // 逐个解析字段值
        while (reader.hasNext()) {
            // selectName returns the position of the key in options, or -1 for any key not listed
            // there.
            when (reader.selectName(options)) {
                0 -> {
                    // 解析 avatar 字段
                    avatar = avatarMediaInfoAdapter.fromJson(reader)
                    // An explicit JSON null is rejected at once, because the property cannot hold
                    // null.
                    if (avatar == null) throw Util.unexpectedNull(
                        "avatar", "avatar", reader
                    )
                }
                1 -> {
                    // 解析 nickName 字段
                    nickName = stringAdapter.fromJson(reader)
                    if (nickName == null) throw Util.unexpectedNull(
                        "nickName", "nickName", reader
                    )
                    // Clears bit 1, the nickName parameter; from the initial -1 this gives -3.
                    mask = mask and 0xFFFFFFFDL.toInt()
                }
                2 -> {
                    // 解析 userId 字段
                    userId = stringAdapter.fromJson(reader)
                    if (userId == null) throw Util.unexpectedNull(
                        "userId", "userId", reader
                    )
                    // Clears bit 2 for userId; after nickName and userId have both been read, the
                    // mask is -7.
                    mask = mask and 0xFFFFFFFBL.toInt()
                }
                3 -> {
                    // 解析 followStatus 字段
                    followStatus = intAdapter.fromJson(reader)
                    if (followStatus == null) throw Util.unexpectedNull(
                        "followStatus", "followStatus", reader
                    )
                    // Clears bit 3, the followStatus parameter.
                    mask = mask and 0xFFFFFFF7L.toInt()
                }
                4 -> {
                    // 解析 followMeStatus 字段
                    followMeStatus = intAdapter.fromJson(reader)
                    if (followMeStatus == null) throw Util.unexpectedNull(
                        "followMeStatus", "followMeStatus", reader
                    )
                    // Clears bit 4, the followMeStatus parameter.
                    mask = mask and 0xFFFFFFEFL.toInt()
                }
                -1 -> {
                    // 未知字段
                    reader.skipName()
                    // Discards the unknown key and its whole value, including any nested objects
                    // or arrays, so reading resumes at the next key.
                    reader.skipValue()
                }
            }
        }

        // Consumes the closing brace; the object must be finished before the constructor runs.
        reader.endObject()

        // 通过反射获取带默认参数掩码的构造函数
        val localConstructor = this.constructorRef ?: run {
            // The types must match the synthetic constructor exactly: five property types, then
            // the int mask, then the marker class. Otherwise getDeclaredConstructor throws
            // NoSuchMethodException.
            val types  = arrayOf(
                AvatarMediaInfo::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            // constructorRef is volatile, so the cached constructor is visible to other threads.
            // Concurrent first calls may each look it up, but they store the same constructor.
            ProfileAuthor::class.java.getDeclaredConstructor(*types)
                .also { this.constructorRef = it }
        }

        // 必需字段检查与异常抛出
        if (avatar == null) throw Util.missingProperty(
            "avatar", "avatar", reader
        )

        // 构造目标对象
        val result = localConstructor.newInstance(
            avatar, nickName, userId, followStatus, followMeStatus, mask, null
        )

        // The trailing null passed to newInstance fills the marker parameter, which exists only to
        // give the synthetic constructor its own signature.
        return result
    }

    // 序列化：ProfileAuthor -> JSON
    override fun toJson(writer: JsonWriter, value: ProfileAuthor?) {
        // A bare adapter cannot write null; callers needing it must wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("avatar")
        // Every key is written on each call, regardless of whether the value equals a default.
        avatarMediaInfoAdapter.toJson(writer, value.avatar)
        writer.name("nickName")
        stringAdapter.toJson(writer, value.nickName)
        writer.name("userId")
        stringAdapter.toJson(writer, value.userId)
        writer.name("followStatus")
        intAdapter.toJson(writer, value.followStatus)
        writer.name("followMeStatus")
        intAdapter.toJson(writer, value.followMeStatus)
        writer.endObject()
    }

    /**
     * Identifies the adapter in logs and error messages.
     */
    override fun toString(): String = "GeneratedJsonAdapter(ProfileAuthor)"
}
