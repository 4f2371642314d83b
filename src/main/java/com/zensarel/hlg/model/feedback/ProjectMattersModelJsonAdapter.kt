/*
 * Converts ProjectMattersModel to and from JSON. fromJson walks the object's keys, maps each one
 * through the option table to a branch that decodes it with the matching delegate adapter, and
 * clears one bit of a mask for each key seen. After the object closes, the class's synthetic
 * defaults constructor, looked up by reflection on first use and cached, receives the five values
 * plus the mask. Any field whose key was absent therefore takes its declared default. toJson
 * writes all five keys in declaration order.
 */
package com.zensarel.hlg.model.feedback

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated JSON adapter for ProjectMattersModel
 */
class ProjectMattersModelJsonAdapter(moshi: Moshi) : JsonAdapter<ProjectMattersModel>() {

    /**
     * Positions 0 to 4 are the when branches in fromJson and also mask bits 0 to 4, so reordering
     * one without the others mismatches fields.
     */
    private val options = JsonReader.Options.of(
        "projectName",
        "projectId",
        "sections",
        "types",
        "priorities"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "projectName")

    /**
     * The three list delegates are built from parameterized types, so element conversion goes
     * through the SectionModel, TypeModel and PriorityModel adapters that Moshi resolves.
     */
    private val nullableMutableListOfSectionModelAdapter: JsonAdapter<MutableList<SectionModel>?> =
        moshi.adapter(
        Types.newParameterizedType(MutableList::class.java, SectionModel::class.java),
        emptySet(),
        "sections")

    private val nullableMutableListOfTypeModelAdapter: JsonAdapter<MutableList<TypeModel>?> =
        moshi.adapter(
        Types.newParameterizedType(MutableList::class.java, TypeModel::class.java),
        emptySet(),
        "types")

    private val nullableMutableListOfPriorityModelAdapter:
            JsonAdapter<MutableList<PriorityModel>?> = moshi.adapter(
        Types.newParameterizedType(MutableList::class.java, PriorityModel::class.java),
        emptySet(),
        "priorities")

    /**
     * Volatile so that a constructor stored by one thread is seen by others; concurrent first
     * calls may each resolve and store it.
     */
    @Volatile
    private var constructorRef: Constructor<ProjectMattersModel>? = null

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("ProjectMattersModel").append(')')
    }

    override fun fromJson(reader: JsonReader): ProjectMattersModel {
        reader.beginObject()
        var localConstructorRef = constructorRef

        var projectName: String? = null
        var projectId: String? = null
        var sections: MutableList<SectionModel>? = null
        var types: MutableList<TypeModel>? = null
        var priorities: MutableList<PriorityModel>? = null
        // Starts with every bit set, meaning all defaults apply. Example: an object with only
        // projectName and sections clears bits 0 and 2, giving 0xfffffffa, so projectId becomes
        // the empty string and types and priorities become null.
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
                2 -> {
                    sections = nullableMutableListOfSectionModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    types = nullableMutableListOfTypeModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    priorities = nullableMutableListOfPriorityModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // The parameter list matches the five fields, then the int mask, then the marker type that
        // tells the synthetic constructor apart from the primary one.
        if (localConstructorRef == null) {
            @Suppress("UNCHECKED_CAST")
            val localConstructorRef2 =
                ProjectMattersModel::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, MutableList::class.java, MutableList::class.java,
                    MutableList::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
            constructorRef = localConstructorRef2
            localConstructorRef = localConstructorRef2
        }
        // The trailing null fills the marker parameter.
        return localConstructorRef!!.newInstance(
            projectName,
            projectId,
            sections,
            types,
            priorities,
            mask0,
            null
        )
    }

    /**
     * An empty string or empty list is written as is; the defaults apply only when reading.
     */
    override fun toJson(writer: JsonWriter, value: ProjectMattersModel?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("projectName")
        nullableStringAdapter.toJson(writer, value.projectName)
        writer.name("projectId")
        nullableStringAdapter.toJson(writer, value.projectId)
        writer.name("sections")
        nullableMutableListOfSectionModelAdapter.toJson(writer, value.sections)
        writer.name("types")
        nullableMutableListOfTypeModelAdapter.toJson(writer, value.types)
        writer.name("priorities")
        nullableMutableListOfPriorityModelAdapter.toJson(writer, value.priorities)
        writer.endObject()
    }
}
