/*
 * Converts between JSON objects and AddTaskModel with Moshi. fromJson scans the keys in any order,
 * matches each against options, and stores its value in a local that stays null until the key is
 * seen. After the object closes, it checks that every required key was read and then calls the
 * constructor directly, since no property has a default. toJson writes all nine keys in
 * declaration order, passing each through the adapter that matches its type.
 */
package com.zensarel.hlg.model.openApi.team

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter

class AddTaskModelJsonAdapter(moshi: Moshi): JsonAdapter<AddTaskModel>() {
    /**
     * The order here fixes the indices handled in fromJson; adding or moving a name means
     * renumbering the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("projectId", "title",
            "description", "sectionId", "taskClass", "operator", "fields", "attachmentURLs",
            "source")

    /**
     * One non-null String adapter serves all six required string properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "projectId")

    /**
     * Reads a JSON object whose values are arrays of strings, and it accepts JSON null for the
     * whole map.
     */
    private val nullableMapOfStringListOfStringAdapter:
            JsonAdapter<Map<String, List<String>>?> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Types.newParameterizedType(List::class.java, String::class.java)), emptySet(),
            "fields")

    /**
     * This is a non-null adapter, so a JSON null here yields null, which fromJson then rejects.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "attachmentURLs")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "source")

    public override fun toString(): String {
        return StringBuilder(34).append("GeneratedJsonAdapter(").append("AddTaskModel").append(')').toString() 
    }

    public override fun fromJson(reader: JsonReader): AddTaskModel {
        // Null in these locals means the key has not been seen yet. If a key appears twice, the
        // later value wins.
        var projectId: String? = null
        var title: String? = null
        var description: String? = null
        var sectionId: String? = null
        var taskClass: String? = null
        var operator: String? = null
        var fields: Map<String, List<String>>? = null
        var attachmentURLs: List<String>? = null
        var source: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    projectId = stringAdapter.fromJson(reader)
                    if (projectId == null) {
                        // A key that is present with a JSON null value fails here with
                        // unexpectedNull. That is a different error from an absent key, which is
                        // caught after the loop.
                        throw Util.unexpectedNull("projectId", "projectId", reader)
                    }
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                2 -> {
                    description = stringAdapter.fromJson(reader)
                    if (description == null) {
                        throw Util.unexpectedNull("description", "description", reader)
                    }
                }
                3 -> {
                    sectionId = stringAdapter.fromJson(reader)
                    if (sectionId == null) {
                        throw Util.unexpectedNull("sectionId", "sectionId", reader)
                    }
                }
                4 -> {
                    taskClass = stringAdapter.fromJson(reader)
                    if (taskClass == null) {
                        throw Util.unexpectedNull("taskClass", "taskClass", reader)
                    }
                }
                5 -> {
                    operator = stringAdapter.fromJson(reader)
                    if (operator == null) {
                        throw Util.unexpectedNull("operator", "operator", reader)
                    }
                }
                // fields and source may be null or absent, and either case leaves them null with
                // no error.
                6 -> fields = nullableMapOfStringListOfStringAdapter.fromJson(reader)
                7 -> {
                    attachmentURLs = listOfStringAdapter.fromJson(reader)
                    if (attachmentURLs == null) {
                        throw Util.unexpectedNull("attachmentURLs", "attachmentURLs", reader)
                    }
                }
                8 -> source = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // These checks run in declaration order, so only the first missing required key is
        // reported.
        if (projectId == null) {
            throw Util.missingProperty("projectId", "projectId", reader)
        }
        if (title == null) {
            throw Util.missingProperty("title", "title", reader)
        }
        if (description == null) {
            throw Util.missingProperty("description", "description", reader)
        }
        if (sectionId == null) {
            throw Util.missingProperty("sectionId", "sectionId", reader)
        }
        if (taskClass == null) {
            throw Util.missingProperty("taskClass", "taskClass", reader)
        }
        if (operator == null) {
            throw Util.missingProperty("operator", "operator", reader)
        }
        if (attachmentURLs == null) {
            throw Util.missingProperty("attachmentURLs", "attachmentURLs", reader)
        }
        // A direct call works because no property has a default. So absent and null optional keys
        // both end up as null.
        return AddTaskModel(
            projectId = projectId,
            title = title,
            description = description,
            sectionId = sectionId,
            taskClass = taskClass,
            operator = operator,
            fields = fields,
            attachmentURLs = attachmentURLs,
            source = source
        )
    }

    public override fun toJson(writer: JsonWriter, value: AddTaskModel?) {
        if (value == null) {
            // A null value cannot be written here; wrapping with nullSafe() gives an adapter that
            // accepts it.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("projectId")
        stringAdapter.toJson(writer, value.projectId)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("sectionId")
        stringAdapter.toJson(writer, value.sectionId)
        writer.name("taskClass")
        stringAdapter.toJson(writer, value.taskClass)
        writer.name("operator")
        stringAdapter.toJson(writer, value.operator)
        // A null fields or source value is handed to the writer, which either drops the pair or
        // writes null according to its serializeNulls setting.
        writer.name("fields")
        nullableMapOfStringListOfStringAdapter.toJson(writer, value.fields)
        writer.name("attachmentURLs")
        listOfStringAdapter.toJson(writer, value.attachmentURLs)
        writer.name("source")
        nullableStringAdapter.toJson(writer, value.source)
        writer.endObject()
    }
}
