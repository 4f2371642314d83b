/*
 * Serializes ProjApiListResp as a JSON object with code, message and result. Each field has its
 * own nullable delegate adapter, and result goes to whatever adapter Moshi supplies for
 * ProjectMattersModel. fromJson skips unknown keys and clears mask bit 0, 1 or 2 for each of code,
 * message and result it reads. Absent fields then take their declared defaults through the
 * synthetic constructor, which is found once by reflection and cached.
 */
package com.zensarel.hlg.model.feedback

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProjApiListRespJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProjApiListResp>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code",
            "message", "result")

    /**
     * Uses the boxed Integer class so that code can hold null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "code")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "message")

    private val nullableProjectMattersModelAdapter: JsonAdapter<ProjectMattersModel?> =
        moshi.adapter(ProjectMattersModel::class.java,
        emptySet(), "result")

    @Volatile
    private var constructorRef: Constructor<ProjApiListResp>? = null

    override fun toString(): String {
        return buildString(37) {
            append("GeneratedJsonAdapter(").append("ProjApiListResp").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ProjApiListResp {
        reader.beginObject()
        var code: Int? = null
        var message: String? = null
        var result: ProjectMattersModel? = null
        // Example: for {"code":200}, mask0 becomes -1 and 0xfffffffe = -2, so message becomes ""
        // and result stays null by default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName()
                    reader.skipValue() }

                0 -> {
                    code = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    result = nullableProjectMattersModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // The first parameter is the boxed Integer class because code is nullable.
        // getDeclaredConstructor throws if these types stop matching the constructor.
        val localConstructor = this.constructorRef ?:
                ProjApiListResp::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                        String::class.java, ProjectMattersModel::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        return localConstructor.newInstance(code, message, result, mask0, null)
    }

    override fun toJson(writer: JsonWriter, resp: ProjApiListResp?) {
        // Only the outer value is rejected here; null fields are passed on to their delegates.
        if (resp == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        nullableIntAdapter.toJson(writer, resp.code)
        writer.name("message")
        nullableStringAdapter.toJson(writer, resp.message)
        writer.name("result")
        nullableProjectMattersModelAdapter.toJson(writer, resp.result)
        writer.endObject()
    }
}
