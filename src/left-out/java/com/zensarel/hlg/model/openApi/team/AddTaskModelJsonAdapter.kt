package com.zensarel.hlg.model.openApi.team

import com.squareup.moshi.JsonReader
import g.D.a.F
import g.D.a.L
import g.D.a.a.b_2
import g.D.a.aa
import g.D.a.y

class AddTaskModelJsonAdapter(moshi: L): y<AddTaskModel>() {
    /**
     * The when branches match on each name's index, so changing the order means renumbering them.
     */
    private val options: JsonReader.a_2 = JsonReader.a_2.a("projectId", "title",
            "description", "sectionId", "taskClass", "operator", "fields", "attachmentURLs",
            "source")

    /**
     * One non-null String adapter serves all six required string fields. "projectId" is only the
     * name passed with the lookup.
     */
    private val stringAdapter: y<String> = moshi.a(String::class.java, emptySet(),
            "projectId")

    private val nullableMapOfStringListOfStringAdapter:
            y<Map<String, List<String>>?> = moshi.a(aa.a(Map::class.java, String::class.java, aa.a(List::class.java, String::class.java)), emptySet(),
            "fields")

    private val listOfStringAdapter: y<List<String>> =
            moshi.a(aa.a(List::class.java, String::class.java),
            emptySet(), "attachmentURLs")

    private val nullableStringAdapter: y<String?> = moshi.a(String::class.java,
            emptySet(), "source")

    public override fun toString(): String {
        // Capacity 34 is the exact length: 21 for "GeneratedJsonAdapter(", 12 for "AddTaskModel"
        // and 1 for ")".
        return StringBuilder(34).append("GeneratedJsonAdapter(").append("AddTaskModel").append(')').toString() 
    }

    public override fun a(reader: JsonReader): AddTaskModel {
        // Everything starts null so that missing keys can be detected after the loop. No field has
        // a default, so no mask or reflective constructor is needed.
        var projectId: String? = null
        var title: String? = null
        var description: String? = null
        var sectionId: String? = null
        var taskClass: String? = null
        var operator: String? = null
        var fields: Map<String, List<String>>? = null
        var attachmentURLs: List<String>? = null
        var source: String? = null
        reader.o()
        while (reader.s()) {
            // A repeated key overwrites the earlier value.
            when (reader.a(options)) {
                -1 -> {
                    reader.B()
                    reader.C()
                }
                0 -> {
                    projectId = stringAdapter.a(reader)
                    // An explicit JSON null for a required field fails here, as soon as it is
                    // read.
                    if (projectId == null) {
                        throw b_2.b("projectId", "projectId", reader)
                    }
                }
                1 -> {
                    title = stringAdapter.a(reader)
                    if (title == null) {
                        throw b_2.b("title", "title", reader)
                    }
                }
                2 -> {
                    description = stringAdapter.a(reader)
                    if (description == null) {
                        throw b_2.b("description", "description", reader)
                    }
                }
                3 -> {
                    sectionId = stringAdapter.a(reader)
                    if (sectionId == null) {
                        throw b_2.b("sectionId", "sectionId", reader)
                    }
                }
                4 -> {
                    taskClass = stringAdapter.a(reader)
                    if (taskClass == null) {
                        throw b_2.b("taskClass", "taskClass", reader)
                    }
                }
                5 -> {
                    operator = stringAdapter.a(reader)
                    if (operator == null) {
                        throw b_2.b("operator", "operator", reader)
                    }
                }
                // A missing "fields" and a null "fields" both end as null.
                6 -> fields = nullableMapOfStringListOfStringAdapter.a(reader)
                7 -> {
                    attachmentURLs = listOfStringAdapter.a(reader)
                    if (attachmentURLs == null) {
                        throw b_2.b("attachmentURLs", "attachmentURLs", reader)
                    }
                }
                8 -> source = nullableStringAdapter.a(reader)
            }
        }
        reader.q()
        // Missing required keys fail only after the whole object is consumed. The checks run in
        // declaration order, so the first missing field throws.
        if (projectId == null) {
            throw b_2.a("projectId", "projectId", reader)
        }
        if (title == null) {
            throw b_2.a("title", "title", reader)
        }
        if (description == null) {
            throw b_2.a("description", "description", reader)
        }
        if (sectionId == null) {
            throw b_2.a("sectionId", "sectionId", reader)
        }
        if (taskClass == null) {
            throw b_2.a("taskClass", "taskClass", reader)
        }
        if (operator == null) {
            throw b_2.a("operator", "operator", reader)
        }
        if (attachmentURLs == null) {
            throw b_2.a("attachmentURLs", "attachmentURLs", reader)
        }
        // Named arguments keep this call correct if the parameter order changes.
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

    public override fun a(writer: F, value: AddTaskModel?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.o()
        writer.b("projectId")
        stringAdapter.a(writer, value.projectId)
        writer.b("title")
        stringAdapter.a(writer, value.title)
        writer.b("description")
        stringAdapter.a(writer, value.description)
        writer.b("sectionId")
        stringAdapter.a(writer, value.sectionId)
        writer.b("taskClass")
        stringAdapter.a(writer, value.taskClass)
        writer.b("operator")
        stringAdapter.a(writer, value.operator)
        // The key is written even when fields is null.
        writer.b("fields")
        nullableMapOfStringListOfStringAdapter.a(writer, value.fields)
        writer.b("attachmentURLs")
        listOfStringAdapter.a(writer, value.attachmentURLs)
        writer.b("source")
        nullableStringAdapter.a(writer, value.source)
        writer.r()
    }
}
