/*
 * Converts GetProjectConfigResp to and from JSON with Moshi, handing each property to a nested
 * adapter resolved once from the Moshi instance. fromJson matches key names against the options
 * table and records which defaulted properties were present in a bit mask. It then calls the data
 * class's synthetic defaults constructor reflectively and caches that constructor in
 * constructorRef. toJson writes all three names in a fixed order.
 */
package com.zensarel.hlg.model.openApi.team

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetProjectConfigRespJsonAdapter(moshi: Moshi) : JsonAdapter<GetProjectConfigResp>() {

    // 读取 JSON 字段名的 Options
    private val options: JsonReader.Options = JsonReader.Options.of(
        "code",
        "message",
        "result"
    )

    // 三个字段的 Adapter
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "code"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "message"
    )
    private val nullableProjectMattersModelAdapter: JsonAdapter<ProjectMattersModel?> = moshi.adapter(
        ProjectMattersModel::class.java,
        emptySet(),
        "result"
    )

    // 反射时缓存的构造函数引用（Kotlin data class 的合成构造）
    @Volatile
    private var constructorRef: Constructor<GetProjectConfigResp>? = null

    override fun toString(): String = "GeneratedJsonAdapter(GetProjectConfigResp)"

    /**
     * mask0 starts at -1, with every bit set, meaning "use the default"; each key that is present
     * clears its own bit. Example: {"message":"ok"} leaves 0xfffffffd, so message is "ok" and
     * result falls back to its default of null.
     */
    override fun fromJson(reader: JsonReader): GetProjectConfigResp {
        var code: Int? = null
        var message: String? = null
        var result: ProjectMattersModel? = null
        // Kotlin data class 合成构造会额外增加一个 DefaultConstructorMarker 类型的 synthetic 参数：
        // 通过 mask_0 位图标记哪些可选字段缺失（取默认值）。
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // code has no default value, so the constructor never consults bit 0, and a
                // missing code simply stays null.
                0 -> {
                    code = nullableIntAdapter.fromJson(reader)
                }
                1 -> {
                    // An explicit JSON null still clears the bit, so message becomes null rather
                    // than the empty-string default. A repeated key overwrites the earlier value.
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt() // bit 1
                }
                2 -> {
                    result = nullableProjectMattersModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt() // bit 2
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 获取（或缓存）构造器引用
        val localConstructor = constructorRef ?: GetProjectConfigResp::class.java.getDeclaredConstructor(
            Int::class.javaObjectType,
            String::class.java,
            ProjectMattersModel::class.java,
            Int::class.javaPrimitiveType, // mask_0
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        // Two threads may both run the lookup above; each stores an equivalent constructor. The
        // trailing null fills the DefaultConstructorMarker slot.
        return localConstructor.newInstance(
            code,
            message,
            result,
            mask0,
            null // DefaultConstructorMarker
        )
    }

    override fun toJson(writer: JsonWriter, value: GetProjectConfigResp?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        nullableIntAdapter.toJson(writer, value.code)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.name("result")
        nullableProjectMattersModelAdapter.toJson(writer, value.result)
        writer.endObject()
    }
}
