/*
 * Converts ProfileAvatarResp to and from JSON with the keys msg, data and status, following the
 * same read loop as the ProfileAuthor adapter. msg and status are required and checked after the
 * loop. data maps to a list of ProfileAuthor and defaults to null when absent. The object is built
 * through the synthetic default-argument constructor, which is found reflectively once and cached
 * in constructorRef.
 */
package com.zensarel.hlg.model.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

// ProfileAvatarResp 的 JSON 序列化与反序列化适配器
class ProfileAvatarRespJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProfileAvatarResp>() {

    // 解析时使用的字段名及选项索引映射
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of(
        "msg", "data", "status"  // 与 @Json(name=...) 对应
    )

    // ProfileAvatarResp 构造函数的反射缓存字段
    @Volatile
    @JvmField
    var constructorRef: Constructor<ProfileAvatarResp>? = null

    // 不同字段的类型适配器缓存
    @JvmField
    val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet<Annotation>(),
        "msg"
    )

    /**
     * Types.newParameterizedType keeps the element type ProfileAuthor, which List::class.java
     * alone would lose to erasure, so Moshi can pick an element adapter.
     */
    @JvmField
    val nullableListOfProfileAuthorAdapter: JsonAdapter<List<ProfileAuthor>?> = moshi.adapter<List<ProfileAuthor>?>(
        Types.newParameterizedType(List::class.java, ProfileAuthor::class.java),
        emptySet<Annotation>(),
        "data"
    )

    /**
     * The int adapter for the primitive status field.
     */
    @JvmField
    val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet<Annotation>(),
        "status"
    )

    // ==================== JSON ➔ Kotlin ====================
    override fun fromJson(reader: JsonReader): ProfileAvatarResp {
        // 局部变量，用来接收解析结果
        var message: String? = null
        var authors: List<ProfileAuthor>? = null
        // status starts as null rather than 0, so the missingProperty check below can tell that
        // the key was absent.
        var status: Int? = null
        // mask 记录已出现的带默认值字段
        var mask = -1

        // 开始读 JSON 对象
        reader.beginObject()
        // 遍历 JSON 中的每一个字段
        while (reader.hasNext()) {
            // reader.selectName(options) 返回字段对应 index
            when (reader.selectName(options)) {
                // Index 0 is "msg", the first name in options.
                0 -> {
                    // "msg" 字段
                    message = stringAdapter.fromJson(reader)
                    // 必填：若为 null 则抛出异常
                    if (message == null) {
                        // This covers a present key with a JSON null value; an absent key is
                        // caught after the loop instead.
                        throw Util.unexpectedNull("msg", "msg", reader)
                    }
                }
                // data is the only parameter with a default, so its bit 1 is the only mask bit
                // that matters. Without the key, the mask stays -1 and the default null is used.
                // With "data": null, the mask becomes -3 and null is passed explicitly.
                1 -> {
                    // "data" 字段，可为空
                    authors = nullableListOfProfileAuthorAdapter.fromJson(reader)
                    // 标示此字段已处理，即使赋 null
                    mask = mask and 0xFFFFFFFDL.toInt()
                }
                // Index 2 is "status".
                2 -> {
                    // "status" 字段
                    status = intAdapter.fromJson(reader)
                    // 必填：若为 null 则抛出异常
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                }
                -1 -> {
                    // 遇到未知字段，跳过
                    reader.skipName()
                    // Unknown keys and their values are skipped, so extra server fields do not
                    // fail the parse.
                    reader.skipValue()
                }
            }
        }
        // 结束对象读取
        reader.endObject()

        // 获取带 mask 参数的构造器，首次获取后缓存
        val localConstructor = constructorRef ?: run {
            // The order is message, authors, status, then the int mask and the marker; it must
            // match the synthetic constructor's signature.
            val types = arrayOf(
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType!!,
                Int::class.javaPrimitiveType!!,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            // The constructor is looked up only when the cache is empty and is stored for later
            // calls.
            ProfileAvatarResp::class.java
                .getDeclaredConstructor(*types)
                .also { constructorRef = it }
        }

        // 检查必填字段是否都赋值
        if (message == null) {
            // msg has no default, so a missing key fails here with the JSON name.
            throw Util.missingProperty("msg", "msg", reader)
        }
        // Because status is a nullable local, null here can only mean the key never appeared.
        if (status == null) {
            throw Util.missingProperty("status", "status", reader)
        }

        // 利用反射构造器生成对象，传入解析值和 mask 与 null 占位
        return localConstructor.newInstance(
            message,
            authors,
            status,
            mask,
            null
        )
    }

    // ==================== Kotlin ➔ JSON ====================
    override fun toJson(writer: JsonWriter, value: ProfileAvatarResp?) {
        // As with the ProfileAuthor adapter, nullable values need the nullSafe() wrapper.
        if (value == null) {
            // 确保 nullable 外层适配器包装
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // 开始写 JSON 对象
        writer.beginObject()
        // "msg" 字段
        writer.name("msg")
        // message is written under its JSON name "msg", not the Kotlin property name.
        stringAdapter.toJson(writer, value.message)
        // "data" 字段
        writer.name("data")
        // The "data" key is always written, even when authors is null.
        nullableListOfProfileAuthorAdapter.toJson(writer, value.authors)
        // "status" 字段
        writer.name("status")
        // status is written last, matching the read order.
        intAdapter.toJson(writer, value.status)
        // 结束对象写入
        writer.endObject()
    }

    /**
     * The capacity 39 equals the length of the result: 21 characters for "GeneratedJsonAdapter(",
     * 17 for "ProfileAvatarResp" and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(
        39 // 预设容量
    ) {
        append("GeneratedJsonAdapter(").append("ProfileAvatarResp").append(')')
    }
}
