/*
 * Converts between JSON objects and AddTaskResp with Moshi. fromJson reads code, message and
 * result in any order and skips other keys. It records in a bit mask which of message and result
 * appeared, since those two have defaults. The object is then built through the reflectively found
 * constructor that applies defaults for any unset bits, and that constructor is cached in
 * constructorRef. toJson writes the three keys in order.
 */
package com.zensarel.hlg.model.openApi.team

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import java.lang.reflect.Constructor

class AddTaskRespJsonAdapter(moshi: Moshi): JsonAdapter<AddTaskResp>() {
    /**
     * The order here gives the when indices in fromJson: code is 0, message is 1 and result is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "result")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "code")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "message")

    private val nullableCreateTaskResponseModelAdapter: JsonAdapter<CreateTaskResponseModel?> =
            moshi.adapter(CreateTaskResponseModel::class.java, emptySet(), "result")

    public override fun toString(): String {
        return StringBuilder(33).append("GeneratedJsonAdapter(").append("AddTaskResp").append(')').toString() 
    }

    public override fun fromJson(reader: JsonReader): AddTaskResp {
        // Bit 1 stands for message and bit 2 for result. A bit left set makes the constructor use
        // that parameter's default.
        var mask0 = -1
        var code: Int? = null
        var message: String? = null
        var result: CreateTaskResponseModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // code has no default, so its bit is never cleared. An absent or null code simply
                // stays null.
                0 -> code = nullableIntAdapter.fromJson(reader)
                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    // Example: {"code":0,"message":null} clears only bit 1, giving mask -3.
                    // message stays null while result takes its default of null.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    result = nullableCreateTaskResponseModelAdapter.fromJson(reader)
                    // For {"result":{...}} alone the mask becomes -5, so message receives its
                    // declared default and result keeps the parsed model.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()

        // The lookup is cached. The parameters are code, message, result, the mask, and a trailing
        // b_2.DEFAULT_CONSTRUCTOR_MARKER passed as null.
        val localConstructor: Constructor<AddTaskResp> = this.constructorRef ?:
                AddTaskResp::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                String::class.java, CreateTaskResponseModel::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The arguments must follow the constructor's parameter order exactly, with the mask after
        // the three properties and null last.
        return localConstructor.newInstance(
            code,
            message,
            result,
            mask0,
            null
        )
    }

    public override fun toJson(writer: JsonWriter, value: AddTaskResp?) {
        // A null value cannot be written here; wrapping with nullSafe() gives an adapter that
        // accepts it.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        nullableIntAdapter.toJson(writer, value.code)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.name("result")
        nullableCreateTaskResponseModelAdapter.toJson(writer, value.result)
        writer.endObject()
    }

    /**
     * Volatile, so a constructor cached by one thread is seen by the others.
     */
    @Volatile
    private var constructorRef: Constructor<AddTaskResp>? = null
}
