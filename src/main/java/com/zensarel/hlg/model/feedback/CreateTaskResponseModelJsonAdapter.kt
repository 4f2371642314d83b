/*
 * Reads and writes a CreateTaskResponseModel as a JSON object with one key, taskId. fromJson scans
 * the object, keeps the last taskId it sees and skips any other key. It also tracks in a bit mask
 * whether taskId appeared, then builds the model through Kotlin's synthetic defaults constructor,
 * which is looked up by reflection once and cached. toJson always writes the taskId key.
 */
package com.zensarel.hlg.model.feedback

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CreateTaskResponseModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateTaskResponseModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("taskId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "taskId")

    @Volatile
    private var constructorRef: Constructor<CreateTaskResponseModel>? = null

    override fun toString(): String {
        return buildString(45) {
            append("GeneratedJsonAdapter(").append("CreateTaskResponseModel").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): CreateTaskResponseModel {
        reader.beginObject()
        var taskId: String? = null
        // Bit 0 stays set while taskId is absent, so the defaults constructor uses the property's
        // declared default. An explicit JSON null clears it, giving mask0 -2 and a null taskId.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName()
                    reader.skipValue() }

                0 -> {
                    taskId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // Two threads racing here may each do the lookup, but either result is the same
        // constructor.
        val localConstructor = this.constructorRef ?:
                CreateTaskResponseModel::class.java.getDeclaredConstructor(String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        return localConstructor.newInstance(taskId, mask0, null)
    }

    override fun toJson(writer: JsonWriter, model: CreateTaskResponseModel?) {
        if (model == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("taskId")
        nullableStringAdapter.toJson(writer, model.taskId)
        writer.endObject()
    }
}
