package com.zensarel.hlg.model.openApi.team

import com.squareup.moshi.JsonReader
import g.D.a.F
import g.D.a.L
import g.D.a.a.b_2
import g.D.a.y
import java.lang.reflect.Constructor

class AddTaskRespJsonAdapter(moshi: L): y<AddTaskResp>() {
    private val options: JsonReader.a_2 = JsonReader.a_2.a("code", "message", "result")

    /**
     * The boxed Int type lets this adapter carry null for code.
     */
    private val nullableIntAdapter: y<Int?> = moshi.a(Int::class.javaObjectType,
            emptySet(), "code")

    private val nullableStringAdapter: y<String?> = moshi.a(String::class.java,
            emptySet(), "message")

    private val nullableCreateTaskResponseModelAdapter: y<CreateTaskResponseModel?> =
            moshi.a(CreateTaskResponseModel::class.java, emptySet(), "result")

    public override fun toString(): String {
        // Capacity 33 is the exact length: 21 for "GeneratedJsonAdapter(", 11 for "AddTaskResp"
        // and 1 for ")".
        return StringBuilder(33).append("GeneratedJsonAdapter(").append("AddTaskResp").append(')').toString() 
    }

    public override fun a(reader: JsonReader): AddTaskResp {
        // Bits 1 and 2 track message and result. code has no default, so bit 0 is never cleared.
        var mask0 = -1
        var code: Int? = null
        var message: String? = null
        var result: CreateTaskResponseModel? = null
        reader.o()
        while (reader.s()) {
            when (reader.a(options)) {
                -1 -> {
                    reader.B()
                    reader.C()
                }
                // code needs no mask bit, and it stays null whether missing or explicitly null.
                0 -> code = nullableIntAdapter.a(reader)
                1 -> {
                    message = nullableStringAdapter.a(reader)
                    // Clearing bit 1 turns -1 into -3.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    result = nullableCreateTaskResponseModelAdapter.a(reader)
                    // Clearing bit 2 means that with both keys present the mask is -7
                    // (0xfffffff9).
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.q()

        // The lookup is cached. The parameters are code, message, result, the mask, and a trailing
        // b_2.c passed as null.
        val localConstructor: Constructor<AddTaskResp> = this.constructorRef ?:
                AddTaskResp::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                String::class.java, CreateTaskResponseModel::class.java, Int::class.javaPrimitiveType,
                b_2.c).also { this.constructorRef = it }
        return localConstructor.newInstance(
            code,
            message,
            result,
            mask0,
            null
        )
    }

    public override fun a(writer: F, value: AddTaskResp?) {
        // A null top-level value is rejected, and the message points callers to nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.o()
        writer.b("code")
        nullableIntAdapter.a(writer, value.code)
        writer.b("message")
        nullableStringAdapter.a(writer, value.message)
        writer.b("result")
        nullableCreateTaskResponseModelAdapter.a(writer, value.result)
        writer.r()
    }

    @Volatile
    private var constructorRef: Constructor<AddTaskResp>? = null
}
