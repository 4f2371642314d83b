/*
 * Converts ProjectModel to and from a JSON object with keys projectName and projectId. fromJson
 * records in a bit mask which keys appeared and passes the mask to the reflected synthetic
 * constructor. A missing key therefore yields the empty-string default, while an explicit null
 * yields null. toJson writes both keys in order.
 */
package com.zensarel.hlg.model.feedback

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated JSON adapter for ProjectModel
 */
class ProjectModelJsonAdapter(moshi: Moshi) : JsonAdapter<ProjectModel>() {

    /**
     * Index 0 maps to projectName and mask bit 0, and index 1 maps to projectId and bit 1.
     */
    private val options = JsonReader.Options.of(
        "projectName",
        "projectId"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "projectName")

    /**
     * Resolved once on the first fromJson call and reused afterwards.
     */
    @Volatile
    private var constructorRef: Constructor<ProjectModel>? = null

    /**
     * The capacity of 34 equals the length of GeneratedJsonAdapter(ProjectModel): 21 plus 12 plus
     * 1.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("ProjectModel").append(')')
    }

    override fun fromJson(reader: JsonReader): ProjectModel {
        reader.beginObject()
        var localConstructorRef = constructorRef

        var projectName: String? = null
        var projectId: String? = null
        // Example: an object holding only projectId clears bit 1, leaving 0xfffffffd, so
        // projectName falls back to the empty string.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    projectName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    projectId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        if (localConstructorRef == null) {
            @Suppress("UNCHECKED_CAST")
            val localConstructorRef2 =
                ProjectModel::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
            constructorRef = localConstructorRef2
            localConstructorRef = localConstructorRef2
        }
        return localConstructorRef!!.newInstance(
            projectName,
            projectId,
            mask0,
            null
        )
    }

    /**
     * Throws for a null value instead of writing JSON null; wrap the adapter with nullSafe to
     * allow it.
     */
    override fun toJson(writer: JsonWriter, value: ProjectModel?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("projectName")
        nullableStringAdapter.toJson(writer, value.projectName)
        writer.name("projectId")
        nullableStringAdapter.toJson(writer, value.projectId)
        writer.endObject()
    }
}
